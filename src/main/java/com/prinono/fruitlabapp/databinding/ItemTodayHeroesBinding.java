/*
 * Binds the item_today_heroes layout, a CardView row, to typed fields for its avatar images, stats
 * and user-type icons, and its mode, date and score texts. Callers can use either inflate
 * overload, both of which finish in bind, or call bind on a view they already have. bind resolves
 * the children one after another and throws on the first absent ID, so the constructor only ever
 * receives non-null views.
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

public final class ItemTodayHeroesBinding implements ViewBinding {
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
  public final ImageView imgStats;

  @NonNull
  public final ImageView imgUserType;

  @NonNull
  public final TextView txtChallengeMode;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtHighScore;

  /**
   * Private; the only caller is bind, after all lookups succeed.
   */
  private ItemTodayHeroesBinding(@NonNull CardView rootView, @NonNull Guideline guideline10,
      @NonNull Guideline guideline6, @NonNull ShapeableImageView imgAvatar,
      @NonNull ShapeableImageView imgAvatarAnimBorder, @NonNull ImageView imgStats,
      @NonNull ImageView imgUserType, @NonNull TextView txtChallengeMode,
      @NonNull TextView txtDate, @NonNull TextView txtHighScore) {
    this.rootView = rootView;
    this.guideline10 = guideline10;
    this.guideline6 = guideline6;
    this.imgAvatar = imgAvatar;
    this.imgAvatarAnimBorder = imgAvatarAnimBorder;
    this.imgStats = imgStats;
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
  public static ItemTodayHeroesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attachment; the returned root has not been added to any view
    // group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayHeroesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated item instead of parent, while parent
    // still shapes the layout params; the addView below performs any attachment.
    View root = inflater.inflate(R.layout.item_today_heroes, parent, false);
    // A null parent with attachToParent true ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayHeroesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first failure, so if both imgStats and
    // txtDate are missing, only imgStats is reported. The label lets each failure skip the
    // constructor call while id records which lookup failed.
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

      id = R.id.imgStats;
      ImageView imgStats = rootView.findViewById(id);
      if (imgStats == null) {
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

      // The root cast fails with ClassCastException when bind receives a view that is not a
      // CardView.
      return new ItemTodayHeroesBinding((CardView) rootView, guideline10, guideline6, imgAvatar,
          imgAvatarAnimBorder, imgStats, imgUserType, txtChallengeMode, txtDate, txtHighScore);
    }
    // Turns the failed ID into its resource name, package:id/entry, for the exception text; the
    // date text's entry is txt_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
