/*
 * Binds the exo_article_part_video layout, an ExoPlayer AspectRatioFrameLayout root holding a
 * PlayerView and an AppCompatTextView. The inflate overloads build the tree and call bind, which
 * finds the two children by id, player first, and throws a NullPointerException naming the first
 * absent id.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

public final class ExoArticlePartVideoBinding implements ViewBinding {
  @NonNull
  private final AspectRatioFrameLayout rootView;

  /**
   * Holds the ExoPlayer PlayerView from the layout; the binding only keeps the reference and does
   * not create or attach a player.
   */
  @NonNull
  public final PlayerView player;

  @NonNull
  public final AppCompatTextView playerStatus;

  private ExoArticlePartVideoBinding(@NonNull AspectRatioFrameLayout rootView,
      @NonNull PlayerView player, @NonNull AppCompatTextView playerStatus) {
    this.rootView = rootView;
    this.player = player;
    this.playerStatus = playerStatus;
  }

  @Override
  @NonNull
  public AspectRatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoArticlePartVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoArticlePartVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exo_article_part_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoArticlePartVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.player;
      // A view with this id that is not a PlayerView causes a ClassCastException rather than the
      // missing-view error.
      PlayerView player = (PlayerView) rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      id = R.id.playerStatus;
      AppCompatTextView playerStatus = (AppCompatTextView) rootView.findViewById(id);
      if (playerStatus == null) {
        break missingId;
      }

      // The root is cast to AspectRatioFrameLayout, so the layout must use it as its top-level
      // view.
      return new ExoArticlePartVideoBinding((AspectRatioFrameLayout) rootView, player,
          playerStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
