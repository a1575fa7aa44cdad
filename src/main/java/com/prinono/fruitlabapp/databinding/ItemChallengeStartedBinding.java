/*
 * Holds typed references to a fixed set of views in the item_challenge_started layout, so callers
 * reach its buttons, text fields, images and layout helpers through fields instead of repeated
 * findViewById calls. Either inflate overload builds the view tree from the layout and passes its
 * root to bind, and bind can also be called directly on a tree inflated elsewhere. bind looks up
 * each id in a fixed order and creates the object only once every lookup has succeeded. The first
 * absent id stops the remaining lookups and raises a NullPointerException that names that id.
 * Every field is final and set once by the private constructor, so an instance never holds a null
 * view.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Implements the ViewBinding contract, whose only required method is getRoot; instances come only
 * from bind, directly or through inflate.
 */
public final class ItemChallengeStartedBinding implements ViewBinding {
  /**
   * The root view that bind received, already cast to ConstraintLayout; kept private and exposed
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and assigned only in the constructor, so it can be read
   * without null checks any time after bind returns.
   */
  @NonNull
  public final Button btnDummy;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final Button btnPlay1;

  @NonNull
  public final Button btnResult;

  /**
   * Declared as CardView, so the view carrying this id must be a CardView or a subclass of it, or
   * the typed lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final CardView clData;

  @NonNull
  public final CardView clData1;

  @NonNull
  public final ConstraintLayout clExtendedView;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final TextView cvScorePending;

  @NonNull
  public final TextView cvScorePendingUser;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility changes the visibility
   * of every view it references in the layout.
   */
  @NonNull
  public final Group group1Btn;

  @NonNull
  public final Group group2Btn;

  @NonNull
  public final Group groupEnded;

  /**
   * A ConstraintLayout Guideline is never drawn and only gives other views a position to constrain
   * against, yet bind still requires it to be present.
   */
  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final ImageView imageView44;

  @NonNull
  public final ImageView imageView46;

  @NonNull
  public final ImageView imageView47;

  @NonNull
  public final ImageView imgDownArrow;

  /**
   * Typed as the Material ShapeableImageView, so callers can change its shape appearance without
   * casting.
   */
  @NonNull
  public final ShapeableImageView imgGame;

  @NonNull
  public final ShapeableImageView imgOpponent;

  @NonNull
  public final ImageView imgStatsOpponent;

  @NonNull
  public final ImageView imgStatsSelf;

  @NonNull
  public final ShapeableImageView imgUser;

  @NonNull
  public final TextView lblDays;

  @NonNull
  public final TextView lblDays1;

  @NonNull
  public final TextView lblHrs;

  @NonNull
  public final TextView lblHrs1;

  @NonNull
  public final TextView lblRef;

  @NonNull
  public final TextView lblSecs;

  @NonNull
  public final TextView lblSecs1;

  @NonNull
  public final TextView lblType;

  @NonNull
  public final TextView lblmnts;

  @NonNull
  public final TextView lblmnts1;

  /**
   * Typed as plain View, so bind accepts any view class at this id.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View lineGuid;

  @NonNull
  public final LinearLayout llTimer;

  @NonNull
  public final RelativeLayout rlOpponentScore;

  @NonNull
  public final RelativeLayout rlUserScore;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final TextView tvExpired;

  @NonNull
  public final TextView txtChallengeStatus;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDays;

  @NonNull
  public final TextView txtDays1;

  @NonNull
  public final TextView txtGame;

  @NonNull
  public final TextView txtP1Score;

  @NonNull
  public final TextView txtP2Score;

  @NonNull
  public final TextView txtPipsForWinnning;

  @NonNull
  public final TextView txtPipsToChallenge;

  @NonNull
  public final TextView txtRef;

  @NonNull
  public final TextView txtSec;

  @NonNull
  public final TextView txtSec1;

  @NonNull
  public final TextView txtType;

  @NonNull
  public final TextView txthrs;

  @NonNull
  public final TextView txthrs1;

  @NonNull
  public final TextView txtmnts;

  @NonNull
  public final TextView txtmnts1;

  /**
   * Private because bind is the only caller, and bind passes a view here only after its null check
   * has passed. Arguments are matched by position, and many of them share the type TextView.
   * Swapping two of them in the call would therefore compile without error while pointing fields
   * at the wrong views.
   */
  private ItemChallengeStartedBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDummy,
      @NonNull Button btnPlay, @NonNull Button btnPlay1, @NonNull Button btnResult,
      @NonNull CardView clData, @NonNull CardView clData1,
      @NonNull ConstraintLayout clExtendedView, @NonNull ConstraintLayout constraintLayout3,
      @NonNull TextView cvScorePending, @NonNull TextView cvScorePendingUser,
      @NonNull Group group1Btn, @NonNull Group group2Btn, @NonNull Group groupEnded,
      @NonNull Guideline guideline8, @NonNull Guideline guideline9, @NonNull ImageView imageView44,
      @NonNull ImageView imageView46, @NonNull ImageView imageView47,
      @NonNull ImageView imgDownArrow, @NonNull ShapeableImageView imgGame,
      @NonNull ShapeableImageView imgOpponent, @NonNull ImageView imgStatsOpponent,
      @NonNull ImageView imgStatsSelf, @NonNull ShapeableImageView imgUser,
      @NonNull TextView lblDays, @NonNull TextView lblDays1, @NonNull TextView lblHrs,
      @NonNull TextView lblHrs1, @NonNull TextView lblRef, @NonNull TextView lblSecs,
      @NonNull TextView lblSecs1, @NonNull TextView lblType, @NonNull TextView lblmnts,
      @NonNull TextView lblmnts1, @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull View line4, @NonNull View lineGuid, @NonNull LinearLayout llTimer,
      @NonNull RelativeLayout rlOpponentScore, @NonNull RelativeLayout rlUserScore,
      @NonNull TextView textView33, @NonNull TextView textView34, @NonNull TextView textView35,
      @NonNull TextView textView36, @NonNull TextView textView40, @NonNull TextView textView55,
      @NonNull TextView tvExpired, @NonNull TextView txtChallengeStatus, @NonNull TextView txtDate,
      @NonNull TextView txtDays, @NonNull TextView txtDays1, @NonNull TextView txtGame,
      @NonNull TextView txtP1Score, @NonNull TextView txtP2Score,
      @NonNull TextView txtPipsForWinnning, @NonNull TextView txtPipsToChallenge,
      @NonNull TextView txtRef, @NonNull TextView txtSec, @NonNull TextView txtSec1,
      @NonNull TextView txtType, @NonNull TextView txthrs, @NonNull TextView txthrs1,
      @NonNull TextView txtmnts, @NonNull TextView txtmnts1) {
    // Stores the same object that was passed to bind, not a copy or a new view.
    this.rootView = rootView;
    this.btnDummy = btnDummy;
    this.btnPlay = btnPlay;
    this.btnPlay1 = btnPlay1;
    this.btnResult = btnResult;
    this.clData = clData;
    this.clData1 = clData1;
    this.clExtendedView = clExtendedView;
    this.constraintLayout3 = constraintLayout3;
    this.cvScorePending = cvScorePending;
    this.cvScorePendingUser = cvScorePendingUser;
    this.group1Btn = group1Btn;
    this.group2Btn = group2Btn;
    this.groupEnded = groupEnded;
    this.guideline8 = guideline8;
    this.guideline9 = guideline9;
    this.imageView44 = imageView44;
    this.imageView46 = imageView46;
    this.imageView47 = imageView47;
    this.imgDownArrow = imgDownArrow;
    this.imgGame = imgGame;
    this.imgOpponent = imgOpponent;
    this.imgStatsOpponent = imgStatsOpponent;
    this.imgStatsSelf = imgStatsSelf;
    this.imgUser = imgUser;
    this.lblDays = lblDays;
    this.lblDays1 = lblDays1;
    this.lblHrs = lblHrs;
    this.lblHrs1 = lblHrs1;
    this.lblRef = lblRef;
    this.lblSecs = lblSecs;
    this.lblSecs1 = lblSecs1;
    this.lblType = lblType;
    this.lblmnts = lblmnts;
    this.lblmnts1 = lblmnts1;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.lineGuid = lineGuid;
    this.llTimer = llTimer;
    this.rlOpponentScore = rlOpponentScore;
    this.rlUserScore = rlUserScore;
    this.textView33 = textView33;
    this.textView34 = textView34;
    this.textView35 = textView35;
    this.textView36 = textView36;
    this.textView40 = textView40;
    this.textView55 = textView55;
    this.tvExpired = tvExpired;
    this.txtChallengeStatus = txtChallengeStatus;
    this.txtDate = txtDate;
    this.txtDays = txtDays;
    this.txtDays1 = txtDays1;
    this.txtGame = txtGame;
    this.txtP1Score = txtP1Score;
    this.txtP2Score = txtP2Score;
    this.txtPipsForWinnning = txtPipsForWinnning;
    this.txtPipsToChallenge = txtPipsToChallenge;
    this.txtRef = txtRef;
    this.txtSec = txtSec;
    this.txtSec1 = txtSec1;
    this.txtType = txtType;
    this.txthrs = txthrs;
    this.txthrs1 = txthrs1;
    this.txtmnts = txtmnts;
    this.txtmnts1 = txtmnts1;
  }

  /**
   * Returns ConstraintLayout rather than View, which the interface allows, so callers get the
   * concrete root type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the inflater has no parent to build layout params from. The returned
   * root is not attached anywhere, and the caller must add it to a hierarchy.
   */
  @NonNull
  public static ItemChallengeStartedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ItemChallengeStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than parent. Passing parent still lets the inflater build layout params that suit it. As a
    // result, bind always receives the item root.
    View root = inflater.inflate(R.layout.item_challenge_started, parent, false);
    // Attaches by hand after inflating, so the root is added with the layout params the inflater
    // just built from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups and the null checks all happen in bind, whichever way the tree was created.
    return bind(root);
  }

  /**
   * Works on any view tree that contains these ids, not only on one built by inflate. The root
   * must itself be a ConstraintLayout, because it is cast when the object is created.
   */
  @NonNull
  public static ItemChallengeStartedBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every failed check breaks out of this labeled block to the error path below, so the return
    // at its end is reached only when all lookups have found a view.
    missingId: {
      // findViewById checks rootView itself and then its descendants. Each lookup is typed by the
      // variable it is assigned to, so a view of an incompatible class raises a ClassCastException
      // rather than returning null.
      id = R.id.btn_dummy;
      Button btnDummy = rootView.findViewById(id);
      if (btnDummy == null) {
        break missingId;
      }

      id = R.id.btn_play;
      Button btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_play1;
      Button btnPlay1 = rootView.findViewById(id);
      if (btnPlay1 == null) {
        break missingId;
      }

      id = R.id.btn_result;
      Button btnResult = rootView.findViewById(id);
      if (btnResult == null) {
        break missingId;
      }

      id = R.id.cl_data;
      CardView clData = rootView.findViewById(id);
      if (clData == null) {
        break missingId;
      }

      id = R.id.cl_data1;
      CardView clData1 = rootView.findViewById(id);
      if (clData1 == null) {
        break missingId;
      }

      id = R.id.cl_extended_view;
      ConstraintLayout clExtendedView = rootView.findViewById(id);
      if (clExtendedView == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = rootView.findViewById(id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.cv_score_pending;
      TextView cvScorePending = rootView.findViewById(id);
      if (cvScorePending == null) {
        break missingId;
      }

      id = R.id.cv_score_pending_user;
      TextView cvScorePendingUser = rootView.findViewById(id);
      if (cvScorePendingUser == null) {
        break missingId;
      }

      // Group and Guideline helpers are views with ids in the tree, so they are found and required
      // exactly like ordinary widgets.
      id = R.id.group_1_btn;
      Group group1Btn = rootView.findViewById(id);
      if (group1Btn == null) {
        break missingId;
      }

      id = R.id.group_2_btn;
      Group group2Btn = rootView.findViewById(id);
      if (group2Btn == null) {
        break missingId;
      }

      id = R.id.group_ended;
      Group groupEnded = rootView.findViewById(id);
      if (groupEnded == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = rootView.findViewById(id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = rootView.findViewById(id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.imageView44;
      ImageView imageView44 = rootView.findViewById(id);
      if (imageView44 == null) {
        break missingId;
      }

      id = R.id.imageView46;
      ImageView imageView46 = rootView.findViewById(id);
      if (imageView46 == null) {
        break missingId;
      }

      id = R.id.imageView47;
      ImageView imageView47 = rootView.findViewById(id);
      if (imageView47 == null) {
        break missingId;
      }

      id = R.id.imgDownArrow;
      ImageView imgDownArrow = rootView.findViewById(id);
      if (imgDownArrow == null) {
        break missingId;
      }

      id = R.id.imgGame;
      ShapeableImageView imgGame = rootView.findViewById(id);
      if (imgGame == null) {
        break missingId;
      }

      id = R.id.imgOpponent;
      ShapeableImageView imgOpponent = rootView.findViewById(id);
      if (imgOpponent == null) {
        break missingId;
      }

      id = R.id.imgStatsOpponent;
      ImageView imgStatsOpponent = rootView.findViewById(id);
      if (imgStatsOpponent == null) {
        break missingId;
      }

      id = R.id.imgStatsSelf;
      ImageView imgStatsSelf = rootView.findViewById(id);
      if (imgStatsSelf == null) {
        break missingId;
      }

      id = R.id.imgUser;
      ShapeableImageView imgUser = rootView.findViewById(id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.lblDays;
      TextView lblDays = rootView.findViewById(id);
      if (lblDays == null) {
        break missingId;
      }

      id = R.id.lblDays1;
      TextView lblDays1 = rootView.findViewById(id);
      if (lblDays1 == null) {
        break missingId;
      }

      id = R.id.lblHrs;
      TextView lblHrs = rootView.findViewById(id);
      if (lblHrs == null) {
        break missingId;
      }

      id = R.id.lblHrs1;
      TextView lblHrs1 = rootView.findViewById(id);
      if (lblHrs1 == null) {
        break missingId;
      }

      id = R.id.lbl_ref;
      TextView lblRef = rootView.findViewById(id);
      if (lblRef == null) {
        break missingId;
      }

      id = R.id.lblSecs;
      TextView lblSecs = rootView.findViewById(id);
      if (lblSecs == null) {
        break missingId;
      }

      id = R.id.lblSecs1;
      TextView lblSecs1 = rootView.findViewById(id);
      if (lblSecs1 == null) {
        break missingId;
      }

      id = R.id.lbl_type;
      TextView lblType = rootView.findViewById(id);
      if (lblType == null) {
        break missingId;
      }

      id = R.id.lblmnts;
      TextView lblmnts = rootView.findViewById(id);
      if (lblmnts == null) {
        break missingId;
      }

      id = R.id.lblmnts1;
      TextView lblmnts1 = rootView.findViewById(id);
      if (lblmnts1 == null) {
        break missingId;
      }

      // Because the variable is typed as View, this lookup fails only when the id is absent, never
      // because of the view's class.
      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line_guid;
      View lineGuid = rootView.findViewById(id);
      if (lineGuid == null) {
        break missingId;
      }

      id = R.id.ll_timer;
      LinearLayout llTimer = rootView.findViewById(id);
      if (llTimer == null) {
        break missingId;
      }

      id = R.id.rl_opponent_score;
      RelativeLayout rlOpponentScore = rootView.findViewById(id);
      if (rlOpponentScore == null) {
        break missingId;
      }

      id = R.id.rl_user_score;
      RelativeLayout rlUserScore = rootView.findViewById(id);
      if (rlUserScore == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = rootView.findViewById(id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = rootView.findViewById(id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = rootView.findViewById(id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = rootView.findViewById(id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = rootView.findViewById(id);
      if (textView40 == null) {
        break missingId;
      }

      id = R.id.textView55;
      TextView textView55 = rootView.findViewById(id);
      if (textView55 == null) {
        break missingId;
      }

      id = R.id.tv_expired;
      TextView tvExpired = rootView.findViewById(id);
      if (tvExpired == null) {
        break missingId;
      }

      id = R.id.txt_challenge_status;
      TextView txtChallengeStatus = rootView.findViewById(id);
      if (txtChallengeStatus == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDays;
      TextView txtDays = rootView.findViewById(id);
      if (txtDays == null) {
        break missingId;
      }

      id = R.id.txtDays1;
      TextView txtDays1 = rootView.findViewById(id);
      if (txtDays1 == null) {
        break missingId;
      }

      id = R.id.txt_game;
      TextView txtGame = rootView.findViewById(id);
      if (txtGame == null) {
        break missingId;
      }

      id = R.id.txt_p1_score;
      TextView txtP1Score = rootView.findViewById(id);
      if (txtP1Score == null) {
        break missingId;
      }

      id = R.id.txt_p2_score;
      TextView txtP2Score = rootView.findViewById(id);
      if (txtP2Score == null) {
        break missingId;
      }

      id = R.id.txt_pips_for_winnning;
      TextView txtPipsForWinnning = rootView.findViewById(id);
      if (txtPipsForWinnning == null) {
        break missingId;
      }

      id = R.id.txt_pips_to_challenge;
      TextView txtPipsToChallenge = rootView.findViewById(id);
      if (txtPipsToChallenge == null) {
        break missingId;
      }

      id = R.id.txt_ref;
      TextView txtRef = rootView.findViewById(id);
      if (txtRef == null) {
        break missingId;
      }

      id = R.id.txtSec;
      TextView txtSec = rootView.findViewById(id);
      if (txtSec == null) {
        break missingId;
      }

      id = R.id.txtSec1;
      TextView txtSec1 = rootView.findViewById(id);
      if (txtSec1 == null) {
        break missingId;
      }

      id = R.id.txtType;
      TextView txtType = rootView.findViewById(id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.txthrs;
      TextView txthrs = rootView.findViewById(id);
      if (txthrs == null) {
        break missingId;
      }

      id = R.id.txthrs1;
      TextView txthrs1 = rootView.findViewById(id);
      if (txthrs1 == null) {
        break missingId;
      }

      id = R.id.txtmnts;
      TextView txtmnts = rootView.findViewById(id);
      if (txtmnts == null) {
        break missingId;
      }

      // This is the last lookup, so falling past its check means every view in the list was found.
      id = R.id.txtmnts1;
      TextView txtmnts1 = rootView.findViewById(id);
      if (txtmnts1 == null) {
        break missingId;
      }

      // Throws a ClassCastException if rootView is not a ConstraintLayout, for example when bind
      // is given the root of a different layout. Adding a view means adding its lookup above and
      // inserting it at the same position here and in the constructor.
      return new ItemChallengeStartedBinding((ConstraintLayout) rootView, btnDummy, btnPlay,
          btnPlay1, btnResult, clData, clData1, clExtendedView, constraintLayout3, cvScorePending,
          cvScorePendingUser, group1Btn, group2Btn, groupEnded, guideline8, guideline9, imageView44,
          imageView46, imageView47, imgDownArrow, imgGame, imgOpponent, imgStatsOpponent,
          imgStatsSelf, imgUser, lblDays, lblDays1, lblHrs, lblHrs1, lblRef, lblSecs, lblSecs1,
          lblType, lblmnts, lblmnts1, line1, line2, line3, line4, lineGuid, llTimer,
          rlOpponentScore, rlUserScore, textView33, textView34, textView35, textView36, textView40,
          textView55, tvExpired, txtChallengeStatus, txtDate, txtDays, txtDays1, txtGame,
          txtP1Score, txtP2Score, txtPipsForWinnning, txtPipsToChallenge, txtRef, txtSec, txtSec1,
          txtType, txthrs, txthrs1, txtmnts, txtmnts1);
    }
    // Reached only through a break, so id still holds the first id whose lookup returned null.
    // getResourceName turns it into the qualified form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // If only txt_ref were absent, every lookup before it would succeed, the break would come at
    // txt_ref, and the message would end with id/txt_ref.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
