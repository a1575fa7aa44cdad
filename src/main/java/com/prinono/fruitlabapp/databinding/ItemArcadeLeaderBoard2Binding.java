/*
 * Builds a typed holder for the views of one inflated leaderboard item layout, so callers reach
 * each child through a field instead of searching by id. Both inflate overloads funnel into bind,
 * which runs 34 findViewById lookups in a fixed order against the given root and stops at the
 * first one that comes back null. When all succeed, the private constructor copies every reference
 * into a final field and getRoot hands back the root; when one fails, bind throws instead of
 * returning a partly filled holder. Once built, the instance never looks views up again.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Instances come only from bind, through the private constructor, so every object of this class
 * has all of its fields filled with views found under one root.
 */
public final class ItemArcadeLeaderBoard2Binding implements ViewBinding {
  /**
   * The same view bind was given, cast to ConstraintLayout; kept private and exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clExtendedView;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final ImageView imageView44;

  @NonNull
  public final ShapeableImageView imgAvatarAnimBorder;

  @NonNull
  public final ShapeableImageView imgChaAvater;

  @NonNull
  public final ImageView imgDownArrow;

  @NonNull
  public final ImageView imgStats;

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
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView59;

  @NonNull
  public final TextView textView70;

  @NonNull
  public final TextView textView75;

  @NonNull
  public final TextView textView78;

  @NonNull
  public final TextView textView79;

  @NonNull
  public final TextView txtChallenges;

  @NonNull
  public final TextView txtDraw;

  @NonNull
  public final TextView txtGame;

  @NonNull
  public final TextView txtLoss;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtOpponentFaced;

  @NonNull
  public final TextView txtSno;

  @NonNull
  public final TextView txtTotalPlayed;

  @NonNull
  public final TextView txtWin;

  @NonNull
  public final TextView txtWinLose;

  private ItemArcadeLeaderBoard2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clExtendedView, @NonNull ConstraintLayout constraintLayout3,
      @NonNull Guideline guideline8, @NonNull Guideline guideline9, @NonNull ImageView imageView44,
      @NonNull ShapeableImageView imgAvatarAnimBorder, @NonNull ShapeableImageView imgChaAvater,
      @NonNull ImageView imgDownArrow, @NonNull ImageView imgStats, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull View line4, @NonNull View lineGuid,
      @NonNull RelativeLayout relativeLayout4, @NonNull TextView textView24,
      @NonNull TextView textView34, @NonNull TextView textView35, @NonNull TextView textView36,
      @NonNull TextView textView59, @NonNull TextView textView70, @NonNull TextView textView75,
      @NonNull TextView textView78, @NonNull TextView textView79, @NonNull TextView txtChallenges,
      @NonNull TextView txtDraw, @NonNull TextView txtGame, @NonNull TextView txtLoss,
      @NonNull TextView txtName, @NonNull TextView txtOpponentFaced, @NonNull TextView txtSno,
      @NonNull TextView txtTotalPlayed, @NonNull TextView txtWin, @NonNull TextView txtWinLose) {
    this.rootView = rootView;
    this.clExtendedView = clExtendedView;
    this.constraintLayout3 = constraintLayout3;
    this.guideline8 = guideline8;
    this.guideline9 = guideline9;
    this.imageView44 = imageView44;
    this.imgAvatarAnimBorder = imgAvatarAnimBorder;
    this.imgChaAvater = imgChaAvater;
    this.imgDownArrow = imgDownArrow;
    this.imgStats = imgStats;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.lineGuid = lineGuid;
    this.relativeLayout4 = relativeLayout4;
    this.textView24 = textView24;
    this.textView34 = textView34;
    this.textView35 = textView35;
    this.textView36 = textView36;
    this.textView59 = textView59;
    this.textView70 = textView70;
    this.textView75 = textView75;
    this.textView78 = textView78;
    this.textView79 = textView79;
    this.txtChallenges = txtChallenges;
    this.txtDraw = txtDraw;
    this.txtGame = txtGame;
    this.txtLoss = txtLoss;
    this.txtName = txtName;
    this.txtOpponentFaced = txtOpponentFaced;
    this.txtSno = txtSno;
    this.txtTotalPlayed = txtTotalPlayed;
    this.txtWin = txtWin;
    this.txtWinLose = txtWinLose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArcadeLeaderBoard2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArcadeLeaderBoard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach lets it build LayoutParams that suit
    // parent, leaving the decision to attach to the check below.
    View root = inflater.inflate(R.layout.item_arcade_leader_board_2, parent, false);
    // Attaching happens here rather than inside the inflater, so the inflater returns the layout's
    // own root and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any attach, but findViewById searches only under root, so attaching does
    // not change what is found.
    return bind(root);
  }

  @NonNull
  public static ItemArcadeLeaderBoard2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    // Any failed lookup breaks out of this block with id still set to the id that failed, so
    // control reaches the error code below only on failure; success returns from inside.
    missingId: {
      id = R.id.cl_extended_view;
      // findViewById is generic, so the result is cast to the local's declared type; a view with
      // this id but of another class throws ClassCastException here rather than breaking out.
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

      id = R.id.imgStats;
      ImageView imgStats = rootView.findViewById(id);
      if (imgStats == null) {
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

      id = R.id.relativeLayout4;
      RelativeLayout relativeLayout4 = rootView.findViewById(id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = rootView.findViewById(id);
      if (textView24 == null) {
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

      id = R.id.textView59;
      TextView textView59 = rootView.findViewById(id);
      if (textView59 == null) {
        break missingId;
      }

      id = R.id.textView70;
      TextView textView70 = rootView.findViewById(id);
      if (textView70 == null) {
        break missingId;
      }

      id = R.id.textView75;
      TextView textView75 = rootView.findViewById(id);
      if (textView75 == null) {
        break missingId;
      }

      id = R.id.textView78;
      TextView textView78 = rootView.findViewById(id);
      if (textView78 == null) {
        break missingId;
      }

      id = R.id.textView79;
      TextView textView79 = rootView.findViewById(id);
      if (textView79 == null) {
        break missingId;
      }

      id = R.id.txt_challenges;
      TextView txtChallenges = rootView.findViewById(id);
      if (txtChallenges == null) {
        break missingId;
      }

      id = R.id.txt_draw;
      TextView txtDraw = rootView.findViewById(id);
      if (txtDraw == null) {
        break missingId;
      }

      id = R.id.txt_game;
      TextView txtGame = rootView.findViewById(id);
      if (txtGame == null) {
        break missingId;
      }

      id = R.id.txt_loss;
      TextView txtLoss = rootView.findViewById(id);
      if (txtLoss == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_opponent_faced;
      TextView txtOpponentFaced = rootView.findViewById(id);
      if (txtOpponentFaced == null) {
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

      id = R.id.txt_win;
      TextView txtWin = rootView.findViewById(id);
      if (txtWin == null) {
        break missingId;
      }

      id = R.id.txt_win_lose;
      TextView txtWinLose = rootView.findViewById(id);
      if (txtWinLose == null) {
        break missingId;
      }

      // Reached only after all 34 lookups returned non-null views, so the constructor receives no
      // nulls.
      return new ItemArcadeLeaderBoard2Binding((ConstraintLayout) rootView, clExtendedView,
          constraintLayout3, guideline8, guideline9, imageView44, imgAvatarAnimBorder,
          imgChaAvater, imgDownArrow, imgStats, line1, line2, line3, line4, lineGuid,
          relativeLayout4, textView24, textView34, textView35, textView36, textView59, textView70,
          textView75, textView78, textView79, txtChallenges, txtDraw, txtGame, txtLoss, txtName,
          txtOpponentFaced, txtSno, txtTotalPlayed, txtWin, txtWinLose);
    }
    // getResourceName turns the numeric id into its package:type/name form; for example, if the
    // first 13 lookups succeed and line_guid is absent, id holds R.id.line_guid and the text ends
    // in id/line_guid.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing, never by returning null, so callers of bind and
    // inflate get either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
