/*
 * Holds direct references to the views of the item_arcade_challenge_request layout, so callers can
 * reach its buttons, images and labels without doing their own lookups. Instances come only from
 * bind. Callers can call bind on a view tree that is already inflated, or use either inflate
 * overload, which inflates the layout and then hands its root to bind. bind looks up each required
 * id in a fixed order and throws on the first one it cannot find, so a returned object never holds
 * a null view. The object keeps no state beyond these final references, and getRoot returns the
 * same ConstraintLayout that bind received.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
 * Callers reach every view except the root through the public final fields, which the private
 * constructor sets once; ViewBinding itself asks only for getRoot.
 */
public final class ItemArcadeChallengeRequestBinding implements ViewBinding {
  /**
   * The top view of the layout is kept private and exposed through getRoot with its concrete
   * ConstraintLayout type, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final ConstraintLayout clDateTime;

  @NonNull
  public final ConstraintLayout clExtendedView;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final CardView cvDate;

  /**
   * A ConstraintLayout Group does not lay out children of its own, and a visibility change on it
   * is applied to every view it references in the layout.
   */
  @NonNull
  public final Group groupBtn;

  /**
   * Guidelines are layout anchors that are never drawn, yet they are still required here, so
   * removing one from the XML makes bind throw.
   */
  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final ImageView imageView44;

  @NonNull
  public final ImageView imageView47;

  @NonNull
  public final ImageView imageView49;

  @NonNull
  public final ImageView imgDownArrow;

  /**
   * imgGame, imgOpponent and imgUser are ShapeableImageView, so their shape appearance can be set
   * from code; the other images are plain ImageView.
   */
  @NonNull
  public final ShapeableImageView imgGame;

  @NonNull
  public final ShapeableImageView imgOpponent;

  @NonNull
  public final ImageView imgOpponentStats;

  @NonNull
  public final ShapeableImageView imgUser;

  @NonNull
  public final ImageView imgUserStats;

  @NonNull
  public final TextView lblDate;

  @NonNull
  public final TextView lblType;

  /**
   * line1 to line4 and lineGuid are typed only as View, so only View methods can be called on them
   * without a cast.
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

  /**
   * A second Group whose visibility changes also apply to the views it lists in the layout.
   */
  @NonNull
  public final Group opponentGroup;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView53;

  @NonNull
  public final TextView textView54;

  @NonNull
  public final TextView tvAwaitingOpponent;

  @NonNull
  public final TextView tvChallengerCanceled;

  @NonNull
  public final TextView tvExpired;

  /**
   * Despite the tv prefix this field is a RelativeLayout, so TextView methods such as setText are
   * not available on it.
   */
  @NonNull
  public final RelativeLayout tvInfo;

  @NonNull
  public final TextView txtChallengeStatus;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtExpireDate;

  @NonNull
  public final TextView txtGame;

  @NonNull
  public final TextView txtPipsForWinnning;

  @NonNull
  public final TextView txtPipsToChallenge;

  @NonNull
  public final TextView txtRef;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtType;

  /**
   * The constructor is private, so bind is the only way to build an instance; it stores each
   * argument unchanged and does no checks of its own, relying on bind to pass only non-null views.
   */
  private ItemArcadeChallengeRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAccept, @NonNull Button btnCancel, @NonNull Button btnDelete,
      @NonNull ConstraintLayout clDateTime, @NonNull ConstraintLayout clExtendedView,
      @NonNull ConstraintLayout constraintLayout3, @NonNull CardView cvDate,
      @NonNull Group groupBtn, @NonNull Guideline guideline8, @NonNull Guideline guideline9,
      @NonNull ImageView imageView44, @NonNull ImageView imageView47, @NonNull ImageView imageView49,
      @NonNull ImageView imgDownArrow, @NonNull ShapeableImageView imgGame,
      @NonNull ShapeableImageView imgOpponent, @NonNull ImageView imgOpponentStats,
      @NonNull ShapeableImageView imgUser, @NonNull ImageView imgUserStats, @NonNull TextView lblDate,
      @NonNull TextView lblType, @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull View line4, @NonNull View lineGuid, @NonNull Group opponentGroup,
      @NonNull RelativeLayout relativeLayout2, @NonNull TextView textView33,
      @NonNull TextView textView35, @NonNull TextView textView36, @NonNull TextView textView48,
      @NonNull TextView textView49, @NonNull TextView textView50, @NonNull TextView textView53,
      @NonNull TextView textView54, @NonNull TextView tvAwaitingOpponent,
      @NonNull TextView tvChallengerCanceled, @NonNull TextView tvExpired,
      @NonNull RelativeLayout tvInfo, @NonNull TextView txtChallengeStatus,
      @NonNull TextView txtDate, @NonNull TextView txtExpireDate, @NonNull TextView txtGame,
      @NonNull TextView txtPipsForWinnning, @NonNull TextView txtPipsToChallenge,
      @NonNull TextView txtRef, @NonNull TextView txtTime, @NonNull TextView txtType) {
    // The argument order must match the call in bind, because many parameters share a type, and a
    // swap, say of txtDate and txtTime, would still compile and quietly bind the wrong view.
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.clDateTime = clDateTime;
    this.clExtendedView = clExtendedView;
    this.constraintLayout3 = constraintLayout3;
    this.cvDate = cvDate;
    this.groupBtn = groupBtn;
    this.guideline8 = guideline8;
    this.guideline9 = guideline9;
    this.imageView44 = imageView44;
    this.imageView47 = imageView47;
    this.imageView49 = imageView49;
    this.imgDownArrow = imgDownArrow;
    this.imgGame = imgGame;
    this.imgOpponent = imgOpponent;
    this.imgOpponentStats = imgOpponentStats;
    this.imgUser = imgUser;
    this.imgUserStats = imgUserStats;
    this.lblDate = lblDate;
    this.lblType = lblType;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.lineGuid = lineGuid;
    this.opponentGroup = opponentGroup;
    this.relativeLayout2 = relativeLayout2;
    this.textView33 = textView33;
    this.textView35 = textView35;
    this.textView36 = textView36;
    this.textView48 = textView48;
    this.textView49 = textView49;
    this.textView50 = textView50;
    this.textView53 = textView53;
    this.textView54 = textView54;
    this.tvAwaitingOpponent = tvAwaitingOpponent;
    this.tvChallengerCanceled = tvChallengerCanceled;
    this.tvExpired = tvExpired;
    this.tvInfo = tvInfo;
    this.txtChallengeStatus = txtChallengeStatus;
    this.txtDate = txtDate;
    this.txtExpireDate = txtExpireDate;
    this.txtGame = txtGame;
    this.txtPipsForWinnning = txtPipsForWinnning;
    this.txtPipsToChallenge = txtPipsToChallenge;
    this.txtRef = txtRef;
    this.txtTime = txtTime;
    this.txtType = txtType;
  }

  /**
   * Returns the exact view passed to bind; the cast in bind guarantees it is a ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build layout params from, so the layout_*
   * attributes on the XML root are not applied, and the caller must attach the view itself.
   */
  @NonNull
  public static ItemArcadeChallengeRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below throws NullPointerException.
   */
  @NonNull
  public static ItemArcadeChallengeRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns this layout's own root rather than the parent;
    // when parent is given, it still supplies the layout params built from the root's XML
    // attributes.
    View root = inflater.inflate(R.layout.item_arcade_challenge_request, parent, false);
    if (attachToParent) {
      // addView with no index appends the item as the parent's last child, and this happens before
      // any lookup runs.
      parent.addView(root);
    }
    // bind runs after the optional attachment, so if an id is missing the exception is thrown with
    // root already added to parent.
    return bind(root);
  }

  /**
   * rootView must itself be the layout's ConstraintLayout root and not a parent or child of it,
   * because the final cast in the return throws ClassCastException otherwise, and only after every
   * lookup has passed.
   */
  @NonNull
  public static ItemArcadeChallengeRequestBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    // The label shares its name with the String local declared after the block; Java keeps labels
    // in a separate namespace, so the two do not clash.
    missingId: {
      // Each step stores the id before looking it up, so at a break id still names the view that
      // was not found, and when several are missing only the first in this order is reported. For
      // example, if btn_accept exists but btn_cancel does not, the break leaves id equal to
      // R.id.btn_cancel and the message ends in id/btn_cancel.
      id = R.id.btn_accept;
      // findViewById searches rootView and all its descendants, and its generic result is cast on
      // assignment, so a view of another class under this id throws ClassCastException here
      // instead of reaching the null check.
      Button btnAccept = rootView.findViewById(id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.cl_date_time;
      ConstraintLayout clDateTime = rootView.findViewById(id);
      if (clDateTime == null) {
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

      id = R.id.cv_date;
      CardView cvDate = rootView.findViewById(id);
      if (cvDate == null) {
        break missingId;
      }

      id = R.id.group_btn;
      Group groupBtn = rootView.findViewById(id);
      if (groupBtn == null) {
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

      id = R.id.imageView47;
      ImageView imageView47 = rootView.findViewById(id);
      if (imageView47 == null) {
        break missingId;
      }

      id = R.id.imageView49;
      ImageView imageView49 = rootView.findViewById(id);
      if (imageView49 == null) {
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

      id = R.id.imgOpponentStats;
      ImageView imgOpponentStats = rootView.findViewById(id);
      if (imgOpponentStats == null) {
        break missingId;
      }

      id = R.id.imgUser;
      ShapeableImageView imgUser = rootView.findViewById(id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.imgUserStats;
      ImageView imgUserStats = rootView.findViewById(id);
      if (imgUserStats == null) {
        break missingId;
      }

      id = R.id.lbl_date;
      TextView lblDate = rootView.findViewById(id);
      if (lblDate == null) {
        break missingId;
      }

      id = R.id.lbl_type;
      TextView lblType = rootView.findViewById(id);
      if (lblType == null) {
        break missingId;
      }

      // The line views are assigned to plain View, so any view class under these ids passes the
      // assignment cast.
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

      id = R.id.opponent_group;
      Group opponentGroup = rootView.findViewById(id);
      if (opponentGroup == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = rootView.findViewById(id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = rootView.findViewById(id);
      if (textView33 == null) {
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

      id = R.id.textView48;
      TextView textView48 = rootView.findViewById(id);
      if (textView48 == null) {
        break missingId;
      }

      id = R.id.textView49;
      TextView textView49 = rootView.findViewById(id);
      if (textView49 == null) {
        break missingId;
      }

      id = R.id.textView50;
      TextView textView50 = rootView.findViewById(id);
      if (textView50 == null) {
        break missingId;
      }

      id = R.id.textView53;
      TextView textView53 = rootView.findViewById(id);
      if (textView53 == null) {
        break missingId;
      }

      id = R.id.textView54;
      TextView textView54 = rootView.findViewById(id);
      if (textView54 == null) {
        break missingId;
      }

      id = R.id.tv_awaiting_opponent;
      TextView tvAwaitingOpponent = rootView.findViewById(id);
      if (tvAwaitingOpponent == null) {
        break missingId;
      }

      id = R.id.tv_challenger_canceled;
      TextView tvChallengerCanceled = rootView.findViewById(id);
      if (tvChallengerCanceled == null) {
        break missingId;
      }

      id = R.id.tv_expired;
      TextView tvExpired = rootView.findViewById(id);
      if (tvExpired == null) {
        break missingId;
      }

      // tv_info must be a RelativeLayout or a subclass of it in the layout; a TextView under this
      // id would fail the assignment cast.
      id = R.id.tv_info;
      RelativeLayout tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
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

      id = R.id.txt_expire_date;
      TextView txtExpireDate = rootView.findViewById(id);
      if (txtExpireDate == null) {
        break missingId;
      }

      id = R.id.txt_game;
      TextView txtGame = rootView.findViewById(id);
      if (txtGame == null) {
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

      id = R.id.txtTime;
      TextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtType;
      TextView txtType = rootView.findViewById(id);
      if (txtType == null) {
        break missingId;
      }

      // This line is reached only when all fifty lookups above returned non-null, which is what
      // lets every field carry @NonNull.
      return new ItemArcadeChallengeRequestBinding((ConstraintLayout) rootView, btnAccept,
          btnCancel, btnDelete, clDateTime, clExtendedView, constraintLayout3, cvDate, groupBtn,
          guideline8, guideline9, imageView44, imageView47, imageView49, imgDownArrow, imgGame,
          imgOpponent, imgOpponentStats, imgUser, imgUserStats, lblDate, lblType, line1, line2,
          line3, line4, lineGuid, opponentGroup, relativeLayout2, textView33, textView35, textView36,
          textView48, textView49, textView50, textView53, textView54, tvAwaitingOpponent,
          tvChallengerCanceled, tvExpired, tvInfo, txtChallengeStatus, txtDate, txtExpireDate,
          txtGame, txtPipsForWinnning, txtPipsToChallenge, txtRef, txtTime, txtType);
    }
    // getResourceName returns the package:type/entry form, so the message names the XML id instead
    // of its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers of inflate and bind
    // never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
