/*
 * Turns the fragment_trending_tags_posts layout into a typed holder of seven child views under a
 * LinearLayout root. Both inflate overloads produce the root and send it to bind. bind finds each
 * child with findViewById, which searches the root and its descendants, and either builds the
 * holder or throws naming the first view it could not find. Callers then reach the LazyLoader,
 * header, back button, imgPlayList, RecyclerView, SwipeRefreshLayout and tag-name text through the
 * public final fields, and the root through getRoot.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;
import com.prinono.fruitlabapp.view.loader.LazyLoader;

public final class FragmentTrendingTagsPostsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LazyLoader dataLoaderImage;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final ImageView imgPlayList;

  @NonNull
  public final RecyclerView rvUserPosts;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView txtTagName;

  private FragmentTrendingTagsPostsBinding(@NonNull LinearLayout rootView,
      @NonNull LazyLoader dataLoaderImage, @NonNull ConstraintLayout header,
      @NonNull ImageButton imgBtnBack, @NonNull ImageView imgPlayList,
      @NonNull RecyclerView rvUserPosts, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView txtTagName) {
    this.rootView = rootView;
    this.dataLoaderImage = dataLoaderImage;
    this.header = header;
    this.imgBtnBack = imgBtnBack;
    this.imgPlayList = imgPlayList;
    this.rvUserPosts = rvUserPosts;
    this.swipeRefresh = swipeRefresh;
    this.txtTagName = txtTagName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrendingTagsPostsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller decides where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrendingTagsPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the root is added to parent at most once, by the explicit
    // addView below. A true attachToParent with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_trending_tags_posts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrendingTagsPostsBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // The lookups run in a fixed order, so if both imgPlayList and txtTagName were absent, only
    // imgPlayList would be named in the error.
    missingId: {
      id = R.id.dataLoaderImage;
      LazyLoader dataLoaderImage = rootView.findViewById(id);
      if (dataLoaderImage == null) {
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

      id = R.id.imgPlayList;
      ImageView imgPlayList = rootView.findViewById(id);
      if (imgPlayList == null) {
        break missingId;
      }

      id = R.id.rvUserPosts;
      RecyclerView rvUserPosts = rootView.findViewById(id);
      if (rvUserPosts == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.txtTagName;
      TextView txtTagName = rootView.findViewById(id);
      if (txtTagName == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a LinearLayout; a different root
      // type fails with ClassCastException.
      return new FragmentTrendingTagsPostsBinding((LinearLayout) rootView, dataLoaderImage, header,
          imgBtnBack, imgPlayList, rvUserPosts, swipeRefresh, txtTagName);
    }
    // Turns the failing id into its full resource name, of the form package:id/entry, so the
    // message shows which view is missing rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
