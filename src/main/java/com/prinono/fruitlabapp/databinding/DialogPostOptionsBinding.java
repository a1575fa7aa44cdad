/*
 * Binds the dialog_post_options layout, whose LinearLayout root holds seven ConstraintLayouts,
 * seven ImageViews and seven TextViews that callers reach through public final fields. The inflate
 * overloads build the view tree and pass it to bind, which resolves all twenty-one children by id
 * in a fixed order and stops at the first one that is absent. A successful bind returns a binding
 * whose fields are set once and never change, so a caller can set listeners or text on any of
 * these views without another lookup. getRoot hands back the LinearLayout to place on screen.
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

/**
 * Instances come only from bind, which both inflate overloads also go through, so a returned
 * binding has had every required child checked.
 */
public final class DialogPostOptionsBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout only after all lookups succeed; a root of another
   * type throws ClassCastException at that point rather than naming a missing view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cancelLayout;

  @NonNull
  public final ConstraintLayout copyLayout;

  @NonNull
  public final ConstraintLayout donateLayout;

  @NonNull
  public final ConstraintLayout editLayout;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgDonate;

  @NonNull
  public final ImageView imgReport;

  @NonNull
  public final ImageView imgUnfollow;

  /**
   * Bound from R.id.iv_copy. ivEdit, ivRemove, txtCopy, txtEdit and txtRemove likewise pair
   * camel-case field names with snake-case ids, so search the layout by the id, not the field
   * name.
   */
  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final ConstraintLayout removeLayout;

  @NonNull
  public final ConstraintLayout reportLayout;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtCopy;

  @NonNull
  public final TextView txtDonate;

  @NonNull
  public final TextView txtEdit;

  @NonNull
  public final TextView txtRemove;

  @NonNull
  public final TextView txtReport;

  @NonNull
  public final TextView txtUnfollow;

  @NonNull
  public final ConstraintLayout unfollowLayout;

  private DialogPostOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cancelLayout, @NonNull ConstraintLayout copyLayout,
      @NonNull ConstraintLayout donateLayout, @NonNull ConstraintLayout editLayout,
      @NonNull ImageView imgCancel, @NonNull ImageView imgDonate, @NonNull ImageView imgReport,
      @NonNull ImageView imgUnfollow, @NonNull ImageView ivCopy, @NonNull ImageView ivEdit,
      @NonNull ImageView ivRemove, @NonNull ConstraintLayout removeLayout,
      @NonNull ConstraintLayout reportLayout, @NonNull TextView txtCancel, @NonNull TextView txtCopy,
      @NonNull TextView txtDonate, @NonNull TextView txtEdit, @NonNull TextView txtRemove,
      @NonNull TextView txtReport, @NonNull TextView txtUnfollow,
      @NonNull ConstraintLayout unfollowLayout) {
    this.rootView = rootView;
    this.cancelLayout = cancelLayout;
    this.copyLayout = copyLayout;
    this.donateLayout = donateLayout;
    this.editLayout = editLayout;
    this.imgCancel = imgCancel;
    this.imgDonate = imgDonate;
    this.imgReport = imgReport;
    this.imgUnfollow = imgUnfollow;
    this.ivCopy = ivCopy;
    this.ivEdit = ivEdit;
    this.ivRemove = ivRemove;
    this.removeLayout = removeLayout;
    this.reportLayout = reportLayout;
    this.txtCancel = txtCancel;
    this.txtCopy = txtCopy;
    this.txtDonate = txtDonate;
    this.txtEdit = txtEdit;
    this.txtRemove = txtRemove;
    this.txtReport = txtReport;
    this.txtUnfollow = txtUnfollow;
    this.unfollowLayout = unfollowLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPostOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPostOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so the root takes layout
    // parameters from parent while the add happens on the next lines. With attachToParent true and
    // a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_post_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPostOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Lookups run in this order, not in the layout's order, so when several views are absent only
    // the first one here is reported. For example, if both editLayout and txtCancel are missing,
    // the message names editLayout, because it is checked first.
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

      id = R.id.donateLayout;
      ConstraintLayout donateLayout = rootView.findViewById(id);
      if (donateLayout == null) {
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

      id = R.id.imgDonate;
      ImageView imgDonate = rootView.findViewById(id);
      if (imgDonate == null) {
        break missingId;
      }

      id = R.id.imgReport;
      ImageView imgReport = rootView.findViewById(id);
      if (imgReport == null) {
        break missingId;
      }

      id = R.id.imgUnfollow;
      ImageView imgUnfollow = rootView.findViewById(id);
      if (imgUnfollow == null) {
        break missingId;
      }

      // An absence here is reported under the snake-case name iv_copy, not ivCopy.
      id = R.id.iv_copy;
      ImageView ivCopy = rootView.findViewById(id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView ivRemove = rootView.findViewById(id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.removeLayout;
      ConstraintLayout removeLayout = rootView.findViewById(id);
      if (removeLayout == null) {
        break missingId;
      }

      id = R.id.reportLayout;
      ConstraintLayout reportLayout = rootView.findViewById(id);
      if (reportLayout == null) {
        break missingId;
      }

      id = R.id.txtCancel;
      TextView txtCancel = rootView.findViewById(id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_copy;
      TextView txtCopy = rootView.findViewById(id);
      if (txtCopy == null) {
        break missingId;
      }

      id = R.id.txtDonate;
      TextView txtDonate = rootView.findViewById(id);
      if (txtDonate == null) {
        break missingId;
      }

      id = R.id.txt_edit;
      TextView txtEdit = rootView.findViewById(id);
      if (txtEdit == null) {
        break missingId;
      }

      id = R.id.txt_remove;
      TextView txtRemove = rootView.findViewById(id);
      if (txtRemove == null) {
        break missingId;
      }

      id = R.id.txtReport;
      TextView txtReport = rootView.findViewById(id);
      if (txtReport == null) {
        break missingId;
      }

      id = R.id.txtUnfollow;
      TextView txtUnfollow = rootView.findViewById(id);
      if (txtUnfollow == null) {
        break missingId;
      }

      id = R.id.unfollowLayout;
      ConstraintLayout unfollowLayout = rootView.findViewById(id);
      if (unfollowLayout == null) {
        break missingId;
      }

      // All twenty-one lookups succeeded; the argument order must match the private constructor's
      // parameter list, since several neighbouring parameters share a type and a swap would still
      // compile.
      return new DialogPostOptionsBinding((LinearLayout) rootView, cancelLayout, copyLayout,
          donateLayout, editLayout, imgCancel, imgDonate, imgReport, imgUnfollow, ivCopy, ivEdit,
          ivRemove, removeLayout, reportLayout, txtCancel, txtCopy, txtDonate, txtEdit, txtRemove,
          txtReport, txtUnfollow, unfollowLayout);
    }
    // id holds the id of the lookup that failed, and getResourceName turns it into a
    // package:id/name string. For example, a missing txtEdit is reported as txt_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
