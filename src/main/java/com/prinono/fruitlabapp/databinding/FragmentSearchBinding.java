/*
 * Binds a layout rooted at a ConstraintLayout. inflate parses R.layout.fragment_search and passes
 * the root to bind, which resolves eleven child views by id into final fields; these include two
 * RecyclerViews, an EditText, a ShapeableImageView and a SwipeRefreshLayout. bind either returns a
 * binding with every field non-null or throws NullPointerException naming the first id it could
 * not find, so code using the fields needs no null checks.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSlices;

  /**
   * Bound from the layout id clear_search. The field name and the id differ in form, so renaming
   * the id in the layout means updating R.id.clear_search in bind.
   */
  @NonNull
  public final TextView clearSearch;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ConstraintLayout headerSearch;

  @NonNull
  public final ShapeableImageView imgAvatar;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final ImageView imgUserType;

  @NonNull
  public final RecyclerView rvDiscoverTiles;

  @NonNull
  public final RecyclerView rvHomePageFeatured;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView txtPlayerName;

  /**
   * Several parameters share a type: three ConstraintLayouts counting the root, two RecyclerViews
   * and two TextViews. The order here and in bind's call must match, or views land in the wrong
   * fields without a compile error.
   */
  private FragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSlices, @NonNull TextView clearSearch,
      @NonNull EditText editSearch, @NonNull ConstraintLayout headerSearch,
      @NonNull ShapeableImageView imgAvatar, @NonNull ImageButton imgBtnBack,
      @NonNull ImageView imgUserType, @NonNull RecyclerView rvDiscoverTiles,
      @NonNull RecyclerView rvHomePageFeatured, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView txtPlayerName) {
    this.rootView = rootView;
    this.clSlices = clSlices;
    this.clearSearch = clearSearch;
    this.editSearch = editSearch;
    this.headerSearch = headerSearch;
    this.imgAvatar = imgAvatar;
    this.imgBtnBack = imgBtnBack;
    this.imgUserType = imgUserType;
    this.rvDiscoverTiles = rvDiscoverTiles;
    this.rvHomePageFeatured = rvHomePageFeatured;
    this.swipeRefresh = swipeRefresh;
    this.txtPlayerName = txtPlayerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params, and the caller's
    // attachToParent flag decides whether addView follows. parent must be non-null when that flag
    // is true.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.clSlices;
      ConstraintLayout clSlices = rootView.findViewById(id);
      if (clSlices == null) {
        break missingId;
      }

      // The result is cast to TextView at assignment, so a view of another class under
      // clear_search throws ClassCastException here rather than breaking to the error path.
      id = R.id.clear_search;
      TextView clearSearch = rootView.findViewById(id);
      if (clearSearch == null) {
        break missingId;
      }

      id = R.id.editSearch;
      EditText editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.headerSearch;
      ConstraintLayout headerSearch = rootView.findViewById(id);
      if (headerSearch == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      // ShapeableImageView comes from Material Components. The layout must use that class or a
      // subclass for the cast at this assignment to succeed.
      ShapeableImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgBtnBack;
      ImageButton imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.imgUserType;
      ImageView imgUserType = rootView.findViewById(id);
      if (imgUserType == null) {
        break missingId;
      }

      id = R.id.rvDiscoverTiles;
      RecyclerView rvDiscoverTiles = rootView.findViewById(id);
      if (rvDiscoverTiles == null) {
        break missingId;
      }

      id = R.id.rvHomePageFeatured;
      RecyclerView rvHomePageFeatured = rootView.findViewById(id);
      if (rvHomePageFeatured == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.txtPlayerName;
      TextView txtPlayerName = rootView.findViewById(id);
      if (txtPlayerName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. If rvDiscoverTiles were missing, the
      // seven lookups before it would succeed, id would stay R.id.rvDiscoverTiles, and the
      // exception would name that id instead.
      return new FragmentSearchBinding((ConstraintLayout) rootView, clSlices, clearSearch,
          editSearch, headerSearch, imgAvatar, imgBtnBack, imgUserType, rvDiscoverTiles,
          rvHomePageFeatured, swipeRefresh, txtPlayerName);
    }
    // getResourceName turns the integer id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
