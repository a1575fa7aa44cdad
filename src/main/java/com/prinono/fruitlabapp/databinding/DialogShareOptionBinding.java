/*
 * Exposes typed references into the dialog_share_option layout: a LinearLayout root, four
 * ConstraintLayout containers, three image views and four text views. The ids do not pair one to
 * one, so a container, image and text with related names are separate lookups. Both inflate
 * methods pass the inflated root to bind, which resolves all eleven ids and throws on the first
 * missing one before the private constructor is called. Every field is final once set.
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

public final class DialogShareOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cancelLayout;

  @NonNull
  public final ConstraintLayout copyLayout;

  @NonNull
  public final ConstraintLayout prinonoLayout;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final ImageView imgFact;

  @NonNull
  public final ImageView imgPhoto;

  /**
   * Looked up after the three images, so a missing container here is reported only when every
   * earlier view was found.
   */
  @NonNull
  public final ConstraintLayout othersAppLayout;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtCopy;

  @NonNull
  public final TextView txtPhoto;

  @NonNull
  public final TextView txtReport;

  /**
   * Reached only from bind, after all eleven views were found, so none of these references is
   * null.
   */
  private DialogShareOptionBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cancelLayout, @NonNull ConstraintLayout copyLayout,
      @NonNull ConstraintLayout prinonoLayout, @NonNull ImageView imgCopy,
      @NonNull ImageView imgFact, @NonNull ImageView imgPhoto,
      @NonNull ConstraintLayout othersAppLayout, @NonNull TextView txtCancel,
      @NonNull TextView txtCopy, @NonNull TextView txtPhoto, @NonNull TextView txtReport) {
    this.rootView = rootView;
    this.cancelLayout = cancelLayout;
    this.copyLayout = copyLayout;
    this.prinonoLayout = prinonoLayout;
    this.imgCopy = imgCopy;
    this.imgFact = imgFact;
    this.imgPhoto = imgPhoto;
    this.othersAppLayout = othersAppLayout;
    this.txtCancel = txtCancel;
    this.txtCopy = txtCopy;
    this.txtPhoto = txtPhoto;
    this.txtReport = txtReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; the root is added to parent afterwards when attachToParent is true,
   * so bind always works on the layout root. parent must be non-null in that case.
   */
  @NonNull
  public static DialogShareOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are searched under rootView in the order below, and the block is left at the first null.
   * Example: with only txtPhoto missing, nine lookups succeed, the tenth sets id to R.id.txtPhoto
   * and fails, and txtReport is never searched.
   */
  @NonNull
  public static DialogShareOptionBinding bind(@NonNull View rootView) {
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

      id = R.id.prinonoLayout;
      ConstraintLayout prinonoLayout = rootView.findViewById(id);
      if (prinonoLayout == null) {
        break missingId;
      }

      id = R.id.imgCopy;
      ImageView imgCopy = rootView.findViewById(id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.imgFact;
      ImageView imgFact = rootView.findViewById(id);
      if (imgFact == null) {
        break missingId;
      }

      id = R.id.imgPhoto;
      ImageView imgPhoto = rootView.findViewById(id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.othersAppLayout;
      ConstraintLayout othersAppLayout = rootView.findViewById(id);
      if (othersAppLayout == null) {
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

      id = R.id.txtPhoto;
      TextView txtPhoto = rootView.findViewById(id);
      if (txtPhoto == null) {
        break missingId;
      }

      id = R.id.txtReport;
      TextView txtReport = rootView.findViewById(id);
      if (txtReport == null) {
        break missingId;
      }

      // The unchecked cast requires rootView to be the layout's LinearLayout root, not a child or
      // wrapper.
      return new DialogShareOptionBinding((LinearLayout) rootView, cancelLayout, copyLayout,
          prinonoLayout, imgCopy, imgFact, imgPhoto, othersAppLayout, txtCancel, txtCopy, txtPhoto,
          txtReport);
    }
    // Builds the package:type/entry name of the first missing id so the exception message
    // identifies it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
