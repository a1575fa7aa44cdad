/*
 * Wraps the layout for the rating star a user taps to give a rating, which is a single ImageView.
 * bind casts the root and stores it twice, as root and as imgRatingStar, so no child lookup is
 * involved.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class RvArcadeGiveGameRatingBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imgRatingStar;

  private RvArcadeGiveGameRatingBinding(@NonNull ImageView rootView,
      @NonNull ImageView imgRatingStar) {
    this.rootView = rootView;
    this.imgRatingStar = imgRatingStar;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvArcadeGiveGameRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvArcadeGiveGameRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView so that bind gets the ImageView rather than the parent; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.rv_arcade_give_game_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvArcadeGiveGameRatingBinding bind(@NonNull View rootView) {
    // Fails fast on a null root instead of building a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView imageView = (ImageView)rootView;

    // One view fills both fields; a root that is not an ImageView fails the cast above.
    return new RvArcadeGiveGameRatingBinding((ImageView) rootView, imageView);
  }
}
