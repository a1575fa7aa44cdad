/*
 * Wraps the profile-posts layout: a ConstraintLayout root holding a back button, avatar and
 * user-type images, a filter spinner, two loaders and a refreshable posts list. The inflate
 * overloads create the tree and pass it to bind. bind finds nine children by id in order and
 * throws on the first one missing, naming it by resource name. Once all are found, they are stored
 * with the root in final fields for callers.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;
import com.prinono.fruitlabapp.view.loader.LazyLoader;

public final class FragmentFuitlabProfilePostsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LazyLoader dataLoaderImage;

  /**
   * A ConstraintLayout Guideline only positions other views and is not drawn, yet bind still
   * requires it, so removing it from the layout breaks binding.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final ImageView imgUserType;

  @NonNull
  public final LazyLoader loaderImage;

  @NonNull
  public final RecyclerView rvUserPosts;

  @NonNull
  public final AppCompatSpinner spinnerFilter;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentFuitlabProfilePostsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LazyLoader dataLoaderImage, @NonNull Guideline guideline,
      @NonNull ImageView imgAvatar, @NonNull ImageButton imgBtnBack, @NonNull ImageView imgUserType,
      @NonNull LazyLoader loaderImage, @NonNull RecyclerView rvUserPosts,
      @NonNull AppCompatSpinner spinnerFilter, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.dataLoaderImage = dataLoaderImage;
    this.guideline = guideline;
    this.imgAvatar = imgAvatar;
    this.imgBtnBack = imgBtnBack;
    this.imgUserType = imgUserType;
    this.loaderImage = loaderImage;
    this.rvUserPosts = rvUserPosts;
    this.spinnerFilter = spinnerFilter;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuitlabProfilePostsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuitlabProfilePostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent to the inflater only for layout parameters; attaching happens below and needs
    // a non-null parent when requested.
    View root = inflater.inflate(R.layout.fragment_fuitlab_profile_posts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuitlabProfilePostsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run from dataLoaderImage to swipeRefresh; if spinner_filter is missing, id is left
    // at R.id.spinner_filter, swipeRefresh is never checked and the exception names the spinner.
    missingId: {
      id = R.id.dataLoaderImage;
      LazyLoader dataLoaderImage = rootView.findViewById(id);
      if (dataLoaderImage == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgBtnBack;
      ImageButton imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.imgUserType;
      ImageView imgUserType = rootView.findViewById(id);
      if (imgUserType == null) {
        break missingId;
      }

      id = R.id.loaderImage;
      LazyLoader loaderImage = rootView.findViewById(id);
      if (loaderImage == null) {
        break missingId;
      }

      id = R.id.rvUserPosts;
      RecyclerView rvUserPosts = rootView.findViewById(id);
      if (rvUserPosts == null) {
        break missingId;
      }

      id = R.id.spinner_filter;
      AppCompatSpinner spinnerFilter = rootView.findViewById(id);
      if (spinnerFilter == null) {
        break missingId;
      }

      // Here the swipe layout is a child of the root, found and checked by id like the other
      // views.
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the root must be a ConstraintLayout, or this
      // cast throws a ClassCastException.
      return new FragmentFuitlabProfilePostsBinding((ConstraintLayout) rootView, dataLoaderImage,
          guideline, imgAvatar, imgBtnBack, imgUserType, loaderImage, rvUserPosts, spinnerFilter,
          swipeRefresh);
    }
    // Converts the last recorded id to its package:type/entry name for the message, for example
    // ending in :id/spinner_filter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
