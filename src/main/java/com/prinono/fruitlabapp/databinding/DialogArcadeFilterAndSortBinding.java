/*
 * Gives typed, non-null access to the views of the dialog_arcade_filter_and_sort layout, whose
 * root is a ConstraintLayout holding a header with a back button, filter and sort lists, a reset
 * label and an apply button. Both inflate overloads hand the new root to bind. bind looks up each
 * child by id and builds the binding only when all are found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class DialogArcadeFilterAndSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApplyFilter;

  /**
   * The same object as rootView: bind takes it from the root directly rather than by lookup, so
   * this field and getRoot return one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clFilterLayout;

  @NonNull
  public final Guideline guidelineHrz;

  @NonNull
  public final ConstraintLayout headerFilter;

  @NonNull
  public final ImageButton imgBtnBackFilter;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final RecyclerView rvSort;

  @NonNull
  public final TextView txtFilterBy;

  @NonNull
  public final TextView txtResetFilter;

  @NonNull
  public final TextView txtSortBy;

  /**
   * Private; bind is the only caller and passes only views it has already checked for null.
   */
  private DialogArcadeFilterAndSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnApplyFilter, @NonNull ConstraintLayout clFilterLayout,
      @NonNull Guideline guidelineHrz, @NonNull ConstraintLayout headerFilter,
      @NonNull ImageButton imgBtnBackFilter, @NonNull RecyclerView rvFilter,
      @NonNull RecyclerView rvSort, @NonNull TextView txtFilterBy, @NonNull TextView txtResetFilter,
      @NonNull TextView txtSortBy) {
    this.rootView = rootView;
    this.btnApplyFilter = btnApplyFilter;
    this.clFilterLayout = clFilterLayout;
    this.guidelineHrz = guidelineHrz;
    this.headerFilter = headerFilter;
    this.imgBtnBackFilter = imgBtnBackFilter;
    this.rvFilter = rvFilter;
    this.rvSort = rvSort;
    this.txtFilterBy = txtFilterBy;
    this.txtResetFilter = txtResetFilter;
    this.txtSortBy = txtSortBy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogArcadeFilterAndSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no parent to be resolved
    // against and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogArcadeFilterAndSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the new root; parent only supplies
    // layout params until the optional attach below.
    View root = inflater.inflate(R.layout.dialog_arcade_filter_and_sort, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogArcadeFilterAndSortBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.btnApplyFilter;
      Button btnApplyFilter = rootView.findViewById(id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      // No lookup or null check here: the root itself serves as clFilterLayout, and this cast
      // throws ClassCastException if the root is not a ConstraintLayout; id stays at
      // R.id.btnApplyFilter until the next lookup.
      ConstraintLayout clFilterLayout = (ConstraintLayout) rootView;

      id = R.id.guidelineHrz;
      Guideline guidelineHrz = rootView.findViewById(id);
      if (guidelineHrz == null) {
        break missingId;
      }

      id = R.id.headerFilter;
      ConstraintLayout headerFilter = rootView.findViewById(id);
      if (headerFilter == null) {
        break missingId;
      }

      id = R.id.imgBtnBackFilter;
      ImageButton imgBtnBackFilter = rootView.findViewById(id);
      if (imgBtnBackFilter == null) {
        break missingId;
      }

      id = R.id.rvFilter;
      RecyclerView rvFilter = rootView.findViewById(id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.rvSort;
      RecyclerView rvSort = rootView.findViewById(id);
      if (rvSort == null) {
        break missingId;
      }

      id = R.id.txtFilterBy;
      TextView txtFilterBy = rootView.findViewById(id);
      if (txtFilterBy == null) {
        break missingId;
      }

      id = R.id.txtResetFilter;
      TextView txtResetFilter = rootView.findViewById(id);
      if (txtResetFilter == null) {
        break missingId;
      }

      id = R.id.txtSortBy;
      TextView txtSortBy = rootView.findViewById(id);
      if (txtSortBy == null) {
        break missingId;
      }

      // This cast repeats the earlier one on the same root, so by this point it cannot fail.
      return new DialogArcadeFilterAndSortBinding((ConstraintLayout) rootView, btnApplyFilter,
          clFilterLayout, guidelineHrz, headerFilter, imgBtnBackFilter, rvFilter, rvSort, txtFilterBy,
          txtResetFilter, txtSortBy);
    }
    // For example, if rvFilter is found but rvSort is not, id is R.id.rvSort and the message ends
    // with a name of the form package:id/rvSort.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
