/*
 * Gives typed access to every view in the fragment_head_to_head_game_detail layout, so callers
 * never search by ID themselves. Both inflate overloads build the view tree and pass it to bind,
 * and bind can also wrap a tree that was inflated elsewhere. bind looks up each required view
 * under the root and then hands them all to the private constructor. A lookup that returns null
 * ends binding with a NullPointerException, so an instance exists only when every view was found.
 * The root must be a NestedScrollView, and that same root object also fills constraintLayout5.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.prinono.fruitlabapp.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentHeadToHeadGameDetailBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; its NestedScrollView type is enforced by the cast in
   * bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnRate;

  @NonNull
  public final ConstraintLayout clGamePlayed;

  @NonNull
  public final ConstraintLayout clHighScore;

  @NonNull
  public final ConstraintLayout clRatings;

  /**
   * Not a child view: bind assigns the cast root here, so this field and getRoot() return the same
   * object.
   */
  @NonNull
  public final NestedScrollView constraintLayout5;

  @NonNull
  public final ImageView imageView63;

  @NonNull
  public final ImageView imageView65;

  @NonNull
  public final ImageView imgArrowDown;

  @NonNull
  public final ImageView imgBtnBack;

  @NonNull
  public final ImageView imgCreateChallenge;

  /**
   * Unlike the other images this is a Material ShapeableImageView, so the layout element must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView imgGame;

  @NonNull
  public final ImageView imgGameBg;

  @NonNull
  public final ImageView imgMyStats;

  @NonNull
  public final ImageView imgPractice;

  @NonNull
  public final ImageView imgXpFreePLay;

  @NonNull
  public final HorizontalScrollView nestedStats;

  /**
   * Bound from R.id.rl_rating; a few fields are spelled differently from their IDs (tvNoReview
   * comes from tv_no_review), so search the layout by the ID used in bind, not by the field name.
   */
  @NonNull
  public final RelativeLayout rlRating;

  @NonNull
  public final RecyclerView rvGameRatings;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvNoReview;

  @NonNull
  public final TextView txtGameNote;

  @NonNull
  public final TextView txtGamePlayed;

  @NonNull
  public final TextView txtGamePlayedValue;

  @NonNull
  public final TextView txtGamesName;

  @NonNull
  public final TextView txtHighScore;

  @NonNull
  public final TextView txtHighScoreValue;

  @NonNull
  public final TextView txtMyStats;

  @NonNull
  public final TextView txtRatings;

  @NonNull
  public final View verticalLine1;

  @NonNull
  public final View verticalLine2;

  @NonNull
  public final View verticalLine3;

  @NonNull
  public final View view2;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so no field is
   * ever null. The parameters follow the field order, which is the order bind passes them.
   */
  private FragmentHeadToHeadGameDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnRate, @NonNull ConstraintLayout clGamePlayed,
      @NonNull ConstraintLayout clHighScore, @NonNull ConstraintLayout clRatings,
      @NonNull NestedScrollView constraintLayout5, @NonNull ImageView imageView63,
      @NonNull ImageView imageView65, @NonNull ImageView imgArrowDown, @NonNull ImageView imgBtnBack,
      @NonNull ImageView imgCreateChallenge, @NonNull ShapeableImageView imgGame,
      @NonNull ImageView imgGameBg, @NonNull ImageView imgMyStats, @NonNull ImageView imgPractice,
      @NonNull ImageView imgXpFreePLay, @NonNull HorizontalScrollView nestedStats,
      @NonNull RelativeLayout rlRating, @NonNull RecyclerView rvGameRatings,
      @NonNull TabLayout tabLayout, @NonNull TextView tvNoReview, @NonNull TextView txtGameNote,
      @NonNull TextView txtGamePlayed, @NonNull TextView txtGamePlayedValue,
      @NonNull TextView txtGamesName, @NonNull TextView txtHighScore,
      @NonNull TextView txtHighScoreValue, @NonNull TextView txtMyStats,
      @NonNull TextView txtRatings, @NonNull View verticalLine1, @NonNull View verticalLine2,
      @NonNull View verticalLine3, @NonNull View view2, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnRate = btnRate;
    this.clGamePlayed = clGamePlayed;
    this.clHighScore = clHighScore;
    this.clRatings = clRatings;
    this.constraintLayout5 = constraintLayout5;
    this.imageView63 = imageView63;
    this.imageView65 = imageView65;
    this.imgArrowDown = imgArrowDown;
    this.imgBtnBack = imgBtnBack;
    this.imgCreateChallenge = imgCreateChallenge;
    this.imgGame = imgGame;
    this.imgGameBg = imgGameBg;
    this.imgMyStats = imgMyStats;
    this.imgPractice = imgPractice;
    this.imgXpFreePLay = imgXpFreePLay;
    this.nestedStats = nestedStats;
    this.rlRating = rlRating;
    this.rvGameRatings = rvGameRatings;
    this.tabLayout = tabLayout;
    this.tvNoReview = tvNoReview;
    this.txtGameNote = txtGameNote;
    this.txtGamePlayed = txtGamePlayed;
    this.txtGamePlayedValue = txtGamePlayedValue;
    this.txtGamesName = txtGamesName;
    this.txtHighScore = txtHighScore;
    this.txtHighScoreValue = txtHighScoreValue;
    this.txtMyStats = txtMyStats;
    this.txtRatings = txtRatings;
    this.verticalLine1 = verticalLine1;
    this.verticalLine2 = verticalLine2;
    this.verticalLine3 = verticalLine3;
    this.view2 = view2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeadToHeadGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeadToHeadGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching is left false
    // because inflate with attach true returns the parent instead of the layout root, and bind
    // needs the root.
    View root = inflater.inflate(R.layout.fragment_head_to_head_game_detail, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so with attachToParent true the returned
    // binding's root already sits inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHeadToHeadGameDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break out of this labelled block skips the return and reaches the throw, with id still
    // holding the ID that failed. For example, if btnRate is found but clGamePlayed is not, id
    // equals R.id.clGamePlayed at the break.
    missingId: {
      id = R.id.btnRate;
      // findViewById checks the root and then its descendants depth-first and returns the first
      // match, so if an ID is repeated in the layout, the earliest view in that order is bound.
      Button btnRate = rootView.findViewById(id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.clGamePlayed;
      ConstraintLayout clGamePlayed = rootView.findViewById(id);
      if (clGamePlayed == null) {
        break missingId;
      }

      id = R.id.clHighScore;
      ConstraintLayout clHighScore = rootView.findViewById(id);
      if (clHighScore == null) {
        break missingId;
      }

      id = R.id.clRatings;
      ConstraintLayout clRatings = rootView.findViewById(id);
      if (clRatings == null) {
        break missingId;
      }

      // No lookup is needed because this is the root itself. A root of any other type throws
      // ClassCastException here, after clRatings has been checked and before imageView63 is looked
      // up.
      NestedScrollView constraintLayout5 = (NestedScrollView) rootView;

      id = R.id.imageView63;
      ImageView imageView63 = rootView.findViewById(id);
      if (imageView63 == null) {
        break missingId;
      }

      id = R.id.imageView65;
      ImageView imageView65 = rootView.findViewById(id);
      if (imageView65 == null) {
        break missingId;
      }

      id = R.id.imgArrowDown;
      ImageView imgArrowDown = rootView.findViewById(id);
      if (imgArrowDown == null) {
        break missingId;
      }

      id = R.id.imgBtnBack;
      ImageView imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.imgCreateChallenge;
      ImageView imgCreateChallenge = rootView.findViewById(id);
      if (imgCreateChallenge == null) {
        break missingId;
      }

      id = R.id.imgGame;
      // The generic findViewById casts to the declared type, so a plain ImageView with this ID
      // would throw ClassCastException rather than a null result.
      ShapeableImageView imgGame = rootView.findViewById(id);
      if (imgGame == null) {
        break missingId;
      }

      id = R.id.imgGameBg;
      ImageView imgGameBg = rootView.findViewById(id);
      if (imgGameBg == null) {
        break missingId;
      }

      id = R.id.imgMyStats;
      ImageView imgMyStats = rootView.findViewById(id);
      if (imgMyStats == null) {
        break missingId;
      }

      id = R.id.imgPractice;
      ImageView imgPractice = rootView.findViewById(id);
      if (imgPractice == null) {
        break missingId;
      }

      id = R.id.imgXpFreePLay;
      ImageView imgXpFreePLay = rootView.findViewById(id);
      if (imgXpFreePLay == null) {
        break missingId;
      }

      id = R.id.nestedStats;
      HorizontalScrollView nestedStats = rootView.findViewById(id);
      if (nestedStats == null) {
        break missingId;
      }

      id = R.id.rl_rating;
      RelativeLayout rlRating = rootView.findViewById(id);
      if (rlRating == null) {
        break missingId;
      }

      id = R.id.rvGameRatings;
      RecyclerView rvGameRatings = rootView.findViewById(id);
      if (rvGameRatings == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_no_review;
      TextView tvNoReview = rootView.findViewById(id);
      if (tvNoReview == null) {
        break missingId;
      }

      id = R.id.txtGameNote;
      TextView txtGameNote = rootView.findViewById(id);
      if (txtGameNote == null) {
        break missingId;
      }

      id = R.id.txtGamePlayed;
      TextView txtGamePlayed = rootView.findViewById(id);
      if (txtGamePlayed == null) {
        break missingId;
      }

      id = R.id.txtGamePlayedValue;
      TextView txtGamePlayedValue = rootView.findViewById(id);
      if (txtGamePlayedValue == null) {
        break missingId;
      }

      id = R.id.txtGamesName;
      TextView txtGamesName = rootView.findViewById(id);
      if (txtGamesName == null) {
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

      id = R.id.txtMyStats;
      TextView txtMyStats = rootView.findViewById(id);
      if (txtMyStats == null) {
        break missingId;
      }

      id = R.id.txtRatings;
      TextView txtRatings = rootView.findViewById(id);
      if (txtRatings == null) {
        break missingId;
      }

      id = R.id.verticalLine1;
      View verticalLine1 = rootView.findViewById(id);
      if (verticalLine1 == null) {
        break missingId;
      }

      id = R.id.verticalLine2;
      View verticalLine2 = rootView.findViewById(id);
      if (verticalLine2 == null) {
        break missingId;
      }

      id = R.id.verticalLine3;
      View verticalLine3 = rootView.findViewById(id);
      if (verticalLine3 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the root is cast again for the private
      // rootView field.
      return new FragmentHeadToHeadGameDetailBinding((NestedScrollView) rootView, btnRate,
          clGamePlayed, clHighScore, clRatings, constraintLayout5, imageView63, imageView65,
          imgArrowDown, imgBtnBack, imgCreateChallenge, imgGame, imgGameBg, imgMyStats, imgPractice,
          imgXpFreePLay, nestedStats, rlRating, rvGameRatings, tabLayout, tvNoReview, txtGameNote,
          txtGamePlayed, txtGamePlayedValue, txtGamesName, txtHighScore, txtHighScoreValue,
          txtMyStats, txtRatings, verticalLine1, verticalLine2, verticalLine3, view2, viewPager);
    }
    // getResourceName turns the int back into its package:type/entry name, so in the example above
    // the message ends in id/clGamePlayed rather than a raw number. The label and this local share
    // the name missingId, which Java allows because labels and variables live in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view produces this same exception type; only the message tells which ID was
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
