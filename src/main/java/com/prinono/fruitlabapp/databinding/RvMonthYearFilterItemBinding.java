/*
 * Binds the two TextViews txtMonthName and txtYear of the rv_month_year_filter_item layout, under
 * a ConstraintLayout root. inflate hands the inflated root to bind. bind finds both ids and throws
 * a NullPointerException naming the first one that is missing.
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

public final class RvMonthYearFilterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtMonthName;

  @NonNull
  public final TextView txtYear;

  private RvMonthYearFilterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtMonthName, @NonNull TextView txtYear) {
    this.rootView = rootView;
    this.txtMonthName = txtMonthName;
    this.txtYear = txtYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvMonthYearFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvMonthYearFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent, if any, only supplies layout params, and the
    // attach is done explicitly below.
    View root = inflater.inflate(R.layout.rv_month_year_filter_item, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvMonthYearFilterItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // txtMonthName is checked first, so if both ids are absent the exception names txtMonthName.
    missingId: {
      id = R.id.txtMonthName;
      TextView txtMonthName = rootView.findViewById(R.id.txtMonthName);
      if (txtMonthName == null) {
        break missingId;
      }

      id = R.id.txtYear;
      TextView txtYear = rootView.findViewById(R.id.txtYear);
      if (txtYear == null) {
        break missingId;
      }

      // Both TextViews are non-null here, and the root must be a ConstraintLayout for the cast to
      // succeed.
      return new RvMonthYearFilterItemBinding((ConstraintLayout) rootView, txtMonthName, txtYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
