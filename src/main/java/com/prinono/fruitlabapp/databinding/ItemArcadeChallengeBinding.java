/*
 * Holds typed references to the item_arcade_challenge layout, a ConstraintLayout root with
 * thirty-four named child views. inflate turns the layout into a view tree without attaching it,
 * adds it to the parent only on request, and calls bind. bind looks up every id in the order the
 * fields are declared and passes the views to the private constructor only when all are found. The
 * first missing id instead ends the call with a NullPointerException carrying its resource name. A
 * returned binding therefore exposes only final, non-null fields.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Built only by bind, since the constructor is private; every public field refers to a view inside
 * the root that was passed to bind.
 */
public final class ItemArcadeChallengeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as Button; a view of another class at R.id.btn_accept fails the cast at lookup.
   */
  @NonNull
  public final Button btnAccept;

  /**
   * Typed as TextView, so any TextView subclass at R.id.button4 binds here, a Button included.
   */
  @NonNull
  public final TextView button4;

  /**
   * Typed as CardView, not ConstraintLayout, so the layout must place a CardView at R.id.cl_data.
   */
  @NonNull
  public final CardView clData;

  @NonNull
  public final ConstraintLayout clExtendedView;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * Guidelines are invisible ConstraintLayout helpers that only position siblings, yet a missing
   * one still makes bind fail like any other view.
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
  public final ImageView imgAdToEarnPip;

  /**
   * Kept as the Material ShapeableImageView type, so its shape appearance can be changed through
   * this field without a cast.
   */
  @NonNull
  public final ShapeableImageView imgChaAvater;

  @NonNull
  public final ImageView imgDownArrow;

  @NonNull
  public final ShapeableImageView imgGame;

  @NonNull
  public final ImageView imgOpponentInfo;

  @NonNull
  public final TextView lblRef;

  @NonNull
  public final TextView lblType;

  /**
   * line1 to line3 and lineGuid are typed only as View, so any view class at those ids binds.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View lineGuid;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView txtChallengeStatus;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtExpireDate;

  /**
   * Follows the layout id txt_pips_for_winnning as written; renaming that id removes the R.id
   * constant used in bind and breaks this class at compile time.
   */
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
   * Stores the root and the thirty-four views in the order bind passes them; many parameters share
   * the TextView type, so a swapped pair would still compile and silently bind the wrong view.
   */
  private ItemArcadeChallengeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAccept,
      @NonNull TextView button4, @NonNull CardView clData, @NonNull ConstraintLayout clExtendedView,
      @NonNull ConstraintLayout constraintLayout3, @NonNull Guideline guideline8,
      @NonNull Guideline guideline9, @NonNull ImageView imageView44, @NonNull ImageView imageView46,
      @NonNull ImageView imgAdToEarnPip, @NonNull ShapeableImageView imgChaAvater,
      @NonNull ImageView imgDownArrow, @NonNull ShapeableImageView imgGame,
      @NonNull ImageView imgOpponentInfo, @NonNull TextView lblRef, @NonNull TextView lblType,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull View lineGuid,
      @NonNull TextView textView33, @NonNull TextView textView34, @NonNull TextView textView35,
      @NonNull TextView textView36, @NonNull TextView textView37, @NonNull TextView textView48,
      @NonNull TextView txtChallengeStatus, @NonNull TextView txtDate,
      @NonNull TextView txtExpireDate, @NonNull TextView txtPipsForWinnning,
      @NonNull TextView txtPipsToChallenge, @NonNull TextView txtRef, @NonNull TextView txtTime,
      @NonNull TextView txtType) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.button4 = button4;
    this.clData = clData;
    this.clExtendedView = clExtendedView;
    this.constraintLayout3 = constraintLayout3;
    this.guideline8 = guideline8;
    this.guideline9 = guideline9;
    this.imageView44 = imageView44;
    this.imageView46 = imageView46;
    this.imgAdToEarnPip = imgAdToEarnPip;
    this.imgChaAvater = imgChaAvater;
    this.imgDownArrow = imgDownArrow;
    this.imgGame = imgGame;
    this.imgOpponentInfo = imgOpponentInfo;
    this.lblRef = lblRef;
    this.lblType = lblType;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.lineGuid = lineGuid;
    this.textView33 = textView33;
    this.textView34 = textView34;
    this.textView35 = textView35;
    this.textView36 = textView36;
    this.textView37 = textView37;
    this.textView48 = textView48;
    this.txtChallengeStatus = txtChallengeStatus;
    this.txtDate = txtDate;
    this.txtExpireDate = txtExpireDate;
    this.txtPipsForWinnning = txtPipsForWinnning;
    this.txtPipsToChallenge = txtPipsToChallenge;
    this.txtRef = txtRef;
    this.txtTime = txtTime;
    this.txtType = txtType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArcadeChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, so the
    // returned root has none until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArcadeChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attaching stays with the flag, so bind always receives
    // a root whose params are already set.
    View root = inflater.inflate(R.layout.item_arcade_challenge, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArcadeChallengeBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its id.
    int id;
    // Every lookup below writes id first, so a break names the view that was not found; e.g. if
    // every view through imgDownArrow exists but img_game does not, the error names R.id.img_game
    // and no later view is checked.
    missingId: {
      // Layout ids here mix snake case, as in btn_accept, with camel case, as in imageView44,
      // while the field names are camelCase either way.
      id = R.id.btn_accept;
      Button btnAccept = rootView.findViewById(id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.button4;
      TextView button4 = rootView.findViewById(id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.cl_data;
      CardView clData = rootView.findViewById(id);
      if (clData == null) {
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

      // Guidelines are found by id like visible views; their being invisible does not stop
      // findViewById from returning them.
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

      id = R.id.imgAdToEarnPip;
      ImageView imgAdToEarnPip = rootView.findViewById(id);
      if (imgAdToEarnPip == null) {
        break missingId;
      }

      id = R.id.imgChaAvater;
      ShapeableImageView imgChaAvater = rootView.findViewById(id);
      if (imgChaAvater == null) {
        break missingId;
      }

      id = R.id.imgDownArrow;
      ImageView imgDownArrow = rootView.findViewById(id);
      if (imgDownArrow == null) {
        break missingId;
      }

      id = R.id.img_game;
      ShapeableImageView imgGame = rootView.findViewById(id);
      if (imgGame == null) {
        break missingId;
      }

      id = R.id.img_opponent_info;
      ImageView imgOpponentInfo = rootView.findViewById(id);
      if (imgOpponentInfo == null) {
        break missingId;
      }

      id = R.id.lbl_ref;
      TextView lblRef = rootView.findViewById(id);
      if (lblRef == null) {
        break missingId;
      }

      id = R.id.lbl_type;
      TextView lblType = rootView.findViewById(id);
      if (lblType == null) {
        break missingId;
      }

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

      // The layout id line_guid is stored in the field lineGuid.
      id = R.id.line_guid;
      View lineGuid = rootView.findViewById(id);
      if (lineGuid == null) {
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

      id = R.id.textView37;
      TextView textView37 = rootView.findViewById(id);
      if (textView37 == null) {
        break missingId;
      }

      id = R.id.textView48;
      TextView textView48 = rootView.findViewById(id);
      if (textView48 == null) {
        break missingId;
      }

      // From here the ids are snake case again, except txtTime and txtType, which the layout
      // declares in camel case.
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

      // Argument order must line up with the constructor parameters; the cast requires a
      // ConstraintLayout root and throws ClassCastException otherwise.
      return new ItemArcadeChallengeBinding((ConstraintLayout) rootView, btnAccept, button4, clData,
          clExtendedView, constraintLayout3, guideline8, guideline9, imageView44, imageView46,
          imgAdToEarnPip, imgChaAvater, imgDownArrow, imgGame, imgOpponentInfo, lblRef, lblType,
          line1, line2, line3, lineGuid, textView33, textView34, textView35, textView36, textView37,
          textView48, txtChallengeStatus, txtDate, txtExpireDate, txtPipsForWinnning,
          txtPipsToChallenge, txtRef, txtTime, txtType);
    }
    // Turns the failed numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind from returning a partly filled binding, so the non-null promise holds
    // for every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
