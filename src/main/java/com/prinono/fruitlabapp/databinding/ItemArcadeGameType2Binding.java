/*
 * Holds direct references to the card, the three image views, the rating list and the two text
 * views of one inflated item layout, so callers can set them without searching the view tree
 * again. Both inflate overloads build the tree and hand it to bind, which looks up each child by
 * id in a fixed order and is the sole caller of the private constructor. A holder is therefore
 * either complete or never returned: the first child not found ends bind with an exception.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class ItemArcadeGameType2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView arcadeGameCard;

  @NonNull
  public final ImageView imageView40;

  @NonNull
  public final ImageView imageView42;

  @NonNull
  public final ImageView imgGame;

  @NonNull
  public final RecyclerView rvRatingBar;

  @NonNull
  public final TextView txtGameTitle;

  @NonNull
  public final TextView txtXpPoint;

  private ItemArcadeGameType2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView arcadeGameCard, @NonNull ImageView imageView40,
      @NonNull ImageView imageView42, @NonNull ImageView imgGame,
      @NonNull RecyclerView rvRatingBar, @NonNull TextView txtGameTitle,
      @NonNull TextView txtXpPoint) {
    this.rootView = rootView;
    this.arcadeGameCard = arcadeGameCard;
    this.imageView40 = imageView40;
    this.imageView42 = imageView42;
    this.imgGame = imgGame;
    this.rvRatingBar = rvRatingBar;
    this.txtGameTitle = txtGameTitle;
    this.txtXpPoint = txtXpPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArcadeGameType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArcadeGameType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to size the root's layout parameters, and attachment is
    // left to the next lines; when attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.item_arcade_game_type_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArcadeGameType2Binding bind(@NonNull View rootView) {
    // Each step writes id before its lookup, so after any break id names the view that failed.
    int id;
    missingId: {
      id = R.id.arcade_game_card;
      CardView arcadeGameCard = rootView.findViewById(id);
      if (arcadeGameCard == null) {
        break missingId;
      }

      id = R.id.imageView40;
      ImageView imageView40 = rootView.findViewById(id);
      if (imageView40 == null) {
        break missingId;
      }

      id = R.id.imageView42;
      ImageView imageView42 = rootView.findViewById(id);
      if (imageView42 == null) {
        break missingId;
      }

      id = R.id.img_game;
      ImageView imgGame = rootView.findViewById(id);
      if (imgGame == null) {
        break missingId;
      }

      id = R.id.rvRatingBar;
      RecyclerView rvRatingBar = rootView.findViewById(id);
      if (rvRatingBar == null) {
        break missingId;
      }

      id = R.id.txt_game_title;
      TextView txtGameTitle = rootView.findViewById(id);
      if (txtGameTitle == null) {
        break missingId;
      }

      id = R.id.txt_xp_point;
      TextView txtXpPoint = rootView.findViewById(id);
      if (txtXpPoint == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new ItemArcadeGameType2Binding((ConstraintLayout) rootView, arcadeGameCard, imageView40,
          imageView42, imgGame, rvRatingBar, txtGameTitle, txtXpPoint);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
