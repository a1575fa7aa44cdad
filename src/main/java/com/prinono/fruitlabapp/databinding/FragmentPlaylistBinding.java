/*
 * Turns an inflated fragment_playlist view tree into one object that holds typed references to the
 * root ConstraintLayout and nine child views. The two inflate overloads build the tree and then
 * pass it to bind, and callers that already have a tree can call bind directly. bind finds each
 * required view once, in a fixed order, and either returns a fully populated binding or throws, so
 * no field is ever left null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class FragmentPlaylistBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot, which has the same ConstraintLayout type because
   * bind casts the root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNoPlaylist;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final RecyclerView rvPlayLists;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView txtCreate;

  @NonNull
  public final TextView txtCreatePlaylist;

  @NonNull
  public final TextView txtNoPlaylist;

  @NonNull
  public final TextView txtPlaylistHeader;

  private FragmentPlaylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoPlaylist, @NonNull ConstraintLayout header,
      @NonNull ImageButton imgBtnBack, @NonNull RecyclerView rvPlayLists,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView txtCreate,
      @NonNull TextView txtCreatePlaylist, @NonNull TextView txtNoPlaylist,
      @NonNull TextView txtPlaylistHeader) {
    this.rootView = rootView;
    this.clNoPlaylist = clNoPlaylist;
    this.header = header;
    this.imgBtnBack = imgBtnBack;
    this.rvPlayLists = rvPlayLists;
    this.swipeRefresh = swipeRefresh;
    this.txtCreate = txtCreate;
    this.txtCreatePlaylist = txtCreatePlaylist;
    this.txtNoPlaylist = txtNoPlaylist;
    this.txtPlaylistHeader = txtPlaylistHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to resolve against and are
    // dropped by LayoutInflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params fitting that parent, but attaching is
    // deferred by passing false, so the returned tree is always the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_playlist, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaylistBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run top to bottom, and the first id that findViewById cannot find under rootView,
      // the root included, stops the block; if two ids are missing, only the earlier one, for
      // example clNoPlaylist before header, is reported.
      id = R.id.clNoPlaylist;
      ConstraintLayout clNoPlaylist = rootView.findViewById(id);
      if (clNoPlaylist == null) {
        break missingId;
      }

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

      id = R.id.rvPlayLists;
      RecyclerView rvPlayLists = rootView.findViewById(id);
      if (rvPlayLists == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.txtCreate;
      TextView txtCreate = rootView.findViewById(id);
      if (txtCreate == null) {
        break missingId;
      }

      id = R.id.txtCreatePlaylist;
      TextView txtCreatePlaylist = rootView.findViewById(id);
      if (txtCreatePlaylist == null) {
        break missingId;
      }

      id = R.id.txtNoPlaylist;
      TextView txtNoPlaylist = rootView.findViewById(id);
      if (txtNoPlaylist == null) {
        break missingId;
      }

      id = R.id.txtPlaylistHeader;
      TextView txtPlaylistHeader = rootView.findViewById(id);
      if (txtPlaylistHeader == null) {
        break missingId;
      }

      // The cast needs rootView itself to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when all nine children were found.
      return new FragmentPlaylistBinding((ConstraintLayout) rootView, clNoPlaylist, header,
          imgBtnBack, rvPlayLists, swipeRefresh, txtCreate, txtCreatePlaylist, txtNoPlaylist,
          txtPlaylistHeader);
    }
    // Only reached through a break, so id still holds the id that failed and getResourceName turns
    // it into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
