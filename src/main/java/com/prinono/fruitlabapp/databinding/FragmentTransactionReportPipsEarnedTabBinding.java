/*
 * Holds typed references for the fragment_transaction_report_pips_earned_tab layout, whose root is
 * a SwipeRefreshLayout. The same object backs both getRoot and the swipeRefresh field. inflate
 * inflates the layout, optionally attaches it, and calls bind. bind looks up nine child views by
 * id in a fixed order. Two of them are included layouts, each wrapped in its own
 * NoDataToDisplayLayoutBinding. The first id that yields null stops the search and causes a
 * NullPointerException naming it. Only when all are found does bind call the private constructor.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;
import com.prinono.fruitlabapp.view.loader.LazyLoader;

public final class FragmentTransactionReportPipsEarnedTabBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as swipeRefresh; both point to the view given to bind.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LazyLoader dataLoaderImage;

  @NonNull
  public final LazyLoader loaderImage;

  /**
   * Nested binding built from the view with id noDataLayout, so callers reach that included layout
   * through this object.
   */
  @NonNull
  public final NoDataToDisplayLayoutBinding noDataLayout;

  /**
   * A second nested binding of the same class, built from the view with id noDataLayoutActivity.
   * The two are separate instances with separate views.
   */
  @NonNull
  public final NoDataToDisplayLayoutBinding noDataLayoutActivity;

  @NonNull
  public final RecyclerView rvMonthFilter;

  @NonNull
  public final RecyclerView rvReportsActivityList;

  @NonNull
  public final RecyclerView rvReportsContentList;

  /**
   * The root cast to SwipeRefreshLayout. No lookup is made for it, so it never appears in the
   * missing-view message.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView txtActivity;

  @NonNull
  public final TextView txtContent;

  private FragmentTransactionReportPipsEarnedTabBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LazyLoader dataLoaderImage, @NonNull LazyLoader loaderImage,
      @NonNull NoDataToDisplayLayoutBinding noDataLayout,
      @NonNull NoDataToDisplayLayoutBinding noDataLayoutActivity,
      @NonNull RecyclerView rvMonthFilter, @NonNull RecyclerView rvReportsActivityList,
      @NonNull RecyclerView rvReportsContentList, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView txtActivity, @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.dataLoaderImage = dataLoaderImage;
    this.loaderImage = loaderImage;
    this.noDataLayout = noDataLayout;
    this.noDataLayoutActivity = noDataLayoutActivity;
    this.rvMonthFilter = rvMonthFilter;
    this.rvReportsActivityList = rvReportsActivityList;
    this.rvReportsContentList = rvReportsContentList;
    this.swipeRefresh = swipeRefresh;
    this.txtActivity = txtActivity;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionReportPipsEarnedTabBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionReportPipsEarnedTabBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is false, so the root receives layout params from the parent
    // and the call still returns the layout root.
    View root = inflater.inflate(R.layout.fragment_transaction_report_pips_earned_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionReportPipsEarnedTabBinding bind(@NonNull View rootView) {
    int id;
    // Before each search id is set to the target id. A break leaves it on the first id not found
    // and skips the rest.
    missingId: {
      id = R.id.dataLoaderImage;
      LazyLoader dataLoaderImage = rootView.findViewById(id);
      if (dataLoaderImage == null) {
        break missingId;
      }

      id = R.id.loaderImage;
      LazyLoader loaderImage = rootView.findViewById(id);
      if (loaderImage == null) {
        break missingId;
      }

      id = R.id.noDataLayout;
      // Found as plain View and wrapped by the nested binding only after the null check.
      View noDataLayout = rootView.findViewById(id);
      if (noDataLayout == null) {
        break missingId;
      }
      // The wrapped binding is created before later lookups, so a later failure discards it along
      // with the other found views.
      NoDataToDisplayLayoutBinding binding_noDataLayout = NoDataToDisplayLayoutBinding.bind(noDataLayout);

      id = R.id.noDataLayoutActivity;
      View noDataLayoutActivity = rootView.findViewById(id);
      if (noDataLayoutActivity == null) {
        break missingId;
      }
      // Mirrors the noDataLayout step for the second included view, giving a separate binding
      // object.
      NoDataToDisplayLayoutBinding binding_noDataLayoutActivity = NoDataToDisplayLayoutBinding.bind(noDataLayoutActivity);

      id = R.id.rvMonthFilter;
      RecyclerView rvMonthFilter = rootView.findViewById(id);
      if (rvMonthFilter == null) {
        break missingId;
      }

      id = R.id.rvReportsActivityList;
      RecyclerView rvReportsActivityList = rootView.findViewById(id);
      if (rvReportsActivityList == null) {
        break missingId;
      }

      id = R.id.rvReportsContentList;
      RecyclerView rvReportsContentList = rootView.findViewById(id);
      if (rvReportsContentList == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a SwipeRefreshLayout throws
      // ClassCastException here, and the txtActivity and txtContent lookups are never made.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.txtActivity;
      TextView txtActivity = rootView.findViewById(id);
      if (txtActivity == null) {
        break missingId;
      }

      id = R.id.txtContent;
      TextView txtContent = rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      // The cast root is passed as both rootView and swipeRefresh, so one view fills both fields.
      return new FragmentTransactionReportPipsEarnedTabBinding((SwipeRefreshLayout) rootView,
          dataLoaderImage, loaderImage, binding_noDataLayout, binding_noDataLayoutActivity,
          rvMonthFilter, rvReportsActivityList, rvReportsContentList, swipeRefresh, txtActivity,
          txtContent);
    }
    // Turns the id left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
