/*
 * Keeps typed references to the twelve views of R.layout.fragment_featured_players_tab, including
 * two LazyLoader views, a ChipGroup and a SwipeRefreshLayout. Both inflate overloads inflate that
 * layout and pass its root to bind. bind looks up each view by id and stops at the first one that
 * is absent; when all are found, it passes them to the private constructor. An instance therefore
 * exists only with every field filled. getRoot returns the ConstraintLayout at the top of the
 * tree.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;
import com.prinono.fruitlabapp.view.loader.LazyLoader;
import com.google.android.material.chip.ChipGroup;

public final class FragmentFeaturedPlayersTabBinding implements ViewBinding {
  /**
   * The object passed to bind, cast to ConstraintLayout; getRoot returns this same reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApplyFilter;

  @NonNull
  public final ChipGroup chipGrpFilter;

  @NonNull
  public final ConstraintLayout clFeaturedLayout;

  @NonNull
  public final ConstraintLayout clShopFilterLayout;

  /**
   * Comes from the dataLoaderImage id, separate from the loaderImage id below, though both views
   * share the LazyLoader type.
   */
  @NonNull
  public final LazyLoader dataLoaderImage;

  @NonNull
  public final ConstraintLayout headerFilterShop;

  @NonNull
  public final ImageButton imgBtnBackFilter;

  @NonNull
  public final LazyLoader loaderImage;

  @NonNull
  public final RecyclerView rvPlayersList;

  /**
   * The field name is the camel-case form of the layout id swipe_refresh, so renaming one does not
   * rename the other.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView txtFilterBy;

  @NonNull
  public final TextView txtResetFilter;

  /**
   * Reached only from bind after every lookup succeeded; it stores each argument unchanged.
   */
  private FragmentFeaturedPlayersTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnApplyFilter, @NonNull ChipGroup chipGrpFilter,
      @NonNull ConstraintLayout clFeaturedLayout, @NonNull ConstraintLayout clShopFilterLayout,
      @NonNull LazyLoader dataLoaderImage, @NonNull ConstraintLayout headerFilterShop,
      @NonNull ImageButton imgBtnBackFilter, @NonNull LazyLoader loaderImage,
      @NonNull RecyclerView rvPlayersList, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView txtFilterBy, @NonNull TextView txtResetFilter) {
    this.rootView = rootView;
    this.btnApplyFilter = btnApplyFilter;
    this.chipGrpFilter = chipGrpFilter;
    this.clFeaturedLayout = clFeaturedLayout;
    this.clShopFilterLayout = clShopFilterLayout;
    this.dataLoaderImage = dataLoaderImage;
    this.headerFilterShop = headerFilterShop;
    this.imgBtnBackFilter = imgBtnBackFilter;
    this.loaderImage = loaderImage;
    this.rvPlayersList = rvPlayersList;
    this.swipeRefresh = swipeRefresh;
    this.txtFilterBy = txtFilterBy;
    this.txtResetFilter = txtResetFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, leaving the returned root detached and without
   * parent-generated layout params.
   */
  @NonNull
  public static FragmentFeaturedPlayersTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeaturedPlayersTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so it returns the layout root itself; bind and the
    // optional addView below both act on that root.
    View root = inflater.inflate(R.layout.fragment_featured_players_tab, parent, false);
    // A true flag with a null parent ends in NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast in the return throws ClassCastException once
   * all twelve lookups have passed.
   */
  @NonNull
  public static FragmentFeaturedPlayersTabBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The return at the end of the block is the only way to finish it normally, so the lines after
    // the block run only after a break.
    missingId: {
      id = R.id.btnApplyFilter;
      Button btnApplyFilter = rootView.findViewById(id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.chipGrpFilter;
      ChipGroup chipGrpFilter = rootView.findViewById(id);
      if (chipGrpFilter == null) {
        break missingId;
      }

      id = R.id.clFeaturedLayout;
      ConstraintLayout clFeaturedLayout = rootView.findViewById(id);
      if (clFeaturedLayout == null) {
        break missingId;
      }

      id = R.id.clShopFilterLayout;
      ConstraintLayout clShopFilterLayout = rootView.findViewById(id);
      if (clShopFilterLayout == null) {
        break missingId;
      }

      id = R.id.dataLoaderImage;
      LazyLoader dataLoaderImage = rootView.findViewById(id);
      if (dataLoaderImage == null) {
        break missingId;
      }

      id = R.id.headerFilterShop;
      ConstraintLayout headerFilterShop = rootView.findViewById(id);
      if (headerFilterShop == null) {
        break missingId;
      }

      id = R.id.imgBtnBackFilter;
      ImageButton imgBtnBackFilter = rootView.findViewById(id);
      if (imgBtnBackFilter == null) {
        break missingId;
      }

      id = R.id.loaderImage;
      LazyLoader loaderImage = rootView.findViewById(id);
      if (loaderImage == null) {
        break missingId;
      }

      id = R.id.rvPlayersList;
      RecyclerView rvPlayersList = rootView.findViewById(id);
      if (rvPlayersList == null) {
        break missingId;
      }

      // This is the only lookup whose id differs from its variable name: R.id.swipe_refresh fills
      // swipeRefresh.
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.txtFilterBy;
      TextView txtFilterBy = rootView.findViewById(id);
      if (txtFilterBy == null) {
        break missingId;
      }

      id = R.id.txtResetFilter;
      TextView txtResetFilter = rootView.findViewById(id);
      if (txtResetFilter == null) {
        break missingId;
      }

      // Argument order must match the constructor; the two LazyLoader views and the three
      // ConstraintLayouts could be swapped without a compile error.
      return new FragmentFeaturedPlayersTabBinding((ConstraintLayout) rootView, btnApplyFilter,
          chipGrpFilter, clFeaturedLayout, clShopFilterLayout, dataLoaderImage, headerFilterShop,
          imgBtnBackFilter, loaderImage, rvPlayersList, swipeRefresh, txtFilterBy, txtResetFilter);
    }
    // Only the first missing view in the order above is reported, e.g.
    // "com.prinono.fruitlabapp:id/swipe_refresh".
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the gap immediately in bind instead of leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
