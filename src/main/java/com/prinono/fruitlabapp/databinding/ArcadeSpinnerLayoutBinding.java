/*
 * Wraps the arcade_spinner_layout tree, a ConstraintLayout holding an image and a text. bind takes
 * the root itself as clSpinnerBg without a lookup, resolves the other two children by id and
 * throws with the name of the first absent one. The inflate overloads create the tree and delegate
 * to bind.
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

public final class ArcadeSpinnerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, since bind assigns the root to it; changes made through
   * clSpinnerBg act on the root.
   */
  @NonNull
  public final ConstraintLayout clSpinnerBg;

  @NonNull
  public final ImageView imageView60;

  @NonNull
  public final TextView text1;

  private ArcadeSpinnerLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static ArcadeSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArcadeSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.arcade_spinner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArcadeSpinnerLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The root needs no null check; a root that is not a ConstraintLayout fails here with
      // ClassCastException before any child lookup.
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

      // rootView is passed twice, as the root and as clSpinnerBg.
      return new ArcadeSpinnerLayoutBinding((ConstraintLayout) rootView, clSpinnerBg, imageView60,
          text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
