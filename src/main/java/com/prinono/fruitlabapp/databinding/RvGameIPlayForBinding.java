/*
 * Binds a row for a game the user plays, built from rv_game_i_play_for: a ConstraintLayout root
 * with a card, the game image and the game name. inflate creates the row and bind wraps an
 * existing one. bind checks cvImage, imgGame and txtGameName in that order and reports the first
 * missing one by resource name.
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

public final class RvGameIPlayForBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * imgGame is looked up from the root, not from this card, so bind finds it wherever it sits in
   * the row.
   */
  @NonNull
  public final CardView cvImage;

  @NonNull
  public final ImageView imgGame;

  @NonNull
  public final TextView txtGameName;

  private RvGameIPlayForBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvImage,
      @NonNull ImageView imgGame, @NonNull TextView txtGameName) {
    this.rootView = rootView;
    this.cvImage = cvImage;
    this.imgGame = imgGame;
    this.txtGameName = txtGameName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvGameIPlayForBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvGameIPlayForBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.rv_game_i_play_for, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvGameIPlayForBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the error can name the first view missing.
    int id;
    missingId: {
      id = R.id.cvImage;
      CardView cvImage = (CardView) rootView.findViewById(id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.imgGame;
      ImageView imgGame = (ImageView) rootView.findViewById(id);
      if (imgGame == null) {
        break missingId;
      }

      id = R.id.txtGameName;
      TextView txtGameName = (TextView) rootView.findViewById(id);
      if (txtGameName == null) {
        break missingId;
      }

      // All three lookups succeeded; the root must still be a ConstraintLayout for this cast to
      // pass.
      return new RvGameIPlayForBinding((ConstraintLayout) rootView, cvImage, imgGame, txtGameName);
    }
    // Turns the numeric ID into its package-qualified resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
