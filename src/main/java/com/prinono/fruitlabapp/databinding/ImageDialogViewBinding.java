/*
 * Wraps the image_dialog_view layout, whose root must be a LinearLayout, and exposes its single
 * ZoomIv child found at R.id.imageView. inflate builds the view tree and passes it to bind. bind
 * returns a binding only when that child is found and otherwise throws a NullPointerException
 * naming the id.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;
import com.prinono.fruitlabapp.utility.ZoomIv;

public final class ImageDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZoomIv imageView;

  private ImageDialogViewBinding(@NonNull LinearLayout rootView, @NonNull ZoomIv imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to addView below, so a null
    // parent is accepted when attachToParent is false.
    View root = inflater.inflate(R.layout.image_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDialogViewBinding bind(@NonNull View rootView) {
    // Look up the required view; if it is missing, report it by its id.
    int id;
    missingId: {
      id = R.id.imageView;
      ZoomIv imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ImageDialogViewBinding((LinearLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
