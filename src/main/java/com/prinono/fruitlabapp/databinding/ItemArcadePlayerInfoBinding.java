/*
 * Holds typed references to the views of one player panel, the item_arcade_player_info layout. The
 * panel can be inflated on its own, or bound from an existing subtree, as
 * ItemArcadeNewResultBinding.bind does once for each of its two panels. bind finds each required
 * child and throws at the first absent one.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemArcadePlayerInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imgChaAvater;

  @NonNull
  public final ShapeableImageView imgChaBorder;

  @NonNull
  public final ShapeableImageView imgCharBg;

  @NonNull
  public final ImageView imgPlayerInfo;

  @NonNull
  public final ImageView imgPlayerInfo1;

  @NonNull
  public final LinearLayout llChallenger;

  @NonNull
  public final TextView txtChallenger;

  @NonNull
  public final TextView txtPScore;

  /**
   * Private, so instances come only from bind, with every field non-null.
   */
  private ItemArcadePlayerInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgChaAvater, @NonNull ShapeableImageView imgChaBorder,
      @NonNull ShapeableImageView imgCharBg, @NonNull ImageView imgPlayerInfo,
      @NonNull ImageView imgPlayerInfo1, @NonNull LinearLayout llChallenger,
      @NonNull TextView txtChallenger, @NonNull TextView txtPScore) {
    this.rootView = rootView;
    this.imgChaAvater = imgChaAvater;
    this.imgChaBorder = imgChaBorder;
    this.imgCharBg = imgCharBg;
    this.imgPlayerInfo = imgPlayerInfo;
    this.imgPlayerInfo1 = imgPlayerInfo1;
    this.llChallenger = llChallenger;
    this.txtChallenger = txtChallenger;
    this.txtPScore = txtPScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArcadePlayerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout parameters are not resolved and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArcadePlayerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is false so the inflater returns the panel's own root; with attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_arcade_player_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only rootView and its descendants, so when it is called on each of two panels inside
   * a larger layout, it returns each panel's own views even though their ids are the same.
   */
  @NonNull
  public static ItemArcadePlayerInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgChaAvater;
      ShapeableImageView imgChaAvater = rootView.findViewById(id);
      if (imgChaAvater == null) {
        break missingId;
      }

      id = R.id.imgChaBorder;
      ShapeableImageView imgChaBorder = rootView.findViewById(id);
      if (imgChaBorder == null) {
        break missingId;
      }

      id = R.id.imgCharBg;
      ShapeableImageView imgCharBg = rootView.findViewById(id);
      if (imgCharBg == null) {
        break missingId;
      }

      id = R.id.img_player_info;
      ImageView imgPlayerInfo = rootView.findViewById(id);
      if (imgPlayerInfo == null) {
        break missingId;
      }

      id = R.id.img_player_info1;
      ImageView imgPlayerInfo1 = rootView.findViewById(id);
      if (imgPlayerInfo1 == null) {
        break missingId;
      }

      id = R.id.ll_challenger;
      LinearLayout llChallenger = rootView.findViewById(id);
      if (llChallenger == null) {
        break missingId;
      }

      id = R.id.txtChallenger;
      TextView txtChallenger = rootView.findViewById(id);
      if (txtChallenger == null) {
        break missingId;
      }

      id = R.id.txt_p_score;
      TextView txtPScore = rootView.findViewById(id);
      if (txtPScore == null) {
        break missingId;
      }

      // The cast needs the panel's top view to be a ConstraintLayout, whether that view came from
      // inflate or from an enclosing layout.
      return new ItemArcadePlayerInfoBinding((ConstraintLayout) rootView, imgChaAvater,
          imgChaBorder, imgCharBg, imgPlayerInfo, imgPlayerInfo1, llChallenger, txtChallenger,
          txtPScore);
    }
    // The id reported is the first absent one in the order above, for example imgChaAvater if
    // every view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
