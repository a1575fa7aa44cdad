/*
 * Binds the fragment_add_post_playlist_fragment layout: a ConstraintLayout root and nine children.
 * The children include a RecyclerView, a SwipeRefreshLayout and a LazyLoader from the app's
 * view.loader package. inflate builds the tree and hands the root to bind. bind checks each child
 * in alphabetical order and builds the binding only when none is absent.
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
import com.prinono.fruitlabapp.view.loader.LazyLoader;

public final class FragmentAddPostPlaylistFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPosts;

  @NonNull
  public final LazyLoader dataLoaderImage;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final RecyclerView rvPostList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtPostCount;

  @NonNull
  public final TextView txtSave;

  /**
   * Private; callers get instances only through bind. Argument order must follow this list, since
   * the three TextViews and two ConstraintLayouts could be swapped without a compile error.
   */
  private FragmentAddPostPlaylistFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPosts, @NonNull LazyLoader dataLoaderImage,
      @NonNull ConstraintLayout header, @NonNull ImageButton imgBtnBack,
      @NonNull RecyclerView rvPostList, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView txtHeader, @NonNull TextView txtPostCount, @NonNull TextView txtSave) {
    this.rootView = rootView;
    this.clPosts = clPosts;
    this.dataLoaderImage = dataLoaderImage;
    this.header = header;
    this.imgBtnBack = imgBtnBack;
    this.rvPostList = rvPostList;
    this.swipeRefresh = swipeRefresh;
    this.txtHeader = txtHeader;
    this.txtPostCount = txtPostCount;
    this.txtSave = txtSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPostPlaylistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and parent-dependent layout attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPostPlaylistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own root; passing true would
    // return parent instead and break the cast in bind.
    View root = inflater.inflate(R.layout.fragment_add_post_playlist_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPostPlaylistFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the first view that was not
    // found.
    int id;
    missingId: {
      id = R.id.clPosts;
      ConstraintLayout clPosts = (ConstraintLayout) rootView.findViewById(id);
      if (clPosts == null) {
        break missingId;
      }

      id = R.id.dataLoaderImage;
      // If the view under this id is not a LazyLoader, the cast throws ClassCastException rather
      // than the missing-view error.
      LazyLoader dataLoaderImage = (LazyLoader) rootView.findViewById(id);
      if (dataLoaderImage == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = (ConstraintLayout) rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imgBtnBack;
      ImageButton imgBtnBack = (ImageButton) rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.rvPostList;
      // The RecyclerView is only located here; this class sets no adapter or layout manager on it.
      RecyclerView rvPostList = (RecyclerView) rootView.findViewById(id);
      if (rvPostList == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = (TextView) rootView.findViewById(id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtPostCount;
      TextView txtPostCount = (TextView) rootView.findViewById(id);
      if (txtPostCount == null) {
        break missingId;
      }

      id = R.id.txtSave;
      TextView txtSave = (TextView) rootView.findViewById(id);
      if (txtSave == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentAddPostPlaylistFragmentBinding((ConstraintLayout) rootView, clPosts,
          dataLoaderImage, header, imgBtnBack, rvPostList, swipeRefresh, txtHeader, txtPostCount,
          txtSave);
    }
    // The message carries the full resource name, such as "com.prinono.fruitlabapp:id/txtSave".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
