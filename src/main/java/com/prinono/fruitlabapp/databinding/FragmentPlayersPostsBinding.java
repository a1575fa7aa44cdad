/*
 * Gives typed, non-null access to the views of the players' posts layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind, which looks up the ten required views in
 * field order and either builds the binding or throws a NullPointerException naming the first
 * missing ID.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;
import com.prinono.fruitlabapp.view.loader.LazyLoader;

public final class FragmentPlayersPostsBinding implements ViewBinding {
  /**
   * Reached only through getRoot; bind casts the root to ConstraintLayout after all lookups
   * succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNoPost;

  /**
   * findViewById is generic, so a view of another class under this ID would fail with
   * ClassCastException at the assignment in bind; the same holds for loaderImage.
   */
  @NonNull
  public final LazyLoader dataLoaderImage;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final LazyLoader loaderImage;

  @NonNull
  public final RecyclerView rvUserPosts;

  @NonNull
  public final AppCompatSpinner spinnerFilter;

  /**
   * Typed as Button, not TextView, so Button methods apply.
   */
  @NonNull
  public final Button txtCreatePost;

  @NonNull
  public final TextView txtNoPosts;

  private FragmentPlayersPostsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoPost, @NonNull LazyLoader dataLoaderImage,
      @NonNull Guideline guideline, @NonNull ConstraintLayout header,
      @NonNull ImageButton imgBtnBack, @NonNull LazyLoader loaderImage,
      @NonNull RecyclerView rvUserPosts, @NonNull AppCompatSpinner spinnerFilter,
      @NonNull Button txtCreatePost, @NonNull TextView txtNoPosts) {
    this.rootView = rootView;
    this.clNoPost = clNoPost;
    this.dataLoaderImage = dataLoaderImage;
    this.guideline = guideline;
    this.header = header;
    this.imgBtnBack = imgBtnBack;
    this.loaderImage = loaderImage;
    this.rvUserPosts = rvUserPosts;
    this.spinnerFilter = spinnerFilter;
    this.txtCreatePost = txtCreatePost;
    this.txtNoPosts = txtNoPosts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayersPostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayersPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false; a non-null parent still supplies layout
    // parameters, and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_players_posts, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayersPostsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so after a break id holds the ID that was not found.
    missingId: {
      id = R.id.clNoPost;
      ConstraintLayout clNoPost = rootView.findViewById(id);
      if (clNoPost == null) {
        break missingId;
      }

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

      // The layout ID spinner_filter becomes the camelCase field spinnerFilter.
      id = R.id.spinner_filter;
      AppCompatSpinner spinnerFilter = rootView.findViewById(id);
      if (spinnerFilter == null) {
        break missingId;
      }

      id = R.id.txtCreatePost;
      Button txtCreatePost = rootView.findViewById(id);
      if (txtCreatePost == null) {
        break missingId;
      }

      id = R.id.txtNoPosts;
      TextView txtNoPosts = rootView.findViewById(id);
      if (txtNoPosts == null) {
        break missingId;
      }

      // Reached only after all ten views were found, so every field is non-null.
      return new FragmentPlayersPostsBinding((ConstraintLayout) rootView, clNoPost, dataLoaderImage,
          guideline, header, imgBtnBack, loaderImage, rvUserPosts, spinnerFilter, txtCreatePost,
          txtNoPosts);
    }
    // For example, if rvUserPosts is absent, id equals R.id.rvUserPosts at the break, and the
    // message ends with that ID's package:type/entry name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
