/*
 * Binds the item_arcade_game_type_1 layout, exposing its card, images, rating RecyclerView and
 * text views as final fields. Either inflate overload inflates the layout and passes the root to
 * bind, and bind can also be called on a tree inflated elsewhere. bind looks up the ten ids in a
 * fixed order and throws NullPointerException naming the first one missing, so a returned object
 * never holds a null view.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class ItemArcadeGameType1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The item's card view; bind requires it to be a CardView or a subclass of one.
   */
  @NonNull
  public final CardView arcadeGameCard;

  @NonNull
  public final ImageView imageView40;

  @NonNull
  public final ImageView imgFeaturedIcon;

  @NonNull
  public final ImageView imgGame;

  @NonNull
  public final ImageView imgXp;

  @NonNull
  public final RelativeLayout rlRating;

  /**
   * No adapter is attached here, so the caller that fills the rating row must set one on this
   * RecyclerView.
   */
  @NonNull
  public final RecyclerView rvRatingBar;

  @NonNull
  public final TextView tvNoReview;

  @NonNull
  public final TextView txtGameTitle;

  @NonNull
  public final TextView txtXpPoint;

  private ItemArcadeGameType1Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView arcadeGameCard, @NonNull ImageView imageView40,
      @NonNull ImageView imgFeaturedIcon, @NonNull ImageView imgGame, @NonNull ImageView imgXp,
      @NonNull RelativeLayout rlRating, @NonNull RecyclerView rvRatingBar,
      @NonNull TextView tvNoReview, @NonNull TextView txtGameTitle, @NonNull TextView txtXpPoint) {
    this.rootView = rootView;
    this.arcadeGameCard = arcadeGameCard;
    this.imageView40 = imageView40;
    this.imgFeaturedIcon = imgFeaturedIcon;
    this.imgGame = imgGame;
    this.imgXp = imgXp;
    this.rlRating = rlRating;
    this.rvRatingBar = rvRatingBar;
    this.tvNoReview = tvNoReview;
    this.txtGameTitle = txtGameTitle;
    this.txtXpPoint = txtXpPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArcadeGameType1Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_* XML attributes with no parent to build params from,
    // and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArcadeGameType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the item's own root rather than parent, while
    // parent, when given, still supplies the layout params.
    View root = inflater.inflate(R.layout.item_arcade_game_type_1, parent, false);
    if (attachToParent) {
      // This requires a non-null parent; with attachToParent true and parent null, this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArcadeGameType1Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      // The stored id is what the error reports: if arcade_game_card is present but img_game is
      // missing, id is R.id.img_game at the break and the message ends in id/img_game.
      id = R.id.arcade_game_card;
      // The generic result of findViewById is cast on assignment, so a view of another type under
      // this id throws ClassCastException instead of breaking out to the error below.
      CardView arcadeGameCard = rootView.findViewById(id);
      if (arcadeGameCard == null) {
        break missingId;
      }

      id = R.id.imageView40;
      ImageView imageView40 = rootView.findViewById(id);
      if (imageView40 == null) {
        break missingId;
      }

      id = R.id.img_featured_icon;
      ImageView imgFeaturedIcon = rootView.findViewById(id);
      if (imgFeaturedIcon == null) {
        break missingId;
      }

      id = R.id.img_game;
      ImageView imgGame = rootView.findViewById(id);
      if (imgGame == null) {
        break missingId;
      }

      id = R.id.img_xp;
      ImageView imgXp = rootView.findViewById(id);
      if (imgXp == null) {
        break missingId;
      }

      id = R.id.rl_rating;
      RelativeLayout rlRating = rootView.findViewById(id);
      if (rlRating == null) {
        break missingId;
      }

      id = R.id.rvRatingBar;
      RecyclerView rvRatingBar = rootView.findViewById(id);
      if (rvRatingBar == null) {
        break missingId;
      }

      id = R.id.tv_no_review;
      TextView tvNoReview = rootView.findViewById(id);
      if (tvNoReview == null) {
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

      // This line runs only after all ten lookups succeeded; rootView must be the layout's
      // ConstraintLayout root, or this cast throws ClassCastException.
      return new ItemArcadeGameType1Binding((ConstraintLayout) rootView, arcadeGameCard,
          imageView40, imgFeaturedIcon, imgGame, imgXp, rlRating, rvRatingBar, tvNoReview,
          txtGameTitle, txtXpPoint);
    }
    // getResourceName turns the stored id back into its package:type/entry name, so the message
    // shows the XML id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
