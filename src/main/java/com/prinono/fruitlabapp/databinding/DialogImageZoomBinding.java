/*
 * Gives typed access to the views of the dialog_image_zoom layout: a header, a ZoomIv image view,
 * a back button, a LazyLoader and two text views. Either inflate overload inflates the layout and
 * passes the root to bind. bind resolves all six children or throws on the first one absent. The
 * private constructor stores the references, and getRoot exposes the root ConstraintLayout.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;
import com.prinono.fruitlabapp.utility.ZoomIv;
import com.prinono.fruitlabapp.view.loader.LazyLoader;

public final class DialogImageZoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ZoomIv imageView;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final LazyLoader loader;

  @NonNull
  public final TextView txtDateTime;

  @NonNull
  public final TextView txtUserName;

  private DialogImageZoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout header, @NonNull ZoomIv imageView,
      @NonNull ImageButton imgBtnBack, @NonNull LazyLoader loader,
      @NonNull TextView txtDateTime, @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.header = header;
    this.imageView = imageView;
    this.imgBtnBack = imgBtnBack;
    this.loader = loader;
    this.txtDateTime = txtDateTime;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageZoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the inflated root rather than parent. The caller's attach
    // request is honoured by the addView that follows.
    View root = inflater.inflate(R.layout.dialog_image_zoom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageZoomBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.header;
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageView;
      // findViewById infers its type from this assignment, so a view with this id that is not a
      // ZoomIv throws ClassCastException here rather than yielding null.
      ZoomIv imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imgBtnBack;
      ImageButton imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.loader;
      // Same inferred cast: the id must belong to a LazyLoader, or this line throws.
      LazyLoader loader = rootView.findViewById(id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.txtDateTime;
      TextView txtDateTime = rootView.findViewById(id);
      if (txtDateTime == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      TextView txtUserName = rootView.findViewById(id);
      if (txtUserName == null) {
        break missingId;
      }

      return new DialogImageZoomBinding((ConstraintLayout) rootView, header, imageView, imgBtnBack,
          loader, txtDateTime, txtUserName);
    }
    // Only reached when a lookup returned null. A missing txtUserName, for example, gives a
    // message ending in id/txtUserName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
