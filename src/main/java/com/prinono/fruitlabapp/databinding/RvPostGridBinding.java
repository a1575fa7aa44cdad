/*
 * Gives typed access to the two images of a grid cell rooted in a ConstraintLayout: a type icon
 * and a preview. The inflate overloads create the cell and pass it to bind, which also wraps an
 * existing view. bind returns a holder only when both images are present and otherwise throws,
 * naming the missing id.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class RvPostGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final ImageView ivPreview;

  private RvPostGridBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgType,
      @NonNull ImageView ivPreview) {
    this.rootView = rootView;
    this.imgType = imgType;
    this.ivPreview = ivPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvPostGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvPostGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params, but attaching happens only through addView
    // below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.rv_post_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvPostGridBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      // The type icon is checked first, so if both images are absent the error names imgType.
      id = R.id.imgType;
      ImageView imgType = rootView.findViewById(id);
      if (imgType == null) {
        break missingId;
      }

      // The resource id iv_preview differs from the field name ivPreview, so searching the layout
      // for the field name will not find this view.
      id = R.id.iv_preview;
      ImageView ivPreview = rootView.findViewById(id);
      if (ivPreview == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new RvPostGridBinding((ConstraintLayout) rootView, imgType, ivPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
