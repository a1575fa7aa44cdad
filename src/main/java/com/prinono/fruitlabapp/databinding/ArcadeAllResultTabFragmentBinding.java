/*
 * Binds the arcade_all_result_tab_fragment layout, whose root view is itself the
 * SwipeRefreshLayout. bind checks four children in order and reports the first missing ID through
 * a NullPointerException. The no-data include is wrapped in its own binding. getRoot and
 * swipeRefresh return the same object, because the root doubles as the refresh container.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class ArcadeAllResultTabFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final ArcadeNoDataFoundLayoutBinding layoutNoDataFound;

  @NonNull
  public final RecyclerView rvResult;

  /**
   * Same instance as rootView; it is never looked up by ID.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView txtTotal;

  private ArcadeAllResultTabFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView imgFilter, @NonNull ArcadeNoDataFoundLayoutBinding layoutNoDataFound,
      @NonNull RecyclerView rvResult, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.imgFilter = imgFilter;
    this.layoutNoDataFound = layoutNoDataFound;
    this.rvResult = rvResult;
    this.swipeRefresh = swipeRefresh;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArcadeAllResultTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArcadeAllResultTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand, so with attachToParent true a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.arcade_all_result_tab_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArcadeAllResultTabFragmentBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its ID can be reported.
    int id;
    // On any break, id still names the view that was not found, and the message below reports it.
    missingId: {
      id = R.id.imgFilter;
      ImageView imgFilter = rootView.findViewById(id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.layout_no_data_found;
      View layoutNoDataFound = rootView.findViewById(id);
      if (layoutNoDataFound == null) {
        break missingId;
      }
      ArcadeNoDataFoundLayoutBinding binding_layoutNoDataFound = ArcadeNoDataFoundLayoutBinding.bind(layoutNoDataFound);

      id = R.id.rvResult;
      RecyclerView rvResult = rootView.findViewById(id);
      if (rvResult == null) {
        break missingId;
      }

      // No lookup or null check happens here: the root is cast directly, so a root that is not a
      // SwipeRefreshLayout throws ClassCastException rather than the missing-view error.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.txt_total;
      TextView txtTotal = rootView.findViewById(id);
      if (txtTotal == null) {
        break missingId;
      }

      // The root is cast a second time for the constructor; both casts yield the same reference as
      // swipeRefresh.
      return new ArcadeAllResultTabFragmentBinding((SwipeRefreshLayout) rootView, imgFilter,
          binding_layoutNoDataFound, rvResult, swipeRefresh, txtTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
