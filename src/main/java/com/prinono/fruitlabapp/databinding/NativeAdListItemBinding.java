/*
 * Holds typed references to the parts of a native ad list item, under a ConstraintLayout root.
 * These are a title, body text, a sponsored label, a call-to-action button, an icon, a main image
 * inside a CardView, a privacy icon and a Barrier. bind looks up nine of the ten fields by id in a
 * fixed order. The tenth, nativeOuterView, is the root itself, so only a missing child can stop
 * binding, and the exception then carries that child's resource name.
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

import com.prinono.fruitlabapp.R;

/**
 * A view binding class for the layout layout/native_ad_list_item.xml
 */
public final class NativeAdListItemBinding implements ViewBinding {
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
  public final ImageView nativeMainImage;

  /**
   * The same object as rootView, exposed as a public field with its own name alongside getRoot.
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
   * Private, so every instance comes from bind, which has already checked each lookup for null.
   */
  private NativeAdListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierFForNativeText, @NonNull CardView cvNativeImage,
      @NonNull Button nativeCta, @NonNull ImageView nativeIconImage,
      @NonNull ImageView nativeMainImage, @NonNull ConstraintLayout nativeOuterView,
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
  public static NativeAdListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done separately, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.native_ad_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Leaving this block by break bypasses the constructor and keeps id at the lookup that
    // returned null.
    missingId: {
      // A Barrier is a layout helper, but its id must still be present in the layout or binding
      // stops here.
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
      ImageView nativeMainImage = rootView.findViewById(id);
      if (nativeMainImage == null) {
        break missingId;
      }

      // No lookup is needed, because the root doubles as the outer view. id still holds
      // native_main_image, which is never reported from here, since this step cannot produce a
      // missing-view result.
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

      // rootView is cast a second time for the root field, so both rootView and nativeOuterView
      // refer to the same layout.
      return new NativeAdListItemBinding((ConstraintLayout) rootView, barrierFForNativeText,
          cvNativeImage, nativeCta, nativeIconImage, nativeMainImage, nativeOuterView,
          nativePrivacyInformationIconImage, nativeSponsoredTextView, nativeText, nativeTitle);
    }
    // The recorded id becomes its resource name in the message, for example the name of native_cta
    // when the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
