/*
 * Maps the statistics layout onto one object with a public field per identified view. The fields
 * cover a CardView, three guidelines, four plain divider views, several images, a RecyclerView,
 * two included layouts bound with the same nested binding type, and 25 text views. The inflate
 * overloads produce the root view and pass it to bind, which runs 44 findViewById lookups in a
 * fixed order. Any lookup that fails aborts the whole bind with a NullPointerException naming that
 * ID. The root must itself be a SwipeRefreshLayout, which serves as both rootView and
 * swipeRefresh.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentMyStatsBinding implements ViewBinding {
  /**
   * Same object as swipeRefresh; getRoot returns it.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final CardView cvInfo;

  /**
   * guideline10, guideline6 and verticalGuideline are ConstraintLayout Guideline helpers. They are
   * fetched like any other view, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final ConstraintLayout header;

  /**
   * The four divider entries are typed as plain View, so any view class under these IDs satisfies
   * the lookup.
   */
  @NonNull
  public final View hrzLine1;

  @NonNull
  public final View hrzLine2;

  @NonNull
  public final View hrzLine3;

  @NonNull
  public final View hrzLine4;

  @NonNull
  public final ImageButton imgBtnBack;

  /**
   * The declared type must match the element in the layout. Otherwise the generic findViewById
   * assignment throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ShapeableImageView imgGame;

  @NonNull
  public final ShapeableImageView imgGame2;

  @NonNull
  public final ImageView imgPip2;

  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final ImageView imgXp;

  /**
   * Two separate included layouts share ArcadeNoDataFoundLayoutBinding. Each field is a distinct
   * instance, bound to the include root found under its own ID.
   */
  @NonNull
  public final ArcadeNoDataFoundLayoutBinding layoutNoDataFound;

  @NonNull
  public final ArcadeNoDataFoundLayoutBinding noUserData;

  @NonNull
  public final RecyclerView rvMyTopScore;

  /**
   * No lookup is made for this field; it is the root view cast once more.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView txtChallenges;

  @NonNull
  public final TextView txtChallengesValue;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDraw;

  @NonNull
  public final TextView txtDrawValue;

  @NonNull
  public final TextView txtGameName;

  @NonNull
  public final TextView txtGameName2;

  @NonNull
  public final TextView txtGamesPlayed;

  @NonNull
  public final TextView txtGamesPlayedValue;

  @NonNull
  public final TextView txtHighScore;

  @NonNull
  public final TextView txtHighScoreValue;

  @NonNull
  public final TextView txtLoss;

  @NonNull
  public final TextView txtLossValue;

  @NonNull
  public final TextView txtMode;

  @NonNull
  public final TextView txtPipWon;

  @NonNull
  public final TextView txtPipWonValue;

  @NonNull
  public final TextView txtScore;

  @NonNull
  public final TextView txtStats;

  @NonNull
  public final TextView txtStats2;

  @NonNull
  public final TextView txtWLRatio;

  @NonNull
  public final TextView txtWinLossRationValue;

  @NonNull
  public final TextView txtWonPercentage;

  @NonNull
  public final TextView txtWonValue;

  @NonNull
  public final TextView txtXPEarned;

  @NonNull
  public final TextView txtXPEarnedValue;

  @NonNull
  public final Guideline verticalGuideline;

  /**
   * Takes 46 views in exactly the order bind gathers them. Many neighbouring parameters share the
   * type TextView, so swapping two arguments would compile and quietly mislabel fields. This list
   * and the call in bind must change together.
   */
  private FragmentMyStatsBinding(@NonNull SwipeRefreshLayout rootView, @NonNull CardView cvInfo,
      @NonNull Guideline guideline10, @NonNull Guideline guideline6,
      @NonNull ConstraintLayout header, @NonNull View hrzLine1, @NonNull View hrzLine2,
      @NonNull View hrzLine3, @NonNull View hrzLine4, @NonNull ImageButton imgBtnBack,
      @NonNull ShapeableImageView imgGame, @NonNull ShapeableImageView imgGame2,
      @NonNull ImageView imgPip2, @NonNull ImageView imgRefresh, @NonNull ImageView imgXp,
      @NonNull ArcadeNoDataFoundLayoutBinding layoutNoDataFound,
      @NonNull ArcadeNoDataFoundLayoutBinding noUserData, @NonNull RecyclerView rvMyTopScore,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView txtChallenges,
      @NonNull TextView txtChallengesValue, @NonNull TextView txtDate, @NonNull TextView txtDraw,
      @NonNull TextView txtDrawValue, @NonNull TextView txtGameName, @NonNull TextView txtGameName2,
      @NonNull TextView txtGamesPlayed, @NonNull TextView txtGamesPlayedValue,
      @NonNull TextView txtHighScore, @NonNull TextView txtHighScoreValue,
      @NonNull TextView txtLoss, @NonNull TextView txtLossValue, @NonNull TextView txtMode,
      @NonNull TextView txtPipWon, @NonNull TextView txtPipWonValue, @NonNull TextView txtScore,
      @NonNull TextView txtStats, @NonNull TextView txtStats2, @NonNull TextView txtWLRatio,
      @NonNull TextView txtWinLossRationValue, @NonNull TextView txtWonPercentage,
      @NonNull TextView txtWonValue, @NonNull TextView txtXPEarned,
      @NonNull TextView txtXPEarnedValue, @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.cvInfo = cvInfo;
    this.guideline10 = guideline10;
    this.guideline6 = guideline6;
    this.header = header;
    this.hrzLine1 = hrzLine1;
    this.hrzLine2 = hrzLine2;
    this.hrzLine3 = hrzLine3;
    this.hrzLine4 = hrzLine4;
    this.imgBtnBack = imgBtnBack;
    this.imgGame = imgGame;
    this.imgGame2 = imgGame2;
    this.imgPip2 = imgPip2;
    this.imgRefresh = imgRefresh;
    this.imgXp = imgXp;
    this.layoutNoDataFound = layoutNoDataFound;
    this.noUserData = noUserData;
    this.rvMyTopScore = rvMyTopScore;
    this.swipeRefresh = swipeRefresh;
    this.txtChallenges = txtChallenges;
    this.txtChallengesValue = txtChallengesValue;
    this.txtDate = txtDate;
    this.txtDraw = txtDraw;
    this.txtDrawValue = txtDrawValue;
    this.txtGameName = txtGameName;
    this.txtGameName2 = txtGameName2;
    this.txtGamesPlayed = txtGamesPlayed;
    this.txtGamesPlayedValue = txtGamesPlayedValue;
    this.txtHighScore = txtHighScore;
    this.txtHighScoreValue = txtHighScoreValue;
    this.txtLoss = txtLoss;
    this.txtLossValue = txtLossValue;
    this.txtMode = txtMode;
    this.txtPipWon = txtPipWon;
    this.txtPipWonValue = txtPipWonValue;
    this.txtScore = txtScore;
    this.txtStats = txtStats;
    this.txtStats2 = txtStats2;
    this.txtWLRatio = txtWLRatio;
    this.txtWinLossRationValue = txtWinLossRationValue;
    this.txtWonPercentage = txtWonPercentage;
    this.txtWonValue = txtWonValue;
    this.txtXPEarned = txtXPEarned;
    this.txtXPEarnedValue = txtXPEarnedValue;
    this.verticalGuideline = verticalGuideline;
  }

  /**
   * The covariant return type lets callers use SwipeRefreshLayout methods on the root without
   * casting.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means the root's layout parameters from the layout file are not applied against any
   * container.
   */
  @NonNull
  public static FragmentMyStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach. When attachToParent is true, parent.addView does it
   * afterward, and a null parent then fails there.
   */
  @NonNull
  public static FragmentMyStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyStatsBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress. That is how the code after the labelled
    // block knows which view was missing.
    int id;
    missingId: {
      // Lookups follow field order, so only the first missing view is reported. Example: if both
      // txtDate and txtMode are absent, the txtDate lookup breaks first and txtMode is never
      // checked.
      id = R.id.cv_info;
      CardView cvInfo = rootView.findViewById(id);
      if (cvInfo == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = rootView.findViewById(id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = rootView.findViewById(id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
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

      id = R.id.hrzLine4;
      View hrzLine4 = rootView.findViewById(id);
      if (hrzLine4 == null) {
        break missingId;
      }

      id = R.id.imgBtnBack;
      ImageButton imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.imgGame;
      ShapeableImageView imgGame = rootView.findViewById(id);
      if (imgGame == null) {
        break missingId;
      }

      id = R.id.imgGame2;
      ShapeableImageView imgGame2 = rootView.findViewById(id);
      if (imgGame2 == null) {
        break missingId;
      }

      id = R.id.imgPip2;
      ImageView imgPip2 = rootView.findViewById(id);
      if (imgPip2 == null) {
        break missingId;
      }

      id = R.id.imgRefresh;
      ImageView imgRefresh = rootView.findViewById(id);
      if (imgRefresh == null) {
        break missingId;
      }

      id = R.id.imgXp;
      ImageView imgXp = rootView.findViewById(id);
      if (imgXp == null) {
        break missingId;
      }

      // The include root is found by the include ID and null-checked before it reaches the nested
      // binding's bind, so that bind never receives null.
      id = R.id.layout_no_data_found;
      View layoutNoDataFound = rootView.findViewById(id);
      if (layoutNoDataFound == null) {
        break missingId;
      }
      ArcadeNoDataFoundLayoutBinding binding_layoutNoDataFound = ArcadeNoDataFoundLayoutBinding.bind(layoutNoDataFound);

      // A second include of the same layout under a different ID gives a second, independent
      // nested binding.
      id = R.id.no_user_data;
      View noUserData = rootView.findViewById(id);
      if (noUserData == null) {
        break missingId;
      }
      ArcadeNoDataFoundLayoutBinding binding_noUserData = ArcadeNoDataFoundLayoutBinding.bind(noUserData);

      // Last lookup before the root cast; a missing list here stops bind before any text views are
      // resolved.
      id = R.id.rvMyTopScore;
      RecyclerView rvMyTopScore = rootView.findViewById(id);
      if (rvMyTopScore == null) {
        break missingId;
      }

      // A cast instead of a lookup, so a root of the wrong type throws ClassCastException here
      // rather than the missing-view NullPointerException.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.txtChallenges;
      TextView txtChallenges = rootView.findViewById(id);
      if (txtChallenges == null) {
        break missingId;
      }

      id = R.id.txtChallengesValue;
      TextView txtChallengesValue = rootView.findViewById(id);
      if (txtChallengesValue == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDraw;
      TextView txtDraw = rootView.findViewById(id);
      if (txtDraw == null) {
        break missingId;
      }

      id = R.id.txtDrawValue;
      TextView txtDrawValue = rootView.findViewById(id);
      if (txtDrawValue == null) {
        break missingId;
      }

      id = R.id.txtGameName;
      TextView txtGameName = rootView.findViewById(id);
      if (txtGameName == null) {
        break missingId;
      }

      id = R.id.txtGameName2;
      TextView txtGameName2 = rootView.findViewById(id);
      if (txtGameName2 == null) {
        break missingId;
      }

      id = R.id.txtGamesPlayed;
      TextView txtGamesPlayed = rootView.findViewById(id);
      if (txtGamesPlayed == null) {
        break missingId;
      }

      id = R.id.txtGamesPlayedValue;
      TextView txtGamesPlayedValue = rootView.findViewById(id);
      if (txtGamesPlayedValue == null) {
        break missingId;
      }

      id = R.id.txtHighScore;
      TextView txtHighScore = rootView.findViewById(id);
      if (txtHighScore == null) {
        break missingId;
      }

      id = R.id.txtHighScoreValue;
      TextView txtHighScoreValue = rootView.findViewById(id);
      if (txtHighScoreValue == null) {
        break missingId;
      }

      id = R.id.txtLoss;
      TextView txtLoss = rootView.findViewById(id);
      if (txtLoss == null) {
        break missingId;
      }

      id = R.id.txtLossValue;
      TextView txtLossValue = rootView.findViewById(id);
      if (txtLossValue == null) {
        break missingId;
      }

      id = R.id.txtMode;
      TextView txtMode = rootView.findViewById(id);
      if (txtMode == null) {
        break missingId;
      }

      id = R.id.txtPipWon;
      TextView txtPipWon = rootView.findViewById(id);
      if (txtPipWon == null) {
        break missingId;
      }

      id = R.id.txtPipWonValue;
      TextView txtPipWonValue = rootView.findViewById(id);
      if (txtPipWonValue == null) {
        break missingId;
      }

      id = R.id.txtScore;
      TextView txtScore = rootView.findViewById(id);
      if (txtScore == null) {
        break missingId;
      }

      id = R.id.txtStats;
      TextView txtStats = rootView.findViewById(id);
      if (txtStats == null) {
        break missingId;
      }

      id = R.id.txtStats2;
      TextView txtStats2 = rootView.findViewById(id);
      if (txtStats2 == null) {
        break missingId;
      }

      // txtWinLossRationValue is looked up under its ID exactly as spelled; renaming either the
      // field or the layout ID alone breaks the match.
      id = R.id.txtWLRatio;
      TextView txtWLRatio = rootView.findViewById(id);
      if (txtWLRatio == null) {
        break missingId;
      }

      id = R.id.txtWinLossRationValue;
      TextView txtWinLossRationValue = rootView.findViewById(id);
      if (txtWinLossRationValue == null) {
        break missingId;
      }

      id = R.id.txtWonPercentage;
      TextView txtWonPercentage = rootView.findViewById(id);
      if (txtWonPercentage == null) {
        break missingId;
      }

      id = R.id.txtWonValue;
      TextView txtWonValue = rootView.findViewById(id);
      if (txtWonValue == null) {
        break missingId;
      }

      id = R.id.txtXPEarned;
      TextView txtXPEarned = rootView.findViewById(id);
      if (txtXPEarned == null) {
        break missingId;
      }

      id = R.id.txtXPEarnedValue;
      TextView txtXPEarnedValue = rootView.findViewById(id);
      if (txtXPEarnedValue == null) {
        break missingId;
      }

      // The final lookup; getting past it means all 44 ID lookups have succeeded.
      id = R.id.verticalGuideline;
      Guideline verticalGuideline = rootView.findViewById(id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // rootView is cast again here and is the same object already held in swipeRefresh. The
      // argument order must mirror the constructor's parameter list.
      return new FragmentMyStatsBinding((SwipeRefreshLayout) rootView, cvInfo, guideline10,
          guideline6, header, hrzLine1, hrzLine2, hrzLine3, hrzLine4, imgBtnBack, imgGame,
          imgGame2, imgPip2, imgRefresh, imgXp, binding_layoutNoDataFound, binding_noUserData,
          rvMyTopScore, swipeRefresh, txtChallenges, txtChallengesValue, txtDate, txtDraw,
          txtDrawValue, txtGameName, txtGameName2, txtGamesPlayed, txtGamesPlayedValue, txtHighScore,
          txtHighScoreValue, txtLoss, txtLossValue, txtMode, txtPipWon, txtPipWonValue, txtScore,
          txtStats, txtStats2, txtWLRatio, txtWinLossRationValue, txtWonPercentage, txtWonValue,
          txtXPEarned, txtXPEarnedValue, verticalGuideline);
    }
    // Reached only through a break. Example: if txtStats2 is absent, id still holds R.id.txtStats2
    // and the message ends in id/txtStats2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
