/*
 * Gives typed access to the views of the rv_game_review layout. Both inflate overloads build the
 * layout and pass its root to bind. bind can also be called on a view already inflated from that
 * layout. It finds eight descendants by id and stores them, with the root, in one immutable
 * instance. If any id is absent it throws before constructing, so every public field of a returned
 * binding is non-null.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class RvGameReviewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout, so the layout's top
   * element must be a ConstraintLayout or a ClassCastException is thrown.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgUserType;

  @NonNull
  public final RecyclerView rvGameRatings;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtReview;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final Guideline verticalGuideline;

  /**
   * Private, so bind is the only way to get an instance, and it runs only after all eight lookups
   * succeed.
   */
  private RvGameReviewBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView imgAvatar, @NonNull ImageView imgUserType,
      @NonNull RecyclerView rvGameRatings, @NonNull TextView txtDate, @NonNull TextView txtReview,
      @NonNull TextView txtUserName, @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.imgAvatar = imgAvatar;
    this.imgUserType = imgUserType;
    this.rvGameRatings = rvGameRatings;
    this.txtDate = txtDate;
    this.txtReview = txtReview;
    this.txtUserName = txtUserName;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvGameReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvGameReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. The parent, if
    // given, still supplies layout params, and attachment happens once through the addView below.
    // With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.rv_game_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvGameReviewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so the exception names the first absent view in the
      // sequence. For example, if both barrier and txtDate are missing, the message reports
      // barrier.
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgUserType;
      ImageView imgUserType = rootView.findViewById(id);
      if (imgUserType == null) {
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

      id = R.id.txtReview;
      TextView txtReview = rootView.findViewById(id);
      if (txtReview == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      TextView txtUserName = rootView.findViewById(id);
      if (txtUserName == null) {
        break missingId;
      }

      id = R.id.verticalGuideline;
      Guideline verticalGuideline = rootView.findViewById(id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // Reached only after the eighth check passes.
      return new RvGameReviewBinding((ConstraintLayout) rootView, barrier, imgAvatar, imgUserType,
          rvGameRatings, txtDate, txtReview, txtUserName, verticalGuideline);
    }
    // Reached only by a break, so id holds the absent view's id. getResourceName turns it into a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
