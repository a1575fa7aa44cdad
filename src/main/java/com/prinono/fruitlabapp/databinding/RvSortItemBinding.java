/*
 * Binds a sort option row from rv_sort_item with a divider, a tick image and a text view. bind
 * finds all three views by id and throws if any is absent, and both inflate overloads finish
 * through it.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class RvSortItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts any widget carrying the id dividerLine2.
   */
  @NonNull
  public final View dividerLine2;

  @NonNull
  public final ImageView imgTick;

  @NonNull
  public final TextView txtSortValue;

  private RvSortItemBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerLine2,
      @NonNull ImageView imgTick, @NonNull TextView txtSortValue) {
    this.rootView = rootView;
    this.dividerLine2 = dividerLine2;
    this.imgTick = imgTick;
    this.txtSortValue = txtSortValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvSortItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvSortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is left to the addView call that runs when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.rv_sort_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvSortItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so on break it names exactly the view that was
    // not found. For example, id equals R.id.imgTick if the tick image is absent.
    missingId: {
      id = R.id.dividerLine2;
      View dividerLine2 = rootView.findViewById(id);
      if (dividerLine2 == null) {
        break missingId;
      }

      id = R.id.imgTick;
      ImageView imgTick = rootView.findViewById(id);
      if (imgTick == null) {
        break missingId;
      }

      id = R.id.txtSortValue;
      TextView txtSortValue = rootView.findViewById(id);
      if (txtSortValue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and another root type throws ClassCastException here.
      return new RvSortItemBinding((ConstraintLayout) rootView, dividerLine2, imgTick,
          txtSortValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
