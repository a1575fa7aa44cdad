/*
 * Binds the arcade_all_time_high_tab_fragment layout, a ConstraintLayout holding two guidelines, a
 * divider view, a list, a sort spinner, several numbered labels, a no-data include and a total
 * label. Either inflate overload passes the inflated root to bind. bind resolves each of the
 * twelve child IDs in declaration order and throws a NullPointerException naming the first one
 * that is absent. Despite its field name, txtNoData holds an ArcadeNoDataFoundLayoutBinding for an
 * include, not a TextView. Every reference is final and fixed at construction.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class ArcadeAllTimeHighTabFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline6;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final RecyclerView rvTodayHeroes;

  @NonNull
  public final AppCompatSpinner spinnerSort;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textView80;

  /**
   * Nested binding for the included no-data layout; its inner views are reached through this
   * object.
   */
  @NonNull
  public final ArcadeNoDataFoundLayoutBinding txtNoData;

  /**
   * Resolved from R.id.txt_Total, whose capital T makes it a different resource name from the
   * txt_total looked up by the other result layouts. Renaming either ID in the XML must keep this
   * lookup in step.
   */
  @NonNull
  public final TextView txtTotal;

  private ArcadeAllTimeHighTabFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline10, @NonNull Guideline guideline6, @NonNull View line1,
      @NonNull RecyclerView rvTodayHeroes, @NonNull AppCompatSpinner spinnerSort,
      @NonNull TextView textView41, @NonNull TextView textView43, @NonNull TextView textView44,
      @NonNull TextView textView45, @NonNull TextView textView80,
      @NonNull ArcadeNoDataFoundLayoutBinding txtNoData, @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.guideline10 = guideline10;
    this.guideline6 = guideline6;
    this.line1 = line1;
    this.rvTodayHeroes = rvTodayHeroes;
    this.spinnerSort = spinnerSort;
    this.textView41 = textView41;
    this.textView43 = textView43;
    this.textView44 = textView44;
    this.textView45 = textView45;
    this.textView80 = textView80;
    this.txtNoData = txtNoData;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArcadeAllTimeHighTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArcadeAllTimeHighTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params; attachToParent true with
    // a null parent throws in addView.
    View root = inflater.inflate(R.layout.arcade_all_time_high_tab_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArcadeAllTimeHighTabFragmentBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its ID can be reported.
    int id;
    // Labelled block: a break leaves id set to the failing lookup, skipping the return and
    // reaching the error path.
    missingId: {
      id = R.id.guideline10;
      Guideline guideline10 = rootView.findViewById(id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = rootView.findViewById(id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.rvTodayHeroes;
      RecyclerView rvTodayHeroes = rootView.findViewById(id);
      if (rvTodayHeroes == null) {
        break missingId;
      }

      id = R.id.spinner_sort;
      AppCompatSpinner spinnerSort = rootView.findViewById(id);
      if (spinnerSort == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = rootView.findViewById(id);
      if (textView41 == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView textView43 = rootView.findViewById(id);
      if (textView43 == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView textView44 = rootView.findViewById(id);
      if (textView44 == null) {
        break missingId;
      }

      id = R.id.textView45;
      TextView textView45 = rootView.findViewById(id);
      if (textView45 == null) {
        break missingId;
      }

      id = R.id.textView80;
      TextView textView80 = rootView.findViewById(id);
      if (textView80 == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      // Fetched as a plain View and passed to ArcadeNoDataFoundLayoutBinding.bind only once found,
      // so a missing include is reported by this class's own message.
      View txtNoData = rootView.findViewById(id);
      if (txtNoData == null) {
        break missingId;
      }
      ArcadeNoDataFoundLayoutBinding binding_txtNoData = ArcadeNoDataFoundLayoutBinding.bind(txtNoData);

      id = R.id.txt_Total;
      TextView txtTotal = rootView.findViewById(id);
      if (txtTotal == null) {
        break missingId;
      }

      return new ArcadeAllTimeHighTabFragmentBinding((ConstraintLayout) rootView, guideline10,
          guideline6, line1, rvTodayHeroes, spinnerSort, textView41, textView43, textView44,
          textView45, textView80, binding_txtNoData, txtTotal);
    }
    // Resolves the stored int ID to its package:type/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
