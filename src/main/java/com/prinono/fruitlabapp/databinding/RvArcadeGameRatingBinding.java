/*
 * Wraps the rating star layout, which consists of one ImageView and no children. bind reuses the
 * root as imgRatingStar, so both references point at the same view and no id lookup can fail.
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

public final class RvArcadeGameRatingBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imgRatingStar;

  private RvArcadeGameRatingBinding(@NonNull ImageView rootView,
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
  public static RvArcadeGameRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvArcadeGameRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the ImageView itself even when a parent is given.
    View root = inflater.inflate(R.layout.rv_arcade_game_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvArcadeGameRatingBinding bind(@NonNull View rootView) {
    // Rejects a null root up front; without it the casts below would pass null through into the
    // binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView imageView = (ImageView)rootView;

    // imgRatingStar and rootView are the same object.
    return new RvArcadeGameRatingBinding((ImageView) rootView, imageView);
  }
}
