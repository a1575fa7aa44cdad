/*
 * Caches typed references to the views of the rv_player_list_item layout: avatar, country, rank
 * and user-type images, a card background, level and XP labels, and a follow control made of a
 * nested layout, a label and an animation view. Both inflate methods inflate that layout and pass
 * the result to bind, which can also be called on an existing view. bind looks up the required
 * children by ID in a fixed order and throws a NullPointerException naming the first ID it does
 * not find. Only after all the lookups succeed is the root cast to ConstraintLayout and the
 * binding built.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.prinono.fruitlabapp.R;

public final class RvPlayerListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CardView cardView;

  /**
   * A layout helper with no drawing of its own; it is bound like a view so callers can reach it,
   * and its absence fails bind like any other missing view.
   */
  @NonNull
  public final Guideline guidelineCentre;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgCardBg;

  @NonNull
  public final ImageView imgCountry;

  /**
   * A LottieAnimationView from the Lottie library; the element with ID img_follow_animating must
   * be of that class or a subclass, or its lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView imgFollowAnimating;

  @NonNull
  public final ImageView imgRankImage;

  @NonNull
  public final ImageView imgUserType;

  /**
   * A ConstraintLayout nested inside the root; findViewById searches all descendants, so it is
   * found even though it is not a direct child.
   */
  @NonNull
  public final ConstraintLayout llFollow;

  @NonNull
  public final TextView txtFollow;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtLevelValue;

  @NonNull
  public final TextView txtPlayerName;

  @NonNull
  public final TextView txtRankName;

  @NonNull
  public final TextView txtXp;

  @NonNull
  public final TextView txtXpValue;

  /**
   * Typed as plain View, so any view class in the layout satisfies it and callers get only View
   * methods.
   */
  @NonNull
  public final View viewRankBarrier;

  /**
   * Nineteen parameters, many of them of the same type, so the argument order at the call in bind
   * must follow this list exactly; a swap still compiles.
   */
  private RvPlayerListItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull CardView cardView, @NonNull Guideline guidelineCentre,
      @NonNull ImageView imgAvatar, @NonNull ImageView imgCardBg,
      @NonNull ImageView imgCountry, @NonNull LottieAnimationView imgFollowAnimating,
      @NonNull ImageView imgRankImage, @NonNull ImageView imgUserType,
      @NonNull ConstraintLayout llFollow, @NonNull TextView txtFollow,
      @NonNull TextView txtLevel, @NonNull TextView txtLevelValue,
      @NonNull TextView txtPlayerName, @NonNull TextView txtRankName, @NonNull TextView txtXp,
      @NonNull TextView txtXpValue, @NonNull View viewRankBarrier) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cardView = cardView;
    this.guidelineCentre = guidelineCentre;
    this.imgAvatar = imgAvatar;
    this.imgCardBg = imgCardBg;
    this.imgCountry = imgCountry;
    this.imgFollowAnimating = imgFollowAnimating;
    this.imgRankImage = imgRankImage;
    this.imgUserType = imgUserType;
    this.llFollow = llFollow;
    this.txtFollow = txtFollow;
    this.txtLevel = txtLevel;
    this.txtLevelValue = txtLevelValue;
    this.txtPlayerName = txtPlayerName;
    this.txtRankName = txtRankName;
    this.txtXp = txtXp;
    this.txtXpValue = txtXpValue;
    this.viewRankBarrier = viewRankBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvPlayerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvPlayerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the view handed to bind is the layout's root rather than the parent
    // that an attaching inflate would return.
    View root = inflater.inflate(R.layout.rv_player_list_item, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvPlayerListItemBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup in progress, so a break leaves the missing view's ID here.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(R.id.barrier);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(R.id.cardView);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.guidelineCentre;
      Guideline guidelineCentre = rootView.findViewById(R.id.guidelineCentre);
      if (guidelineCentre == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = rootView.findViewById(R.id.imgAvatar);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgCardBg;
      ImageView imgCardBg = rootView.findViewById(R.id.imgCardBg);
      if (imgCardBg == null) {
        break missingId;
      }

      id = R.id.imgCountry;
      ImageView imgCountry = rootView.findViewById(R.id.imgCountry);
      if (imgCountry == null) {
        break missingId;
      }

      // The ID img_follow_animating uses a different naming style from its field
      // imgFollowAnimating; renaming the ID in the layout also changes this constant.
      id = R.id.img_follow_animating;
      LottieAnimationView imgFollowAnimating = rootView.findViewById(R.id.img_follow_animating);
      if (imgFollowAnimating == null) {
        break missingId;
      }

      id = R.id.imgRankImage;
      ImageView imgRankImage = rootView.findViewById(R.id.imgRankImage);
      if (imgRankImage == null) {
        break missingId;
      }

      id = R.id.imgUserType;
      ImageView imgUserType = rootView.findViewById(R.id.imgUserType);
      if (imgUserType == null) {
        break missingId;
      }

      // ID ll_follow maps to the field llFollow, and txt_follow below maps to txtFollow in the
      // same way.
      id = R.id.ll_follow;
      ConstraintLayout llFollow = rootView.findViewById(R.id.ll_follow);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.txt_follow;
      TextView txtFollow = rootView.findViewById(R.id.txt_follow);
      if (txtFollow == null) {
        break missingId;
      }

      id = R.id.txtLevel;
      TextView txtLevel = rootView.findViewById(R.id.txtLevel);
      if (txtLevel == null) {
        break missingId;
      }

      id = R.id.txtLevelValue;
      TextView txtLevelValue = rootView.findViewById(R.id.txtLevelValue);
      if (txtLevelValue == null) {
        break missingId;
      }

      id = R.id.txtPlayerName;
      TextView txtPlayerName = rootView.findViewById(R.id.txtPlayerName);
      if (txtPlayerName == null) {
        break missingId;
      }

      id = R.id.txtRankName;
      TextView txtRankName = rootView.findViewById(R.id.txtRankName);
      if (txtRankName == null) {
        break missingId;
      }

      id = R.id.txtXp;
      TextView txtXp = rootView.findViewById(R.id.txtXp);
      if (txtXp == null) {
        break missingId;
      }

      id = R.id.txtXpValue;
      TextView txtXpValue = rootView.findViewById(R.id.txtXpValue);
      if (txtXpValue == null) {
        break missingId;
      }

      id = R.id.viewRankBarrier;
      View viewRankBarrier = rootView.findViewById(R.id.viewRankBarrier);
      if (viewRankBarrier == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned views, so every @NonNull field is
      // satisfied; the root cast is the last step that can fail.
      return new RvPlayerListItemBinding((ConstraintLayout) rootView, barrier, cardView,
          guidelineCentre, imgAvatar, imgCardBg, imgCountry, imgFollowAnimating, imgRankImage,
          imgUserType, llFollow, txtFollow, txtLevel, txtLevelValue, txtPlayerName, txtRankName,
          txtXp, txtXpValue, viewRankBarrier);
    }
    // For a missing ll_follow, for example, the message ends in id/ll_follow, the ID's resource
    // name rather than the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
