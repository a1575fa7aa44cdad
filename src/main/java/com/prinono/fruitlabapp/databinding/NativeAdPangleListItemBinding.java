/*
 * Holds typed references to the views of one inflated native_ad_pangle_list_item layout, so
 * callers can fill in a native ad without repeated findViewById calls. Both inflate overloads end
 * in bind, which looks up nine required ids beneath the root and passes the results, plus the root
 * itself, to the private constructor; bind can also be called directly on a view inflated
 * elsewhere. The root ConstraintLayout is stored twice, as rootView and as nativeOuterView. A
 * missing id fails fast with a NullPointerException naming the resource, and a root of another
 * type fails with ClassCastException.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.sdk.openadsdk.adapter.MediaView;
import com.prinono.fruitlabapp.R;

public final class NativeAdPangleListItemBinding implements ViewBinding {
  /**
   * Same object as nativeOuterView; getRoot hands it out as the view to add to a list or
   * container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierFForNativeText;

  @NonNull
  public final CardView cvNativeImage;

  @NonNull
  public final Button nativeCta;

  @NonNull
  public final ImageView nativeIconImage;

  @NonNull
  public final MediaView nativeMainImage;

  /**
   * Not looked up by id: bind assigns the root here, so it never differs from getRoot().
   */
  @NonNull
  public final ConstraintLayout nativeOuterView;

  @NonNull
  public final ImageView nativePrivacyInformationIconImage;

  @NonNull
  public final TextView nativeSponsoredTextView;

  @NonNull
  public final TextView nativeText;

  @NonNull
  public final TextView nativeTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so each final field is non-null and
   * fixed for the binding's lifetime.
   */
  private NativeAdPangleListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierFForNativeText, @NonNull CardView cvNativeImage,
      @NonNull Button nativeCta, @NonNull ImageView nativeIconImage,
      @NonNull MediaView nativeMainImage, @NonNull ConstraintLayout nativeOuterView,
      @NonNull ImageView nativePrivacyInformationIconImage,
      @NonNull TextView nativeSponsoredTextView, @NonNull TextView nativeText,
      @NonNull TextView nativeTitle) {
    this.rootView = rootView;
    this.barrierFForNativeText = barrierFForNativeText;
    this.cvNativeImage = cvNativeImage;
    this.nativeCta = nativeCta;
    this.nativeIconImage = nativeIconImage;
    this.nativeMainImage = nativeMainImage;
    this.nativeOuterView = nativeOuterView;
    this.nativePrivacyInformationIconImage = nativePrivacyInformationIconImage;
    this.nativeSponsoredTextView = nativeSponsoredTextView;
    this.nativeText = nativeText;
    this.nativeTitle = nativeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdPangleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root comes back detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdPangleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout params and the
    // addView below does the attaching. When attachToParent is true, parent must be non-null,
    // otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.native_ad_pangle_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdPangleListItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Setting id before each lookup keeps it equal to the id just checked, so after a break it
      // names the first missing view in this order.
      id = R.id.barrierFForNativeText;
      Barrier barrierFForNativeText = rootView.findViewById(id);
      if (barrierFForNativeText == null) {
        break missingId;
      }

      id = R.id.cvNativeImage;
      CardView cvNativeImage = rootView.findViewById(id);
      if (cvNativeImage == null) {
        break missingId;
      }

      id = R.id.native_cta;
      Button nativeCta = rootView.findViewById(id);
      if (nativeCta == null) {
        break missingId;
      }

      id = R.id.native_icon_image;
      ImageView nativeIconImage = rootView.findViewById(id);
      if (nativeIconImage == null) {
        break missingId;
      }

      id = R.id.native_main_image;
      MediaView nativeMainImage = rootView.findViewById(id);
      if (nativeMainImage == null) {
        break missingId;
      }

      // The root is reused rather than searched for; the cast throws ClassCastException if the
      // root is not a ConstraintLayout, before the remaining four ids are checked.
      ConstraintLayout nativeOuterView = (ConstraintLayout) rootView;

      id = R.id.native_privacy_information_icon_image;
      ImageView nativePrivacyInformationIconImage = rootView.findViewById(id);
      if (nativePrivacyInformationIconImage == null) {
        break missingId;
      }

      id = R.id.native_sponsored_text_view;
      TextView nativeSponsoredTextView = rootView.findViewById(id);
      if (nativeSponsoredTextView == null) {
        break missingId;
      }

      id = R.id.native_text;
      TextView nativeText = rootView.findViewById(id);
      if (nativeText == null) {
        break missingId;
      }

      id = R.id.native_title;
      TextView nativeTitle = rootView.findViewById(id);
      if (nativeTitle == null) {
        break missingId;
      }

      return new NativeAdPangleListItemBinding((ConstraintLayout) rootView, barrierFForNativeText,
          cvNativeImage, nativeCta, nativeIconImage, nativeMainImage, nativeOuterView,
          nativePrivacyInformationIconImage, nativeSponsoredTextView, nativeText, nativeTitle);
    }
    // Reached only through a break; getResourceName turns the int id into its full package:id/name
    // form, so a missing native_title gives a message ending in id/native_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
