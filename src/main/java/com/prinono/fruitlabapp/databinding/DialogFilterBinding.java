/*
 * Gives typed access to the views of the dialog_filter layout, so callers can reach them without
 * looking each one up again. Both inflate overloads build the view tree and pass its root to bind.
 * bind resolves each child by id, stops at the first one that is absent, and hands the rest to the
 * private constructor. getRoot returns the top-level ConstraintLayout for use as dialog content.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class DialogFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApplyFilter;

  @NonNull
  public final ConstraintLayout clFilterLayout;

  @NonNull
  public final ConstraintLayout headerFilter;

  @NonNull
  public final ImageButton imgBtnBackFilter;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final TextView txtResetFilter;

  @NonNull
  public final TextView txtSortBy;

  private DialogFilterBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnApplyFilter,
      @NonNull ConstraintLayout clFilterLayout, @NonNull ConstraintLayout headerFilter,
      @NonNull ImageButton imgBtnBackFilter, @NonNull RecyclerView rvFilter,
      @NonNull TextView txtResetFilter, @NonNull TextView txtSortBy) {
    this.rootView = rootView;
    this.btnApplyFilter = btnApplyFilter;
    this.clFilterLayout = clFilterLayout;
    this.headerFilter = headerFilter;
    this.imgBtnBackFilter = imgBtnBackFilter;
    this.rvFilter = rvFilter;
    this.txtResetFilter = txtResetFilter;
    this.txtSortBy = txtSortBy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout gets no parent-derived layout params and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says, so the inflater returns the inflated layout
    // rather than parent. Attaching is then done by hand below. A non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.dialog_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnApplyFilter;
      Button btnApplyFilter = rootView.findViewById(id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      // No lookup here: the root doubles as this field. The cast throws ClassCastException if bind
      // receives a view that is not a ConstraintLayout.
      ConstraintLayout clFilterLayout = (ConstraintLayout) rootView;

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

      return new DialogFilterBinding((ConstraintLayout) rootView, btnApplyFilter,
          clFilterLayout, headerFilter, imgBtnBackFilter, rvFilter, txtResetFilter, txtSortBy);
    }
    // Reached only through a break, so id names the first absent view. For example, a missing back
    // button gives a message ending in id/imgBtnBackFilter, because getResourceName returns a
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
