/*
 * Holds typed references to the views of the item_arcade_result layout, so callers reach each view
 * through a field instead of looking it up again. Either inflate overload creates the layout and
 * passes its root to bind. Bind looks up every required id under that root and throws
 * NullPointerException naming the first one it cannot find. Otherwise it hands all the found views
 * to the private constructor. Because instances are built only that way, every public field is
 * non-null and fixed for the life of the binding, and getRoot gives back the outer
 * ConstraintLayout to place on screen.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Exposes one final field per required view. Adding or removing a view means changing the field,
 * the constructor parameter and the lookup in bind together.
 */
public final class ItemArcadeResultBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which satisfies the ViewBinding contract. It is the
   * same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is the view found under the root by the matching R.id. It is non-null
   * because bind throws before construction if any lookup fails.
   */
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
  public final ImageView imageView47;

  @NonNull
  public final ImageView imageView49;

  @NonNull
  public final ImageView imgDownArrow;

  /**
   * Typed as ShapeableImageView, so callers can use its shape settings without a cast. The layout
   * must declare that class for this id.
   */
  @NonNull
  public final ShapeableImageView imgGame;

  @NonNull
  public final ShapeableImageView imgOpponent;

  @NonNull
  public final ShapeableImageView imgOpponent1;

  @NonNull
  public final ImageView imgOpponentStats;

  @NonNull
  public final ImageView imgOpponentStats1;

  @NonNull
  public final ShapeableImageView imgUser;

  @NonNull
  public final ShapeableImageView imgUser1;

  @NonNull
  public final ImageView imgUserStats;

  @NonNull
  public final ImageView imgUserStats1;

  @NonNull
  public final TextView lblDate;

  @NonNull
  public final TextView lblLoser;

  @NonNull
  public final TextView lblType;

  @NonNull
  public final TextView lblWinner;

  /**
   * The line fields are typed as plain View, so any view class in the layout satisfies the lookup,
   * but callers only get View methods.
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
  public final TextView textView33;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView54;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final TextView textView72;

  @NonNull
  public final TextView textView77;

  @NonNull
  public final TextView txtDate;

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
  public final TextView txtType;

  /**
   * Private, so bind is the only way to build an instance. It just stores references and does no
   * checks of its own, relying on bind having rejected nulls.
   */
  private ItemArcadeResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clExtendedView, @NonNull ConstraintLayout constraintLayout3,
      @NonNull Guideline guideline8, @NonNull Guideline guideline9, @NonNull ImageView imageView44,
      @NonNull ImageView imageView47, @NonNull ImageView imageView49,
      @NonNull ImageView imgDownArrow, @NonNull ShapeableImageView imgGame,
      @NonNull ShapeableImageView imgOpponent, @NonNull ShapeableImageView imgOpponent1,
      @NonNull ImageView imgOpponentStats, @NonNull ImageView imgOpponentStats1,
      @NonNull ShapeableImageView imgUser, @NonNull ShapeableImageView imgUser1,
      @NonNull ImageView imgUserStats, @NonNull ImageView imgUserStats1, @NonNull TextView lblDate,
      @NonNull TextView lblLoser, @NonNull TextView lblType, @NonNull TextView lblWinner,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull View line4,
      @NonNull View lineGuid, @NonNull TextView textView33, @NonNull TextView textView35,
      @NonNull TextView textView36, @NonNull TextView textView49, @NonNull TextView textView50,
      @NonNull TextView textView54, @NonNull TextView textView55, @NonNull TextView textView72,
      @NonNull TextView textView77, @NonNull TextView txtDate, @NonNull TextView txtGame,
      @NonNull TextView txtP1Score, @NonNull TextView txtP2Score,
      @NonNull TextView txtPipsForWinnning, @NonNull TextView txtPipsToChallenge,
      @NonNull TextView txtRef, @NonNull TextView txtType) {
    this.rootView = rootView;
    this.clExtendedView = clExtendedView;
    this.constraintLayout3 = constraintLayout3;
    this.guideline8 = guideline8;
    this.guideline9 = guideline9;
    this.imageView44 = imageView44;
    this.imageView47 = imageView47;
    this.imageView49 = imageView49;
    this.imgDownArrow = imgDownArrow;
    this.imgGame = imgGame;
    this.imgOpponent = imgOpponent;
    this.imgOpponent1 = imgOpponent1;
    this.imgOpponentStats = imgOpponentStats;
    this.imgOpponentStats1 = imgOpponentStats1;
    this.imgUser = imgUser;
    this.imgUser1 = imgUser1;
    this.imgUserStats = imgUserStats;
    this.imgUserStats1 = imgUserStats1;
    this.lblDate = lblDate;
    this.lblLoser = lblLoser;
    this.lblType = lblType;
    this.lblWinner = lblWinner;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.lineGuid = lineGuid;
    this.textView33 = textView33;
    this.textView35 = textView35;
    this.textView36 = textView36;
    this.textView49 = textView49;
    this.textView50 = textView50;
    this.textView54 = textView54;
    this.textView55 = textView55;
    this.textView72 = textView72;
    this.textView77 = textView77;
    this.txtDate = txtDate;
    this.txtGame = txtGame;
    this.txtP1Score = txtP1Score;
    this.txtP2Score = txtP2Score;
    this.txtPipsForWinnning = txtPipsForWinnning;
    this.txtPipsToChallenge = txtPipsToChallenge;
    this.txtRef = txtRef;
    this.txtType = txtType;
  }

  /**
   * Returns the view that was inflated or bound, the one to attach to a parent. Repeated calls
   * return the same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from XML are not turned into
   * LayoutParams. The caller must add the view and supply its params.
   */
  @NonNull
  public static ItemArcadeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArcadeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams of the parent's type, while
    // false defers attachment. Attaching inside inflate would make it return the parent instead of
    // the item's root.
    View root = inflater.inflate(R.layout.item_arcade_result, parent, false);
    // When attachToParent is true, parent must be non-null, since parent.addView would otherwise
    // throw. Callers that attach the view themselves pass false.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so the checks in bind also run for freshly inflated views.
    return bind(root);
  }

  /**
   * Also accepts a view inflated elsewhere. Its root must be a ConstraintLayout, and the tree must
   * contain all 43 ids checked below.
   */
  @NonNull
  public static ItemArcadeResultBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each break leaves this block with id still holding the id that failed, skipping the return
    // so control falls to the throw below. Reaching the return means all lookups succeeded.
    missingId: {
      // findViewById searches the root and its descendants. If an id appears more than once, the
      // first match found is the one bound.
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
      // Lookups also check type: findViewById's generic result is cast to the local's declared
      // type. A view of another class under this id throws ClassCastException here rather than
      // returning null.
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

      id = R.id.imgOpponent1;
      ShapeableImageView imgOpponent1 = rootView.findViewById(id);
      if (imgOpponent1 == null) {
        break missingId;
      }

      id = R.id.imgOpponentStats;
      ImageView imgOpponentStats = rootView.findViewById(id);
      if (imgOpponentStats == null) {
        break missingId;
      }

      id = R.id.imgOpponentStats1;
      ImageView imgOpponentStats1 = rootView.findViewById(id);
      if (imgOpponentStats1 == null) {
        break missingId;
      }

      id = R.id.imgUser;
      ShapeableImageView imgUser = rootView.findViewById(id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.imgUser1;
      ShapeableImageView imgUser1 = rootView.findViewById(id);
      if (imgUser1 == null) {
        break missingId;
      }

      id = R.id.imgUserStats;
      ImageView imgUserStats = rootView.findViewById(id);
      if (imgUserStats == null) {
        break missingId;
      }

      id = R.id.imgUserStats1;
      ImageView imgUserStats1 = rootView.findViewById(id);
      if (imgUserStats1 == null) {
        break missingId;
      }

      id = R.id.lbl_date;
      TextView lblDate = rootView.findViewById(id);
      if (lblDate == null) {
        break missingId;
      }

      id = R.id.lbl_loser;
      TextView lblLoser = rootView.findViewById(id);
      if (lblLoser == null) {
        break missingId;
      }

      id = R.id.lbl_type;
      TextView lblType = rootView.findViewById(id);
      if (lblType == null) {
        break missingId;
      }

      id = R.id.lbl_winner;
      TextView lblWinner = rootView.findViewById(id);
      if (lblWinner == null) {
        break missingId;
      }

      // A plain View lookup like this one accepts any class, so only a missing id can fail here.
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

      id = R.id.textView54;
      TextView textView54 = rootView.findViewById(id);
      if (textView54 == null) {
        break missingId;
      }

      id = R.id.textView55;
      TextView textView55 = rootView.findViewById(id);
      if (textView55 == null) {
        break missingId;
      }

      id = R.id.textView72;
      TextView textView72 = rootView.findViewById(id);
      if (textView72 == null) {
        break missingId;
      }

      id = R.id.textView77;
      TextView textView77 = rootView.findViewById(id);
      if (textView77 == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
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

      // This is the last check. If txt_date and txtType were both absent, txt_date would be
      // reported, because the order of these checks decides which id appears in the message.
      id = R.id.txtType;
      TextView txtType = rootView.findViewById(id);
      if (txtType == null) {
        break missingId;
      }

      // The cast of rootView happens only after all 43 lookups pass, so a root that is not a
      // ConstraintLayout gives ClassCastException, not the missing-view message. Arguments follow
      // the constructor's parameter order, and many share a type, so a swap would still compile
      // yet bind the wrong view.
      return new ItemArcadeResultBinding((ConstraintLayout) rootView, clExtendedView,
          constraintLayout3, guideline8, guideline9, imageView44, imageView47, imageView49,
          imgDownArrow, imgGame, imgOpponent, imgOpponent1, imgOpponentStats, imgOpponentStats1,
          imgUser, imgUser1, imgUserStats, imgUserStats1, lblDate, lblLoser, lblType, lblWinner,
          line1, line2, line3, line4, lineGuid, textView33, textView35, textView36, textView49,
          textView50, textView54, textView55, textView72, textView77, txtDate, txtGame, txtP1Score,
          txtP2Score, txtPipsForWinnning, txtPipsToChallenge, txtRef, txtType);
    }
    // The name has the form package:type/entry. For example, a layout without txt_ref gives
    // "com.prinono.fruitlabapp:id/txt_ref".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended, so the failure names the
    // missing id at bind time instead of surfacing later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
