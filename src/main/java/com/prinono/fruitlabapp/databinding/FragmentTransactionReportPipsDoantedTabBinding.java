/*
 * Binds the fragment_transaction_report_pips_doanted_tab layout, whose root is a
 * SwipeRefreshLayout. That root is exposed twice: as rootView through getRoot and as the public
 * field swipeRefresh. inflate inflates the layout and passes the root to bind. bind looks up two
 * LazyLoader views, an included view that it wraps in a NoDataToDisplayLayoutBinding, and two
 * RecyclerViews, in that order. The first id not found ends the search with a NullPointerException
 * naming it. All fields are final and set once in the private constructor.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;
import com.prinono.fruitlabapp.view.loader.LazyLoader;

public final class FragmentTransactionReportPipsDoantedTabBinding implements ViewBinding {
  /**
   * The same object as swipeRefresh, since bind passes the cast root for both.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LazyLoader dataLoaderImage;

  @NonNull
  public final LazyLoader loaderImage;

  /**
   * A nested binding for an included layout rather than a raw view, built from the view found by
   * id noDataLayout.
   */
  @NonNull
  public final NoDataToDisplayLayoutBinding noDataLayout;

  @NonNull
  public final RecyclerView rvMonthFilter;

  @NonNull
  public final RecyclerView rvReportsList;

  /**
   * The root itself, not a child. bind does no lookup for it, so it cannot cause the missing-view
   * exception.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentTransactionReportPipsDoantedTabBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LazyLoader dataLoaderImage, @NonNull LazyLoader loaderImage,
      @NonNull NoDataToDisplayLayoutBinding noDataLayout, @NonNull RecyclerView rvMonthFilter,
      @NonNull RecyclerView rvReportsList, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.dataLoaderImage = dataLoaderImage;
    this.loaderImage = loaderImage;
    this.noDataLayout = noDataLayout;
    this.rvMonthFilter = rvMonthFilter;
    this.rvReportsList = rvReportsList;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionReportPipsDoantedTabBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionReportPipsDoantedTabBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the returned view is the layout root, which bind casts to
    // SwipeRefreshLayout.
    View root = inflater.inflate(R.layout.fragment_transaction_report_pips_doanted_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionReportPipsDoantedTabBinding bind(@NonNull View rootView) {
    int id;
    // id holds the current lookup's id, so after a break the throw below names the view that was
    // not found.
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
      // Looked up as plain View, because the nested binding class receives it next.
      View noDataLayout = rootView.findViewById(id);
      if (noDataLayout == null) {
        break missingId;
      }
      // Runs only after the view is found, so NoDataToDisplayLayoutBinding.bind always gets a
      // non-null view.
      NoDataToDisplayLayoutBinding binding_noDataLayout = NoDataToDisplayLayoutBinding.bind(noDataLayout);

      id = R.id.rvMonthFilter;
      RecyclerView rvMonthFilter = rootView.findViewById(id);
      if (rvMonthFilter == null) {
        break missingId;
      }

      id = R.id.rvReportsList;
      RecyclerView rvReportsList = rootView.findViewById(id);
      if (rvReportsList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a SwipeRefreshLayout. This
      // happens after all lookups have succeeded.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      // The root is passed twice, once as rootView and once as swipeRefresh, so both fields refer
      // to one view.
      return new FragmentTransactionReportPipsDoantedTabBinding((SwipeRefreshLayout) rootView,
          dataLoaderImage, loaderImage, binding_noDataLayout, rvMonthFilter, rvReportsList,
          swipeRefresh);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
