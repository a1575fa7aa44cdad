/*
 * Collects the views of a challenge card item, including four buttons, timer and date groups, two
 * error panels, many text views and three nested player-info holders, so callers can set them
 * directly. Either inflate overload creates the tree and passes it to bind, the single route to
 * the private constructor. bind visits the children in a fixed order, casting the root for one
 * field midway and wrapping three included sub-layouts with ItemArcadePlayerInfoBinding.bind as it
 * goes. Only when every lookup succeeds is a holder returned; otherwise the first missing child is
 * reported by name through an exception.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Implements ViewBinding, so code written against that interface can obtain the root through
 * getRoot without knowing the concrete card type.
 */
public final class ItemArcadeGenericNewChallengeBinding implements ViewBinding {
  /**
   * Same object as constraintLayout3; getRoot returns it as the card type.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDecline;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final ConstraintLayout clTimer;

  @NonNull
  public final MaterialCardView constraintLayout3;

  /**
   * Group and Guideline are ConstraintLayout helper objects, yet bind treats them like any other
   * child and requires each id to be present.
   */
  @NonNull
  public final Group groupErr;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView imageView44;

  @NonNull
  public final ImageView imageView46;

  @NonNull
  public final ImageView imgAlert;

  @NonNull
  public final ImageView imgAlert1;

  @NonNull
  public final ImageView imgBgGame;

  @NonNull
  public final ImageView imgVs;

  /**
   * Each of the three player-info fields is a nested holder built from a separate included view,
   * not a View itself, so that part of the tree is reached through the nested holder rather than
   * through this class.
   */
  @NonNull
  public final ItemArcadePlayerInfoBinding layoutPlayerInfo;

  @NonNull
  public final ItemArcadePlayerInfoBinding layoutPlayerInfo1;

  @NonNull
  public final ItemArcadePlayerInfoBinding layoutPlayerInfo2;

  @NonNull
  public final TextView lblDays1;

  @NonNull
  public final TextView lblHrs1;

  @NonNull
  public final TextView lblRef;

  @NonNull
  public final TextView lblSecs1;

  @NonNull
  public final TextView lblmnts1;

  @NonNull
  public final ConstraintLayout linearLayout4;

  @NonNull
  public final ConstraintLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout llAcceptGrp;

  @NonNull
  public final LinearLayout llNormalDate;

  @NonNull
  public final RelativeLayout rlBtnGrp;

  @NonNull
  public final RelativeLayout rlDateTime;

  @NonNull
  public final ConstraintLayout rlError;

  @NonNull
  public final ConstraintLayout rlError1;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView txtChallengeStatus;

  @NonNull
  public final TextView txtDays1;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtError1;

  @NonNull
  public final TextView txtExpireDate;

  @NonNull
  public final TextView txtPipsForWinnning;

  @NonNull
  public final TextView txtPipsToChallenge;

  @NonNull
  public final TextView txtRef;

  @NonNull
  public final TextView txtSec1;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txthrs1;

  @NonNull
  public final TextView txtmnts1;

  /**
   * Typed as plain View, so any view type with this id satisfies the lookup.
   */
  @NonNull
  public final View view10;

  /**
   * Private: the only instances come from bind, with every argument already checked for null.
   */
  private ItemArcadeGenericNewChallengeBinding(@NonNull MaterialCardView rootView,
      @NonNull Button btnAccept, @NonNull Button btnCancel, @NonNull Button btnDecline,
      @NonNull Button btnPlay, @NonNull ConstraintLayout clTimer,
      @NonNull MaterialCardView constraintLayout3, @NonNull Group groupErr,
      @NonNull Guideline guideline3, @NonNull ImageView imageView44, @NonNull ImageView imageView46,
      @NonNull ImageView imgAlert, @NonNull ImageView imgAlert1, @NonNull ImageView imgBgGame,
      @NonNull ImageView imgVs, @NonNull ItemArcadePlayerInfoBinding layoutPlayerInfo,
      @NonNull ItemArcadePlayerInfoBinding layoutPlayerInfo1,
      @NonNull ItemArcadePlayerInfoBinding layoutPlayerInfo2, @NonNull TextView lblDays1,
      @NonNull TextView lblHrs1, @NonNull TextView lblRef, @NonNull TextView lblSecs1,
      @NonNull TextView lblmnts1, @NonNull ConstraintLayout linearLayout4,
      @NonNull ConstraintLayout linearLayout5, @NonNull LinearLayout linearLayout7,
      @NonNull LinearLayout llAcceptGrp, @NonNull LinearLayout llNormalDate,
      @NonNull RelativeLayout rlBtnGrp, @NonNull RelativeLayout rlDateTime,
      @NonNull ConstraintLayout rlError, @NonNull ConstraintLayout rlError1,
      @NonNull TextView textView34, @NonNull TextView textView35, @NonNull TextView textView48,
      @NonNull TextView txtChallengeStatus, @NonNull TextView txtDays1, @NonNull TextView txtError,
      @NonNull TextView txtError1, @NonNull TextView txtExpireDate,
      @NonNull TextView txtPipsForWinnning, @NonNull TextView txtPipsToChallenge,
      @NonNull TextView txtRef, @NonNull TextView txtSec1, @NonNull TextView txtTime,
      @NonNull TextView txthrs1, @NonNull TextView txtmnts1, @NonNull View view10) {
    // Each argument is stored by reference in its public final field, so the fields point at the
    // live views in the tree and cannot be reassigned.
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
    this.btnDecline = btnDecline;
    this.btnPlay = btnPlay;
    this.clTimer = clTimer;
    this.constraintLayout3 = constraintLayout3;
    this.groupErr = groupErr;
    this.guideline3 = guideline3;
    this.imageView44 = imageView44;
    this.imageView46 = imageView46;
    this.imgAlert = imgAlert;
    this.imgAlert1 = imgAlert1;
    this.imgBgGame = imgBgGame;
    this.imgVs = imgVs;
    this.layoutPlayerInfo = layoutPlayerInfo;
    this.layoutPlayerInfo1 = layoutPlayerInfo1;
    this.layoutPlayerInfo2 = layoutPlayerInfo2;
    this.lblDays1 = lblDays1;
    this.lblHrs1 = lblHrs1;
    this.lblRef = lblRef;
    this.lblSecs1 = lblSecs1;
    this.lblmnts1 = lblmnts1;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout7 = linearLayout7;
    this.llAcceptGrp = llAcceptGrp;
    this.llNormalDate = llNormalDate;
    this.rlBtnGrp = rlBtnGrp;
    this.rlDateTime = rlDateTime;
    this.rlError = rlError;
    this.rlError1 = rlError1;
    this.textView34 = textView34;
    this.textView35 = textView35;
    this.textView48 = textView48;
    this.txtChallengeStatus = txtChallengeStatus;
    this.txtDays1 = txtDays1;
    this.txtError = txtError;
    this.txtError1 = txtError1;
    this.txtExpireDate = txtExpireDate;
    this.txtPipsForWinnning = txtPipsForWinnning;
    this.txtPipsToChallenge = txtPipsToChallenge;
    this.txtRef = txtRef;
    this.txtSec1 = txtSec1;
    this.txtTime = txtTime;
    this.txthrs1 = txthrs1;
    this.txtmnts1 = txtmnts1;
    this.view10 = view10;
  }

  /**
   * Covariant return: callers of this class get a MaterialCardView without casting, while code
   * using the ViewBinding interface sees a View.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the returned root detached; the caller adds it to a
   * container.
   */
  @NonNull
  public static ItemArcadeGenericNewChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArcadeGenericNewChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching false lets the inflater apply the root's layout
    // parameters for that parent type; the next lines attach only on request, and a null parent
    // with attachToParent true throws from addView.
    View root = inflater.inflate(R.layout.item_arcade_generic_new_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a MaterialCardView holding all the required ids, whether
   * just inflated or reused.
   */
  @NonNull
  public static ItemArcadeGenericNewChallengeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break it identifies which child was
    // absent.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error at the
    // end.
    missingId: {
      id = R.id.btn_accept;
      Button btnAccept = rootView.findViewById(id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_decline;
      Button btnDecline = rootView.findViewById(id);
      if (btnDecline == null) {
        break missingId;
      }

      id = R.id.btn_play;
      Button btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      // Lookups run in the fixed order of this block and the first null ends it; later views are
      // never searched once one is missing.
      id = R.id.cl_timer;
      ConstraintLayout clTimer = rootView.findViewById(id);
      if (clTimer == null) {
        break missingId;
      }

      // The root view itself is the card
      MaterialCardView constraintLayout3 = (MaterialCardView) rootView;
      // The root is cast to MaterialCardView only after the five lookups above, so if one of those
      // views is missing, that error wins over a ClassCastException from a wrong root type.
      id = R.id.group_err;
      Group groupErr = rootView.findViewById(id);
      if (groupErr == null) {
        break missingId;
      }

      // findViewById's generic return is assigned to the declared type, so a view with this id but
      // of another class throws ClassCastException here rather than reaching the null check.
      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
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

      id = R.id.imgAlert;
      ImageView imgAlert = rootView.findViewById(id);
      if (imgAlert == null) {
        break missingId;
      }

      id = R.id.imgAlert1;
      ImageView imgAlert1 = rootView.findViewById(id);
      if (imgAlert1 == null) {
        break missingId;
      }

      id = R.id.img_bg_game;
      ImageView imgBgGame = rootView.findViewById(id);
      if (imgBgGame == null) {
        break missingId;
      }

      id = R.id.img_vs;
      ImageView imgVs = rootView.findViewById(id);
      if (imgVs == null) {
        break missingId;
      }

      id = R.id.layout_player_info;
      // Looked up as plain View because it is handed straight to the nested holder's bind; any
      // exception that call throws leaves this method directly instead of going through the break.
      View layoutPlayerInfo = rootView.findViewById(id);
      if (layoutPlayerInfo == null) {
        break missingId;
      }
      ItemArcadePlayerInfoBinding binding_layoutPlayerInfo = ItemArcadePlayerInfoBinding.bind(layoutPlayerInfo);

      // Each player-info view is found and wrapped in turn, so if the second or third is missing,
      // the holders already built are simply dropped with the rest of the locals.
      id = R.id.layout_player_info1;
      View layoutPlayerInfo1 = rootView.findViewById(id);
      if (layoutPlayerInfo1 == null) {
        break missingId;
      }
      ItemArcadePlayerInfoBinding binding_layoutPlayerInfo1 = ItemArcadePlayerInfoBinding.bind(layoutPlayerInfo1);

      id = R.id.layout_player_info2;
      View layoutPlayerInfo2 = rootView.findViewById(id);
      if (layoutPlayerInfo2 == null) {
        break missingId;
      }
      ItemArcadePlayerInfoBinding binding_layoutPlayerInfo2 = ItemArcadePlayerInfoBinding.bind(layoutPlayerInfo2);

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

      id = R.id.lbl_ref;
      TextView lblRef = rootView.findViewById(id);
      if (lblRef == null) {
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

      id = R.id.linearLayout4;
      ConstraintLayout linearLayout4 = rootView.findViewById(id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      ConstraintLayout linearLayout5 = rootView.findViewById(id);
      if (linearLayout5 == null) {
        break missingId;
      }

      // linearLayout4 and linearLayout5 above are looked up as ConstraintLayout and linearLayout7
      // here as LinearLayout; the local's declared type is what the found view must be.
      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = rootView.findViewById(id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.ll_accept_grp;
      LinearLayout llAcceptGrp = rootView.findViewById(id);
      if (llAcceptGrp == null) {
        break missingId;
      }

      id = R.id.ll_normal_date;
      LinearLayout llNormalDate = rootView.findViewById(id);
      if (llNormalDate == null) {
        break missingId;
      }

      // The button and date containers here must be RelativeLayout instances, while the two error
      // panels after them must be ConstraintLayout instances; the declared local type decides what
      // each lookup accepts.
      id = R.id.rl_btn_grp;
      RelativeLayout rlBtnGrp = rootView.findViewById(id);
      if (rlBtnGrp == null) {
        break missingId;
      }

      id = R.id.rl_date_time;
      RelativeLayout rlDateTime = rootView.findViewById(id);
      if (rlDateTime == null) {
        break missingId;
      }

      id = R.id.rl_error;
      ConstraintLayout rlError = rootView.findViewById(id);
      if (rlError == null) {
        break missingId;
      }

      id = R.id.rl_error_1;
      ConstraintLayout rlError1 = rootView.findViewById(id);
      if (rlError1 == null) {
        break missingId;
      }

      // textView34, textView35 and textView48 are each required like the other text views; none is
      // optional, since every null leads to the same break.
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

      id = R.id.textView48;
      TextView textView48 = rootView.findViewById(id);
      if (textView48 == null) {
        break missingId;
      }

      // From here on the text views are looked up one by one in the same way, and the error
      // message for any of them names that specific id.
      id = R.id.txt_challenge_status;
      TextView txtChallengeStatus = rootView.findViewById(id);
      if (txtChallengeStatus == null) {
        break missingId;
      }

      id = R.id.txtDays1;
      TextView txtDays1 = rootView.findViewById(id);
      if (txtDays1 == null) {
        break missingId;
      }

      id = R.id.txt_error;
      TextView txtError = rootView.findViewById(id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txt_error1;
      TextView txtError1 = rootView.findViewById(id);
      if (txtError1 == null) {
        break missingId;
      }

      id = R.id.txt_expire_date;
      TextView txtExpireDate = rootView.findViewById(id);
      if (txtExpireDate == null) {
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

      id = R.id.txtSec1;
      TextView txtSec1 = rootView.findViewById(id);
      if (txtSec1 == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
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

      // Last lookup; reaching the return below means all 46 id lookups and the root cast
      // succeeded.
      id = R.id.view10;
      View view10 = rootView.findViewById(id);
      if (view10 == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as constraintLayout3, and the three
      // nested holders are passed rather than their bare views.
      return new ItemArcadeGenericNewChallengeBinding((MaterialCardView) rootView, btnAccept,
          btnCancel, btnDecline, btnPlay, clTimer, constraintLayout3, groupErr, guideline3,
          imageView44, imageView46, imgAlert, imgAlert1, imgBgGame, imgVs, binding_layoutPlayerInfo,
          binding_layoutPlayerInfo1, binding_layoutPlayerInfo2, lblDays1, lblHrs1, lblRef,
          lblSecs1, lblmnts1, linearLayout4, linearLayout5, linearLayout7, llAcceptGrp,
          llNormalDate, rlBtnGrp, rlDateTime, rlError, rlError1, textView34, textView35, textView48,
          txtChallengeStatus, txtDays1, txtError, txtError1, txtExpireDate, txtPipsForWinnning,
          txtPipsToChallenge, txtRef, txtSec1, txtTime, txthrs1, txtmnts1, view10);
    }
    // Example: if every view through txt_error exists but txt_error1 does not, id holds that
    // lookup's value here, and the thrown NullPointerException's message ends with its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // As an unchecked exception it does not appear in the signature, so callers of inflate and
    // bind get it without a throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
