/*
 * Binds the rv_leaderbord_user_item layout, whose LinearLayout root holds the eleven child views
 * that make up one leaderboard row. inflate creates the layout unattached, adds it to the parent
 * only on request, and then hands the root to bind. bind looks up each child by id in a fixed
 * order and fails on the first one it cannot find, naming that id. Once built, the object only
 * hands out the views it holds.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class RvLeaderbordUserItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as the row's LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clLeaderBoardNumber;

  @NonNull
  public final ConstraintLayout clPlayer;

  @NonNull
  public final ConstraintLayout clPosition;

  @NonNull
  public final ConstraintLayout clRankImage;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgRankImage;

  @NonNull
  public final ImageView imgRankStatus;

  @NonNull
  public final TextView textUserRank;

  @NonNull
  public final TextView txtChains;

  @NonNull
  public final TextView txtLeaderBoardNumber;

  @NonNull
  public final TextView txtUsername;

  private RvLeaderbordUserItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clLeaderBoardNumber, @NonNull ConstraintLayout clPlayer,
      @NonNull ConstraintLayout clPosition, @NonNull ConstraintLayout clRankImage,
      @NonNull ImageView imgAvatar, @NonNull ImageView imgRankImage,
      @NonNull ImageView imgRankStatus, @NonNull TextView textUserRank,
      @NonNull TextView txtChains, @NonNull TextView txtLeaderBoardNumber,
      @NonNull TextView txtUsername) {
    this.rootView = rootView;
    this.clLeaderBoardNumber = clLeaderBoardNumber;
    this.clPlayer = clPlayer;
    this.clPosition = clPosition;
    this.clRankImage = clRankImage;
    this.imgAvatar = imgAvatar;
    this.imgRankImage = imgRankImage;
    this.imgRankStatus = imgRankStatus;
    this.textUserRank = textUserRank;
    this.txtChains = txtChains;
    this.txtLeaderBoardNumber = txtLeaderBoardNumber;
    this.txtUsername = txtUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvLeaderbordUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no parent layout parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvLeaderbordUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and then adds the view by hand, so the returned
    // root is the row itself rather than the parent. With attachToParent true and a null parent,
    // addView throws.
    View root = inflater.inflate(R.layout.rv_leaderbord_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvLeaderbordUserItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that fails breaks out of this labelled block, and at that point id still holds
    // the id that was missing.
    missingId: {
      id = R.id.clLeaderBoardNumber;
      // findViewById searches the root and all of its descendants, so these views may be nested at
      // any depth.
      ConstraintLayout clLeaderBoardNumber = rootView.findViewById(id);
      if (clLeaderBoardNumber == null) {
        break missingId;
      }

      id = R.id.clPlayer;
      ConstraintLayout clPlayer = rootView.findViewById(id);
      if (clPlayer == null) {
        break missingId;
      }

      id = R.id.clPosition;
      ConstraintLayout clPosition = rootView.findViewById(id);
      if (clPosition == null) {
        break missingId;
      }

      id = R.id.clRankImage;
      ConstraintLayout clRankImage = rootView.findViewById(id);
      if (clRankImage == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      // The rank image, the rank status image and the avatar are separate views and are checked
      // separately.
      id = R.id.imgRankImage;
      ImageView imgRankImage = rootView.findViewById(id);
      if (imgRankImage == null) {
        break missingId;
      }

      id = R.id.imgRankStatus;
      ImageView imgRankStatus = rootView.findViewById(id);
      if (imgRankStatus == null) {
        break missingId;
      }

      id = R.id.textUserRank;
      TextView textUserRank = rootView.findViewById(id);
      if (textUserRank == null) {
        break missingId;
      }

      id = R.id.txtChains;
      TextView txtChains = rootView.findViewById(id);
      if (txtChains == null) {
        break missingId;
      }

      id = R.id.txtLeaderBoardNumber;
      TextView txtLeaderBoardNumber = rootView.findViewById(id);
      if (txtLeaderBoardNumber == null) {
        break missingId;
      }

      id = R.id.txtUsername;
      TextView txtUsername = rootView.findViewById(id);
      if (txtUsername == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast fails if the root given to bind
      // is not a LinearLayout.
      return new RvLeaderbordUserItemBinding((LinearLayout) rootView, clLeaderBoardNumber,
          clPlayer, clPosition, clRankImage, imgAvatar, imgRankImage, imgRankStatus,
          textUserRank, txtChains, txtLeaderBoardNumber, txtUsername);
    }
    // getResourceName turns the numeric id into its full resource name for the message; it throws
    // if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than yielding a binding with
    // null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
