/*
 * Binds a discover tile from rv_slice_discover_item, holding its image views and an ExoPlayer
 * PlayerView. inflate passes the new root to bind. bind casts the root and looks up the remaining
 * four views by id before constructing the holder.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class RvSliceDiscoverItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id. bind takes it from the root itself, so it and getRoot() return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout cardImgGames;

  @NonNull
  public final ImageView imgDiscoverTile;

  @NonNull
  public final ImageView imgDiscoverTileType;

  @NonNull
  public final ImageView imgNotFound;

  @NonNull
  public final PlayerView playerView;

  private RvSliceDiscoverItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardImgGames, @NonNull ImageView imgDiscoverTile,
      @NonNull ImageView imgDiscoverTileType, @NonNull ImageView imgNotFound,
      @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.cardImgGames = cardImgGames;
    this.imgDiscoverTile = imgDiscoverTile;
    this.imgDiscoverTileType = imgDiscoverTileType;
    this.imgNotFound = imgNotFound;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvSliceDiscoverItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvSliceDiscoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false. The addView call below attaches it only when
    // attachToParent is true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.rv_slice_discover_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvSliceDiscoverItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout fails here
      // with ClassCastException rather than with the missing-id message.
      ConstraintLayout cardImgGames = (ConstraintLayout) rootView;

      id = R.id.imgDiscoverTile;
      ImageView imgDiscoverTile = rootView.findViewById(id);
      if (imgDiscoverTile == null) {
        break missingId;
      }

      id = R.id.imgDiscoverTileType;
      ImageView imgDiscoverTileType = rootView.findViewById(id);
      if (imgDiscoverTileType == null) {
        break missingId;
      }

      id = R.id.imgNotFound;
      ImageView imgNotFound = rootView.findViewById(id);
      if (imgNotFound == null) {
        break missingId;
      }

      // Typed as the ExoPlayer UI PlayerView. A view with this id of another type fails the
      // assignment with ClassCastException instead of returning null.
      id = R.id.playerView;
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      // rootView is cast a second time here and passed together with cardImgGames, and both refer
      // to the same view.
      return new RvSliceDiscoverItemBinding((ConstraintLayout) rootView, cardImgGames,
          imgDiscoverTile, imgDiscoverTileType, imgNotFound, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
