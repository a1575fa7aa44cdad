/*
 * Exposes the arcade_xp_leaderboard_fragment tree, rooted at a SwipeRefreshLayout, with its label
 * and text views, date views, leaderboard RecyclerView and an embedded no-data card. bind resolves
 * each child by id in field order and throws with the first missing name. For the no_data_found
 * view it also calls ArcadeNoDataFoundLayoutBinding.bind, so a missing button, image or text
 * inside that card fails the whole bind. The root is reused as swipeRefresh without a lookup, and
 * both inflate overloads create the tree and delegate to bind.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class ArcadeXpLeaderboardFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout clTimer;

  @NonNull
  public final TextView endsIn;

  /**
   * A ConstraintLayout Group only controls the visibility and elevation of the views it
   * references; it does not contain them, so those views are looked up separately.
   */
  @NonNull
  public final Group groupDate;

  /**
   * A Guideline only positions other views and draws nothing, yet bind still requires it, so
   * removing it from the layout makes binding fail.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView imgCal;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final TextView lblDays1;

  @NonNull
  public final TextView lblHrs1;

  @NonNull
  public final TextView lblSecs1;

  @NonNull
  public final TextView lblmnts1;

  /**
   * Held as a nested binding rather than a View; its getRoot returns the CardView found under
   * no_data_found.
   */
  @NonNull
  public final ArcadeNoDataFoundLayoutBinding noDataFound;

  @NonNull
  public final RelativeLayout rlDateTime;

  @NonNull
  public final RecyclerView rvArcadeLeaderBoard;

  /**
   * The same object as rootView, assigned by cast in bind rather than found by id.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView txtDays1;

  @NonNull
  public final TextView txtExpDate;

  @NonNull
  public final TextView txtSec1;

  @NonNull
  public final TextView txthrs1;

  @NonNull
  public final TextView txtmnts1;

  /**
   * Private so that instances only come from bind, which has already resolved each argument,
   * including the nested no-data binding.
   */
  private ArcadeXpLeaderboardFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ConstraintLayout clTimer, @NonNull TextView endsIn, @NonNull Group groupDate,
      @NonNull Guideline guideline4, @NonNull ImageView imgCal, @NonNull ImageView imgInfo,
      @NonNull TextView lblDays1, @NonNull TextView lblHrs1, @NonNull TextView lblSecs1,
      @NonNull TextView lblmnts1, @NonNull ArcadeNoDataFoundLayoutBinding noDataFound,
      @NonNull RelativeLayout rlDateTime, @NonNull RecyclerView rvArcadeLeaderBoard,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textView39,
      @NonNull TextView txtDays1, @NonNull TextView txtExpDate, @NonNull TextView txtSec1,
      @NonNull TextView txthrs1, @NonNull TextView txtmnts1) {
    this.rootView = rootView;
    this.clTimer = clTimer;
    this.endsIn = endsIn;
    this.groupDate = groupDate;
    this.guideline4 = guideline4;
    this.imgCal = imgCal;
    this.imgInfo = imgInfo;
    this.lblDays1 = lblDays1;
    this.lblHrs1 = lblHrs1;
    this.lblSecs1 = lblSecs1;
    this.lblmnts1 = lblmnts1;
    this.noDataFound = noDataFound;
    this.rlDateTime = rlDateTime;
    this.rvArcadeLeaderBoard = rvArcadeLeaderBoard;
    this.swipeRefresh = swipeRefresh;
    this.textView39 = textView39;
    this.txtDays1 = txtDays1;
    this.txtExpDate = txtExpDate;
    this.txtSec1 = txtSec1;
    this.txthrs1 = txthrs1;
    this.txtmnts1 = txtmnts1;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArcadeXpLeaderboardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArcadeXpLeaderboardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned View is the SwipeRefreshLayout root; when attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.arcade_xp_leaderboard_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArcadeXpLeaderboardFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cl_timer;
      ConstraintLayout clTimer = rootView.findViewById(id);
      if (clTimer == null) {
        break missingId;
      }

      id = R.id.endsIn;
      TextView endsIn = rootView.findViewById(id);
      if (endsIn == null) {
        break missingId;
      }

      id = R.id.group_date;
      Group groupDate = rootView.findViewById(id);
      if (groupDate == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.img_cal;
      ImageView imgCal = rootView.findViewById(id);
      if (imgCal == null) {
        break missingId;
      }

      id = R.id.img_info;
      ImageView imgInfo = rootView.findViewById(id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.lblDays1;
      TextView lblDays1 = rootView.findViewById(id);
      if (lblDays1 == null) {
        break missingId;
      }

      id = R.id.lblHrs1;
      TextView lblHrs1 = rootView.findViewById(id);
      if (lblHrs1 == null) {
        break missingId;
      }

      id = R.id.lblSecs1;
      TextView lblSecs1 = rootView.findViewById(id);
      if (lblSecs1 == null) {
        break missingId;
      }

      id = R.id.lblmnts1;
      TextView lblmnts1 = rootView.findViewById(id);
      if (lblmnts1 == null) {
        break missingId;
      }

      id = R.id.no_data_found;
      // Looked up as a plain View because its binding is built next; a null here reports
      // no_data_found itself, before the card's own children are checked.
      View noDataFound = rootView.findViewById(id);
      if (noDataFound == null) {
        break missingId;
      }
      // A view missing inside the card throws from that nested bind with the inner id, such as
      // btnAction, and never reaches the break below; a view under no_data_found that is not a
      // CardView throws ClassCastException there.
      ArcadeNoDataFoundLayoutBinding binding_noDataFound = ArcadeNoDataFoundLayoutBinding.bind(noDataFound);

      id = R.id.rl_date_time;
      RelativeLayout rlDateTime = rootView.findViewById(id);
      if (rlDateTime == null) {
        break missingId;
      }

      id = R.id.rvArcadeLeaderBoard;
      RecyclerView rvArcadeLeaderBoard = rootView.findViewById(id);
      if (rvArcadeLeaderBoard == null) {
        break missingId;
      }

      // The root serves as swipeRefresh with no lookup. Because this cast sits among the lookups,
      // a root of another type throws ClassCastException here, after the earlier views were found
      // and before textView39 is searched.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.textView39;
      TextView textView39 = rootView.findViewById(id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.txtDays1;
      TextView txtDays1 = rootView.findViewById(id);
      if (txtDays1 == null) {
        break missingId;
      }

      id = R.id.txt_exp_date;
      TextView txtExpDate = rootView.findViewById(id);
      if (txtExpDate == null) {
        break missingId;
      }

      id = R.id.txtSec1;
      TextView txtSec1 = rootView.findViewById(id);
      if (txtSec1 == null) {
        break missingId;
      }

      id = R.id.txthrs1;
      TextView txthrs1 = rootView.findViewById(id);
      if (txthrs1 == null) {
        break missingId;
      }

      id = R.id.txtmnts1;
      TextView txtmnts1 = rootView.findViewById(id);
      if (txtmnts1 == null) {
        break missingId;
      }

      // The same root object is passed both as rootView and as swipeRefresh.
      return new ArcadeXpLeaderboardFragmentBinding((SwipeRefreshLayout) rootView, clTimer, endsIn,
          groupDate, guideline4, imgCal, imgInfo, lblDays1, lblHrs1, lblSecs1, lblmnts1,
          binding_noDataFound, rlDateTime, rvArcadeLeaderBoard, swipeRefresh, textView39, txtDays1,
          txtExpDate, txtSec1, txthrs1, txtmnts1);
    }
    // Only ids from this method's own lookups reach here; missing views inside no_data_found were
    // already reported by the nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
