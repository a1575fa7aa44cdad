/*
 * Binds a sticker category header from rv_stickers_category, whose only bound child is the
 * txtCategoryName text view. bind searches for that single view and fails with a
 * NullPointerException naming its id when it is absent.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class RvStickersCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtCategoryName;

  private RvStickersCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtCategoryName) {
    this.rootView = rootView;
    this.txtCategoryName = txtCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvStickersCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvStickersCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. The later addView call attaches the root only when attachToParent
    // is true, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.rv_stickers_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvStickersCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single lookup. With one view, the labeled block either returns the holder or falls
      // through to the error with id set to txtCategoryName.
      id = R.id.txtCategoryName;
      TextView txtCategoryName = rootView.findViewById(id);
      if (txtCategoryName == null) {
        break missingId;
      }

      return new RvStickersCategoryBinding((ConstraintLayout) rootView, txtCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
