/*
 * Holds typed references to the views of the item_arcade_new_result layout, including two nested
 * player panels. inflate builds the view tree and passes it to bind. bind finds each required
 * child by id in a fixed order and stops with an exception at the first absent one. The two panels
 * are not kept as views: bind hands each panel's subtree to ItemArcadePlayerInfoBinding.bind and
 * stores the resulting bindings, so a missing view inside a panel also aborts this bind.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemArcadeNewResultBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; a layout with another top element fails
   * that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnReChallenge;

  /**
   * Stored as MaterialCardView, because that is the type bind casts this id to; the layout's
   * element with this id must be that class or a subclass.
   */
  @NonNull
  public final MaterialCardView constraintLayout3;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView imageView44;

  @NonNull
  public final ImageView imageView46;

  @NonNull
  public final ImageView imgBgGame;

  @NonNull
  public final ImageView imgVs;

  /**
   * A binding for the panel, not a view: the panel's widgets are reached as
   * layoutPlayerInfo1.txtPScore and so on, and its root view through getRoot().
   */
  @NonNull
  public final ItemArcadePlayerInfoBinding layoutPlayerInfo1;

  /**
   * A separate binding built from the second panel's own subtree, so its fields refer to different
   * views than layoutPlayerInfo1 even though the child ids are the same.
   */
  @NonNull
  public final ItemArcadePlayerInfoBinding layoutPlayerInfo2;

  @NonNull
  public final TextView lblRef;

  @NonNull
  public final ConstraintLayout linearLayout4;

  @NonNull
  public final ConstraintLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final RelativeLayout rlBtnGrp;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView txtChallengeStatus;

  @NonNull
  public final TextView txtPipsForWinnning;

  @NonNull
  public final TextView txtPipsToChallenge;

  @NonNull
  public final TextView txtRef;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final View view10;

  /**
   * Private, so instances come only from bind, after every lookup and both nested binds have
   * succeeded.
   */
  private ItemArcadeNewResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnReChallenge, @NonNull MaterialCardView constraintLayout3,
      @NonNull Guideline guideline3, @NonNull ImageView imageView44, @NonNull ImageView imageView46,
      @NonNull ImageView imgBgGame, @NonNull ImageView imgVs,
      @NonNull ItemArcadePlayerInfoBinding layoutPlayerInfo1,
      @NonNull ItemArcadePlayerInfoBinding layoutPlayerInfo2, @NonNull TextView lblRef,
      @NonNull ConstraintLayout linearLayout4, @NonNull ConstraintLayout linearLayout5,
      @NonNull LinearLayout linearLayout7, @NonNull RelativeLayout rlBtnGrp,
      @NonNull TextView textView34, @NonNull TextView textView35,
      @NonNull TextView txtChallengeStatus, @NonNull TextView txtPipsForWinnning,
      @NonNull TextView txtPipsToChallenge, @NonNull TextView txtRef, @NonNull TextView txtStatus,
      @NonNull View view10) {
    this.rootView = rootView;
    this.btnReChallenge = btnReChallenge;
    this.constraintLayout3 = constraintLayout3;
    this.guideline3 = guideline3;
    this.imageView44 = imageView44;
    this.imageView46 = imageView46;
    this.imgBgGame = imgBgGame;
    this.imgVs = imgVs;
    this.layoutPlayerInfo1 = layoutPlayerInfo1;
    this.layoutPlayerInfo2 = layoutPlayerInfo2;
    this.lblRef = lblRef;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout7 = linearLayout7;
    this.rlBtnGrp = rlBtnGrp;
    this.textView34 = textView34;
    this.textView35 = textView35;
    this.txtChallengeStatus = txtChallengeStatus;
    this.txtPipsForWinnning = txtPipsForWinnning;
    this.txtPipsToChallenge = txtPipsToChallenge;
    this.txtRef = txtRef;
    this.txtStatus = txtStatus;
    this.view10 = view10;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArcadeNewResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout parameters are not resolved and nothing is attached; the
    // caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArcadeNewResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is false so the inflater returns this layout's root, which bind needs; parent, if
    // given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_arcade_new_result, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException, and if bind
      // later fails the view stays in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the fixed order below. The first absent id ends the search, so that id is the
   * one named in the error.
   */
  @NonNull
  public static ItemArcadeNewResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_re_challenge;
      Button btnReChallenge = rootView.findViewById(id);
      if (btnReChallenge == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      MaterialCardView constraintLayout3 = rootView.findViewById(id);
      if (constraintLayout3 == null) {
        break missingId;
      }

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

      id = R.id.layout_player_info1;
      // Looked up as a plain View, because it is only handed to the nested bind, which checks the
      // panel's children and casts its root.
      View layoutPlayerInfo1 = rootView.findViewById(id);
      if (layoutPlayerInfo1 == null) {
        break missingId;
      }
      // Can throw from inside this method. A missing child of the panel is then reported by the
      // nested bind under the child's id, for example img_player_info, not under
      // layout_player_info1, and a panel root that is not a ConstraintLayout fails that bind's
      // cast.
      ItemArcadePlayerInfoBinding binding_layoutPlayerInfo1 = ItemArcadePlayerInfoBinding.bind(layoutPlayerInfo1);

      id = R.id.layout_player_info2;
      View layoutPlayerInfo2 = rootView.findViewById(id);
      if (layoutPlayerInfo2 == null) {
        break missingId;
      }
      // The nested bind searches only inside layoutPlayerInfo2, so the same child ids cannot match
      // views of the first panel.
      ItemArcadePlayerInfoBinding binding_layoutPlayerInfo2 = ItemArcadePlayerInfoBinding.bind(layoutPlayerInfo2);

      id = R.id.lbl_ref;
      TextView lblRef = rootView.findViewById(id);
      if (lblRef == null) {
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

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = rootView.findViewById(id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.rl_btn_grp;
      RelativeLayout rlBtnGrp = rootView.findViewById(id);
      if (rlBtnGrp == null) {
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

      id = R.id.txt_status;
      TextView txtStatus = rootView.findViewById(id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = rootView.findViewById(id);
      if (view10 == null) {
        break missingId;
      }

      // Passes the two nested bindings, not the panel views, so callers always go through them to
      // reach the panel widgets.
      return new ItemArcadeNewResultBinding((ConstraintLayout) rootView, btnReChallenge,
          constraintLayout3, guideline3, imageView44, imageView46, imgBgGame, imgVs,
          binding_layoutPlayerInfo1, binding_layoutPlayerInfo2, lblRef, linearLayout4, linearLayout5,
          linearLayout7, rlBtnGrp, textView34, textView35, txtChallengeStatus, txtPipsForWinnning,
          txtPipsToChallenge, txtRef, txtStatus, view10);
    }
    // id still holds the last id looked up in this method, so a failure inside a nested bind never
    // reaches this line; that bind throws its own exception.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps bind's @NonNull result true and prevents a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
