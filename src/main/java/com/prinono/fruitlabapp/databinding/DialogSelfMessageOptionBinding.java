/*
 * Exposes typed references into the dialog_self_message_option layout: a LinearLayout root, four
 * ConstraintLayout containers, four image views and four text views, with ids grouped as cancel,
 * copy, edit and remove. Either inflate method builds the tree and passes its root to bind. bind
 * resolves all twelve ids before calling the private constructor, so a caller never gets a partly
 * filled binding. Nothing is stored besides the final view references.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class DialogSelfMessageOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four container fields carry no listeners from this class; any click handling on the rows
   * is attached by whoever holds the binding.
   */
  @NonNull
  public final ConstraintLayout cancelLayout;

  @NonNull
  public final ConstraintLayout copyLayout;

  @NonNull
  public final ConstraintLayout editLayout;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgRemove;

  @NonNull
  public final ConstraintLayout removeLayout;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtCopy;

  @NonNull
  public final TextView txtEdit;

  @NonNull
  public final TextView txtRemove;

  /**
   * Private, so every instance comes from bind with all twelve views already found.
   */
  private DialogSelfMessageOptionBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cancelLayout, @NonNull ConstraintLayout copyLayout,
      @NonNull ConstraintLayout editLayout, @NonNull ImageView imgCancel,
      @NonNull ImageView imgCopy, @NonNull ImageView imgEdit, @NonNull ImageView imgRemove,
      @NonNull ConstraintLayout removeLayout, @NonNull TextView txtCancel,
      @NonNull TextView txtCopy, @NonNull TextView txtEdit, @NonNull TextView txtRemove) {
    this.rootView = rootView;
    this.cancelLayout = cancelLayout;
    this.copyLayout = copyLayout;
    this.editLayout = editLayout;
    this.imgCancel = imgCancel;
    this.imgCopy = imgCopy;
    this.imgEdit = imgEdit;
    this.imgRemove = imgRemove;
    this.removeLayout = removeLayout;
    this.txtCancel = txtCancel;
    this.txtCopy = txtCopy;
    this.txtEdit = txtEdit;
    this.txtRemove = txtRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is left unattached and gets no layout params from a container.
   */
  @NonNull
  public static DialogSelfMessageOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is always kept off during inflation and done afterwards by addView, so bind gets the
   * layout's LinearLayout root rather than parent; parent must be non-null when attachToParent is
   * true.
   */
  @NonNull
  public static DialogSelfMessageOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_self_message_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order matters only for which id is reported: the first three containers, then the four
   * images, removeLayout, then the four texts, and the first null wins. Example: if both imgEdit
   * and txtRemove are missing, the exception names imgEdit, because the block is left before
   * txtRemove is searched.
   */
  @NonNull
  public static DialogSelfMessageOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancelLayout;
      ConstraintLayout cancelLayout = rootView.findViewById(id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.copyLayout;
      ConstraintLayout copyLayout = rootView.findViewById(id);
      if (copyLayout == null) {
        break missingId;
      }

      id = R.id.editLayout;
      ConstraintLayout editLayout = rootView.findViewById(id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.imgCancel;
      ImageView imgCancel = rootView.findViewById(id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.imgCopy;
      ImageView imgCopy = rootView.findViewById(id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.imgEdit;
      ImageView imgEdit = rootView.findViewById(id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.imgRemove;
      ImageView imgRemove = rootView.findViewById(id);
      if (imgRemove == null) {
        break missingId;
      }

      id = R.id.removeLayout;
      ConstraintLayout removeLayout = rootView.findViewById(id);
      if (removeLayout == null) {
        break missingId;
      }

      id = R.id.txtCancel;
      TextView txtCancel = rootView.findViewById(id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txtCopy;
      TextView txtCopy = rootView.findViewById(id);
      if (txtCopy == null) {
        break missingId;
      }

      id = R.id.txtEdit;
      TextView txtEdit = rootView.findViewById(id);
      if (txtEdit == null) {
        break missingId;
      }

      id = R.id.txtRemove;
      TextView txtRemove = rootView.findViewById(id);
      if (txtRemove == null) {
        break missingId;
      }

      // The given view is cast to LinearLayout without a check, so bind must receive the layout's
      // root itself.
      return new DialogSelfMessageOptionBinding((LinearLayout) rootView, cancelLayout, copyLayout,
          editLayout, imgCancel, imgCopy, imgEdit, imgRemove, removeLayout, txtCancel, txtCopy,
          txtEdit, txtRemove);
    }
    // The int id is turned into its package:type/entry name so the thrown message shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
