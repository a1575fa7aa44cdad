/*
 * Binds an inflated fragment_playlist_detail tree to twenty-six typed child-view fields plus a
 * CoordinatorLayout root, so callers reach each view without their own lookups. Control flows
 * inflate to bind to the private constructor: the inflate overloads build the tree, bind finds
 * every child and checks it, and the constructor only stores what bind found. A binding exists
 * only when every listed view was present, because bind either passes all of them on or throws
 * naming the first one missing.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class FragmentPlaylistDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ConstraintLayout clNoPost;

  @NonNull
  public final ConstraintLayout clPlayListDetail;

  @NonNull
  public final ConstraintLayout clPlaylistEditMode;

  @NonNull
  public final EditText edtDisplayOrder;

  @NonNull
  public final EditText edtPlayListTitle;

  @NonNull
  public final TextView errorDisplayOrder;

  /**
   * A Guideline is still a View in the tree, so it is looked up and required like the visible
   * widgets.
   */
  @NonNull
  public final Guideline guidelineCentre;

  /**
   * R.id.header is one app-wide id also bound by the playlist screen's binding; each bind searches
   * only under its own rootView, so the two layouts never pick up each other's view.
   */
  @NonNull
  public final ConstraintLayout header;

  /**
   * Backed by the snake_case id htab_appbar; only the Java field name is camelCase, so renaming
   * the id in the layout changes this field name too.
   */
  @NonNull
  public final AppBarLayout htabAppbar;

  @NonNull
  public final CollapsingToolbarLayout htabCollapseToolbar;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView imgPlaylistThumbnail;

  @NonNull
  public final ImageView imgProfileBack;

  @NonNull
  public final RecyclerView rvPlayListPost;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtAddPhoto;

  @NonNull
  public final TextView txtAddVideo;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtDisplayOrder;

  @NonNull
  public final TextView txtNoPosts;

  /**
   * This and txtPlaylistTitle differ only in letter case, yet map to two distinct ids, and bind
   * requires both to exist.
   */
  @NonNull
  public final TextView txtPlayListTitle;

  @NonNull
  public final TextView txtPlaylistTitle;

  @NonNull
  public final TextView txtPost;

  @NonNull
  public final TextView txtSave;

  private FragmentPlaylistDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnSave,
      @NonNull ConstraintLayout clNoPost, @NonNull ConstraintLayout clPlayListDetail,
      @NonNull ConstraintLayout clPlaylistEditMode, @NonNull EditText edtDisplayOrder,
      @NonNull EditText edtPlayListTitle, @NonNull TextView errorDisplayOrder,
      @NonNull Guideline guidelineCentre, @NonNull ConstraintLayout header,
      @NonNull AppBarLayout htabAppbar, @NonNull CollapsingToolbarLayout htabCollapseToolbar,
      @NonNull ImageButton imgBtnBack, @NonNull ImageView imgCamera,
      @NonNull ImageView imgPlaylistThumbnail, @NonNull ImageView imgProfileBack,
      @NonNull RecyclerView rvPlayListPost, @NonNull Toolbar toolbar, @NonNull TextView txtAddPhoto,
      @NonNull TextView txtAddVideo, @NonNull TextView txtCancel, @NonNull TextView txtDisplayOrder,
      @NonNull TextView txtNoPosts, @NonNull TextView txtPlayListTitle,
      @NonNull TextView txtPlaylistTitle, @NonNull TextView txtPost, @NonNull TextView txtSave) {
    // Plain stores of views that bind has already checked, so the constructor does no lookups of
    // its own and stays private to force every instance through bind.
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clNoPost = clNoPost;
    this.clPlayListDetail = clPlayListDetail;
    this.clPlaylistEditMode = clPlaylistEditMode;
    this.edtDisplayOrder = edtDisplayOrder;
    this.edtPlayListTitle = edtPlayListTitle;
    this.errorDisplayOrder = errorDisplayOrder;
    this.guidelineCentre = guidelineCentre;
    this.header = header;
    this.htabAppbar = htabAppbar;
    this.htabCollapseToolbar = htabCollapseToolbar;
    this.imgBtnBack = imgBtnBack;
    this.imgCamera = imgCamera;
    this.imgPlaylistThumbnail = imgPlaylistThumbnail;
    this.imgProfileBack = imgProfileBack;
    this.rvPlayListPost = rvPlayListPost;
    this.toolbar = toolbar;
    this.txtAddPhoto = txtAddPhoto;
    this.txtAddVideo = txtAddVideo;
    this.txtCancel = txtCancel;
    this.txtDisplayOrder = txtDisplayOrder;
    this.txtNoPosts = txtNoPosts;
    this.txtPlayListTitle = txtPlayListTitle;
    this.txtPlaylistTitle = txtPlaylistTitle;
    this.txtPost = txtPost;
    this.txtSave = txtSave;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same view passed to bind, typed as CoordinatorLayout; it is the value to return
    // from a fragment's onCreateView.
    return rootView;
  }

  @NonNull
  public static FragmentPlaylistDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's own layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaylistDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the root, not the parent, comes back from inflate
    // and can be handed to bind.
    View root = inflater.inflate(R.layout.fragment_playlist_detail, parent, false);
    if (attachToParent) {
      // Adding manually after inflation gives the same attached result, but a true flag with a
      // null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaylistDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Views are checked in the listed order, so the reported id is always the earliest missing
      // one: if both btnSave and txtSave were absent, only btnSave is named.
      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.clNoPost;
      ConstraintLayout clNoPost = rootView.findViewById(id);
      if (clNoPost == null) {
        break missingId;
      }

      id = R.id.clPlayListDetail;
      ConstraintLayout clPlayListDetail = rootView.findViewById(id);
      if (clPlayListDetail == null) {
        break missingId;
      }

      id = R.id.clPlaylistEditMode;
      ConstraintLayout clPlaylistEditMode = rootView.findViewById(id);
      if (clPlaylistEditMode == null) {
        break missingId;
      }

      id = R.id.edtDisplayOrder;
      EditText edtDisplayOrder = rootView.findViewById(id);
      if (edtDisplayOrder == null) {
        break missingId;
      }

      id = R.id.edtPlayListTitle;
      EditText edtPlayListTitle = rootView.findViewById(id);
      if (edtPlayListTitle == null) {
        break missingId;
      }

      id = R.id.errorDisplayOrder;
      TextView errorDisplayOrder = rootView.findViewById(id);
      if (errorDisplayOrder == null) {
        break missingId;
      }

      id = R.id.guidelineCentre;
      // findViewById returns the type its variable asks for; if the layout had a different class
      // under guidelineCentre, this assignment would throw ClassCastException rather than breaking
      // to the missing-view path.
      Guideline guidelineCentre = rootView.findViewById(id);
      if (guidelineCentre == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.htab_appbar;
      AppBarLayout htabAppbar = rootView.findViewById(id);
      if (htabAppbar == null) {
        break missingId;
      }

      id = R.id.htab_collapse_toolbar;
      CollapsingToolbarLayout htabCollapseToolbar = rootView.findViewById(id);
      if (htabCollapseToolbar == null) {
        break missingId;
      }

      id = R.id.imgBtnBack;
      ImageButton imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.imgCamera;
      ImageView imgCamera = rootView.findViewById(id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.imgPlaylistThumbnail;
      ImageView imgPlaylistThumbnail = rootView.findViewById(id);
      if (imgPlaylistThumbnail == null) {
        break missingId;
      }

      id = R.id.imgProfileBack;
      ImageView imgProfileBack = rootView.findViewById(id);
      if (imgProfileBack == null) {
        break missingId;
      }

      id = R.id.rvPlayListPost;
      RecyclerView rvPlayListPost = rootView.findViewById(id);
      if (rvPlayListPost == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtAddPhoto;
      TextView txtAddPhoto = rootView.findViewById(id);
      if (txtAddPhoto == null) {
        break missingId;
      }

      id = R.id.txtAddVideo;
      TextView txtAddVideo = rootView.findViewById(id);
      if (txtAddVideo == null) {
        break missingId;
      }

      id = R.id.txtCancel;
      TextView txtCancel = rootView.findViewById(id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txtDisplayOrder;
      TextView txtDisplayOrder = rootView.findViewById(id);
      if (txtDisplayOrder == null) {
        break missingId;
      }

      id = R.id.txtNoPosts;
      TextView txtNoPosts = rootView.findViewById(id);
      if (txtNoPosts == null) {
        break missingId;
      }

      id = R.id.txtPlayListTitle;
      // Case matters for ids: txtPlayListTitle here and txtPlaylistTitle below are separate
      // lookups and can fail separately.
      TextView txtPlayListTitle = rootView.findViewById(id);
      if (txtPlayListTitle == null) {
        break missingId;
      }

      id = R.id.txtPlaylistTitle;
      TextView txtPlaylistTitle = rootView.findViewById(id);
      if (txtPlaylistTitle == null) {
        break missingId;
      }

      id = R.id.txtPost;
      TextView txtPost = rootView.findViewById(id);
      if (txtPost == null) {
        break missingId;
      }

      id = R.id.txtSave;
      TextView txtSave = rootView.findViewById(id);
      if (txtSave == null) {
        break missingId;
      }

      // Reached only after all twenty-six checks pass; the cast then also requires the inflated
      // root itself to be a CoordinatorLayout.
      return new FragmentPlaylistDetailBinding((CoordinatorLayout) rootView, btnSave, clNoPost,
          clPlayListDetail, clPlaylistEditMode, edtDisplayOrder, edtPlayListTitle,
          errorDisplayOrder, guidelineCentre, header, htabAppbar, htabCollapseToolbar, imgBtnBack,
          imgCamera, imgPlaylistThumbnail, imgProfileBack, rvPlayListPost, toolbar, txtAddPhoto,
          txtAddVideo, txtCancel, txtDisplayOrder, txtNoPosts, txtPlayListTitle, txtPlaylistTitle,
          txtPost, txtSave);
    }
    // id keeps the value set just before the failed lookup, so getResourceName yields the full
    // resource name of that view for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
