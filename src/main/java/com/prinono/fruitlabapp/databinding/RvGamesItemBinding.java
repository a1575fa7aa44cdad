/*
 * Gives typed access to the views of the rv_games_item layout: a card, four images and three text
 * views under a ConstraintLayout root. Both inflate overloads delegate to bind, which can also
 * wrap a view inflated elsewhere from this layout. bind looks the eight views up by id and builds
 * an immutable instance only if every one is found. Otherwise it throws a NullPointerException
 * naming the first id that failed.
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
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class RvGamesItemBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so this type must match the layout's top element.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardImgGames;

  @NonNull
  public final ImageView imageGamesView;

  @NonNull
  public final ImageView imageRating;

  @NonNull
  public final ImageView imgGame;

  @NonNull
  public final ImageView imgNotFound;

  @NonNull
  public final TextView txtGameRating;

  @NonNull
  public final TextView txtGamesName;

  @NonNull
  public final TextView txtTotalViews;

  /**
   * Private and reached only from bind, which guarantees that none of these arguments is null.
   */
  private RvGamesItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardImgGames,
      @NonNull ImageView imageGamesView, @NonNull ImageView imageRating,
      @NonNull ImageView imgGame, @NonNull ImageView imgNotFound,
      @NonNull TextView txtGameRating, @NonNull TextView txtGamesName,
      @NonNull TextView txtTotalViews) {
    this.rootView = rootView;
    this.cardImgGames = cardImgGames;
    this.imageGamesView = imageGamesView;
    this.imageRating = imageRating;
    this.imgGame = imgGame;
    this.imgNotFound = imgNotFound;
    this.txtGameRating = txtGameRating;
    this.txtGamesName = txtGamesName;
    this.txtTotalViews = txtTotalViews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvGamesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvGamesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true, the single addView call does the
    // attaching, which avoids adding the root twice. A null parent together with true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.rv_games_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvGamesItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants. Because the checks run in order, a
      // layout missing both cardImgGames and txtTotalViews reports cardImgGames.
      id = R.id.cardImgGames;
      CardView cardImgGames = rootView.findViewById(id);
      if (cardImgGames == null) {
        break missingId;
      }

      id = R.id.imageGamesView;
      ImageView imageGamesView = rootView.findViewById(id);
      if (imageGamesView == null) {
        break missingId;
      }

      id = R.id.imageRating;
      ImageView imageRating = rootView.findViewById(id);
      if (imageRating == null) {
        break missingId;
      }

      // imgGame and imageGamesView are separate ids; each must be present.
      id = R.id.imgGame;
      ImageView imgGame = rootView.findViewById(id);
      if (imgGame == null) {
        break missingId;
      }

      id = R.id.imgNotFound;
      ImageView imgNotFound = rootView.findViewById(id);
      if (imgNotFound == null) {
        break missingId;
      }

      id = R.id.txtGameRating;
      TextView txtGameRating = rootView.findViewById(id);
      if (txtGameRating == null) {
        break missingId;
      }

      id = R.id.txtGamesName;
      TextView txtGamesName = rootView.findViewById(id);
      if (txtGamesName == null) {
        break missingId;
      }

      id = R.id.txtTotalViews;
      TextView txtTotalViews = rootView.findViewById(id);
      if (txtTotalViews == null) {
        break missingId;
      }

      // Only reached when all eight lookups returned non-null views.
      return new RvGamesItemBinding((ConstraintLayout) rootView, cardImgGames, imageGamesView,
          imageRating, imgGame, imgNotFound, txtGameRating, txtGamesName, txtTotalViews);
    }
    // id still holds the value set just before the break that led here, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
