/*
 * Binds one row of the arcade game filter list: a divider, a tick image and the filter name text
 * under a ConstraintLayout root. Inflation always ends in bind, which resolves the three children
 * in order and throws a NullPointerException naming the first one absent, so a returned binding
 * never has a null field.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class RvArcadeGameFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerLine3;

  @NonNull
  public final ImageView imgTick;

  @NonNull
  public final TextView txtFilterName;

  private RvArcadeGameFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerLine3, @NonNull ImageView imgTick, @NonNull TextView txtFilterName) {
    this.rootView = rootView;
    this.dividerLine3 = dividerLine3;
    this.imgTick = imgTick;
    this.txtFilterName = txtFilterName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvArcadeGameFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvArcadeGameFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the row root even when a parent is given; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.rv_arcade_game_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvArcadeGameFilterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; a break skips the rest and reaches the exception with id still
    // set to the failing lookup.
    missingId: {
      id = R.id.dividerLine3;
      View dividerLine3 = rootView.findViewById(id);
      if (dividerLine3 == null) {
        break missingId;
      }

      id = R.id.imgTick;
      ImageView imgTick = rootView.findViewById(id);
      if (imgTick == null) {
        break missingId;
      }

      id = R.id.txtFilterName;
      TextView txtFilterName = rootView.findViewById(id);
      if (txtFilterName == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new RvArcadeGameFilterBinding((ConstraintLayout) rootView, dividerLine3, imgTick,
          txtFilterName);
    }
    // The resource name makes the message readable, e.g. ending in id/imgTick when the tick image
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
