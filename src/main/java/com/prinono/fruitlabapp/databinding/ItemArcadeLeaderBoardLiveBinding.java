/*
 * Builds a typed holder for the views of a second leaderboard item layout, following the same path
 * as its sibling binding: both inflate overloads call bind, which looks up 24 ids in a fixed order
 * and throws on the first one it cannot find. On success the private constructor copies each found
 * view into a final field, and getRoot returns the root view bind was given. The set of views
 * differs from the sibling class, including a Button field and two TextView fields whose ids begin
 * with button.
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

/**
 * Only bind creates instances, so each object's fields all point to views found under the same
 * root, and none of them is ever reassigned.
 */
public final class ItemArcadeLeaderBoardLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as Button, so the view found under btn_accept must be a Button or a subclass of it,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button btnAccept;

  /**
   * Typed as TextView even though its id begins with button; the lookup accepts any TextView
   * subclass, so a Button in the layout would also satisfy it.
   */
  @NonNull
  public final TextView button2;

  @NonNull
  public final TextView button4;

  @NonNull
  public final ConstraintLayout clExtendedView;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final Guideline guideline9;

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

  @NonNull
  public final View line1;

  @NonNull
  public final View line3;

  @NonNull
  public final View lineGuid;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView txtMode;

  @NonNull
  public final TextView txtScore;

  @NonNull
  public final TextView txtSno;

  @NonNull
  public final TextView txtTotalPlayed;

  /**
   * Copies each reference as given; bind calls this only once every lookup has produced a non-null
   * view.
   */
  private ItemArcadeLeaderBoardLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAccept, @NonNull TextView button2, @NonNull TextView button4,
      @NonNull ConstraintLayout clExtendedView, @NonNull ConstraintLayout constraintLayout3,
      @NonNull Guideline guideline8, @NonNull Guideline guideline9, @NonNull ImageView imageView46,
      @NonNull ImageView imageView47, @NonNull ShapeableImageView imgAvatarAnimBorder,
      @NonNull ShapeableImageView imgChaAvater, @NonNull ImageView imgDownArrow,
      @NonNull ImageView imgStats, @NonNull TextView lblRef, @NonNull TextView lblType,
      @NonNull View line1, @NonNull View line3, @NonNull View lineGuid,
      @NonNull RelativeLayout relativeLayout4, @NonNull TextView textView34,
      @NonNull TextView txtMode, @NonNull TextView txtScore, @NonNull TextView txtSno,
      @NonNull TextView txtTotalPlayed) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.button2 = button2;
    this.button4 = button4;
    this.clExtendedView = clExtendedView;
    this.constraintLayout3 = constraintLayout3;
    this.guideline8 = guideline8;
    this.guideline9 = guideline9;
    this.imageView46 = imageView46;
    this.imageView47 = imageView47;
    this.imgAvatarAnimBorder = imgAvatarAnimBorder;
    this.imgChaAvater = imgChaAvater;
    this.imgDownArrow = imgDownArrow;
    this.imgStats = imgStats;
    this.lblRef = lblRef;
    this.lblType = lblType;
    this.line1 = line1;
    this.line3 = line3;
    this.lineGuid = lineGuid;
    this.relativeLayout4 = relativeLayout4;
    this.textView34 = textView34;
    this.txtMode = txtMode;
    this.txtScore = txtScore;
    this.txtSno = txtSno;
    this.txtTotalPlayed = txtTotalPlayed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArcadeLeaderBoardLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArcadeLeaderBoardLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent only so it can build matching LayoutParams; attaching is left
    // to the explicit addView call that follows.
    View root = inflater.inflate(R.layout.item_arcade_leader_board_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArcadeLeaderBoardLiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    // Each failed check breaks out of this block with id holding the id that failed, and only that
    // path reaches the error code after it.
    missingId: {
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

      // Looked up by img_stats, an id distinct from the imgStats id the sibling binding uses, so a
      // layout shared between the two would need both ids to satisfy both classes.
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

      // Runs only when none of the 24 lookups broke out of the block, so every argument after the
      // cast root is non-null.
      return new ItemArcadeLeaderBoardLiveBinding((ConstraintLayout) rootView, btnAccept, button2,
          button4, clExtendedView, constraintLayout3, guideline8, guideline9, imageView46,
          imageView47, imgAvatarAnimBorder, imgChaAvater, imgDownArrow, imgStats, lblRef, lblType,
          line1, line3, lineGuid, relativeLayout4, textView34, txtMode, txtScore, txtSno,
          txtTotalPlayed);
    }
    // Converts the id that failed into its package:type/name text, so the exception message names
    // the missing view; for example, a layout without txt_score yields a message ending in
    // id/txt_score.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
