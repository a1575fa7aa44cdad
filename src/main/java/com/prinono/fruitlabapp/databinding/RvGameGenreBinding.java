/*
 * Binds a game-genre tile from rv_game_genre, whose root is a CardView holding an image and a
 * label. inflate creates the view without attaching it during inflation and passes it to bind.
 * bind finds both children by ID and throws, naming the missing ID's resource, if either is
 * absent.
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
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class RvGameGenreBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgGameGenre;

  @NonNull
  public final TextView txtGameGenre;

  private RvGameGenreBinding(@NonNull CardView rootView, @NonNull ImageView imgGameGenre,
      @NonNull TextView txtGameGenre) {
    this.rootView = rootView;
    this.imgGameGenre = imgGameGenre;
    this.txtGameGenre = txtGameGenre;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvGameGenreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvGameGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView only when attachToParent is true, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.rv_game_genre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvGameGenreBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break it names the missing child.
    int id;
    missingId: {
      id = R.id.imgGameGenre;
      ImageView imgGameGenre = (ImageView) rootView.findViewById(id);
      if (imgGameGenre == null) {
        break missingId;
      }

      id = R.id.txtGameGenre;
      TextView txtGameGenre = (TextView) rootView.findViewById(id);
      if (txtGameGenre == null) {
        break missingId;
      }

      // Both children were found; a root that is not a CardView fails here with
      // ClassCastException.
      return new RvGameGenreBinding((CardView) rootView, imgGameGenre, txtGameGenre);
    }
    // Resolves the numeric ID to a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
