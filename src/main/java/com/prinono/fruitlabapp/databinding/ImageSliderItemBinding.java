/*
 * Wraps the image_slider_item layout, a ConstraintLayout root holding one ImageView at
 * R.id.imgSlider. Either inflate overload inflates without attaching, adds the root to the parent
 * only when asked, then calls bind. bind returns a binding only when imgSlider exists and throws a
 * NullPointerException carrying the resource name otherwise.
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

public final class ImageSliderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSlider;

  private ImageSliderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSlider) {
    this.rootView = rootView;
    this.imgSlider = imgSlider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSliderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater builds no layout params for the root from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_slider_item, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSliderItemBinding bind(@NonNull View rootView) {
    // Look up the required view; if it is missing, report it by its id.
    int id;
    missingId: {
      id = R.id.imgSlider;
      ImageView imgSlider = rootView.findViewById(id);
      if (imgSlider == null) {
        break missingId;
      }

      // Reached only after the lookup passed; the cast expects a ConstraintLayout root and throws
      // ClassCastException for any other type.
      return new ImageSliderItemBinding((ConstraintLayout) rootView, imgSlider);
    }
    // There is only one lookup, so id here is always R.id.imgSlider and the message always names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
