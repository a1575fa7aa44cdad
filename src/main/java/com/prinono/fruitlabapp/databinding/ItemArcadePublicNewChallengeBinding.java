/*
 * Gathers the views of the item_arcade_public_new_challenge layout, whose root is a
 * MaterialCardView, into typed fields. inflate builds the tree, and bind resolves each required
 * child by id, throwing on the first one missing. The player_info child is not stored as a view:
 * bind passes it to ItemArcadePlayerInfoBinding.bind and keeps the resulting binding as
 * playerInfo. The root is reused as constraintLayout3 rather than found by id.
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
import com.google.android.material.card.MaterialCardView;

public final class ItemArcadePublicNewChallengeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnCancel;

  /**
   * The same object as the root; bind assigns it here without a lookup.
   */
  @NonNull
  public final MaterialCardView constraintLayout3;

  @NonNull
  public final ImageView imageView44;

  @NonNull
  public final ImageView imageView46;

  @NonNull
  public final ImageView imgAlert;

  @NonNull
  public final ImageView imgBgGame;

  @NonNull
  public final TextView lblRef;

  @NonNull
  public final ConstraintLayout linearLayout4;

  @NonNull
  public final ConstraintLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout7;

  /**
   * Holds a nested binding built from the player_info view rather than the view itself, so that
   * subtree's children are reached through it.
   */
  @NonNull
  public final ItemArcadePlayerInfoBinding playerInfo;

  @NonNull
  public final ConstraintLayout rlError;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView txtChallengeStatus;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtPipsForWinnning;

  @NonNull
  public final TextView txtPipsToChallenge;

  @NonNull
  public final TextView txtRef;

  @NonNull
  public final View view10;

  /**
   * Private, so bind is the only way to construct an instance; it receives the nested binding
   * already built.
   */
  private ItemArcadePublicNewChallengeBinding(@NonNull MaterialCardView rootView,
      @NonNull Button btnAccept, @NonNull Button btnCancel,
      @NonNull MaterialCardView constraintLayout3, @NonNull ImageView imageView44,
      @NonNull ImageView imageView46, @NonNull ImageView imgAlert, @NonNull ImageView imgBgGame,
      @NonNull TextView lblRef, @NonNull ConstraintLayout linearLayout4,
      @NonNull ConstraintLayout linearLayout5, @NonNull LinearLayout linearLayout7,
      @NonNull ItemArcadePlayerInfoBinding playerInfo, @NonNull ConstraintLayout rlError,
      @NonNull TextView textView34, @NonNull TextView textView35,
      @NonNull TextView txtChallengeStatus, @NonNull TextView txtError,
      @NonNull TextView txtPipsForWinnning, @NonNull TextView txtPipsToChallenge,
      @NonNull TextView txtRef, @NonNull View view10) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
    this.constraintLayout3 = constraintLayout3;
    this.imageView44 = imageView44;
    this.imageView46 = imageView46;
    this.imgAlert = imgAlert;
    this.imgBgGame = imgBgGame;
    this.lblRef = lblRef;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout7 = linearLayout7;
    this.playerInfo = playerInfo;
    this.rlError = rlError;
    this.textView34 = textView34;
    this.textView35 = textView35;
    this.txtChallengeStatus = txtChallengeStatus;
    this.txtError = txtError;
    this.txtPipsForWinnning = txtPipsForWinnning;
    this.txtPipsToChallenge = txtPipsToChallenge;
    this.txtRef = txtRef;
    this.view10 = view10;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArcadePublicNewChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArcadePublicNewChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the card root itself; a non-null parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.item_arcade_public_new_challenge, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArcadePublicNewChallengeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Code after this block runs only when a lookup fails, because a full pass returns from inside
    // it.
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

      // Cast after the btn_accept and btn_cancel checks; a root that is not a MaterialCardView
      // throws ClassCastException here.
      MaterialCardView constraintLayout3 = (MaterialCardView) rootView;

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

      id = R.id.img_bg_game;
      ImageView imgBgGame = rootView.findViewById(id);
      if (imgBgGame == null) {
        break missingId;
      }

      id = R.id.lbl_ref;
      TextView lblRef = rootView.findViewById(id);
      if (lblRef == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      // The view under this id must be a ConstraintLayout, or the generic findViewById cast throws
      // ClassCastException.
      ConstraintLayout linearLayout4 = rootView.findViewById(id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      ConstraintLayout linearLayout5 = rootView.findViewById(id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = rootView.findViewById(id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.player_info;
      // Fetched as a plain View because it is only passed on to the nested bind.
      View playerInfo = rootView.findViewById(id);
      if (playerInfo == null) {
        break missingId;
      }
      // Delegates to the nested binding's own bind; anything that call throws propagates
      // unchanged, since nothing here catches it, and so it skips the missing-id message below.
      ItemArcadePlayerInfoBinding binding_playerInfo = ItemArcadePlayerInfoBinding.bind(playerInfo);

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

      id = R.id.txt_challenge_status;
      TextView txtChallengeStatus = rootView.findViewById(id);
      if (txtChallengeStatus == null) {
        break missingId;
      }

      id = R.id.txt_error;
      TextView txtError = rootView.findViewById(id);
      if (txtError == null) {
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

      id = R.id.view10;
      View view10 = rootView.findViewById(id);
      if (view10 == null) {
        break missingId;
      }

      // Reached only after every lookup passed; the nested binding is passed in, not the raw
      // player_info view.
      return new ItemArcadePublicNewChallengeBinding((MaterialCardView) rootView, btnAccept,
          btnCancel, constraintLayout3, imageView44, imageView46, imgAlert, imgBgGame, lblRef,
          linearLayout4, linearLayout5, linearLayout7, binding_playerInfo, rlError, textView34,
          textView35, txtChallengeStatus, txtError, txtPipsForWinnning, txtPipsToChallenge, txtRef,
          view10);
    }
    // id still holds the last id tried, which is the missing one, and it is resolved to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
