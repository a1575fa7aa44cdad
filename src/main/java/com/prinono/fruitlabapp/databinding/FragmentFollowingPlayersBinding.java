/*
 * Wraps the following-players layout, whose ConstraintLayout root holds a search field, a clear
 * image, a back button, a loader and a players list. The inflate overloads build the view tree and
 * pass it to bind. bind checks six children by id in order and throws, naming the first one
 * absent; otherwise the root and the six views are stored in final fields.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;
import com.prinono.fruitlabapp.view.loader.LazyLoader;

public final class FragmentFollowingPlayersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView clearSearch;

  @NonNull
  public final LazyLoader dataLoaderImage;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final RecyclerView rvPlayersList;

  private FragmentFollowingPlayersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull ImageView clearSearch,
      @NonNull LazyLoader dataLoaderImage, @NonNull EditText editSearch,
      @NonNull ImageButton imgBtnBack, @NonNull RecyclerView rvPlayersList) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.clearSearch = clearSearch;
    this.dataLoaderImage = dataLoaderImage;
    this.editSearch = editSearch;
    this.imgBtnBack = imgBtnBack;
    this.rvPlayersList = rvPlayersList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowingPlayersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowingPlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so parent only shapes the layout parameters;
    // attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_following_players, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowingPlayersBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The lookups run clHeader, clear_search, dataLoaderImage, editSearch, imgBtnBack,
    // rvPlayersList; if both editSearch and rvPlayersList are missing, only editSearch is
    // reported.
    missingId: {
      id = R.id.clHeader;
      ConstraintLayout clHeader = rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      // Looked up by the id clear_search, although the field is named clearSearch.
      id = R.id.clear_search;
      ImageView clearSearch = rootView.findViewById(id);
      if (clearSearch == null) {
        break missingId;
      }

      id = R.id.dataLoaderImage;
      LazyLoader dataLoaderImage = rootView.findViewById(id);
      if (dataLoaderImage == null) {
        break missingId;
      }

      id = R.id.editSearch;
      EditText editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.imgBtnBack;
      ImageButton imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.rvPlayersList;
      RecyclerView rvPlayersList = rootView.findViewById(id);
      if (rvPlayersList == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a
      // ConstraintLayout gives a ClassCastException instead of the missing-view message.
      return new FragmentFollowingPlayersBinding((ConstraintLayout) rootView, clHeader, clearSearch,
          dataLoaderImage, editSearch, imgBtnBack, rvPlayersList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
