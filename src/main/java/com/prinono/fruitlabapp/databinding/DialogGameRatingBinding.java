/*
 * Gives typed access to the views of the dialog_game_rating layout, whose root is a CardView: a
 * submit button, an image, a RecyclerView and two text views. The inflate overloads create the
 * tree and route it through bind. bind checks each required child and builds the binding only when
 * all five are present. getRoot returns the card to use as dialog content.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class DialogGameRatingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnSubmitRating;

  @NonNull
  public final ImageView imgStars;

  @NonNull
  public final RecyclerView rvGameRatings;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtGameRating;

  private DialogGameRatingBinding(@NonNull CardView rootView, @NonNull Button btnSubmitRating,
      @NonNull ImageView imgStars, @NonNull RecyclerView rvGameRatings,
      @NonNull TextView txtDate, @NonNull TextView txtGameRating) {
    this.rootView = rootView;
    this.btnSubmitRating = btnSubmitRating;
    this.imgStars = imgStars;
    this.rvGameRatings = rvGameRatings;
    this.txtDate = txtDate;
    this.txtGameRating = txtGameRating;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form that inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the card itself, which is what bind needs.
    // Manual addView then performs any attach that was requested.
    View root = inflater.inflate(R.layout.dialog_game_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameRatingBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnSubmitRating;
      Button btnSubmitRating = rootView.findViewById(id);
      if (btnSubmitRating == null) {
        break missingId;
      }

      id = R.id.imgStars;
      ImageView imgStars = rootView.findViewById(id);
      if (imgStars == null) {
        break missingId;
      }

      id = R.id.rvGameRatings;
      RecyclerView rvGameRatings = rootView.findViewById(id);
      if (rvGameRatings == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtGameRating;
      TextView txtGameRating = rootView.findViewById(id);
      if (txtGameRating == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after every child is found; a root of another type
      // throws ClassCastException at this point.
      return new DialogGameRatingBinding((CardView) rootView, btnSubmitRating, imgStars,
          rvGameRatings, txtDate, txtGameRating);
    }
    // Turns the id left by the failed lookup into its resource name. A missing txtDate yields a
    // message ending in id/txtDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
