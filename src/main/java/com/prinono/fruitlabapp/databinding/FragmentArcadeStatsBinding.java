/*
 * Holds typed references to the views of the fragment_arcade_stats layout: three labels and a
 * pager found by id, plus the root itself exposed as swipeRefresh. The inflate overloads build the
 * tree and pass its root to bind, and bind also accepts a tree inflated elsewhere.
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
import androidx.viewpager2.widget.ViewPager2;

import com.prinono.fruitlabapp.R;

public final class FragmentArcadeStatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout swipeRefresh;

  @NonNull
  public final TextView txtGameStats;

  @NonNull
  public final TextView txtMyStats;

  @NonNull
  public final TextView txtPlayerStats;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentArcadeStatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout swipeRefresh, @NonNull TextView txtGameStats,
      @NonNull TextView txtMyStats, @NonNull TextView txtPlayerStats,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.txtGameStats = txtGameStats;
    this.txtMyStats = txtMyStats;
    this.txtPlayerStats = txtPlayerStats;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArcadeStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArcadeStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is added by hand after inflation, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_arcade_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArcadeStatsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Taken before any id is recorded because it needs no lookup; a root that is not a
      // ConstraintLayout fails here with ClassCastException rather than with the missing-view
      // message.
      ConstraintLayout swipeRefresh = (ConstraintLayout) rootView;

      id = R.id.txtGameStats;
      TextView txtGameStats = rootView.findViewById(R.id.txtGameStats);
      if (txtGameStats == null) {
        break missingId;
      }

      id = R.id.txtMyStats;
      TextView txtMyStats = rootView.findViewById(R.id.txtMyStats);
      if (txtMyStats == null) {
        break missingId;
      }

      id = R.id.txtPlayerStats;
      TextView txtPlayerStats = rootView.findViewById(R.id.txtPlayerStats);
      if (txtPlayerStats == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentArcadeStatsBinding((ConstraintLayout) rootView, swipeRefresh, txtGameStats,
          txtMyStats, txtPlayerStats, viewPager);
    }
    // This line is reached only through a break, and every break follows an assignment to id. So
    // id holds the first view that findViewById could not find, in the order txtGameStats,
    // txtMyStats, txtPlayerStats, viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
