/*
 * Holds typed references to the views of the fragment_discover_auto_search_tab layout: three
 * RecyclerViews, six TextViews, an ImageButton, a header ConstraintLayout, a Group and a
 * Guideline. Callers get an instance from either inflate overload, or by calling bind on a view
 * tree they already have. Every route ends in bind, which looks up all thirteen ids in a fixed
 * order and builds the object only once each lookup returns a view. Fields are final and never
 * reassigned after construction.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class FragmentDiscoverAutoSearchTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility applies to every view
   * it references, so one call can show or hide several views together.
   */
  @NonNull
  public final Group groupMostPopular;

  /**
   * A Guideline is an invisible anchor for constraints, yet it is still a View with an id, so a
   * layout without it fails bind like any other missing child.
   */
  @NonNull
  public final Guideline guidelineCentre;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final RecyclerView rvAutoSearch;

  @NonNull
  public final RecyclerView rvMostPopularTags;

  @NonNull
  public final RecyclerView rvTrendingTags;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtMostPopular;

  @NonNull
  public final TextView txtMostPopularSeeAll;

  @NonNull
  public final TextView txtNoData;

  @NonNull
  public final TextView txtTrending;

  @NonNull
  public final TextView txtTrendingSeeAll;

  /**
   * Private, so the only instances are those bind builds after confirming every argument is
   * non-null.
   */
  private FragmentDiscoverAutoSearchTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupMostPopular, @NonNull Guideline guidelineCentre,
      @NonNull ConstraintLayout header, @NonNull ImageButton imgBtnBack,
      @NonNull RecyclerView rvAutoSearch, @NonNull RecyclerView rvMostPopularTags,
      @NonNull RecyclerView rvTrendingTags, @NonNull TextView txtHeader,
      @NonNull TextView txtMostPopular, @NonNull TextView txtMostPopularSeeAll,
      @NonNull TextView txtNoData, @NonNull TextView txtTrending,
      @NonNull TextView txtTrendingSeeAll) {
    this.rootView = rootView;
    this.groupMostPopular = groupMostPopular;
    this.guidelineCentre = guidelineCentre;
    this.header = header;
    this.imgBtnBack = imgBtnBack;
    this.rvAutoSearch = rvAutoSearch;
    this.rvMostPopularTags = rvMostPopularTags;
    this.rvTrendingTags = rvTrendingTags;
    this.txtHeader = txtHeader;
    this.txtMostPopular = txtMostPopular;
    this.txtMostPopularSeeAll = txtMostPopularSeeAll;
    this.txtNoData = txtNoData;
    this.txtTrending = txtTrending;
    this.txtTrendingSeeAll = txtTrendingSeeAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverAutoSearchTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from XML are not turned into layout params,
    // and it stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverAutoSearchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but never attaches here, so the inflated root
    // rather than the parent is bound. attachToParent true requires a non-null parent, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_discover_auto_search_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverAutoSearchTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in constructor-argument order and stop at the first null. If both rvAutoSearch
    // and txtNoData were absent, id would hold R.id.rvAutoSearch at the break, and only that name
    // would reach the exception.
    missingId: {
      id = R.id.groupMostPopular;
      Group groupMostPopular = rootView.findViewById(id);
      if (groupMostPopular == null) {
        break missingId;
      }

      id = R.id.guidelineCentre;
      Guideline guidelineCentre = rootView.findViewById(id);
      if (guidelineCentre == null) {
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

      id = R.id.rvAutoSearch;
      RecyclerView rvAutoSearch = rootView.findViewById(id);
      if (rvAutoSearch == null) {
        break missingId;
      }

      id = R.id.rvMostPopularTags;
      RecyclerView rvMostPopularTags = rootView.findViewById(id);
      if (rvMostPopularTags == null) {
        break missingId;
      }

      id = R.id.rvTrendingTags;
      RecyclerView rvTrendingTags = rootView.findViewById(id);
      if (rvTrendingTags == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = rootView.findViewById(id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtMostPopular;
      TextView txtMostPopular = rootView.findViewById(id);
      if (txtMostPopular == null) {
        break missingId;
      }

      id = R.id.txtMostPopularSeeAll;
      TextView txtMostPopularSeeAll = rootView.findViewById(id);
      if (txtMostPopularSeeAll == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      TextView txtNoData = rootView.findViewById(id);
      if (txtNoData == null) {
        break missingId;
      }

      id = R.id.txtTrending;
      TextView txtTrending = rootView.findViewById(id);
      if (txtTrending == null) {
        break missingId;
      }

      id = R.id.txtTrendingSeeAll;
      TextView txtTrendingSeeAll = rootView.findViewById(id);
      if (txtTrendingSeeAll == null) {
        break missingId;
      }

      // The root itself is cast here; a root that is not a ConstraintLayout throws
      // ClassCastException, after all thirteen children were found.
      return new FragmentDiscoverAutoSearchTabBinding((ConstraintLayout) rootView, groupMostPopular,
          guidelineCentre, header, imgBtnBack, rvAutoSearch, rvMostPopularTags, rvTrendingTags,
          txtHeader, txtMostPopular, txtMostPopularSeeAll, txtNoData, txtTrending,
          txtTrendingSeeAll);
    }
    // Maps the failing numeric id back to its resource name, so the message identifies which
    // layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
