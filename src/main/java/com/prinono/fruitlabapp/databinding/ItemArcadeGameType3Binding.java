/*
 * Gives typed access to the views of a card-rooted item layout: a cover image, a logo, three plain
 * images, a rating container with its list, and two text views. inflate builds the tree and
 * delegates to bind, and bind may also be called directly on a view tree that already exists. bind
 * checks every child in turn and builds the holder only once all are present, reporting the first
 * missing one by name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemArcadeGameType3Binding implements ViewBinding {
  /**
   * This field and cardView2 end up as the same object, since bind passes the root for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ImageView imageView36;

  @NonNull
  public final ImageView imageView37;

  @NonNull
  public final ImageView imageView38;

  @NonNull
  public final ImageView imgGameCover;

  @NonNull
  public final ShapeableImageView imgGameLogo;

  @NonNull
  public final RelativeLayout rlRating;

  @NonNull
  public final RecyclerView rvRatingBar;

  @NonNull
  public final TextView tvNoReview;

  @NonNull
  public final TextView txtArcadeGameTitle;

  private ItemArcadeGameType3Binding(@NonNull CardView rootView, @NonNull CardView cardView2,
      @NonNull ImageView imageView36, @NonNull ImageView imageView37, @NonNull ImageView imageView38,
      @NonNull ImageView imgGameCover, @NonNull ShapeableImageView imgGameLogo,
      @NonNull RelativeLayout rlRating, @NonNull RecyclerView rvRatingBar,
      @NonNull TextView tvNoReview, @NonNull TextView txtArcadeGameTitle) {
    this.rootView = rootView;
    this.cardView2 = cardView2;
    this.imageView36 = imageView36;
    this.imageView37 = imageView37;
    this.imageView38 = imageView38;
    this.imgGameCover = imgGameCover;
    this.imgGameLogo = imgGameLogo;
    this.rlRating = rlRating;
    this.rvRatingBar = rvRatingBar;
    this.tvNoReview = tvNoReview;
    this.txtArcadeGameTitle = txtArcadeGameTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArcadeGameType3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to derive layout parameters from, so the layout's
    // own sizing attributes on the root are dropped; the caller attaches the returned view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArcadeGameType3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_arcade_game_type_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArcadeGameType3Binding bind(@NonNull View rootView) {
    int id;
    // The cast on the next line runs before any lookup, so a root that is not a CardView fails
    // with ClassCastException before any missing child could be reported.
    missingId: {
      // The root view itself is the card
      CardView cardView2 = (CardView) rootView;
      id = R.id.imageView36;
      ImageView imageView36 = rootView.findViewById(id);
      if (imageView36 == null) {
        break missingId;
      }

      id = R.id.imageView37;
      ImageView imageView37 = rootView.findViewById(id);
      if (imageView37 == null) {
        break missingId;
      }

      id = R.id.imageView38;
      ImageView imageView38 = rootView.findViewById(id);
      if (imageView38 == null) {
        break missingId;
      }

      id = R.id.imgGameCover;
      ImageView imgGameCover = rootView.findViewById(id);
      if (imgGameCover == null) {
        break missingId;
      }

      // findViewById is generic, so a view that has this id but is not a ShapeableImageView passes
      // the null check and fails with ClassCastException on assignment.
      id = R.id.imgGameLogo;
      ShapeableImageView imgGameLogo = rootView.findViewById(id);
      if (imgGameLogo == null) {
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

      id = R.id.txt_arcade_game_title;
      TextView txtArcadeGameTitle = rootView.findViewById(id);
      if (txtArcadeGameTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups found their view; the root is passed twice, as rootView
      // and as cardView2.
      return new ItemArcadeGameType3Binding((CardView) rootView, cardView2, imageView36, imageView37,
          imageView38, imgGameCover, imgGameLogo, rlRating, rvRatingBar, tvNoReview,
          txtArcadeGameTitle);
    }
    // Example: if only the rl_rating lookup returns null, the five views before it were found, id
    // still holds that lookup's value, and the message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
