/*
 * Wraps the rv_category_practice row layout, exposing a ConstraintLayout root, six image views
 * (one a ShapeableImageView), four text views and a ConstraintLayout Group. The two inflate
 * overloads funnel into bind, which resolves all eleven children by id in a fixed order. It either
 * builds the holder or throws, naming the first child it could not find. The public fields are
 * final, so one instance stays tied to a single inflated view tree.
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
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class RvCategoryPracticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ShapeableImageView imgGame;

  @NonNull
  public final ImageView imgGamePlay;

  @NonNull
  public final ImageView imgHeadToHead;

  @NonNull
  public final ImageView imgPractice;

  @NonNull
  public final ImageView imgXp;

  @NonNull
  public final TextView txtGameName;

  @NonNull
  public final TextView txtGamePlayed;

  @NonNull
  public final TextView txtGamePlayedValue;

  @NonNull
  public final TextView txtXp;

  /**
   * A Group is a ConstraintLayout helper that sets the visibility of the views it references
   * together. Toggling xpGroup therefore affects whichever views the layout lists for it, not a
   * single widget.
   */
  @NonNull
  public final Group xpGroup;

  private RvCategoryPracticeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgArrow,
      @NonNull ShapeableImageView imgGame, @NonNull ImageView imgGamePlay,
      @NonNull ImageView imgHeadToHead, @NonNull ImageView imgPractice, @NonNull ImageView imgXp,
      @NonNull TextView txtGameName, @NonNull TextView txtGamePlayed,
      @NonNull TextView txtGamePlayedValue, @NonNull TextView txtXp, @NonNull Group xpGroup) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.imgGame = imgGame;
    this.imgGamePlay = imgGamePlay;
    this.imgHeadToHead = imgHeadToHead;
    this.imgPractice = imgPractice;
    this.imgXp = imgXp;
    this.txtGameName = txtGameName;
    this.txtGamePlayed = txtGamePlayed;
    this.txtGamePlayedValue = txtGamePlayedValue;
    this.txtXp = txtXp;
    this.xpGroup = xpGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvCategoryPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvCategoryPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Passing parent only resolves layout
    // params, and the addView below does the attaching, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.rv_category_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvCategoryPracticeBinding bind(@NonNull View rootView) {
    // Each lookup sets id before calling findViewById. So when a break exits the block, the thrown
    // message names exactly the view that was missing, and views later in the sequence are never
    // searched.
    int id;
    missingId: {
      id = R.id.imgArrow;
      ImageView imgArrow = rootView.findViewById(id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.imgGame;
      // findViewById is generic, so the assignment casts the found view. A view with this id but
      // of another class fails here with ClassCastException rather than with the missing-view
      // message.
      ShapeableImageView imgGame = rootView.findViewById(id);
      if (imgGame == null) {
        break missingId;
      }

      id = R.id.imgGamePlay;
      ImageView imgGamePlay = rootView.findViewById(id);
      if (imgGamePlay == null) {
        break missingId;
      }

      id = R.id.imgHeadToHead;
      ImageView imgHeadToHead = rootView.findViewById(id);
      if (imgHeadToHead == null) {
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

      id = R.id.txtGameName;
      TextView txtGameName = rootView.findViewById(id);
      if (txtGameName == null) {
        break missingId;
      }

      id = R.id.txtGamePlayed;
      TextView txtGamePlayed = rootView.findViewById(id);
      if (txtGamePlayed == null) {
        break missingId;
      }

      id = R.id.txtGamePlayedValue;
      TextView txtGamePlayedValue = rootView.findViewById(id);
      if (txtGamePlayedValue == null) {
        break missingId;
      }

      id = R.id.txt_xp;
      TextView txtXp = rootView.findViewById(id);
      if (txtXp == null) {
        break missingId;
      }

      id = R.id.xp_group;
      Group xpGroup = rootView.findViewById(id);
      if (xpGroup == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout. Any other root type
      // throws ClassCastException, and only after all eleven lookups succeed.
      return new RvCategoryPracticeBinding((ConstraintLayout) rootView, imgArrow, imgGame,
          imgGamePlay, imgHeadToHead, imgPractice, imgXp, txtGameName, txtGamePlayed,
          txtGamePlayedValue, txtXp, xpGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
