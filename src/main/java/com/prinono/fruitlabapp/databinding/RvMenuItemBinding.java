/*
 * Binds the rv_menu_item layout: a ConstraintLayout root with one icon and one title view. inflate
 * creates the layout unattached, adds it to the parent only on request, and then passes it to
 * bind, which checks that both children exist.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class RvMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgMenu;

  @NonNull
  public final TextView txtMenuTitle;

  private RvMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgMenu, @NonNull TextView txtMenuTitle) {
    this.rootView = rootView;
    this.imgMenu = imgMenu;
    this.txtMenuTitle = txtMenuTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so the item itself is returned; with attachToParent
    // true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.rv_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // When a lookup fails, control breaks out of this block with id left at the missing view's id.
    missingId: {
      id = R.id.imgMenu;
      AppCompatImageView imgMenu = rootView.findViewById(id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.txtMenuTitle;
      TextView txtMenuTitle = rootView.findViewById(id);
      if (txtMenuTitle == null) {
        break missingId;
      }

      // The root given to bind must be a ConstraintLayout, or this cast throws.
      return new RvMenuItemBinding((ConstraintLayout) rootView, imgMenu, txtMenuTitle);
    }
    // Turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
