/*
 * Binds the fragment_all_players_tab layout: a ConstraintLayout root and eleven children. Among
 * them are a RecyclerView, a Material ChipGroup, a Button, three nested ConstraintLayouts and two
 * separate LazyLoader views. Either inflate overload creates the tree and forwards its root to
 * bind. bind looks up children in alphabetical field order and stops at the first that is absent;
 * otherwise it returns a binding whose fields never change.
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
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;
import com.prinono.fruitlabapp.view.loader.LazyLoader;
import com.google.android.material.chip.ChipGroup;

public final class FragmentAllPlayersTabBinding implements ViewBinding {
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

  @NonNull
  public final LazyLoader dataLoaderImage;

  @NonNull
  public final ConstraintLayout headerFilterShop;

  @NonNull
  public final ImageButton imgBtnBackFilter;

  /**
   * dataLoaderImage and loaderImage are distinct LazyLoader views with different ids, and bind
   * resolves each separately.
   */
  @NonNull
  public final LazyLoader loaderImage;

  @NonNull
  public final RecyclerView rvPlayersList;

  @NonNull
  public final TextView txtFilterBy;

  @NonNull
  public final TextView txtResetFilter;

  /**
   * Private, reached only from bind. Three ConstraintLayouts, two LazyLoaders and two TextViews
   * share types, so bind must pass them in this exact order; a swap would compile and bind the
   * wrong views.
   */
  private FragmentAllPlayersTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnApplyFilter, @NonNull ChipGroup chipGrpFilter,
      @NonNull ConstraintLayout clFeaturedLayout, @NonNull ConstraintLayout clShopFilterLayout,
      @NonNull LazyLoader dataLoaderImage, @NonNull ConstraintLayout headerFilterShop,
      @NonNull ImageButton imgBtnBackFilter, @NonNull LazyLoader loaderImage,
      @NonNull RecyclerView rvPlayersList, @NonNull TextView txtFilterBy,
      @NonNull TextView txtResetFilter) {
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
    this.txtFilterBy = txtFilterBy;
    this.txtResetFilter = txtResetFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllPlayersTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is detached and gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllPlayersTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind casts to
    // ConstraintLayout; with true the inflater would return parent.
    View root = inflater.inflate(R.layout.fragment_all_players_tab, parent, false);
    if (attachToParent) {
      // parent must be non-null here; attachToParent true with a null parent throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllPlayersTabBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so its value after a break is the id of the first absent child.
    int id;
    // Breaking out of this block skips the constructor call and lands on the throw below.
    missingId: {
      id = R.id.btnApplyFilter;
      Button btnApplyFilter = (Button) rootView.findViewById(id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.chipGrpFilter;
      // ChipGroup is a Material Components view; a view with this id of another type makes the
      // cast throw ClassCastException.
      ChipGroup chipGrpFilter = (ChipGroup) rootView.findViewById(id);
      if (chipGrpFilter == null) {
        break missingId;
      }

      id = R.id.clFeaturedLayout;
      ConstraintLayout clFeaturedLayout = (ConstraintLayout) rootView.findViewById(id);
      if (clFeaturedLayout == null) {
        break missingId;
      }

      id = R.id.clShopFilterLayout;
      ConstraintLayout clShopFilterLayout = (ConstraintLayout) rootView.findViewById(id);
      if (clShopFilterLayout == null) {
        break missingId;
      }

      id = R.id.dataLoaderImage;
      LazyLoader dataLoaderImage = (LazyLoader) rootView.findViewById(id);
      if (dataLoaderImage == null) {
        break missingId;
      }

      id = R.id.headerFilterShop;
      ConstraintLayout headerFilterShop = (ConstraintLayout) rootView.findViewById(id);
      if (headerFilterShop == null) {
        break missingId;
      }

      id = R.id.imgBtnBackFilter;
      ImageButton imgBtnBackFilter = (ImageButton) rootView.findViewById(id);
      if (imgBtnBackFilter == null) {
        break missingId;
      }

      id = R.id.loaderImage;
      LazyLoader loaderImage = (LazyLoader) rootView.findViewById(id);
      if (loaderImage == null) {
        break missingId;
      }

      id = R.id.rvPlayersList;
      RecyclerView rvPlayersList = (RecyclerView) rootView.findViewById(id);
      if (rvPlayersList == null) {
        break missingId;
      }

      id = R.id.txtFilterBy;
      TextView txtFilterBy = (TextView) rootView.findViewById(id);
      if (txtFilterBy == null) {
        break missingId;
      }

      id = R.id.txtResetFilter;
      TextView txtResetFilter = (TextView) rootView.findViewById(id);
      if (txtResetFilter == null) {
        break missingId;
      }

      // Only a root that is a ConstraintLayout passes this cast; other root types throw
      // ClassCastException after all eleven children were found.
      return new FragmentAllPlayersTabBinding((ConstraintLayout) rootView, btnApplyFilter,
          chipGrpFilter, clFeaturedLayout, clShopFilterLayout, dataLoaderImage, headerFilterShop,
          imgBtnBackFilter, loaderImage, rvPlayersList, txtFilterBy, txtResetFilter);
    }
    // The message names the missing view in "package:type/entry" form, for example
    // "com.prinono.fruitlabapp:id/loaderImage".
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no catch; a layout that drops any of these ids fails
    // as soon as bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
