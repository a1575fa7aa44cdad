/*
 * Binds the views of one discover-tile row built from rv_discover_tiles_item. inflate creates the
 * view tree and passes it to bind, which resolves the child views by ID and either returns a
 * filled binding or throws with the resource name of the first ID it cannot find. cardImgGames is
 * not looked up by ID: it is the root view itself, so cardImgGames and getRoot return the same
 * object.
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
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class RvDiscoverTilesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, so changes made through either field affect the same view.
   */
  @NonNull
  public final ConstraintLayout cardImgGames;

  /**
   * Container of the tag label; txtTagName is found by searching the whole tree from the root, not
   * from this layout.
   */
  @NonNull
  public final ConstraintLayout clTags;

  @NonNull
  public final ImageView imgDiscoverTile;

  @NonNull
  public final ImageView imgDiscoverTileType;

  @NonNull
  public final ImageView imgNotFound;

  @NonNull
  public final TextView txtTagName;

  private RvDiscoverTilesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardImgGames, @NonNull ConstraintLayout clTags,
      @NonNull ImageView imgDiscoverTile, @NonNull ImageView imgDiscoverTileType,
      @NonNull ImageView imgNotFound, @NonNull TextView txtTagName) {
    this.rootView = rootView;
    this.cardImgGames = cardImgGames;
    this.clTags = clTags;
    this.imgDiscoverTile = imgDiscoverTile;
    this.imgDiscoverTileType = imgDiscoverTileType;
    this.imgNotFound = imgNotFound;
    this.txtTagName = txtTagName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the tile has no container layout params and is not attached.
   */
  @NonNull
  public static RvDiscoverTilesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvDiscoverTilesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards keeps parent's layout params while leaving
    // attachment to attachToParent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.rv_discover_tiles_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvDiscoverTilesItemBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the error message can name whichever view was
    // missing.
    int id;
    // The cast at the top of this block runs before any lookup, so a root that is not a
    // ConstraintLayout fails with ClassCastException rather than the missing-view error.
    missingId: {
      // The root view itself is the cardImgGames layout
      ConstraintLayout cardImgGames = (ConstraintLayout) rootView;

      // Five lookups follow in a fixed order; if several IDs are absent, only the first one in
      // this order is reported.
      id = R.id.clTags;
      ConstraintLayout clTags = (ConstraintLayout) rootView.findViewById(id);
      if (clTags == null) {
        break missingId;
      }

      id = R.id.imgDiscoverTile;
      ImageView imgDiscoverTile = (ImageView) rootView.findViewById(id);
      if (imgDiscoverTile == null) {
        break missingId;
      }

      id = R.id.imgDiscoverTileType;
      ImageView imgDiscoverTileType = (ImageView) rootView.findViewById(id);
      if (imgDiscoverTileType == null) {
        break missingId;
      }

      id = R.id.imgNotFound;
      ImageView imgNotFound = (ImageView) rootView.findViewById(id);
      if (imgNotFound == null) {
        break missingId;
      }

      id = R.id.txtTagName;
      TextView txtTagName = (TextView) rootView.findViewById(id);
      if (txtTagName == null) {
        break missingId;
      }

      // rootView goes in twice, once as the root and once as cardImgGames, matching the cast made
      // at the top of the block.
      return new RvDiscoverTilesItemBinding((ConstraintLayout) rootView, cardImgGames, clTags,
          imgDiscoverTile, imgDiscoverTileType, imgNotFound, txtTagName);
    }
    // Resolves the numeric ID to its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
