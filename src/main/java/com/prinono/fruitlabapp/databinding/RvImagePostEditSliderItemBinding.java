/*
 * Binds the rv_image_post_edit_slider_item layout, whose CardView root holds three image views.
 * The inflate overloads build the layout and give its root to bind. bind looks up imgEditImage,
 * imgSlider and imgSliderNotFount in that order. It returns an instance only when all three exist
 * and otherwise throws naming the first absent one.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class RvImagePostEditSliderItemBinding implements ViewBinding {
  /**
   * bind casts the root to CardView, so the layout's top element must be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgEditImage;

  @NonNull
  public final ImageView imgSlider;

  /**
   * Bound from the id spelled imgSliderNotFount, exactly as it appears in R.id.
   */
  @NonNull
  public final ImageView imgSliderNotFount;

  /**
   * Private; bind invokes it only after all three lookups have returned views.
   */
  private RvImagePostEditSliderItemBinding(@NonNull CardView rootView,
      @NonNull ImageView imgEditImage, @NonNull ImageView imgSlider,
      @NonNull ImageView imgSliderNotFount) {
    this.rootView = rootView;
    this.imgEditImage = imgEditImage;
    this.imgSlider = imgSlider;
    this.imgSliderNotFount = imgSliderNotFount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvImagePostEditSliderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvImagePostEditSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the explicit addView, so the root is added at most once. A true flag
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.rv_image_post_edit_slider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvImagePostEditSliderItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // If imgEditImage and imgSlider are both absent, the message names imgEditImage, since the
      // block exits at the first null.
      id = R.id.imgEditImage;
      ImageView imgEditImage = rootView.findViewById(id);
      if (imgEditImage == null) {
        break missingId;
      }

      id = R.id.imgSlider;
      ImageView imgSlider = rootView.findViewById(id);
      if (imgSlider == null) {
        break missingId;
      }

      id = R.id.imgSliderNotFount;
      ImageView imgSliderNotFount = rootView.findViewById(id);
      if (imgSliderNotFount == null) {
        break missingId;
      }

      // A non-CardView root throws ClassCastException here even though all three lookups
      // succeeded.
      return new RvImagePostEditSliderItemBinding((CardView) rootView, imgEditImage, imgSlider,
          imgSliderNotFount);
    }
    // Converts the id left from the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
