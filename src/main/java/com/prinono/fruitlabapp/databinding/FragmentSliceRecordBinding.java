/*
 * Binds the fragment_slice_record layout, which has one required child view, imgBtnBack, under a
 * ConstraintLayout root. inflate inflates the layout, optionally attaches it, and calls bind. With
 * a single lookup, bind needs no labeled block: it throws at once if the view is absent and
 * otherwise builds the instance.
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

public final class FragmentSliceRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ImageView, so the lookup succeeds for an ImageView or any subclass carrying this
   * id.
   */
  @NonNull
  public final ImageView imgBtnBack;

  private FragmentSliceRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBtnBack) {
    this.rootView = rootView;
    this.imgBtnBack = imgBtnBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSliceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSliceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root layout params from the parent while
    // still returning the layout root.
    View root = inflater.inflate(R.layout.fragment_slice_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSliceRecordBinding bind(@NonNull View rootView) {
    // findViewById checks rootView itself and its descendants for this id.
    int id = R.id.imgBtnBack;
    ImageView imgBtnBack = rootView.findViewById(id);
    if (imgBtnBack == null) {
      // The exception message names the id through its resource name rather than its numeric
      // value.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
    return new FragmentSliceRecordBinding((ConstraintLayout) rootView, imgBtnBack);
  }
}
