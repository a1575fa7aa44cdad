/*
 * Gives typed access to the card container and image of a product gallery item rooted in a
 * LinearLayout. The inflate overloads create the item from its layout and pass it to bind, which
 * also wraps an already inflated view. bind needs both children and throws, naming the first
 * missing id, if either is absent.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class RvProductGalleryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvImage;

  @NonNull
  public final ImageView imgProductGallery;

  private RvProductGalleryItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cvImage,
      @NonNull ImageView imgProductGallery) {
    this.rootView = rootView;
    this.cvImage = cvImage;
    this.imgProductGallery = imgProductGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvProductGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvProductGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it generate layout params for the root.
    // Attaching is the separate addView step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_product_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvProductGalleryItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      // The card is checked before the image, so when both are missing the error names cvImage.
      id = R.id.cvImage;
      CardView cvImage = rootView.findViewById(id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.imgProductGallery;
      // findViewById searches the whole subtree, so the image is found whether it is a direct
      // child of the root or nested deeper, for instance inside cvImage.
      ImageView imgProductGallery = rootView.findViewById(id);
      if (imgProductGallery == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new RvProductGalleryItemBinding((LinearLayout) rootView, cvImage, imgProductGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
