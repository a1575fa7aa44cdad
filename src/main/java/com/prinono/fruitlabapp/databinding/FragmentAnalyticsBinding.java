/*
 * Holds typed references to the eighteen required child views of the fragment_analytics layout and
 * to its root ConstraintLayout. Besides the charts, recycler views, header and back button, it
 * carries a swipe-refresh container, a Barrier and a Group from the constraint layout library, and
 * eight text views, six of them label and value pairs. inflate builds the view tree and hands it
 * to bind; bind can also be called on an existing tree. bind looks up each child by id in a fixed
 * order and either builds the holder or throws naming the first id not found. Every field is final
 * and set once in the private constructor.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;
import com.github.mikephil.charting.charts.LineChart;

public final class FragmentAnalyticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier places itself at the outermost edge of the views it references; bind still requires
   * it to be present like any visible child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LineChart chartPips;

  @NonNull
  public final LineChart chartViews;

  @NonNull
  public final ConstraintLayout clAnalytics;

  /**
   * A Group applies its visibility to all the views it references, so setting it on this one field
   * shows or hides that whole set together.
   */
  @NonNull
  public final Group groupStats;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final RecyclerView rvMonthFilter;

  @NonNull
  public final RecyclerView rvTopVideo;

  /**
   * Found by id like the other children, so it sits somewhere inside the root rather than being
   * the root itself.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView txtCommentLabel;

  @NonNull
  public final TextView txtCommentValue;

  @NonNull
  public final TextView txtPipsLabel;

  @NonNull
  public final TextView txtPipsValue;

  @NonNull
  public final TextView txtTotalPipsEarned;

  @NonNull
  public final TextView txtTotalViewLabel;

  @NonNull
  public final TextView txtTotalViewValue;

  @NonNull
  public final TextView txtTotalViews;

  /**
   * Private, so every instance comes from bind, which has already rejected any null lookup result.
   */
  private FragmentAnalyticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull LineChart chartPips, @NonNull LineChart chartViews,
      @NonNull ConstraintLayout clAnalytics, @NonNull Group groupStats,
      @NonNull ConstraintLayout header, @NonNull ImageButton imgBtnBack,
      @NonNull RecyclerView rvMonthFilter, @NonNull RecyclerView rvTopVideo,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView txtCommentLabel,
      @NonNull TextView txtCommentValue, @NonNull TextView txtPipsLabel,
      @NonNull TextView txtPipsValue, @NonNull TextView txtTotalPipsEarned,
      @NonNull TextView txtTotalViewLabel, @NonNull TextView txtTotalViewValue,
      @NonNull TextView txtTotalViews) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.chartPips = chartPips;
    this.chartViews = chartViews;
    this.clAnalytics = clAnalytics;
    this.groupStats = groupStats;
    this.header = header;
    this.imgBtnBack = imgBtnBack;
    this.rvMonthFilter = rvMonthFilter;
    this.rvTopVideo = rvTopVideo;
    this.swipeRefresh = swipeRefresh;
    this.txtCommentLabel = txtCommentLabel;
    this.txtCommentValue = txtCommentValue;
    this.txtPipsLabel = txtPipsLabel;
    this.txtPipsValue = txtPipsValue;
    this.txtTotalPipsEarned = txtTotalPipsEarned;
    this.txtTotalViewLabel = txtTotalViewLabel;
    this.txtTotalViewValue = txtTotalViewValue;
    this.txtTotalViews = txtTotalViews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnalyticsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached and the root's layout_ attributes have no container
    // to apply to; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnalyticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, since attachToRoot is always false; attaching is
    // done below on request, and then parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_analytics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnalyticsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A failed lookup breaks past the return to the throw below, leaving id set to that lookup's
    // id.
    missingId: {
      // Lookups run in a fixed order starting here, and the first failure stops the rest, so only
      // one missing view is ever reported; for example, if both swipeRefresh and txtPipsLabel are
      // absent, the message names swipeRefresh because it is checked first.
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.chartPips;
      LineChart chartPips = rootView.findViewById(id);
      if (chartPips == null) {
        break missingId;
      }

      id = R.id.chartViews;
      LineChart chartViews = rootView.findViewById(id);
      if (chartViews == null) {
        break missingId;
      }

      id = R.id.clAnalytics;
      ConstraintLayout clAnalytics = rootView.findViewById(id);
      if (clAnalytics == null) {
        break missingId;
      }

      id = R.id.groupStats;
      Group groupStats = rootView.findViewById(id);
      if (groupStats == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imgBtnBack;
      ImageButton imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.rvMonthFilter;
      RecyclerView rvMonthFilter = rootView.findViewById(id);
      if (rvMonthFilter == null) {
        break missingId;
      }

      id = R.id.rvTopVideo;
      RecyclerView rvTopVideo = rootView.findViewById(id);
      if (rvTopVideo == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.txtCommentLabel;
      TextView txtCommentLabel = rootView.findViewById(id);
      if (txtCommentLabel == null) {
        break missingId;
      }

      id = R.id.txtCommentValue;
      TextView txtCommentValue = rootView.findViewById(id);
      if (txtCommentValue == null) {
        break missingId;
      }

      id = R.id.txtPipsLabel;
      TextView txtPipsLabel = rootView.findViewById(id);
      if (txtPipsLabel == null) {
        break missingId;
      }

      id = R.id.txtPipsValue;
      TextView txtPipsValue = rootView.findViewById(id);
      if (txtPipsValue == null) {
        break missingId;
      }

      id = R.id.txtTotalPipsEarned;
      TextView txtTotalPipsEarned = rootView.findViewById(id);
      if (txtTotalPipsEarned == null) {
        break missingId;
      }

      id = R.id.txtTotalViewLabel;
      TextView txtTotalViewLabel = rootView.findViewById(id);
      if (txtTotalViewLabel == null) {
        break missingId;
      }

      id = R.id.txtTotalViewValue;
      TextView txtTotalViewValue = rootView.findViewById(id);
      if (txtTotalViewValue == null) {
        break missingId;
      }

      id = R.id.txtTotalViews;
      TextView txtTotalViews = rootView.findViewById(id);
      if (txtTotalViews == null) {
        break missingId;
      }

      // The cast needs the bound view itself to be a ConstraintLayout; with any other root type
      // this throws ClassCastException even after all eighteen lookups succeed.
      return new FragmentAnalyticsBinding((ConstraintLayout) rootView, barrier, chartPips,
          chartViews, clAnalytics, groupStats, header, imgBtnBack, rvMonthFilter, rvTopVideo,
          swipeRefresh, txtCommentLabel, txtCommentValue, txtPipsLabel, txtPipsValue,
          txtTotalPipsEarned, txtTotalViewLabel, txtTotalViewValue, txtTotalViews);
    }
    // Reached only after a lookup failed; getResourceName turns the numeric id left in id into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
