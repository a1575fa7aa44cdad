/*
 * Gives callers typed, non-null references to the views of one inflated
 * native_google_ads_list_item layout. Either inflate overload creates the root and forwards it to
 * bind, which searches from the root for nine required ids in a fixed order and only then calls
 * the private constructor. The media area is a GooglePlayServicesMediaLayout, so the view under
 * native_media_layout must be that class or the assignment fails with ClassCastException.
 * nativeOuterView and rootView are the same ConstraintLayout.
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
import com.mopub.nativeads.GooglePlayServicesMediaLayout;

public final class NativeGoogleAdsListItemBinding implements ViewBinding {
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

  /**
   * Takes the place of the MediaView field of NativeAdPangleListItemBinding; otherwise the two
   * bindings check the same ids with the same types.
   */
  @NonNull
  public final GooglePlayServicesMediaLayout nativeMediaLayout;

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
   * Private, so bind is the only way to build an instance, which guarantees every argument was
   * checked for null first.
   */
  private NativeGoogleAdsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierFForNativeText, @NonNull CardView cvNativeImage,
      @NonNull Button nativeCta, @NonNull ImageView nativeIconImage,
      @NonNull GooglePlayServicesMediaLayout nativeMediaLayout,
      @NonNull ConstraintLayout nativeOuterView,
      @NonNull ImageView nativePrivacyInformationIconImage,
      @NonNull TextView nativeSponsoredTextView, @NonNull TextView nativeText,
      @NonNull TextView nativeTitle) {
    this.rootView = rootView;
    this.barrierFForNativeText = barrierFForNativeText;
    this.cvNativeImage = cvNativeImage;
    this.nativeCta = nativeCta;
    this.nativeIconImage = nativeIconImage;
    this.nativeMediaLayout = nativeMediaLayout;
    this.nativeOuterView = nativeOuterView;
    this.nativePrivacyInformationIconImage = nativePrivacyInformationIconImage;
    this.nativeSponsoredTextView = nativeSponsoredTextView;
    this.nativeText = nativeText;
    this.nativeTitle = nativeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that is stored in nativeOuterView.
    return rootView;
  }

  @NonNull
  public static NativeGoogleAdsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeGoogleAdsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false in every case; with a non-null parent the root still gets
    // that parent's layout params, and the addView call below is the only place attaching happens.
    // A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.native_google_ads_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeGoogleAdsListItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      // id always holds the constant being checked, which is what lets the code after the block
      // report which view was missing.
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

      // findViewById's result is cast to GooglePlayServicesMediaLayout at this assignment, so a
      // view of another class under this id throws ClassCastException instead of breaking out.
      id = R.id.native_media_layout;
      GooglePlayServicesMediaLayout nativeMediaLayout = rootView.findViewById(id);
      if (nativeMediaLayout == null) {
        break missingId;
      }

      // Uses the root directly instead of a lookup; the same cast is repeated in the constructor
      // call below.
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

      return new NativeGoogleAdsListItemBinding((ConstraintLayout) rootView, barrierFForNativeText,
          cvNativeImage, nativeCta, nativeIconImage, nativeMediaLayout, nativeOuterView,
          nativePrivacyInformationIconImage, nativeSponsoredTextView, nativeText, nativeTitle);
    }
    // Only a break gets here. Example: if native_sponsored_text_view is absent, id was set to
    // R.id.native_sponsored_text_view just before the failed check, and the exception message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
