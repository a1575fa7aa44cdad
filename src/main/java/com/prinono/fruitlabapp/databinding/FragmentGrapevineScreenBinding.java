/*
 * Binds the six child views of the fragment_grapevine_screen layout to final fields under its
 * ConstraintLayout root. inflate builds the tree and calls bind. bind looks up each id in turn and
 * either constructs the binding with all six views or throws a NullPointerException naming the
 * first id not found.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class FragmentGrapevineScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView rvGrapevine;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvGmtTime;

  /**
   * Stores the references without checks; bind has already rejected every null.
   */
  private FragmentGrapevineScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout header, @NonNull ImageButton imgBtnBack,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView rvGrapevine,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvGmtTime) {
    this.rootView = rootView;
    this.header = header;
    this.imgBtnBack = imgBtnBack;
    this.linearLayout = linearLayout;
    this.rvGrapevine = rvGrapevine;
    this.swipeRefresh = swipeRefresh;
    this.tvGmtTime = tvGmtTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGrapevineScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout params during inflation; addView attaches it when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static FragmentGrapevineScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_grapevine_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws with the root already added.
    return bind(root);
  }

  @NonNull
  public static FragmentGrapevineScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.header;
      ConstraintLayout header = (ConstraintLayout) rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      // R.id.img_btn_back and R.id.swipe_refresh are also used in FragmentGamesBinding; each
      // lookup only searches the tree under this binding's root.
      id = R.id.img_btn_back;
      ImageButton imgBtnBack = (ImageButton) rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rvGrapevine;
      RecyclerView rvGrapevine = (RecyclerView) rootView.findViewById(id);
      if (rvGrapevine == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_gmt_time;
      TextView tvGmtTime = (TextView) rootView.findViewById(id);
      if (tvGmtTime == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the root itself to be a
      // ConstraintLayout.
      return new FragmentGrapevineScreenBinding((ConstraintLayout) rootView, header, imgBtnBack,
          linearLayout, rvGrapevine, swipeRefresh, tvGmtTime);
    }
    // Reports the missing view by its full resource name, e.g. com.prinono.fruitlabapp:id/header.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks one of these ids fail at bind time rather than at
    // the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
