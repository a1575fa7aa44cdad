/*
 * Wraps the arcade game tab layout, whose root is a NestedScrollView, in a holder of typed
 * references to its genre cards, their images and labels, two RecyclerViews, several labels and
 * one nested item binding. Both inflate overloads end in bind, and callers holding an already
 * inflated view can call bind directly. bind resolves every required id once, in a fixed order,
 * and either builds the holder or throws naming the first id it could not find. Because the
 * constructor is reached only from bind after those checks, every field of a built instance is
 * non-null and the views can be used without further lookups.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class ArcadeGameTabFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the View return type of ViewBinding to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cardAction;

  @NonNull
  public final CardView cardAdventure;

  @NonNull
  public final CardView cardArcade;

  @NonNull
  public final CardView cardPuzzleNLogic;

  @NonNull
  public final CardView cardSportsNRacing;

  @NonNull
  public final CardView cardStrategy;

  /**
   * A nested binding rather than a view: bind hands the view found under R.id.cardView2 to
   * ItemArcadeGameType3Binding.bind, so that included layout's children are reached through this
   * object.
   */
  @NonNull
  public final ItemArcadeGameType3Binding cardView2;

  @NonNull
  public final HorizontalScrollView hsvGameGenre;

  @NonNull
  public final ImageView imageView39;

  @NonNull
  public final ImageView imgAdvent;

  @NonNull
  public final ImageView imgArcade;

  @NonNull
  public final ImageView imgPuzzleNLogic;

  @NonNull
  public final ImageView imgSportsNRacing;

  @NonNull
  public final ImageView imgStrategy;

  @NonNull
  public final TextView lblHeadToHead;

  @NonNull
  public final View line1;

  @NonNull
  public final RecyclerView rvGameListing;

  @NonNull
  public final RecyclerView rvHeadOnGames;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView txSportsNRacing;

  @NonNull
  public final TextView txtAdvent;

  @NonNull
  public final TextView txtArcade;

  @NonNull
  public final TextView txtPuzzleNLogic;

  @NonNull
  public final TextView txtStrategy;

  /**
   * Private, so bind is the only way to get an instance; the constructor does no checks of its own
   * and relies on bind having rejected every null first.
   */
  private ArcadeGameTabFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cardAction, @NonNull CardView cardAdventure, @NonNull CardView cardArcade,
      @NonNull CardView cardPuzzleNLogic, @NonNull CardView cardSportsNRacing,
      @NonNull CardView cardStrategy, @NonNull ItemArcadeGameType3Binding cardView2,
      @NonNull HorizontalScrollView hsvGameGenre, @NonNull ImageView imageView39,
      @NonNull ImageView imgAdvent, @NonNull ImageView imgArcade,
      @NonNull ImageView imgPuzzleNLogic, @NonNull ImageView imgSportsNRacing,
      @NonNull ImageView imgStrategy, @NonNull TextView lblHeadToHead, @NonNull View line1,
      @NonNull RecyclerView rvGameListing, @NonNull RecyclerView rvHeadOnGames,
      @NonNull TextView textView31, @NonNull TextView textView32, @NonNull TextView txSportsNRacing,
      @NonNull TextView txtAdvent, @NonNull TextView txtArcade, @NonNull TextView txtPuzzleNLogic,
      @NonNull TextView txtStrategy) {
    this.rootView = rootView;
    this.cardAction = cardAction;
    this.cardAdventure = cardAdventure;
    this.cardArcade = cardArcade;
    this.cardPuzzleNLogic = cardPuzzleNLogic;
    this.cardSportsNRacing = cardSportsNRacing;
    this.cardStrategy = cardStrategy;
    this.cardView2 = cardView2;
    this.hsvGameGenre = hsvGameGenre;
    this.imageView39 = imageView39;
    this.imgAdvent = imgAdvent;
    this.imgArcade = imgArcade;
    this.imgPuzzleNLogic = imgPuzzleNLogic;
    this.imgSportsNRacing = imgSportsNRacing;
    this.imgStrategy = imgStrategy;
    this.lblHeadToHead = lblHeadToHead;
    this.line1 = line1;
    this.rvGameListing = rvGameListing;
    this.rvHeadOnGames = rvHeadOnGames;
    this.textView31 = textView31;
    this.textView32 = textView32;
    this.txSportsNRacing = txSportsNRacing;
    this.txtAdvent = txtAdvent;
    this.txtArcade = txtArcade;
    this.txtPuzzleNLogic = txtPuzzleNLogic;
    this.txtStrategy = txtStrategy;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArcadeGameTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from; use
    // the three-argument form when the view will go into a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArcadeGameTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, but attachToRoot is
    // always false. When attaching is asked for, addView below does it, so bind still receives the
    // layout root and not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.arcade_game_tab_fragment, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of arcade_game_tab_fragment. Lookups search only rootView's subtree, and the
   * final cast to NestedScrollView throws ClassCastException for a root of another type, though
   * only after every lookup has succeeded.
   */
  @NonNull
  public static ArcadeGameTabFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // The labelled block works as a forward jump. Each failed lookup breaks out to the throw after
    // it, while success returns from inside, so code after the block runs only on failure. Since
    // lookups run in the order written, with card_adventure and txtStrategy both absent the
    // message names card_adventure.
    missingId: {
      id = R.id.card_action;
      CardView cardAction = rootView.findViewById(id);
      if (cardAction == null) {
        break missingId;
      }

      id = R.id.card_adventure;
      CardView cardAdventure = rootView.findViewById(id);
      if (cardAdventure == null) {
        break missingId;
      }

      id = R.id.card_arcade;
      CardView cardArcade = rootView.findViewById(id);
      if (cardArcade == null) {
        break missingId;
      }

      id = R.id.card_puzzle_n_logic;
      CardView cardPuzzleNLogic = rootView.findViewById(id);
      if (cardPuzzleNLogic == null) {
        break missingId;
      }

      id = R.id.card_sports_n_racing;
      CardView cardSportsNRacing = rootView.findViewById(id);
      if (cardSportsNRacing == null) {
        break missingId;
      }

      id = R.id.card_strategy;
      CardView cardStrategy = rootView.findViewById(id);
      if (cardStrategy == null) {
        break missingId;
      }

      id = R.id.cardView2;
      View cardView2 = rootView.findViewById(id);
      if (cardView2 == null) {
        break missingId;
      }
      // The included layout is found as a plain View and its children are bound by
      // ItemArcadeGameType3Binding.bind. Any exception from that call propagates out of this
      // method uncaught.
      ItemArcadeGameType3Binding binding_cardView2 = ItemArcadeGameType3Binding.bind(cardView2);

      id = R.id.hsv_game_genre;
      HorizontalScrollView hsvGameGenre = rootView.findViewById(id);
      if (hsvGameGenre == null) {
        break missingId;
      }

      id = R.id.imageView39;
      ImageView imageView39 = rootView.findViewById(id);
      if (imageView39 == null) {
        break missingId;
      }

      id = R.id.imgAdvent;
      ImageView imgAdvent = rootView.findViewById(id);
      if (imgAdvent == null) {
        break missingId;
      }

      id = R.id.imgArcade;
      ImageView imgArcade = rootView.findViewById(id);
      if (imgArcade == null) {
        break missingId;
      }

      id = R.id.imgPuzzleNLogic;
      ImageView imgPuzzleNLogic = rootView.findViewById(id);
      if (imgPuzzleNLogic == null) {
        break missingId;
      }

      id = R.id.imgSportsNRacing;
      ImageView imgSportsNRacing = rootView.findViewById(id);
      if (imgSportsNRacing == null) {
        break missingId;
      }

      id = R.id.imgStrategy;
      ImageView imgStrategy = rootView.findViewById(id);
      if (imgStrategy == null) {
        break missingId;
      }

      id = R.id.lbl_head_to_head;
      TextView lblHeadToHead = rootView.findViewById(id);
      if (lblHeadToHead == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.rvGameListing;
      RecyclerView rvGameListing = rootView.findViewById(id);
      if (rvGameListing == null) {
        break missingId;
      }

      id = R.id.rvHeadOnGames;
      RecyclerView rvHeadOnGames = rootView.findViewById(id);
      if (rvHeadOnGames == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = rootView.findViewById(id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView32;
      TextView textView32 = rootView.findViewById(id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.txSportsNRacing;
      TextView txSportsNRacing = rootView.findViewById(id);
      if (txSportsNRacing == null) {
        break missingId;
      }

      id = R.id.txtAdvent;
      TextView txtAdvent = rootView.findViewById(id);
      if (txtAdvent == null) {
        break missingId;
      }

      id = R.id.txtArcade;
      TextView txtArcade = rootView.findViewById(id);
      if (txtArcade == null) {
        break missingId;
      }

      id = R.id.txtPuzzleNLogic;
      TextView txtPuzzleNLogic = rootView.findViewById(id);
      if (txtPuzzleNLogic == null) {
        break missingId;
      }

      id = R.id.txtStrategy;
      TextView txtStrategy = rootView.findViewById(id);
      if (txtStrategy == null) {
        break missingId;
      }

      // Each argument was checked against null above, which is what makes the constructor's
      // @NonNull parameters hold.
      return new ArcadeGameTabFragmentBinding((NestedScrollView) rootView, cardAction, cardAdventure,
          cardArcade, cardPuzzleNLogic, cardSportsNRacing, cardStrategy, binding_cardView2,
          hsvGameGenre, imageView39, imgAdvent, imgArcade, imgPuzzleNLogic, imgSportsNRacing,
          imgStrategy, lblHeadToHead, line1, rvGameListing, rvHeadOnGames, textView31, textView32,
          txSportsNRacing, txtAdvent, txtArcade, txtPuzzleNLogic, txtStrategy);
    }
    // Reached only through a break, so id holds the failed lookup. getResourceName turns it into a
    // readable name such as "com.prinono.fruitlabapp:id/card_action".
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so inflate and other callers need no throws clause. A layout lacking
    // any required id fails on the first bind rather than later, when the view is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
