/*
 * Holds typed references to the views of the review spinner layout, an image and a text under a
 * ConstraintLayout root. Both inflate overloads inflate the layout detached and pass its root to
 * bind, which looks up the two children and throws if either is missing.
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

public final class ReviewSpinnerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same ConstraintLayout as rootView; bind takes it from the root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout clSpinnerBg;

  @NonNull
  public final ImageView imageView60;

  @NonNull
  public final TextView text1;

  private ReviewSpinnerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSpinnerBg, @NonNull ImageView imageView60,
      @NonNull TextView text1) {
    this.rootView = rootView;
    this.clSpinnerBg = clSpinnerBg;
    this.imageView60 = imageView60;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so the inflated root, not the
    // parent, reaches bind; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.review_spinner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewSpinnerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root serves as the background layout without any lookup; a root that is not a
      // ConstraintLayout fails this cast.
      ConstraintLayout clSpinnerBg = (ConstraintLayout) rootView;

      id = R.id.imageView60;
      ImageView imageView60 = rootView.findViewById(id);
      if (imageView60 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      return new ReviewSpinnerLayoutBinding((ConstraintLayout) rootView, clSpinnerBg, imageView60,
          text1);
    }
    // id still holds the id whose lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
