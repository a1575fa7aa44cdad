/*
 * Binds a sticker cell from rv_sticker_item, exposing its sticker image and a LazyLoader view.
 * inflate creates the cell and passes it to bind. bind requires both views to exist and the root
 * to be a ConstraintLayout.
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

public final class RvStickerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSticker;

  /**
   * Resolved from the id loaderGIf. bind demands it, so a layout without it cannot be bound at
   * all.
   */
  @NonNull
  public final LazyLoader loaderGIf;

  private RvStickerItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgSticker,
      @NonNull LazyLoader loaderGIf) {
    this.rootView = rootView;
    this.imgSticker = imgSticker;
    this.loaderGIf = loaderGIf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvStickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvStickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation, with the parent used for layout params. Passing attachToParent true then
    // calls addView on the parent, which must not be null.
    View root = inflater.inflate(R.layout.rv_sticker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvStickerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgSticker;
      ImageView imgSticker = rootView.findViewById(id);
      if (imgSticker == null) {
        break missingId;
      }

      // Checked only after imgSticker was found, so if both are absent the error names imgSticker.
      id = R.id.loaderGIf;
      LazyLoader loaderGIf = rootView.findViewById(id);
      if (loaderGIf == null) {
        break missingId;
      }

      return new RvStickerItemBinding((ConstraintLayout) rootView, imgSticker, loaderGIf);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
