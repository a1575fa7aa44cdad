/*
 * Binds the activity_reset_password layout, whose LinearLayout root must contain three views:
 * container, header and the image button imgBtnBack. The inflate overloads build the tree and hand
 * it to bind. bind checks the three views in a fixed order and throws for the first one that is
 * absent; otherwise every field is set once and never reassigned.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageButton imgBtnBack;

  private ActivityResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout header,
      @NonNull ImageButton imgBtnBack) {
    this.rootView = rootView;
    this.container = container;
    this.header = header;
    this.imgBtnBack = imgBtnBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run container, then header, then imgBtnBack. If header and imgBtnBack were both
      // missing, the exception would name only header.
      ConstraintLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        id = R.id.container;
        break missingId;
      }
      ConstraintLayout header = rootView.findViewById(R.id.header);
      if (header == null) {
        id = R.id.header;
        break missingId;
      }
      ImageButton imgBtnBack = rootView.findViewById(R.id.imgBtnBack);
      if (imgBtnBack == null) {
        id = R.id.imgBtnBack;
        break missingId;
      }
      // Reached only when all three lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new ActivityResetPasswordBinding((LinearLayout) rootView, container, header,
          imgBtnBack);
    }
    // getResourceName gives the qualified form package:id/name, so the message reads like "Missing
    // required view with ID: <package>:id/header".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
