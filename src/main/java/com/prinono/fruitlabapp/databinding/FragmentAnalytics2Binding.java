/*
 * Holds typed references to the views of the fragment_analytics2 layout: the root
 * ConstraintLayout, two line charts, two recycler views, a back button, two inner
 * ConstraintLayouts and two text views. Callers get an instance from inflate, which builds the
 * view tree and passes it to bind, or call bind directly on a tree they already have. bind looks
 * up every child by id and either builds the holder or throws, naming the first id not found. All
 * fields are final and set once, so a holder never changes after bind returns.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;
import com.github.mikephil.charting.charts.LineChart;

public final class FragmentAnalytics2Binding implements ViewBinding {
  /**
   * The view bind was given, cast to ConstraintLayout, and returned by getRoot; it is not looked
   * up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LineChart chartPips;

  @NonNull
  public final LineChart chartViews;

  @NonNull
  public final ConstraintLayout clAnalytics;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final RecyclerView rvMonthFilter;

  @NonNull
  public final RecyclerView rvTopVideo;

  @NonNull
  public final TextView txtTotalPipsEarned;

  @NonNull
  public final TextView txtTotalViews;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private FragmentAnalytics2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LineChart chartPips, @NonNull LineChart chartViews,
      @NonNull ConstraintLayout clAnalytics, @NonNull ConstraintLayout header,
      @NonNull ImageButton imgBtnBack, @NonNull RecyclerView rvMonthFilter,
      @NonNull RecyclerView rvTopVideo, @NonNull TextView txtTotalPipsEarned,
      @NonNull TextView txtTotalViews) {
    this.rootView = rootView;
    this.chartPips = chartPips;
    this.chartViews = chartViews;
    this.clAnalytics = clAnalytics;
    this.header = header;
    this.imgBtnBack = imgBtnBack;
    this.rvMonthFilter = rvMonthFilter;
    this.rvTopVideo = rvTopVideo;
    this.txtTotalPipsEarned = txtTotalPipsEarned;
    this.txtTotalViews = txtTotalViews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnalytics2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes get no container to apply to, and nothing
    // is attached; the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnalytics2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachToRoot is always false so inflate returns the
    // layout's own root; attaching happens below only when asked, and then parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_analytics2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnalytics2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A failed lookup breaks past the return to the throw below with id still set to that lookup's
    // id; for example, if chartPips is found and chartViews is not, id is R.id.chartViews when the
    // block exits.
    missingId: {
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

      id = R.id.txtTotalPipsEarned;
      TextView txtTotalPipsEarned = rootView.findViewById(id);
      if (txtTotalPipsEarned == null) {
        break missingId;
      }

      id = R.id.txtTotalViews;
      TextView txtTotalViews = rootView.findViewById(id);
      if (txtTotalViews == null) {
        break missingId;
      }

      // The cast needs the bound view itself to be a ConstraintLayout; any other root type throws
      // ClassCastException even when every child is found.
      return new FragmentAnalytics2Binding((ConstraintLayout) rootView, chartPips, chartViews,
          clAnalytics, header, imgBtnBack, rvMonthFilter, rvTopVideo, txtTotalPipsEarned,
          txtTotalViews);
    }
    // Runs only after a failed lookup and turns the numeric id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
