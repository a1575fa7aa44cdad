/*
 * Binds the games_fragment layout, whose root is a SwipeRefreshLayout, to typed fields, and wraps
 * an included sub-layout in its own ArcadeGameTabFragmentBinding. The inflate overloads build the
 * tree and call bind, which looks up the required ids in a fixed order and throws an exception
 * naming the first one that is absent.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class GamesFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Nested binding object for the included layout rather than a raw view; that layout's widgets
   * are reached through this object.
   */
  @NonNull
  public final ArcadeGameTabFragmentBinding gameLayout;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageButton imgBtnBack;

  /**
   * Same object as rootView: bind fills both from the root view itself, so they are two names for
   * one view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView txtCreate;

  @NonNull
  public final TextView txtPlaylistHeader;

  private GamesFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ArcadeGameTabFragmentBinding gameLayout, @NonNull ConstraintLayout header,
      @NonNull ImageButton imgBtnBack, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView txtCreate, @NonNull TextView txtPlaylistHeader) {
    this.rootView = rootView;
    this.gameLayout = gameLayout;
    this.header = header;
    this.imgBtnBack = imgBtnBack;
    this.swipeRefresh = swipeRefresh;
    this.txtCreate = txtCreate;
    this.txtPlaylistHeader = txtPlaylistHeader;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate, the parent only shapes the layout parameters. Attachment is done by
    // hand below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.games_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamesFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.game_layout;
      View gameLayout = rootView.findViewById(id);
      if (gameLayout == null) {
        break missingId;
      }
      // Built only after the included layout's root has been found, so a missing game_layout is
      // reported here by its id.
      ArcadeGameTabFragmentBinding binding_gameLayout = ArcadeGameTabFragmentBinding.bind(gameLayout);

      id = R.id.header;
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imgBtnBack;
      ImageButton imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      // Taken from the root itself instead of looked up by id, so it has no null check and cannot
      // trigger the missing-id path.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.txtCreate;
      TextView txtCreate = rootView.findViewById(id);
      if (txtCreate == null) {
        break missingId;
      }

      id = R.id.txtPlaylistHeader;
      TextView txtPlaylistHeader = rootView.findViewById(id);
      if (txtPlaylistHeader == null) {
        break missingId;
      }

      return new GamesFragmentBinding((SwipeRefreshLayout) rootView, binding_gameLayout, header,
          imgBtnBack, swipeRefresh, txtCreate, txtPlaylistHeader);
    }
    // id still holds the lookup that failed, and it is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
