/*
 * Holds typed references to the views of the item_my_top_score layout, whose root is a CardView.
 * Both inflate overloads end in bind, and bind can also be given a view inflated elsewhere. bind
 * looks up each required child by ID and stops at the first one it cannot find, throwing a
 * NullPointerException that names that ID, so a returned binding has every public field non-null.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemMyTopScoreBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final ShapeableImageView imgAvatar;

  @NonNull
  public final ShapeableImageView imgAvatarAnimBorder;

  @NonNull
  public final ImageView imgUserType;

  @NonNull
  public final TextView txtChallengeMode;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtHighScore;

  /**
   * Private, so instances come only from bind once every view has been found.
   */
  private ItemMyTopScoreBinding(@NonNull CardView rootView, @NonNull Guideline guideline10,
      @NonNull Guideline guideline6, @NonNull ShapeableImageView imgAvatar,
      @NonNull ShapeableImageView imgAvatarAnimBorder, @NonNull ImageView imgUserType,
      @NonNull TextView txtChallengeMode, @NonNull TextView txtDate, @NonNull TextView txtHighScore) {
    this.rootView = rootView;
    this.guideline10 = guideline10;
    this.guideline6 = guideline6;
    this.imgAvatar = imgAvatar;
    this.imgAvatarAnimBorder = imgAvatarAnimBorder;
    this.imgUserType = imgUserType;
    this.txtChallengeMode = txtChallengeMode;
    this.txtDate = txtDate;
    this.txtHighScore = txtHighScore;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyTopScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the root no layout params from a parent and attaches
    // nothing; the caller adds the view to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyTopScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root rather than the parent;
    // parent still supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_my_top_score, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyTopScoreBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id left at the ID being searched. If
    // imgAvatar is absent, the two guideline lookups succeed, id stays R.id.imgAvatar, and the
    // constructor is never reached.
    missingId: {
      id = R.id.guideline10;
      Guideline guideline10 = rootView.findViewById(id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = rootView.findViewById(id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ShapeableImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgAvatarAnimBorder;
      ShapeableImageView imgAvatarAnimBorder = rootView.findViewById(id);
      if (imgAvatarAnimBorder == null) {
        break missingId;
      }

      id = R.id.imgUserType;
      ImageView imgUserType = rootView.findViewById(id);
      if (imgUserType == null) {
        break missingId;
      }

      id = R.id.txtChallengeMode;
      TextView txtChallengeMode = rootView.findViewById(id);
      if (txtChallengeMode == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtHighScore;
      TextView txtHighScore = rootView.findViewById(id);
      if (txtHighScore == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a CardView, even when every
      // child was found.
      return new ItemMyTopScoreBinding((CardView) rootView, guideline10, guideline6, imgAvatar,
          imgAvatarAnimBorder, imgUserType, txtChallengeMode, txtDate, txtHighScore);
    }
    // Gives the full name in the form package:id/entry; for a missing date view the entry is
    // txt_date, not the field name txtDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
