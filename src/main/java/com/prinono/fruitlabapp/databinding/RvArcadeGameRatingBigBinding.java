/*
 * Wraps the big rating star layout, whose whole view is a single ImageView. bind does no child
 * lookup: the root itself becomes both getRoot's value and imgRatingStar, so changing the star
 * image changes the root.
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

public final class RvArcadeGameRatingBigBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imgRatingStar;

  private RvArcadeGameRatingBigBinding(@NonNull ImageView rootView,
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
  public static RvArcadeGameRatingBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvArcadeGameRatingBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated ImageView, not the parent, because any attaching is done afterwards by
    // addView.
    View root = inflater.inflate(R.layout.rv_arcade_game_rating_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvArcadeGameRatingBigBinding bind(@NonNull View rootView) {
    // Explicit guard so a null root fails at once instead of yielding a binding whose fields are
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView imageView = (ImageView)rootView;

    // Both constructor arguments are the same object.
    return new RvArcadeGameRatingBigBinding((ImageView) rootView, imageView);
  }
}
