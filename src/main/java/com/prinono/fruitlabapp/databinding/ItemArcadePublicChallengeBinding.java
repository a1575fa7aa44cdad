/*
 * Gathers the views of the item_arcade_public_challenge layout into one holder, so callers reach
 * each child through a typed field instead of repeated lookups. The inflate overloads build the
 * view tree from the layout and pass its root to bind. bind looks up each required child by id,
 * stops at the first one that is missing and throws, and otherwise hands every view it found to
 * the private constructor. The root must be a ConstraintLayout, since bind casts it, and it also
 * serves as constraintLayout3. Every field is final and is set once, in the constructor.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemArcadePublicChallengeBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot; bind passes the same object as
   * constraintLayout3, so both names reach one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAccept;

  /**
   * Not looked up by id: bind assigns the root view itself here, so changes made through this
   * field act on the whole item.
   */
  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ImageView imageView44;

  @NonNull
  public final ImageView imageView46;

  @NonNull
  public final ImageView imgAlert;

  @NonNull
  public final ShapeableImageView imgChaAvater;

  @NonNull
  public final ShapeableImageView imgGame;

  @NonNull
  public final ImageView imgOpponentInfo;

  @NonNull
  public final TextView lblRef;

  @NonNull
  public final TextView lblType;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final LinearLayout llChallenger;

  @NonNull
  public final ConstraintLayout rlError;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView txtChallengeStatus;

  @NonNull
  public final TextView txtChallenger;

  @NonNull
  public final TextView txtError;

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
   * Private, so bind is the only way to get an instance, and each field has already been found in
   * the tree by then; many parameters share the TextView type, so swapping two arguments would
   * still compile and silently bind the wrong views.
   */
  private ItemArcadePublicChallengeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAccept, @NonNull ConstraintLayout constraintLayout3,
      @NonNull ImageView imageView44, @NonNull ImageView imageView46, @NonNull ImageView imgAlert,
      @NonNull ShapeableImageView imgChaAvater, @NonNull ShapeableImageView imgGame,
      @NonNull ImageView imgOpponentInfo, @NonNull TextView lblRef, @NonNull TextView lblType,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull View line4,
      @NonNull View line5, @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout linearLayout6, @NonNull LinearLayout linearLayout7,
      @NonNull LinearLayout linearLayout9, @NonNull LinearLayout llChallenger,
      @NonNull ConstraintLayout rlError, @NonNull TextView textView34, @NonNull TextView textView35,
      @NonNull TextView textView48, @NonNull TextView txtChallengeStatus,
      @NonNull TextView txtChallenger, @NonNull TextView txtError, @NonNull TextView txtExpireDate,
      @NonNull TextView txtGame, @NonNull TextView txtPipsForWinnning,
      @NonNull TextView txtPipsToChallenge, @NonNull TextView txtRef, @NonNull TextView txtTime,
      @NonNull TextView txtType) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.constraintLayout3 = constraintLayout3;
    this.imageView44 = imageView44;
    this.imageView46 = imageView46;
    this.imgAlert = imgAlert;
    this.imgChaAvater = imgChaAvater;
    this.imgGame = imgGame;
    this.imgOpponentInfo = imgOpponentInfo;
    this.lblRef = lblRef;
    this.lblType = lblType;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.linearLayout9 = linearLayout9;
    this.llChallenger = llChallenger;
    this.rlError = rlError;
    this.textView34 = textView34;
    this.textView35 = textView35;
    this.textView48 = textView48;
    this.txtChallengeStatus = txtChallengeStatus;
    this.txtChallenger = txtChallenger;
    this.txtError = txtError;
    this.txtExpireDate = txtExpireDate;
    this.txtGame = txtGame;
    this.txtPipsForWinnning = txtPipsForWinnning;
    this.txtPipsToChallenge = txtPipsToChallenge;
    this.txtRef = txtRef;
    this.txtTime = txtTime;
    this.txtType = txtType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root held since construction; for an instance built by inflate this is the view
    // created from the layout.
    return rootView;
  }

  @NonNull
  public static ItemArcadePublicChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArcadePublicChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so it returns the layout's own root rather than the
    // parent; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.item_arcade_public_challenge, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so if a required view is missing, the exception comes
    // after the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the required ids, not only on one produced by inflate,
   * because each lookup searches the root and its descendants.
   */
  @NonNull
  public static ItemArcadePublicChallengeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Code after this block runs only when a lookup fails, because a full pass returns from inside
    // it.
    missingId: {
      id = R.id.btn_accept;
      // The generic findViewById casts to the declared type, so a view with the right id but a
      // different class throws ClassCastException instead of reaching the missing-id path; if an
      // id appears twice, the first match in tree order is bound.
      Button btnAccept = rootView.findViewById(id);
      if (btnAccept == null) {
        break missingId;
      }

      // The root is reused instead of looked up; this cast runs after only the btn_accept check,
      // so a root of another type fails here with ClassCastException.
      ConstraintLayout constraintLayout3 = (ConstraintLayout) rootView;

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

      id = R.id.imgChaAvater;
      ShapeableImageView imgChaAvater = rootView.findViewById(id);
      if (imgChaAvater == null) {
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

      // Declared as plain View, so any widget class under the line ids is accepted.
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

      id = R.id.line5;
      View line5 = rootView.findViewById(id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = rootView.findViewById(id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = rootView.findViewById(id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = rootView.findViewById(id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = rootView.findViewById(id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = rootView.findViewById(id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.ll_challenger;
      LinearLayout llChallenger = rootView.findViewById(id);
      if (llChallenger == null) {
        break missingId;
      }

      id = R.id.rl_error;
      ConstraintLayout rlError = rootView.findViewById(id);
      if (rlError == null) {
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

      id = R.id.textView48;
      TextView textView48 = rootView.findViewById(id);
      if (textView48 == null) {
        break missingId;
      }

      id = R.id.txt_challenge_status;
      TextView txtChallengeStatus = rootView.findViewById(id);
      if (txtChallengeStatus == null) {
        break missingId;
      }

      id = R.id.txtChallenger;
      TextView txtChallenger = rootView.findViewById(id);
      if (txtChallenger == null) {
        break missingId;
      }

      id = R.id.txt_error;
      TextView txtError = rootView.findViewById(id);
      if (txtError == null) {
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

      // Reached only when every lookup succeeded; the root is cast again for the rootView field,
      // so rootView and constraintLayout3 end up as the same object.
      return new ItemArcadePublicChallengeBinding((ConstraintLayout) rootView, btnAccept,
          constraintLayout3, imageView44, imageView46, imgAlert, imgChaAvater, imgGame,
          imgOpponentInfo, lblRef, lblType, line1, line2, line3, line4, line5, linearLayout4,
          linearLayout5, linearLayout6, linearLayout7, linearLayout9, llChallenger, rlError,
          textView34, textView35, textView48, txtChallengeStatus, txtChallenger, txtError,
          txtExpireDate, txtGame, txtPipsForWinnning, txtPipsToChallenge, txtRef, txtTime, txtType);
    }
    // getResourceName turns the int id into a package:type/name string, so a missing txt_ref
    // yields a name ending in id/txt_ref; it throws Resources.NotFoundException if the id is
    // absent from the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The whole bind fails at the first gap: views found before it are discarded and later ids are
    // never checked, so the message names only one missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
