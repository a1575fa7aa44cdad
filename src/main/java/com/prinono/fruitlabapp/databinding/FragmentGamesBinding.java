/*
 * Gives typed, non-null access to the twenty-seven child views of the fragment_games layout, plus
 * its ConstraintLayout root. Creation runs one way: inflate builds the tree from the layout, bind
 * searches it once for each required id in a fixed order, and the private constructor stores what
 * bind found. A null lookup aborts the search and throws a NullPointerException naming that id, so
 * a partly filled binding is never returned. Three resource ids use underscores (clear_search,
 * img_btn_back, swipe_refresh) while their fields are camel case, so the field name alone does not
 * give the id to look for in the layout.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;
import com.google.android.material.chip.ChipGroup;

/**
 * Cannot be subclassed or constructed from outside; bind is the only path that creates an
 * instance.
 */
public final class FragmentGamesBinding implements ViewBinding {
  /**
   * The whole tree's top view, reachable only via getRoot; bind requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper that positions views against others and is not drawn;
   * both barriers are still required, so removing either from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrierHighestRated;

  @NonNull
  public final Barrier barrierMostViewed;

  @NonNull
  public final Button btnApplyFilter;

  @NonNull
  public final ChipGroup chipGrpFilter;

  /**
   * clGamesFilterLayout, clGamesLayout, headerFilterGames and headerGames are ConstraintLayouts
   * found under the root and are separate views from rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clGamesFilterLayout;

  @NonNull
  public final ConstraintLayout clGamesLayout;

  @NonNull
  public final ImageView clearSearch;

  /**
   * Plain View, found without a cast, so the layout may use any view class for the three divider
   * lines.
   */
  @NonNull
  public final View dividerLine1;

  @NonNull
  public final View dividerLine2;

  @NonNull
  public final View dividerLine3;

  @NonNull
  public final EditText editGameSearch;

  @NonNull
  public final ConstraintLayout headerFilterGames;

  @NonNull
  public final ConstraintLayout headerGames;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final ImageButton imgBtnBackFilter;

  @NonNull
  public final ImageButton imgGameFilter;

  @NonNull
  public final ImageView imgHighestRatedTick;

  @NonNull
  public final ImageView imgMostViewedTick;

  /**
   * Only the reference is held; this class sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView rvGames;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView txtFilterBy;

  @NonNull
  public final TextView txtHighestRated;

  @NonNull
  public final TextView txtHighestRatedSelected;

  @NonNull
  public final TextView txtMostViewed;

  @NonNull
  public final TextView txtMostViewedSelected;

  @NonNull
  public final TextView txtResetFilter;

  @NonNull
  public final TextView txtSortBy;

  private FragmentGamesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierHighestRated, @NonNull Barrier barrierMostViewed,
      @NonNull Button btnApplyFilter, @NonNull ChipGroup chipGrpFilter,
      @NonNull ConstraintLayout clGamesFilterLayout, @NonNull ConstraintLayout clGamesLayout,
      @NonNull ImageView clearSearch, @NonNull View dividerLine1, @NonNull View dividerLine2,
      @NonNull View dividerLine3, @NonNull EditText editGameSearch,
      @NonNull ConstraintLayout headerFilterGames, @NonNull ConstraintLayout headerGames,
      @NonNull ImageButton imgBtnBack, @NonNull ImageButton imgBtnBackFilter,
      @NonNull ImageButton imgGameFilter, @NonNull ImageView imgHighestRatedTick,
      @NonNull ImageView imgMostViewedTick, @NonNull RecyclerView rvGames,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView txtFilterBy,
      @NonNull TextView txtHighestRated, @NonNull TextView txtHighestRatedSelected,
      @NonNull TextView txtMostViewed, @NonNull TextView txtMostViewedSelected,
      @NonNull TextView txtResetFilter, @NonNull TextView txtSortBy) {
    this.rootView = rootView;
    this.barrierHighestRated = barrierHighestRated;
    this.barrierMostViewed = barrierMostViewed;
    this.btnApplyFilter = btnApplyFilter;
    this.chipGrpFilter = chipGrpFilter;
    this.clGamesFilterLayout = clGamesFilterLayout;
    this.clGamesLayout = clGamesLayout;
    this.clearSearch = clearSearch;
    this.dividerLine1 = dividerLine1;
    this.dividerLine2 = dividerLine2;
    this.dividerLine3 = dividerLine3;
    this.editGameSearch = editGameSearch;
    this.headerFilterGames = headerFilterGames;
    this.headerGames = headerGames;
    this.imgBtnBack = imgBtnBack;
    this.imgBtnBackFilter = imgBtnBackFilter;
    this.imgGameFilter = imgGameFilter;
    this.imgHighestRatedTick = imgHighestRatedTick;
    this.imgMostViewedTick = imgMostViewedTick;
    this.rvGames = rvGames;
    this.swipeRefresh = swipeRefresh;
    this.txtFilterBy = txtFilterBy;
    this.txtHighestRated = txtHighestRated;
    this.txtHighestRatedSelected = txtHighestRatedSelected;
    this.txtMostViewed = txtMostViewed;
    this.txtMostViewedSelected = txtMostViewedSelected;
    this.txtResetFilter = txtResetFilter;
    this.txtSortBy = txtSortBy;
  }

  /**
   * Returns the same root on every call, the view inflate created or the one passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from the layout file are not resolved
   * against a container and the result is left detached.
   */
  @NonNull
  public static FragmentGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds; the parent is used for layout params even when
   * attachToParent is false.
   */
  @NonNull
  public static FragmentGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches the root itself, leaving that choice to the
    // attachToParent check below.
    View root = inflater.inflate(R.layout.fragment_games, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws even though the root is already in the
    // parent.
    return bind(root);
  }

  /**
   * Looks up each child from rootView downward in declaration order; the first null breaks out
   * with id holding that lookup's id, so the error names that view and the rest are not checked. A
   * found view of the wrong class fails its cast with a ClassCastException rather than this
   * message.
   */
  @NonNull
  public static FragmentGamesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break skips the return that closes this block and falls through to the error path; the
    // block cannot end any other way.
    missingId: {
      id = R.id.barrierHighestRated;
      Barrier barrierHighestRated = (Barrier) rootView.findViewById(id);
      if (barrierHighestRated == null) {
        break missingId;
      }

      id = R.id.barrierMostViewed;
      Barrier barrierMostViewed = (Barrier) rootView.findViewById(id);
      if (barrierMostViewed == null) {
        break missingId;
      }

      id = R.id.btnApplyFilter;
      Button btnApplyFilter = (Button) rootView.findViewById(id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.chipGrpFilter;
      ChipGroup chipGrpFilter = (ChipGroup) rootView.findViewById(id);
      if (chipGrpFilter == null) {
        break missingId;
      }

      id = R.id.clGamesFilterLayout;
      ConstraintLayout clGamesFilterLayout = (ConstraintLayout) rootView.findViewById(id);
      if (clGamesFilterLayout == null) {
        break missingId;
      }

      id = R.id.clGamesLayout;
      ConstraintLayout clGamesLayout = (ConstraintLayout) rootView.findViewById(id);
      if (clGamesLayout == null) {
        break missingId;
      }

      id = R.id.clear_search;
      ImageView clearSearch = (ImageView) rootView.findViewById(id);
      if (clearSearch == null) {
        break missingId;
      }

      id = R.id.dividerLine1;
      View dividerLine1 = rootView.findViewById(id);
      if (dividerLine1 == null) {
        break missingId;
      }

      id = R.id.dividerLine2;
      View dividerLine2 = rootView.findViewById(id);
      if (dividerLine2 == null) {
        break missingId;
      }

      id = R.id.dividerLine3;
      View dividerLine3 = rootView.findViewById(id);
      if (dividerLine3 == null) {
        break missingId;
      }

      id = R.id.editGameSearch;
      EditText editGameSearch = (EditText) rootView.findViewById(id);
      if (editGameSearch == null) {
        break missingId;
      }

      id = R.id.headerFilterGames;
      ConstraintLayout headerFilterGames = (ConstraintLayout) rootView.findViewById(id);
      if (headerFilterGames == null) {
        break missingId;
      }

      id = R.id.headerGames;
      ConstraintLayout headerGames = (ConstraintLayout) rootView.findViewById(id);
      if (headerGames == null) {
        break missingId;
      }

      // R.id.img_btn_back is also looked up by FragmentGrapevineScreenBinding; each lookup
      // searches only the tree under its own rootView, so the shared id does not mix the two
      // screens.
      id = R.id.img_btn_back;
      ImageButton imgBtnBack = (ImageButton) rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.imgBtnBackFilter;
      ImageButton imgBtnBackFilter = (ImageButton) rootView.findViewById(id);
      if (imgBtnBackFilter == null) {
        break missingId;
      }

      id = R.id.imgGameFilter;
      ImageButton imgGameFilter = (ImageButton) rootView.findViewById(id);
      if (imgGameFilter == null) {
        break missingId;
      }

      id = R.id.imgHighestRatedTick;
      ImageView imgHighestRatedTick = (ImageView) rootView.findViewById(id);
      if (imgHighestRatedTick == null) {
        break missingId;
      }

      id = R.id.imgMostViewedTick;
      ImageView imgMostViewedTick = (ImageView) rootView.findViewById(id);
      if (imgMostViewedTick == null) {
        break missingId;
      }

      id = R.id.rvGames;
      RecyclerView rvGames = (RecyclerView) rootView.findViewById(id);
      if (rvGames == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.txtFilterBy;
      TextView txtFilterBy = (TextView) rootView.findViewById(id);
      if (txtFilterBy == null) {
        break missingId;
      }

      id = R.id.txtHighestRated;
      TextView txtHighestRated = (TextView) rootView.findViewById(id);
      if (txtHighestRated == null) {
        break missingId;
      }

      id = R.id.txtHighestRatedSelected;
      TextView txtHighestRatedSelected = (TextView) rootView.findViewById(id);
      if (txtHighestRatedSelected == null) {
        break missingId;
      }

      id = R.id.txtMostViewed;
      TextView txtMostViewed = (TextView) rootView.findViewById(id);
      if (txtMostViewed == null) {
        break missingId;
      }

      id = R.id.txtMostViewedSelected;
      TextView txtMostViewedSelected = (TextView) rootView.findViewById(id);
      if (txtMostViewedSelected == null) {
        break missingId;
      }

      id = R.id.txtResetFilter;
      TextView txtResetFilter = (TextView) rootView.findViewById(id);
      if (txtResetFilter == null) {
        break missingId;
      }

      id = R.id.txtSortBy;
      TextView txtSortBy = (TextView) rootView.findViewById(id);
      if (txtSortBy == null) {
        break missingId;
      }

      // Reached only after all twenty-seven lookups succeeded; the cast needs the passed root to
      // be a ConstraintLayout.
      return new FragmentGamesBinding((ConstraintLayout) rootView, barrierHighestRated,
          barrierMostViewed, btnApplyFilter, chipGrpFilter, clGamesFilterLayout, clGamesLayout,
          clearSearch, dividerLine1, dividerLine2, dividerLine3, editGameSearch,
          headerFilterGames, headerGames, imgBtnBack, imgBtnBackFilter, imgGameFilter,
          imgHighestRatedTick, imgMostViewedTick, rvGames, swipeRefresh, txtFilterBy,
          txtHighestRated, txtHighestRatedSelected, txtMostViewed, txtMostViewedSelected,
          txtResetFilter, txtSortBy);
    }
    // getResourceName gives the package:type/entry form, e.g.
    // com.prinono.fruitlabapp:id/swipe_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout and binding that disagree fail at bind time rather than at the
    // first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
