/*
 * Holds typed references to the views of the fragment_game_stats_tab layout, so callers reach them
 * as fields instead of repeating id lookups. The static inflate methods build the view tree from
 * that layout and hand it to bind. bind finds every required child once, in a fixed order, and
 * passes them all to the private constructor. If any lookup returns null, bind stops there and
 * throws a NullPointerException naming that id, so an instance exists only when all twenty-four
 * child views were found.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

/**
 * Final, with a private constructor, so instances come only from bind, either directly or through
 * inflate.
 */
public final class FragmentGameStatsTabBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the passed view to ConstraintLayout,
   * so the layout's root element must be one or bind fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvInfo;

  /**
   * Typed as plain View because bind looks it up without a cast, so any view class in the layout
   * satisfies it; the same holds for hrzLine2 and hrzLine3.
   */
  @NonNull
  public final View hrzLine1;

  @NonNull
  public final View hrzLine2;

  @NonNull
  public final View hrzLine3;

  @NonNull
  public final ImageView imgPip1;

  @NonNull
  public final ImageView imgPip2;

  @NonNull
  public final AppCompatSpinner spinnerDaySort;

  @NonNull
  public final AppCompatSpinner spinnerGameName;

  @NonNull
  public final TextView txtChallengePips;

  @NonNull
  public final TextView txtChallengePipsValue;

  @NonNull
  public final TextView txtChallenges;

  @NonNull
  public final TextView txtChallengesValue;

  @NonNull
  public final TextView txtGamesPlayed;

  @NonNull
  public final TextView txtGamesPlayedValue;

  @NonNull
  public final TextView txtLoss;

  @NonNull
  public final TextView txtLossPercentageValue;

  @NonNull
  public final TextView txtLossValue;

  @NonNull
  public final TextView txtPipLossValue;

  @NonNull
  public final TextView txtPipWon;

  @NonNull
  public final TextView txtPipWonPercentageValue;

  @NonNull
  public final TextView txtPipWonValue;

  @NonNull
  public final TextView txtWonPercentage;

  @NonNull
  public final TextView txtWonValue;

  /**
   * A ConstraintLayout Guideline only positions other views and is not drawn, yet it is still a
   * required lookup, so dropping it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline verticalGuideline;

  /**
   * Only stores the references it receives and checks nothing; the non-null promise on every field
   * rests on bind having tested each lookup before calling it.
   */
  private FragmentGameStatsTabBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvInfo,
      @NonNull View hrzLine1, @NonNull View hrzLine2, @NonNull View hrzLine3,
      @NonNull ImageView imgPip1, @NonNull ImageView imgPip2, @NonNull AppCompatSpinner spinnerDaySort,
      @NonNull AppCompatSpinner spinnerGameName, @NonNull TextView txtChallengePips,
      @NonNull TextView txtChallengePipsValue, @NonNull TextView txtChallenges,
      @NonNull TextView txtChallengesValue, @NonNull TextView txtGamesPlayed,
      @NonNull TextView txtGamesPlayedValue, @NonNull TextView txtLoss,
      @NonNull TextView txtLossPercentageValue, @NonNull TextView txtLossValue,
      @NonNull TextView txtPipLossValue, @NonNull TextView txtPipWon,
      @NonNull TextView txtPipWonPercentageValue, @NonNull TextView txtPipWonValue,
      @NonNull TextView txtWonPercentage, @NonNull TextView txtWonValue,
      @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.cvInfo = cvInfo;
    this.hrzLine1 = hrzLine1;
    this.hrzLine2 = hrzLine2;
    this.hrzLine3 = hrzLine3;
    this.imgPip1 = imgPip1;
    this.imgPip2 = imgPip2;
    this.spinnerDaySort = spinnerDaySort;
    this.spinnerGameName = spinnerGameName;
    this.txtChallengePips = txtChallengePips;
    this.txtChallengePipsValue = txtChallengePipsValue;
    this.txtChallenges = txtChallenges;
    this.txtChallengesValue = txtChallengesValue;
    this.txtGamesPlayed = txtGamesPlayed;
    this.txtGamesPlayedValue = txtGamesPlayedValue;
    this.txtLoss = txtLoss;
    this.txtLossPercentageValue = txtLossPercentageValue;
    this.txtLossValue = txtLossValue;
    this.txtPipLossValue = txtPipLossValue;
    this.txtPipWon = txtPipWon;
    this.txtPipWonPercentageValue = txtPipWonPercentageValue;
    this.txtPipWonValue = txtPipWonValue;
    this.txtWonPercentage = txtWonPercentage;
    this.txtWonValue = txtWonValue;
    this.verticalGuideline = verticalGuideline;
  }

  /**
   * Returns the same instance on each call, the top of the tree that inflate built or that was
   * passed to bind, as the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from the layout file are not resolved
   * against any container and the returned tree is detached.
   */
  @NonNull
  public static FragmentGameStatsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to LayoutInflater only so the root gets layout params suited to it;
   * attaching happens here through addView and only when attachToParent is true.
   */
  @NonNull
  public static FragmentGameStatsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_game_stats_tab, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws after the root has already been added
    // to the parent.
    return bind(root);
  }

  /**
   * Searches rootView and its descendants in declaration order; the first null result breaks out
   * of the labeled block with id still set to that lookup, so later views are not checked. A found
   * view whose class does not match its cast fails with a ClassCastException instead of this
   * message.
   */
  @NonNull
  public static FragmentGameStatsTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break skips the return at the end of this block and falls through to the error path below;
    // leaving the block any other way is impossible because it ends in a return.
    missingId: {
      id = R.id.cv_info;
      CardView cvInfo = (CardView) rootView.findViewById(id);
      if (cvInfo == null) {
        break missingId;
      }

      id = R.id.hrzLine1;
      View hrzLine1 = rootView.findViewById(id);
      if (hrzLine1 == null) {
        break missingId;
      }

      id = R.id.hrzLine2;
      View hrzLine2 = rootView.findViewById(id);
      if (hrzLine2 == null) {
        break missingId;
      }

      id = R.id.hrzLine3;
      View hrzLine3 = rootView.findViewById(id);
      if (hrzLine3 == null) {
        break missingId;
      }

      id = R.id.imgPip1;
      ImageView imgPip1 = (ImageView) rootView.findViewById(id);
      if (imgPip1 == null) {
        break missingId;
      }

      id = R.id.imgPip2;
      ImageView imgPip2 = (ImageView) rootView.findViewById(id);
      if (imgPip2 == null) {
        break missingId;
      }

      id = R.id.spinnerDaySort;
      AppCompatSpinner spinnerDaySort = (AppCompatSpinner) rootView.findViewById(id);
      if (spinnerDaySort == null) {
        break missingId;
      }

      id = R.id.spinnerGameName;
      AppCompatSpinner spinnerGameName = (AppCompatSpinner) rootView.findViewById(id);
      if (spinnerGameName == null) {
        break missingId;
      }

      id = R.id.txtChallengePips;
      TextView txtChallengePips = (TextView) rootView.findViewById(id);
      if (txtChallengePips == null) {
        break missingId;
      }

      id = R.id.txtChallengePipsValue;
      TextView txtChallengePipsValue = (TextView) rootView.findViewById(id);
      if (txtChallengePipsValue == null) {
        break missingId;
      }

      id = R.id.txtChallenges;
      TextView txtChallenges = (TextView) rootView.findViewById(id);
      if (txtChallenges == null) {
        break missingId;
      }

      id = R.id.txtChallengesValue;
      TextView txtChallengesValue = (TextView) rootView.findViewById(id);
      if (txtChallengesValue == null) {
        break missingId;
      }

      id = R.id.txtGamesPlayed;
      TextView txtGamesPlayed = (TextView) rootView.findViewById(id);
      if (txtGamesPlayed == null) {
        break missingId;
      }

      id = R.id.txtGamesPlayedValue;
      TextView txtGamesPlayedValue = (TextView) rootView.findViewById(id);
      if (txtGamesPlayedValue == null) {
        break missingId;
      }

      id = R.id.txtLoss;
      TextView txtLoss = (TextView) rootView.findViewById(id);
      if (txtLoss == null) {
        break missingId;
      }

      id = R.id.txtLossPercentageValue;
      TextView txtLossPercentageValue = (TextView) rootView.findViewById(id);
      if (txtLossPercentageValue == null) {
        break missingId;
      }

      id = R.id.txtLossValue;
      TextView txtLossValue = (TextView) rootView.findViewById(id);
      if (txtLossValue == null) {
        break missingId;
      }

      id = R.id.txtPipLossValue;
      TextView txtPipLossValue = (TextView) rootView.findViewById(id);
      if (txtPipLossValue == null) {
        break missingId;
      }

      id = R.id.txtPipWon;
      TextView txtPipWon = (TextView) rootView.findViewById(id);
      if (txtPipWon == null) {
        break missingId;
      }

      id = R.id.txtPipWonPercentageValue;
      TextView txtPipWonPercentageValue = (TextView) rootView.findViewById(id);
      if (txtPipWonPercentageValue == null) {
        break missingId;
      }

      id = R.id.txtPipWonValue;
      TextView txtPipWonValue = (TextView) rootView.findViewById(id);
      if (txtPipWonValue == null) {
        break missingId;
      }

      id = R.id.txtWonPercentage;
      TextView txtWonPercentage = (TextView) rootView.findViewById(id);
      if (txtWonPercentage == null) {
        break missingId;
      }

      id = R.id.txtWonValue;
      TextView txtWonValue = (TextView) rootView.findViewById(id);
      if (txtWonValue == null) {
        break missingId;
      }

      id = R.id.verticalGuideline;
      Guideline verticalGuideline = (Guideline) rootView.findViewById(id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded; the cast of rootView needs the passed
      // view itself to be a ConstraintLayout.
      return new FragmentGameStatsTabBinding((ConstraintLayout) rootView, cvInfo, hrzLine1,
          hrzLine2, hrzLine3, imgPip1, imgPip2, spinnerDaySort, spinnerGameName,
          txtChallengePips, txtChallengePipsValue, txtChallenges, txtChallengesValue,
          txtGamesPlayed, txtGamesPlayedValue, txtLoss, txtLossPercentageValue, txtLossValue,
          txtPipLossValue, txtPipWon, txtPipWonPercentageValue, txtPipWonValue, txtWonPercentage,
          txtWonValue, verticalGuideline);
    }
    // Turns the numeric id into its full resource name, e.g. com.prinono.fruitlabapp:id/cv_info,
    // so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Because bind throws here, a layout and binding that disagree fail at bind time, not later at
    // the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
