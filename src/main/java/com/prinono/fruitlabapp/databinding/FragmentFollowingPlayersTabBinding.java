/*
 * Wraps the following-players tab layout, which holds a filter panel (chip group, apply button,
 * reset text, back button) next to a refreshable players list and two loaders. Both inflate
 * overloads build the tree and pass it to bind. bind looks up twelve children by id in a fixed
 * order, stops at the first missing one and throws, naming it. When all are found, a private
 * constructor stores them with the ConstraintLayout root in final fields that getRoot and callers
 * read.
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

public final class FragmentFollowingPlayersTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApplyFilter;

  /**
   * A Material ChipGroup; the chips inside it are not bound here, so callers reach them through
   * this group.
   */
  @NonNull
  public final ChipGroup chipGrpFilter;

  @NonNull
  public final ConstraintLayout clFeaturedLayout;

  @NonNull
  public final ConstraintLayout clShopFilterLayout;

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
   * Unlike the followers tab, the swipe layout here is a child found by id, not the root, so it
   * can be missing and is checked like any other view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView txtFilterBy;

  @NonNull
  public final TextView txtResetFilter;

  /**
   * Private, so instances come only from bind, with every argument already checked non-null.
   */
  private FragmentFollowingPlayersTabBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Narrows the return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowingPlayersTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowingPlayersTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout parameters and attaches by hand below; attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_following_players_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowingPlayersTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A missing view ends the block with id pointing at it; for example, if chipGrpFilter is
    // absent, btnApplyFilter has been found, id holds R.id.chipGrpFilter and the remaining ten
    // lookups are skipped.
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

      id = R.id.swipeRefresh;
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

      // Reached only after all twelve lookups succeed; the root cast throws a ClassCastException
      // if bind was given a view that is not a ConstraintLayout.
      return new FragmentFollowingPlayersTabBinding((ConstraintLayout) rootView, btnApplyFilter,
          chipGrpFilter, clFeaturedLayout, clShopFilterLayout, dataLoaderImage, headerFilterShop,
          imgBtnBackFilter, loaderImage, rvPlayersList, swipeRefresh, txtFilterBy, txtResetFilter);
    }
    // getResourceName turns the recorded int into package:type/entry text, for example a message
    // ending in :id/chipGrpFilter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
