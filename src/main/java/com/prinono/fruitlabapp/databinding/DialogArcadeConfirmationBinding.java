/*
 * Gives typed, non-null access to each view of the dialog_arcade_confirmation layout, a CardView
 * holding challenger images, coin and stats icons, pip labels and reference text. Callers either
 * inflate the layout through one of the inflate overloads or hand an existing root to bind, and
 * both paths end in bind. That method looks up each view by id in a fixed order and builds the
 * binding through the private constructor only when every lookup succeeds. A missing view stops
 * construction with a NullPointerException naming the first absent id, so a binding object never
 * holds a null field.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Each public field is final and assigned once in the constructor, so it keeps pointing at the
 * same view for as long as the binding lives.
 */
public final class DialogArcadeConfirmationBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which returns it typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Guideline centerLine;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final ShapeableImageView imgChallenger1;

  @NonNull
  public final ShapeableImageView imgChallenger1Border;

  @NonNull
  public final ShapeableImageView imgChallenger2;

  /**
   * Matches R.id.imgChallenger2border, spelled with a lowercase "border" unlike
   * imgChallenger1Border, so code using it must keep that exact spelling.
   */
  @NonNull
  public final ShapeableImageView imgChallenger2border;

  @NonNull
  public final ImageView imgCoin1;

  @NonNull
  public final ImageView imgCoin2;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgStats1;

  @NonNull
  public final ImageView imgStats2;

  /**
   * Bound from R.id.ll_op_pip, the one id in this layout written with underscores; the field name
   * drops them.
   */
  @NonNull
  public final LinearLayout llOpPip;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView txtChallengeName;

  @NonNull
  public final TextView txtConfirmationNote;

  @NonNull
  public final TextView txtPipsForChallenge;

  @NonNull
  public final TextView txtPipsForChallengeValue;

  @NonNull
  public final TextView txtPipsForWin;

  @NonNull
  public final TextView txtPipsForWinValue;

  @NonNull
  public final TextView txtRef;

  @NonNull
  public final TextView txtRefDate;

  @NonNull
  public final TextView txtRefValue;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtVS;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views that its null
   * checks have already accepted.
   */
  private DialogArcadeConfirmationBinding(@NonNull CardView rootView, @NonNull Button btnConfirm,
      @NonNull Guideline centerLine, @NonNull View divider, @NonNull View divider2,
      @NonNull ShapeableImageView imgChallenger1, @NonNull ShapeableImageView imgChallenger1Border,
      @NonNull ShapeableImageView imgChallenger2, @NonNull ShapeableImageView imgChallenger2border,
      @NonNull ImageView imgCoin1, @NonNull ImageView imgCoin2, @NonNull ImageView imgIcon,
      @NonNull ImageView imgStats1, @NonNull ImageView imgStats2, @NonNull LinearLayout llOpPip,
      @NonNull TextView tvClose, @NonNull TextView txtChallengeName,
      @NonNull TextView txtConfirmationNote, @NonNull TextView txtPipsForChallenge,
      @NonNull TextView txtPipsForChallengeValue, @NonNull TextView txtPipsForWin,
      @NonNull TextView txtPipsForWinValue, @NonNull TextView txtRef, @NonNull TextView txtRefDate,
      @NonNull TextView txtRefValue, @NonNull TextView txtTitle, @NonNull TextView txtVS) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.centerLine = centerLine;
    this.divider = divider;
    this.divider2 = divider2;
    this.imgChallenger1 = imgChallenger1;
    this.imgChallenger1Border = imgChallenger1Border;
    this.imgChallenger2 = imgChallenger2;
    this.imgChallenger2border = imgChallenger2border;
    this.imgCoin1 = imgCoin1;
    this.imgCoin2 = imgCoin2;
    this.imgIcon = imgIcon;
    this.imgStats1 = imgStats1;
    this.imgStats2 = imgStats2;
    this.llOpPip = llOpPip;
    this.tvClose = tvClose;
    this.txtChallengeName = txtChallengeName;
    this.txtConfirmationNote = txtConfirmationNote;
    this.txtPipsForChallenge = txtPipsForChallenge;
    this.txtPipsForChallengeValue = txtPipsForChallengeValue;
    this.txtPipsForWin = txtPipsForWin;
    this.txtPipsForWinValue = txtPipsForWinValue;
    this.txtRef = txtRef;
    this.txtRefDate = txtRefDate;
    this.txtRefValue = txtRefValue;
    this.txtTitle = txtTitle;
    this.txtVS = txtVS;
  }

  /**
   * Returns the same object that was given to bind; bind has already cast it to CardView, so this
   * accessor cannot fail.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so LayoutInflater has nothing to build layout params against and
   * the root's own layout_ width, height and margin attributes are dropped.
   */
  @NonNull
  public static DialogArcadeConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogArcadeConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so inflate returns the new root rather than the
    // parent; parent is still used to build the root's layout params, and attaching is left to the
    // step below.
    View root = inflater.inflate(R.layout.dialog_arcade_confirmation, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, it goes through bind, so a layout missing any required
    // view fails here rather than at first use of a field.
    return bind(root);
  }

  @NonNull
  public static DialogArcadeConfirmationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // id is reassigned before each lookup, so at any break it holds the id of the view just found
    // to be absent; the success path returns from inside the block and never reaches the code
    // after it.
    missingId: {
      id = R.id.btnConfirm;
      // findViewById checks the root itself and then its descendants, and returns null when no
      // view carries the id.
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.centerLine;
      Guideline centerLine = rootView.findViewById(id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.imgChallenger1;
      ShapeableImageView imgChallenger1 = rootView.findViewById(id);
      if (imgChallenger1 == null) {
        break missingId;
      }

      id = R.id.imgChallenger1Border;
      ShapeableImageView imgChallenger1Border = rootView.findViewById(id);
      if (imgChallenger1Border == null) {
        break missingId;
      }

      id = R.id.imgChallenger2;
      ShapeableImageView imgChallenger2 = rootView.findViewById(id);
      if (imgChallenger2 == null) {
        break missingId;
      }

      id = R.id.imgChallenger2border;
      ShapeableImageView imgChallenger2border = rootView.findViewById(id);
      if (imgChallenger2border == null) {
        break missingId;
      }

      id = R.id.imgCoin1;
      ImageView imgCoin1 = rootView.findViewById(id);
      if (imgCoin1 == null) {
        break missingId;
      }

      id = R.id.imgCoin2;
      ImageView imgCoin2 = rootView.findViewById(id);
      if (imgCoin2 == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.imgStats1;
      ImageView imgStats1 = rootView.findViewById(id);
      if (imgStats1 == null) {
        break missingId;
      }

      id = R.id.imgStats2;
      ImageView imgStats2 = rootView.findViewById(id);
      if (imgStats2 == null) {
        break missingId;
      }

      id = R.id.ll_op_pip;
      LinearLayout llOpPip = rootView.findViewById(id);
      if (llOpPip == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.txtChallengeName;
      TextView txtChallengeName = rootView.findViewById(id);
      if (txtChallengeName == null) {
        break missingId;
      }

      id = R.id.txtConfirmationNote;
      TextView txtConfirmationNote = rootView.findViewById(id);
      if (txtConfirmationNote == null) {
        break missingId;
      }

      id = R.id.txtPipsForChallenge;
      TextView txtPipsForChallenge = rootView.findViewById(id);
      if (txtPipsForChallenge == null) {
        break missingId;
      }

      id = R.id.txtPipsForChallengeValue;
      TextView txtPipsForChallengeValue = rootView.findViewById(id);
      if (txtPipsForChallengeValue == null) {
        break missingId;
      }

      id = R.id.txtPipsForWin;
      TextView txtPipsForWin = rootView.findViewById(id);
      if (txtPipsForWin == null) {
        break missingId;
      }

      id = R.id.txtPipsForWinValue;
      TextView txtPipsForWinValue = rootView.findViewById(id);
      if (txtPipsForWinValue == null) {
        break missingId;
      }

      id = R.id.txtRef;
      TextView txtRef = rootView.findViewById(id);
      if (txtRef == null) {
        break missingId;
      }

      id = R.id.txtRefDate;
      TextView txtRefDate = rootView.findViewById(id);
      if (txtRefDate == null) {
        break missingId;
      }

      id = R.id.txtRefValue;
      TextView txtRefValue = rootView.findViewById(id);
      if (txtRefValue == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtVS;
      TextView txtVS = rootView.findViewById(id);
      if (txtVS == null) {
        break missingId;
      }

      // The cast runs only after all 26 lookups succeed, and throws ClassCastException if the root
      // given to bind is not a CardView.
      return new DialogArcadeConfirmationBinding((CardView) rootView, btnConfirm, centerLine,
          divider, divider2, imgChallenger1, imgChallenger1Border, imgChallenger2,
          imgChallenger2border, imgCoin1, imgCoin2, imgIcon, imgStats1, imgStats2, llOpPip, tvClose,
          txtChallengeName, txtConfirmationNote, txtPipsForChallenge, txtPipsForChallengeValue,
          txtPipsForWin, txtPipsForWinValue, txtRef, txtRefDate, txtRefValue, txtTitle, txtVS);
    }
    // Reached only through a break. getResourceName gives the full resource name; for example, if
    // every view up to txtRef is found but txtRefDate is not, id is R.id.txtRefDate and the
    // message ends with a name of the form package:id/txtRefDate.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in a fixed order, so when several views are missing only the first in that order
    // is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
