/*
 * Binds the views of the arcade_home_fragment layout to typed final fields, so callers reach each
 * child without looking it up again. inflate builds the view tree from the layout resource,
 * attaches it to a parent if asked, and then hands the root to bind. bind looks up every required
 * child by resource ID in a fixed order and constructs the binding only when all of them are
 * found. The root must be a SwipeRefreshLayout: bind casts it and exposes it twice, as getRoot()
 * and as swipeRefresh. A missing child ends binding with a NullPointerException that names the
 * first absent ID, so a layout edit that drops or renames a view fails as soon as the layout is
 * bound.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Holds one reference per required view. Instances come only from bind, through the private
 * constructor, so every field is non-null once an object exists.
 */
public final class ArcadeHomeFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final PlayerView arcadePlayer;

  @NonNull
  public final ImageView blend;

  @NonNull
  public final ConstraintLayout clChallenges;

  @NonNull
  public final ConstraintLayout clGame;

  @NonNull
  public final ConstraintLayout clGameDetail;

  @NonNull
  public final ConstraintLayout clLeaderBoards;

  @NonNull
  public final ConstraintLayout clPipDetail;

  @NonNull
  public final ConstraintLayout clResults;

  @NonNull
  public final Group groupArcadeHero;

  @NonNull
  public final ImageView imageView41;

  @NonNull
  public final ImageView imageView43;

  @NonNull
  public final ImageView imgBtnBack;

  @NonNull
  public final ImageView imgChallenge;

  @NonNull
  public final ImageView imgGame;

  @NonNull
  public final ImageView imgLeaderBoard;

  @NonNull
  public final ImageView imgResults;

  @NonNull
  public final TextView lblArcadeHeroes;

  @NonNull
  public final TextView lblFeaturedGame;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final RecyclerView rvArcadeHeroes;

  @NonNull
  public final RecyclerView rvFeaturedGames;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView textView53;

  @NonNull
  public final ConstraintLayout topGroup;

  @NonNull
  public final TextView txtChallengeCount;

  @NonNull
  public final TextView txtGamePlayed;

  @NonNull
  public final TextView txtPipsWonInChallenge;

  /**
   * Private, so that only bind can create an instance, after it has checked every lookup. It only
   * stores its arguments.
   */
  private ArcadeHomeFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull PlayerView arcadePlayer, @NonNull ImageView blend,
      @NonNull ConstraintLayout clChallenges, @NonNull ConstraintLayout clGame,
      @NonNull ConstraintLayout clGameDetail, @NonNull ConstraintLayout clLeaderBoards,
      @NonNull ConstraintLayout clPipDetail, @NonNull ConstraintLayout clResults,
      @NonNull Group groupArcadeHero, @NonNull ImageView imageView41, @NonNull ImageView imageView43,
      @NonNull ImageView imgBtnBack, @NonNull ImageView imgChallenge, @NonNull ImageView imgGame,
      @NonNull ImageView imgLeaderBoard, @NonNull ImageView imgResults,
      @NonNull TextView lblArcadeHeroes, @NonNull TextView lblFeaturedGame, @NonNull View line2,
      @NonNull View line3, @NonNull View line4, @NonNull RecyclerView rvArcadeHeroes,
      @NonNull RecyclerView rvFeaturedGames, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textView25, @NonNull TextView textView38, @NonNull TextView textView52,
      @NonNull TextView textView53, @NonNull ConstraintLayout topGroup,
      @NonNull TextView txtChallengeCount, @NonNull TextView txtGamePlayed,
      @NonNull TextView txtPipsWonInChallenge) {
    this.rootView = rootView;
    this.arcadePlayer = arcadePlayer;
    this.blend = blend;
    this.clChallenges = clChallenges;
    this.clGame = clGame;
    this.clGameDetail = clGameDetail;
    this.clLeaderBoards = clLeaderBoards;
    this.clPipDetail = clPipDetail;
    this.clResults = clResults;
    this.groupArcadeHero = groupArcadeHero;
    this.imageView41 = imageView41;
    this.imageView43 = imageView43;
    this.imgBtnBack = imgBtnBack;
    this.imgChallenge = imgChallenge;
    this.imgGame = imgGame;
    this.imgLeaderBoard = imgLeaderBoard;
    this.imgResults = imgResults;
    this.lblArcadeHeroes = lblArcadeHeroes;
    this.lblFeaturedGame = lblFeaturedGame;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.rvArcadeHeroes = rvArcadeHeroes;
    this.rvFeaturedGames = rvFeaturedGames;
    this.swipeRefresh = swipeRefresh;
    this.textView25 = textView25;
    this.textView38 = textView38;
    this.textView52 = textView52;
    this.textView53 = textView53;
    this.topGroup = topGroup;
    this.txtChallengeCount = txtChallengeCount;
    this.txtGamePlayed = txtGamePlayed;
    this.txtPipsWonInChallenge = txtPipsWonInChallenge;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArcadeHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's XML layout parameters
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArcadeHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches separately below. The parent then only
    // supplies layout parameters for the root, and bind receives the layout's own root rather than
    // the parent that inflating with attach set to true would return.
    View root = inflater.inflate(R.layout.arcade_home_fragment, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArcadeHomeFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.arcadePlayer;
      // The assignment depends on findViewById's generic return type. If the view with this ID is
      // of a different class, a ClassCastException is thrown here instead of taking the missing-ID
      // path.
      PlayerView arcadePlayer = rootView.findViewById(id);
      if (arcadePlayer == null) {
        break missingId;
      }

      id = R.id.blend;
      ImageView blend = rootView.findViewById(id);
      if (blend == null) {
        break missingId;
      }

      id = R.id.cl_challenges;
      ConstraintLayout clChallenges = rootView.findViewById(id);
      if (clChallenges == null) {
        break missingId;
      }

      id = R.id.cl_game;
      ConstraintLayout clGame = rootView.findViewById(id);
      if (clGame == null) {
        break missingId;
      }

      id = R.id.cl_game_detail;
      ConstraintLayout clGameDetail = rootView.findViewById(id);
      if (clGameDetail == null) {
        break missingId;
      }

      id = R.id.cl_leader_boards;
      ConstraintLayout clLeaderBoards = rootView.findViewById(id);
      if (clLeaderBoards == null) {
        break missingId;
      }

      id = R.id.cl_pip_detail;
      ConstraintLayout clPipDetail = rootView.findViewById(id);
      if (clPipDetail == null) {
        break missingId;
      }

      id = R.id.cl_results;
      ConstraintLayout clResults = rootView.findViewById(id);
      if (clResults == null) {
        break missingId;
      }

      // A ConstraintLayout Group is a helper that controls the visibility of the views it
      // references. It is still required, and it is found by ID like any other view.
      id = R.id.group_arcade_hero;
      Group groupArcadeHero = rootView.findViewById(id);
      if (groupArcadeHero == null) {
        break missingId;
      }

      id = R.id.imageView41;
      ImageView imageView41 = rootView.findViewById(id);
      if (imageView41 == null) {
        break missingId;
      }

      id = R.id.imageView43;
      ImageView imageView43 = rootView.findViewById(id);
      if (imageView43 == null) {
        break missingId;
      }

      id = R.id.imgBtnBack;
      ImageView imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.imgChallenge;
      ImageView imgChallenge = rootView.findViewById(id);
      if (imgChallenge == null) {
        break missingId;
      }

      id = R.id.imgGame;
      ImageView imgGame = rootView.findViewById(id);
      if (imgGame == null) {
        break missingId;
      }

      id = R.id.img_leader_board;
      ImageView imgLeaderBoard = rootView.findViewById(id);
      if (imgLeaderBoard == null) {
        break missingId;
      }

      id = R.id.imgResults;
      ImageView imgResults = rootView.findViewById(id);
      if (imgResults == null) {
        break missingId;
      }

      id = R.id.lbl_arcade_heroes;
      TextView lblArcadeHeroes = rootView.findViewById(id);
      if (lblArcadeHeroes == null) {
        break missingId;
      }

      id = R.id.lbl_featured_game;
      TextView lblFeaturedGame = rootView.findViewById(id);
      if (lblFeaturedGame == null) {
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

      id = R.id.rv_arcade_heroes;
      RecyclerView rvArcadeHeroes = rootView.findViewById(id);
      if (rvArcadeHeroes == null) {
        break missingId;
      }

      id = R.id.rvFeaturedGames;
      RecyclerView rvFeaturedGames = rootView.findViewById(id);
      if (rvFeaturedGames == null) {
        break missingId;
      }

      // The root is cast rather than looked up by ID, so a layout whose root is not a
      // SwipeRefreshLayout throws ClassCastException at this point, not the missing-view
      // exception.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.textView25;
      TextView textView25 = rootView.findViewById(id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = rootView.findViewById(id);
      if (textView38 == null) {
        break missingId;
      }

      id = R.id.textView52;
      TextView textView52 = rootView.findViewById(id);
      if (textView52 == null) {
        break missingId;
      }

      id = R.id.textView53;
      TextView textView53 = rootView.findViewById(id);
      if (textView53 == null) {
        break missingId;
      }

      id = R.id.top_group;
      ConstraintLayout topGroup = rootView.findViewById(id);
      if (topGroup == null) {
        break missingId;
      }

      id = R.id.txtChallengeCount;
      TextView txtChallengeCount = rootView.findViewById(id);
      if (txtChallengeCount == null) {
        break missingId;
      }

      id = R.id.txt_game_played;
      TextView txtGamePlayed = rootView.findViewById(id);
      if (txtGamePlayed == null) {
        break missingId;
      }

      id = R.id.txt_pips_won_in_challenge;
      TextView txtPipsWonInChallenge = rootView.findViewById(id);
      if (txtPipsWonInChallenge == null) {
        break missingId;
      }

      // The only way out of the block that does not throw, and it is reached only when every
      // lookup succeeded. The same root object is passed twice, once as rootView and once as
      // swipeRefresh.
      return new ArcadeHomeFragmentBinding((SwipeRefreshLayout) rootView, arcadePlayer, blend,
          clChallenges, clGame, clGameDetail, clLeaderBoards, clPipDetail, clResults,
          groupArcadeHero, imageView41, imageView43, imgBtnBack, imgChallenge, imgGame,
          imgLeaderBoard, imgResults, lblArcadeHeroes, lblFeaturedGame, line2, line3, line4,
          rvArcadeHeroes, rvFeaturedGames, swipeRefresh, textView25, textView38, textView52,
          textView53, topGroup, txtChallengeCount, txtGamePlayed, txtPipsWonInChallenge);
    }
    // Turns the integer ID left by the failed check into its readable resource name for the
    // message. Resources.getResourceName throws NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never gets a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
