/*
 * Wraps the view tree inflated from the arcade_new_challenges_fragment layout and exposes its
 * child views (cards, images, texts, a back button and a ViewPager2) as final fields, so callers
 * reach them without repeated lookups. Both inflate overloads create the tree and hand it to bind.
 * bind resolves every child by id beneath the root and passes them to the private constructor. A
 * caller builds the binding once and then uses getRoot to give the tree to its host. A missing
 * child makes bind throw instead of returning a partly filled binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.prinono.fruitlabapp.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Every field is final and set once in the private constructor, so the references stay fixed for
 * the life of the instance and point into the tree that getRoot returns.
 */
public final class ArcadeNewChallengesFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardCreateChallenge;

  @NonNull
  public final MaterialCardView cardMyChallenges;

  @NonNull
  public final MaterialCardView cardPublicChallenges;

  @NonNull
  public final MaterialCardView cardResult;

  @NonNull
  public final MaterialCardView cardStats;

  /**
   * A ConstraintLayout found by the header id inside the root, distinct from rootView itself.
   */
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final ImageView imgCreateChallenge;

  @NonNull
  public final ImageView imgMyChallenge;

  @NonNull
  public final ImageView imgPublicChallenge;

  @NonNull
  public final ImageView imgResult;

  @NonNull
  public final ImageView imgStats;

  @NonNull
  public final TextView txtChallengeCount;

  @NonNull
  public final TextView txtCreate;

  @NonNull
  public final TextView txtPlaylistHeader;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private so that instances only come from bind, where each argument has already been checked
   * for null; the constructor itself checks nothing.
   */
  private ArcadeNewChallengesFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardCreateChallenge, @NonNull MaterialCardView cardMyChallenges,
      @NonNull MaterialCardView cardPublicChallenges, @NonNull MaterialCardView cardResult,
      @NonNull MaterialCardView cardStats, @NonNull ConstraintLayout header,
      @NonNull ImageButton imgBtnBack, @NonNull ImageView imgCreateChallenge,
      @NonNull ImageView imgMyChallenge, @NonNull ImageView imgPublicChallenge,
      @NonNull ImageView imgResult, @NonNull ImageView imgStats,
      @NonNull TextView txtChallengeCount, @NonNull TextView txtCreate,
      @NonNull TextView txtPlaylistHeader, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.cardCreateChallenge = cardCreateChallenge;
    this.cardMyChallenges = cardMyChallenges;
    this.cardPublicChallenges = cardPublicChallenges;
    this.cardResult = cardResult;
    this.cardStats = cardStats;
    this.header = header;
    this.imgBtnBack = imgBtnBack;
    this.imgCreateChallenge = imgCreateChallenge;
    this.imgMyChallenge = imgMyChallenge;
    this.imgPublicChallenge = imgPublicChallenge;
    this.imgResult = imgResult;
    this.imgStats = imgStats;
    this.txtChallengeCount = txtChallengeCount;
    this.txtCreate = txtCreate;
    this.txtPlaylistHeader = txtPlaylistHeader;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and does not attach, so the root gets no layout params from a container
   * and the caller must add getRoot to a parent itself.
   */
  @NonNull
  public static ArcadeNewChallengesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArcadeNewChallengesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned View is the layout root rather than the
    // parent; passing parent still lets the inflater build layout params suited to that parent.
    View root = inflater.inflate(R.layout.arcade_new_challenges_fragment, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree follows this layout, not only one made by inflate; the root must
   * be a ConstraintLayout, or the cast before the constructor throws ClassCastException.
   */
  @NonNull
  public static ArcadeNewChallengesFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id is reassigned before each lookup, in field order; for example, if card_result and
    // viewPager were both absent, the break at card_result leaves id at that value and the message
    // names card_result.
    missingId: {
      id = R.id.card_create_challenge;
      // findViewById searches the root and all its descendants, so a view nested inside one of the
      // cards still matches.
      MaterialCardView cardCreateChallenge = rootView.findViewById(id);
      if (cardCreateChallenge == null) {
        break missingId;
      }

      id = R.id.card_my_challenges;
      MaterialCardView cardMyChallenges = rootView.findViewById(id);
      if (cardMyChallenges == null) {
        break missingId;
      }

      id = R.id.card_public_challenges;
      MaterialCardView cardPublicChallenges = rootView.findViewById(id);
      if (cardPublicChallenges == null) {
        break missingId;
      }

      id = R.id.card_result;
      MaterialCardView cardResult = rootView.findViewById(id);
      if (cardResult == null) {
        break missingId;
      }

      id = R.id.card_stats;
      MaterialCardView cardStats = rootView.findViewById(id);
      if (cardStats == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imgBtnBack;
      ImageButton imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.img_create_challenge;
      ImageView imgCreateChallenge = rootView.findViewById(id);
      if (imgCreateChallenge == null) {
        break missingId;
      }

      id = R.id.img_my_challenge;
      ImageView imgMyChallenge = rootView.findViewById(id);
      if (imgMyChallenge == null) {
        break missingId;
      }

      id = R.id.img_public_challenge;
      ImageView imgPublicChallenge = rootView.findViewById(id);
      if (imgPublicChallenge == null) {
        break missingId;
      }

      id = R.id.img_result;
      ImageView imgResult = rootView.findViewById(id);
      if (imgResult == null) {
        break missingId;
      }

      id = R.id.img_stats;
      ImageView imgStats = rootView.findViewById(id);
      if (imgStats == null) {
        break missingId;
      }

      id = R.id.txtChallengeCount;
      TextView txtChallengeCount = rootView.findViewById(id);
      if (txtChallengeCount == null) {
        break missingId;
      }

      id = R.id.txtCreate;
      TextView txtCreate = rootView.findViewById(id);
      if (txtCreate == null) {
        break missingId;
      }

      id = R.id.txtPlaylistHeader;
      TextView txtPlaylistHeader = rootView.findViewById(id);
      if (txtPlaylistHeader == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded.
      return new ArcadeNewChallengesFragmentBinding((ConstraintLayout) rootView,
          cardCreateChallenge, cardMyChallenges, cardPublicChallenges, cardResult, cardStats,
          header, imgBtnBack, imgCreateChallenge, imgMyChallenge, imgPublicChallenge, imgResult,
          imgStats, txtChallengeCount, txtCreate, txtPlaylistHeader, viewPager);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers receive either a complete binding or an exception, matching the
    // @NonNull return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
