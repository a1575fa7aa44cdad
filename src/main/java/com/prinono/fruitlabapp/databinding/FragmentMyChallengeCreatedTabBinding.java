/*
 * Wraps the inflated challenge-list layout in a typed holder whose public fields point directly at
 * its child views. Both inflate overloads lead into bind. bind looks up each required view under
 * the root and throws a NullPointerException naming the first ID it cannot find. Otherwise it
 * passes all the views to the private constructor. The root itself must be a SwipeRefreshLayout,
 * because bind casts it to fill both rootView and swipeRefresh.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class FragmentMyChallengeCreatedTabBinding implements ViewBinding {
  /**
   * Same object as swipeRefresh; bind casts the one root view to fill both fields.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView imgFilter;

  /**
   * The included layout is kept as its own binding, built by ArcadeNoDataFoundLayoutBinding.bind
   * inside bind, rather than as a bare View.
   */
  @NonNull
  public final ArcadeNoDataFoundLayoutBinding layoutNoDataFound;

  @NonNull
  public final LinearLayout llMyResult;

  @NonNull
  public final RecyclerView rvMyChallenge;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView txtResCount;

  @NonNull
  public final TextView txtTotal;

  /**
   * Private, so every instance comes from bind, and only after each lookup there has returned
   * non-null.
   */
  private FragmentMyChallengeCreatedTabBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView imgFilter, @NonNull ArcadeNoDataFoundLayoutBinding layoutNoDataFound,
      @NonNull LinearLayout llMyResult, @NonNull RecyclerView rvMyChallenge,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textView46,
      @NonNull TextView txtResCount, @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.imgFilter = imgFilter;
    this.layoutNoDataFound = layoutNoDataFound;
    this.llMyResult = llMyResult;
    this.rvMyChallenge = rvMyChallenge;
    this.swipeRefresh = swipeRefresh;
    this.textView46 = textView46;
    this.txtResCount = txtResCount;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyChallengeCreatedTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with false as its third argument, so parent only supplies layout
   * parameters and the attach is done by hand. Passing attachToParent true with a null parent
   * fails at parent.addView.
   */
  @NonNull
  public static FragmentMyChallengeCreatedTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_challenge_created_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyChallengeCreatedTabBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten just before each lookup, so when a break leaves this block it still holds
    // the ID that was not found. Example: if ll_my_result is absent, imgFilter and
    // layout_no_data_found pass, the third lookup breaks, and the message names ll_my_result.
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

      id = R.id.ll_my_result;
      LinearLayout llMyResult = rootView.findViewById(id);
      if (llMyResult == null) {
        break missingId;
      }

      id = R.id.rvMyChallenge;
      RecyclerView rvMyChallenge = rootView.findViewById(id);
      if (rvMyChallenge == null) {
        break missingId;
      }

      // No lookup here: the root itself is the refresh layout. A root of any other type throws
      // ClassCastException instead of the missing-view error.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.textView46;
      TextView textView46 = rootView.findViewById(id);
      if (textView46 == null) {
        break missingId;
      }

      id = R.id.txt_res_count;
      TextView txtResCount = rootView.findViewById(id);
      if (txtResCount == null) {
        break missingId;
      }

      id = R.id.txt_total;
      TextView txtTotal = rootView.findViewById(id);
      if (txtTotal == null) {
        break missingId;
      }

      return new FragmentMyChallengeCreatedTabBinding((SwipeRefreshLayout) rootView, imgFilter,
          binding_layoutNoDataFound, llMyResult, rvMyChallenge, swipeRefresh, textView46,
          txtResCount, txtTotal);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
