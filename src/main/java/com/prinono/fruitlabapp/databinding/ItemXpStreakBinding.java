/*
 * Gives typed access to the item_xp_streak layout, whose root ConstraintLayout holds nested
 * containers, XP images, a day progress bar, and text views for completion, percent, streak and
 * txtCtc. bind first takes the root as box1, then finds each remaining child by ID, throwing a
 * NullPointerException with the resource name of the first absent ID. Both inflate overloads
 * inflate the layout and hand the result to bind, so getRoot and box1 return the same view.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class ItemXpStreakBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout box1;

  @NonNull
  public final ConstraintLayout box8;

  @NonNull
  public final ConstraintLayout clAnotherDay;

  @NonNull
  public final ConstraintLayout clToday;

  @NonNull
  public final ImageView imgPipPot;

  @NonNull
  public final ImageView imgXpAnotherDay;

  @NonNull
  public final ImageView imgXpToday;

  @NonNull
  public final ImageView imgXpTodayGif;

  @NonNull
  public final ProgressBar progressDay;

  @NonNull
  public final TextView txtCompletePercentage;

  @NonNull
  public final TextView txtCompleteValue;

  @NonNull
  public final TextView txtCtc;

  @NonNull
  public final TextView txtPercent;

  @NonNull
  public final TextView txtStreak;

  /**
   * Private; bind calls it with the root passed twice, once as rootView and once as box1.
   */
  private ItemXpStreakBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout box1,
      @NonNull ConstraintLayout box8, @NonNull ConstraintLayout clAnotherDay,
      @NonNull ConstraintLayout clToday, @NonNull ImageView imgPipPot,
      @NonNull ImageView imgXpAnotherDay, @NonNull ImageView imgXpToday,
      @NonNull ImageView imgXpTodayGif, @NonNull ProgressBar progressDay,
      @NonNull TextView txtCompletePercentage, @NonNull TextView txtCompleteValue,
      @NonNull TextView txtCtc, @NonNull TextView txtPercent, @NonNull TextView txtStreak) {
    this.rootView = rootView;
    this.box1 = box1;
    this.box8 = box8;
    this.clAnotherDay = clAnotherDay;
    this.clToday = clToday;
    this.imgPipPot = imgPipPot;
    this.imgXpAnotherDay = imgXpAnotherDay;
    this.imgXpToday = imgXpToday;
    this.imgXpTodayGif = imgXpTodayGif;
    this.progressDay = progressDay;
    this.txtCompletePercentage = txtCompletePercentage;
    this.txtCompleteValue = txtCompleteValue;
    this.txtCtc = txtCtc;
    this.txtPercent = txtPercent;
    this.txtStreak = txtStreak;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXpStreakBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places getRoot in a hierarchy
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXpStreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns this layout's root; with attachToRoot true
    // it would return parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.item_xp_streak, parent, false);
    // A null parent here throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXpStreakBinding bind(@NonNull View rootView) {
    int id;
    // The root cast runs before any search and throws ClassCastException for a root that is not a
    // ConstraintLayout; box8 is therefore the first ID that can be reported missing.
    missingId: {
      // box1 is the root layout itself
      ConstraintLayout box1 = (ConstraintLayout) rootView;

      // id is assigned before every search, so if clToday is absent, the block exits with id equal
      // to R.id.clToday after box8 and clAnotherDay were found.
      id = R.id.box8;
      ConstraintLayout box8 = rootView.findViewById(id);
      if (box8 == null) {
        break missingId;
      }

      id = R.id.clAnotherDay;
      ConstraintLayout clAnotherDay = rootView.findViewById(id);
      if (clAnotherDay == null) {
        break missingId;
      }

      id = R.id.clToday;
      ConstraintLayout clToday = rootView.findViewById(id);
      if (clToday == null) {
        break missingId;
      }

      id = R.id.imgPipPot;
      ImageView imgPipPot = rootView.findViewById(id);
      if (imgPipPot == null) {
        break missingId;
      }

      id = R.id.imgXpAnotherDay;
      ImageView imgXpAnotherDay = rootView.findViewById(id);
      if (imgXpAnotherDay == null) {
        break missingId;
      }

      id = R.id.imgXpToday;
      ImageView imgXpToday = rootView.findViewById(id);
      if (imgXpToday == null) {
        break missingId;
      }

      id = R.id.imgXpTodayGif;
      ImageView imgXpTodayGif = rootView.findViewById(id);
      if (imgXpTodayGif == null) {
        break missingId;
      }

      id = R.id.progressDay;
      // bind only locates the progress bar; it does not set its progress or range.
      ProgressBar progressDay = rootView.findViewById(id);
      if (progressDay == null) {
        break missingId;
      }

      id = R.id.txtCompletePercentage;
      TextView txtCompletePercentage = rootView.findViewById(id);
      if (txtCompletePercentage == null) {
        break missingId;
      }

      id = R.id.txtCompleteValue;
      TextView txtCompleteValue = rootView.findViewById(id);
      if (txtCompleteValue == null) {
        break missingId;
      }

      id = R.id.txtCtc;
      TextView txtCtc = rootView.findViewById(id);
      if (txtCtc == null) {
        break missingId;
      }

      id = R.id.txtPercent;
      TextView txtPercent = rootView.findViewById(id);
      if (txtPercent == null) {
        break missingId;
      }

      id = R.id.txtStreak;
      TextView txtStreak = rootView.findViewById(id);
      if (txtStreak == null) {
        break missingId;
      }

      // This cast of rootView repeats the one made for box1 and cannot fail once that one
      // succeeded.
      return new ItemXpStreakBinding((ConstraintLayout) rootView, box1, box8, clAnotherDay, clToday,
          imgPipPot, imgXpAnotherDay, imgXpToday, imgXpTodayGif, progressDay,
          txtCompletePercentage, txtCompleteValue, txtCtc, txtPercent, txtStreak);
    }
    // For example, a missing percent text yields a message ending in id/txtPercent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
