/*
 * Binds the R.layout.fragment_shop layout to sixteen typed, final fields: one Button, four
 * ImageButtons, a ChipGroup, several ConstraintLayout containers, two RecyclerViews, two TextViews
 * and a LazyLoader view. The inflate overloads create the tree from that layout and pass its root
 * to bind. bind resolves every id under the root in a fixed order and either builds the binding
 * through the private constructor or throws for the first id it cannot find. Nothing beyond the
 * view references is kept, and each bind call creates a new binding object.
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

public final class FragmentShopBinding implements ViewBinding {
  /**
   * Kept private; getRoot is the only way out for the top view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApplyFilter;

  /**
   * A Material ChipGroup, so the layout element with this id must be a ChipGroup or a subclass.
   */
  @NonNull
  public final ChipGroup chipGrpFilter;

  @NonNull
  public final ConstraintLayout clShopFilterLayout;

  @NonNull
  public final ConstraintLayout clShopLayout;

  @NonNull
  public final ConstraintLayout clShopMenu;

  /**
   * Typed as the app's LazyLoader view class; bind only requires that the view found under this id
   * be a LazyLoader.
   */
  @NonNull
  public final LazyLoader dataLoaderImage;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ConstraintLayout headerFilterShop;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final ImageButton imgBtnBackFilter;

  @NonNull
  public final ImageButton imgFilter;

  @NonNull
  public final ImageButton imgSearch;

  @NonNull
  public final RecyclerView rvCharityProducts;

  @NonNull
  public final RecyclerView rvShopProducts;

  @NonNull
  public final TextView txtFilterBy;

  @NonNull
  public final TextView txtResetFilter;

  /**
   * Private, so only bind can create a binding, and only after each of the sixteen lookups
   * succeeded.
   */
  private FragmentShopBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnApplyFilter,
      @NonNull ChipGroup chipGrpFilter, @NonNull ConstraintLayout clShopFilterLayout,
      @NonNull ConstraintLayout clShopLayout, @NonNull ConstraintLayout clShopMenu,
      @NonNull LazyLoader dataLoaderImage, @NonNull ConstraintLayout header,
      @NonNull ConstraintLayout headerFilterShop, @NonNull ImageButton imgBtnBack,
      @NonNull ImageButton imgBtnBackFilter, @NonNull ImageButton imgFilter,
      @NonNull ImageButton imgSearch, @NonNull RecyclerView rvCharityProducts,
      @NonNull RecyclerView rvShopProducts, @NonNull TextView txtFilterBy,
      @NonNull TextView txtResetFilter) {
    this.rootView = rootView;
    this.btnApplyFilter = btnApplyFilter;
    this.chipGrpFilter = chipGrpFilter;
    this.clShopFilterLayout = clShopFilterLayout;
    this.clShopLayout = clShopLayout;
    this.clShopMenu = clShopMenu;
    this.dataLoaderImage = dataLoaderImage;
    this.header = header;
    this.headerFilterShop = headerFilterShop;
    this.imgBtnBack = imgBtnBack;
    this.imgBtnBackFilter = imgBtnBackFilter;
    this.imgFilter = imgFilter;
    this.imgSearch = imgSearch;
    this.rvCharityProducts = rvCharityProducts;
    this.rvShopProducts = rvShopProducts;
    this.txtFilterBy = txtFilterBy;
    this.txtResetFilter = txtResetFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view passed to bind, with no lookup of its own.
    return rootView;
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, so the root's own layout attributes are not
    // applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so attachToParent alone decides whether addView runs, and the
    // inflated root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // Lookup order decides which id is reported: with both btnApplyFilter and imgSearch absent,
      // the message names btnApplyFilter.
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

      id = R.id.clShopFilterLayout;
      ConstraintLayout clShopFilterLayout = rootView.findViewById(id);
      if (clShopFilterLayout == null) {
        break missingId;
      }

      id = R.id.clShopLayout;
      ConstraintLayout clShopLayout = rootView.findViewById(id);
      if (clShopLayout == null) {
        break missingId;
      }

      id = R.id.clShopMenu;
      ConstraintLayout clShopMenu = rootView.findViewById(id);
      if (clShopMenu == null) {
        break missingId;
      }

      id = R.id.dataLoaderImage;
      // findViewById is generic, so a view with this id that is not a LazyLoader makes this
      // assignment throw ClassCastException before the null check.
      LazyLoader dataLoaderImage = rootView.findViewById(id);
      if (dataLoaderImage == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerFilterShop;
      ConstraintLayout headerFilterShop = rootView.findViewById(id);
      if (headerFilterShop == null) {
        break missingId;
      }

      id = R.id.imgBtnBack;
      ImageButton imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.imgBtnBackFilter;
      ImageButton imgBtnBackFilter = rootView.findViewById(id);
      if (imgBtnBackFilter == null) {
        break missingId;
      }

      id = R.id.imgFilter;
      ImageButton imgFilter = rootView.findViewById(id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageButton imgSearch = rootView.findViewById(id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.rvCharityProducts;
      RecyclerView rvCharityProducts = rootView.findViewById(id);
      if (rvCharityProducts == null) {
        break missingId;
      }

      id = R.id.rvShopProducts;
      RecyclerView rvShopProducts = rootView.findViewById(id);
      if (rvShopProducts == null) {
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

      // Reached only after all sixteen checks pass; the cast needs the layout's top element to be
      // a ConstraintLayout.
      return new FragmentShopBinding((ConstraintLayout) rootView, btnApplyFilter, chipGrpFilter,
          clShopFilterLayout, clShopLayout, clShopMenu, dataLoaderImage, header, headerFilterShop,
          imgBtnBack, imgBtnBackFilter, imgFilter, imgSearch, rvCharityProducts, rvShopProducts,
          txtFilterBy, txtResetFilter);
    }
    // Example message: "Missing required view with ID:
    // com.prinono.fruitlabapp:id/rvShopProducts".
    String missingId = rootView.getResources().getResourceName(id);
    // Every break above lands after the labelled block with id set to the last id tried, so the
    // message always names the lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
