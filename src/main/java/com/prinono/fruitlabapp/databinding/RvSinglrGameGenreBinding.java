/*
 * Binds a game card from rv_singlr_game_genre whose root is a CardView, exposing three image views
 * and two text views. inflate builds the view tree and always routes through bind. bind checks all
 * five ids before constructing the holder, so a returned instance never has a null field.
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

public final class RvSinglrGameGenreBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgGame;

  @NonNull
  public final ImageView imgPractice;

  @NonNull
  public final ImageView imgXp;

  /**
   * Named after its layout id as it stands. bind requires the id textView22 to be present like
   * every other field.
   */
  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView txtGameName;

  private RvSinglrGameGenreBinding(@NonNull CardView rootView, @NonNull ImageView imgGame,
      @NonNull ImageView imgPractice, @NonNull ImageView imgXp, @NonNull TextView textView22,
      @NonNull TextView txtGameName) {
    this.rootView = rootView;
    this.imgGame = imgGame;
    this.imgPractice = imgPractice;
    this.imgXp = imgXp;
    this.textView22 = textView22;
    this.txtGameName = txtGameName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvSinglrGameGenreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvSinglrGameGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The view is added to it below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.rv_singlr_game_genre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvSinglrGameGenreBinding bind(@NonNull View rootView) {
    int id;
    // Checks imgGame, imgPractice, imgXp, textView22 and txtGameName in that order. The first
    // missing one decides which id is reported, so if two are absent only the earlier one appears
    // in the message.
    missingId: {
      id = R.id.imgGame;
      ImageView imgGame = rootView.findViewById(id);
      if (imgGame == null) {
        break missingId;
      }

      id = R.id.imgPractice;
      ImageView imgPractice = rootView.findViewById(id);
      if (imgPractice == null) {
        break missingId;
      }

      id = R.id.imgXp;
      ImageView imgXp = rootView.findViewById(id);
      if (imgXp == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = rootView.findViewById(id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.txtGameName;
      TextView txtGameName = rootView.findViewById(id);
      if (txtGameName == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new RvSinglrGameGenreBinding((CardView) rootView, imgGame, imgPractice, imgXp,
          textView22, txtGameName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
