/*
 * Holds typed references to the views of the item_arcade_leader_board_result layout, so callers
 * fill the row without looking up ids themselves. Both inflate overloads create the view tree and
 * pass it to bind. bind finds every required child by id, stops at the first one that is absent
 * and throws, and otherwise hands all views to the private constructor. No instance can exist with
 * a missing view, and every reference is fixed for the life of the holder.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemArcadeLeaderBoardResultBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to ConstraintLayout, so the layout's top element
   * must be of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set only by the private constructor, so it keeps pointing at
   * the view found at bind time; a rebuilt hierarchy needs a new bind call.
   */
  @NonNull
  public final Button btnAccept;

  /**
   * The declared type is what bind casts the found view to, so changing this widget's class in the
   * layout without changing this type throws ClassCastException inside bind.
   */
  @NonNull
  public final TextView button2;

  @NonNull
  public final TextView button4;

  @NonNull
  public final ConstraintLayout clExtendedView;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * Guidelines are required like any other view here, so removing one from the layout makes bind
   * throw.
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
  public final ShapeableImageView imgAvatarAnimBorder;

  @NonNull
  public final ShapeableImageView imgChaAvater;

  @NonNull
  public final ImageView imgDownArrow;

  @NonNull
  public final ImageView imgStats;

  @NonNull
  public final TextView lblRef;

  @NonNull
  public final TextView lblType;

  /**
   * Typed as plain View, so any view class carrying this id passes the cast in bind.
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
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView txtGame;

  @NonNull
  public final TextView txtMode;

  @NonNull
  public final TextView txtScore;

  @NonNull
  public final TextView txtSno;

  @NonNull
  public final TextView txtTotalPlayed;

  @NonNull
  public final TextView txtXpPrize;

  /**
   * Private, so bind is the only way to get an instance, and only after every lookup has returned
   * a non-null view.
   */
  private ItemArcadeLeaderBoardResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAccept, @NonNull TextView button2, @NonNull TextView button4,
      @NonNull ConstraintLayout clExtendedView, @NonNull ConstraintLayout constraintLayout3,
      @NonNull Guideline guideline8, @NonNull Guideline guideline9, @NonNull ImageView imageView44,
      @NonNull ImageView imageView46, @NonNull ImageView imageView47,
      @NonNull ShapeableImageView imgAvatarAnimBorder, @NonNull ShapeableImageView imgChaAvater,
      @NonNull ImageView imgDownArrow, @NonNull ImageView imgStats, @NonNull TextView lblRef,
      @NonNull TextView lblType, @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull View lineGuid, @NonNull RelativeLayout relativeLayout4, @NonNull TextView textView34,
      @NonNull TextView textView35, @NonNull TextView textView36, @NonNull TextView txtGame,
      @NonNull TextView txtMode, @NonNull TextView txtScore, @NonNull TextView txtSno,
      @NonNull TextView txtTotalPlayed, @NonNull TextView txtXpPrize) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.button2 = button2;
    this.button4 = button4;
    this.clExtendedView = clExtendedView;
    this.constraintLayout3 = constraintLayout3;
    this.guideline8 = guideline8;
    this.guideline9 = guideline9;
    this.imageView44 = imageView44;
    this.imageView46 = imageView46;
    this.imageView47 = imageView47;
    this.imgAvatarAnimBorder = imgAvatarAnimBorder;
    this.imgChaAvater = imgChaAvater;
    this.imgDownArrow = imgDownArrow;
    this.imgStats = imgStats;
    this.lblRef = lblRef;
    this.lblType = lblType;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.lineGuid = lineGuid;
    this.relativeLayout4 = relativeLayout4;
    this.textView34 = textView34;
    this.textView35 = textView35;
    this.textView36 = textView36;
    this.txtGame = txtGame;
    this.txtMode = txtMode;
    this.txtScore = txtScore;
    this.txtSno = txtSno;
    this.txtTotalPlayed = txtTotalPlayed;
    this.txtXpPrize = txtXpPrize;
  }

  /**
   * The children held by the fields all sit below this view, so this is the view to attach or
   * display.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root's layout parameters are not resolved against any container and nothing
   * is attached; the caller must place getRoot() itself.
   */
  @NonNull
  public static ItemArcadeLeaderBoardResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, or parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static ItemArcadeLeaderBoardResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here because with true the inflater returns the parent rather than
    // the inflated view, and bind needs the layout's own root; the parent is still passed so it
    // can supply layout parameters.
    View root = inflater.inflate(R.layout.item_arcade_leader_board_result, parent, false);
    // Adding the view by hand after inflation has the same effect as letting the inflater attach
    // it, while root keeps referring to the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already in parent at this point, so if bind throws for a missing id, the
    // half-built row stays attached.
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants, and the ids are checked in the fixed order
   * below, which decides which id the error names. For example, if both btn_accept and txt_score
   * are absent, the message names btn_accept, because it is checked first and the block is left at
   * once.
   */
  @NonNull
  public static ItemArcadeLeaderBoardResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break skips the return at the end of the block, so only the failure path reaches the lines
    // after it.
    missingId: {
      // id is assigned before each lookup, so when a break happens it still holds the id that was
      // just searched for.
      id = R.id.btn_accept;
      Button btnAccept = rootView.findViewById(id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.button2;
      TextView button2 = rootView.findViewById(id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button4;
      TextView button4 = rootView.findViewById(id);
      if (button4 == null) {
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

      id = R.id.imgAvatarAnimBorder;
      ShapeableImageView imgAvatarAnimBorder = rootView.findViewById(id);
      if (imgAvatarAnimBorder == null) {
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

      id = R.id.img_stats;
      ImageView imgStats = rootView.findViewById(id);
      if (imgStats == null) {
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

      id = R.id.line_guid;
      View lineGuid = rootView.findViewById(id);
      if (lineGuid == null) {
        break missingId;
      }

      id = R.id.relativeLayout4;
      RelativeLayout relativeLayout4 = rootView.findViewById(id);
      if (relativeLayout4 == null) {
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

      id = R.id.txt_game;
      TextView txtGame = rootView.findViewById(id);
      if (txtGame == null) {
        break missingId;
      }

      id = R.id.txt_mode;
      TextView txtMode = rootView.findViewById(id);
      if (txtMode == null) {
        break missingId;
      }

      id = R.id.txt_score;
      TextView txtScore = rootView.findViewById(id);
      if (txtScore == null) {
        break missingId;
      }

      id = R.id.txtSno;
      TextView txtSno = rootView.findViewById(id);
      if (txtSno == null) {
        break missingId;
      }

      id = R.id.txt_total_played;
      TextView txtTotalPlayed = rootView.findViewById(id);
      if (txtTotalPlayed == null) {
        break missingId;
      }

      id = R.id.txt_xp_prize;
      TextView txtXpPrize = rootView.findViewById(id);
      if (txtXpPrize == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root of the wrong class shows up as
      // ClassCastException rather than as a missing id.
      return new ItemArcadeLeaderBoardResultBinding((ConstraintLayout) rootView, btnAccept, button2,
          button4, clExtendedView, constraintLayout3, guideline8, guideline9, imageView44,
          imageView46, imageView47, imgAvatarAnimBorder, imgChaAvater, imgDownArrow, imgStats,
          lblRef, lblType, line1, line2, line3, lineGuid, relativeLayout4, textView34, textView35,
          textView36, txtGame, txtMode, txtScore, txtSno, txtTotalPlayed, txtXpPrize);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result true and means callers never
    // see a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
