/*
 * Binds the rv_gif_item layout, an image view plus a LazyLoader view under a ConstraintLayout
 * root. The inflate overloads create the layout and hand its root to bind. bind checks imgGIF
 * first and then loaderGIf, and returns an instance only if both are found. Otherwise it throws
 * naming the first absent id.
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
import com.prinono.fruitlabapp.view.loader.LazyLoader;

public final class RvGifItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgGIF;

  /**
   * Typed as the app's LazyLoader, so the view carrying this id in the layout must be that class.
   */
  @NonNull
  public final LazyLoader loaderGIf;

  private RvGifItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgGIF,
      @NonNull LazyLoader loaderGIf) {
    this.rootView = rootView;
    this.imgGIF = imgGIF;
    this.loaderGIf = loaderGIf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvGifItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvGifItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; addView below does it when requested and throws if parent
    // is null.
    View root = inflater.inflate(R.layout.rv_gif_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvGifItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // If both views are missing, only imgGIF is named, since the block exits at the first failed
      // check.
      id = R.id.imgGIF;
      ImageView imgGIF = rootView.findViewById(id);
      if (imgGIF == null) {
        break missingId;
      }

      id = R.id.loaderGIf;
      LazyLoader loaderGIf = rootView.findViewById(id);
      if (loaderGIf == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root element is not a ConstraintLayout.
      return new RvGifItemBinding((ConstraintLayout) rootView, imgGIF, loaderGIf);
    }
    // id is whatever was last assigned before the break, so it identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
