/*
 * Holds typed, final references to fifteen views of the fragment_my_video_post layout, plus its
 * ConstraintLayout root. inflate builds the view tree from that layout and passes its root to
 * bind. bind looks up each child by id, stops at the first one that is absent, and calls the
 * private constructor only when every lookup succeeds. Code that already has an inflated tree can
 * call bind on it directly. Fields are set once, so an instance stays tied to the one tree it was
 * built from.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;
import com.prinono.fruitlabapp.view.loader.LazyLoader;

public final class FragmentMyVideoPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApplyFilter;

  @NonNull
  public final ConstraintLayout clFilterLayout;

  @NonNull
  public final ConstraintLayout clMainLayout;

  /**
   * dataLoaderImage and loaderImage share a type but come from separate ids, so each can refer to
   * a different view.
   */
  @NonNull
  public final LazyLoader dataLoaderImage;

  @NonNull
  public final ConstraintLayout headerFilter;

  @NonNull
  public final ImageView imgAlert;

  @NonNull
  public final ImageButton imgBtnBackFilter;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final LazyLoader loaderImage;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final RecyclerView rvMyPost;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView txtPost;

  @NonNull
  public final TextView txtResetFilter;

  @NonNull
  public final TextView txtSortBy;

  private FragmentMyVideoPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnApplyFilter, @NonNull ConstraintLayout clFilterLayout,
      @NonNull ConstraintLayout clMainLayout, @NonNull LazyLoader dataLoaderImage,
      @NonNull ConstraintLayout headerFilter, @NonNull ImageView imgAlert,
      @NonNull ImageButton imgBtnBackFilter, @NonNull ImageView imgFilter,
      @NonNull LazyLoader loaderImage, @NonNull RecyclerView rvFilter,
      @NonNull RecyclerView rvMyPost, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView txtPost, @NonNull TextView txtResetFilter, @NonNull TextView txtSortBy) {
    this.rootView = rootView;
    this.btnApplyFilter = btnApplyFilter;
    this.clFilterLayout = clFilterLayout;
    this.clMainLayout = clMainLayout;
    this.dataLoaderImage = dataLoaderImage;
    this.headerFilter = headerFilter;
    this.imgAlert = imgAlert;
    this.imgBtnBackFilter = imgBtnBackFilter;
    this.imgFilter = imgFilter;
    this.loaderImage = loaderImage;
    this.rvFilter = rvFilter;
    this.rvMyPost = rvMyPost;
    this.swipeRefresh = swipeRefresh;
    this.txtPost = txtPost;
    this.txtResetFilter = txtResetFilter;
    this.txtSortBy = txtSortBy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, with no new lookup; after inflate with attachToParent true
    // this is the child just added, not the parent.
    return rootView;
  }

  @NonNull
  public static FragmentMyVideoPostBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams for the root from, and
    // the root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyVideoPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams can be made for the root; false keeps inflate
    // returning the layout's own root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_my_video_post, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; parent must then be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyVideoPostBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the constructor call; the block
    // ends in a return, so the code after it runs only after a break.
    missingId: {
      id = R.id.btnApplyFilter;
      // findViewById can match the root itself; otherwise it returns the first descendant with the
      // id. The assignment casts the result, so a view of another class throws ClassCastException
      // before the null check.
      Button btnApplyFilter = rootView.findViewById(id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.clFilterLayout;
      ConstraintLayout clFilterLayout = rootView.findViewById(id);
      if (clFilterLayout == null) {
        break missingId;
      }

      id = R.id.clMainLayout;
      ConstraintLayout clMainLayout = rootView.findViewById(id);
      if (clMainLayout == null) {
        break missingId;
      }

      id = R.id.dataLoaderImage;
      LazyLoader dataLoaderImage = rootView.findViewById(id);
      if (dataLoaderImage == null) {
        break missingId;
      }

      id = R.id.headerFilter;
      ConstraintLayout headerFilter = rootView.findViewById(id);
      if (headerFilter == null) {
        break missingId;
      }

      id = R.id.imgAlert;
      ImageView imgAlert = rootView.findViewById(id);
      if (imgAlert == null) {
        break missingId;
      }

      id = R.id.imgBtnBackFilter;
      ImageButton imgBtnBackFilter = rootView.findViewById(id);
      if (imgBtnBackFilter == null) {
        break missingId;
      }

      id = R.id.imgFilter;
      ImageView imgFilter = rootView.findViewById(id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.loaderImage;
      LazyLoader loaderImage = rootView.findViewById(id);
      if (loaderImage == null) {
        break missingId;
      }

      id = R.id.rvFilter;
      RecyclerView rvFilter = rootView.findViewById(id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.rvMyPost;
      RecyclerView rvMyPost = rootView.findViewById(id);
      if (rvMyPost == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.txtPost;
      TextView txtPost = rootView.findViewById(id);
      if (txtPost == null) {
        break missingId;
      }

      id = R.id.txtResetFilter;
      TextView txtResetFilter = rootView.findViewById(id);
      if (txtResetFilter == null) {
        break missingId;
      }

      id = R.id.txtSortBy;
      TextView txtSortBy = rootView.findViewById(id);
      if (txtSortBy == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view; a root that is not a ConstraintLayout
      // fails this cast.
      return new FragmentMyVideoPostBinding((ConstraintLayout) rootView, btnApplyFilter,
          clFilterLayout, clMainLayout, dataLoaderImage, headerFilter, imgAlert, imgBtnBackFilter,
          imgFilter, loaderImage, rvFilter, rvMyPost, swipeRefresh, txtPost, txtResetFilter,
          txtSortBy);
    }
    // id holds the failed step's value. For example, if only txtSortBy is absent, fourteen checks
    // pass, id is R.id.txtSortBy, and its name appears in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
