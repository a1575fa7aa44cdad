/*
 * Holds typed references to every named child of a playlist row rooted in a CardView. The children
 * are a thumbnail, a title, a status switch, label and value texts for type, posts, display order
 * and creation date, edit and delete texts, and a layout barrier. inflate builds the row from its
 * layout and, like a direct call on an existing view, ends in bind. bind looks up all fourteen
 * children and either returns a holder with all of them set or throws for the first one absent.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

/**
 * The constructor is private, so instances come only from bind, and every public field of an
 * instance a caller holds is non-null.
 */
public final class RvPlaylistPostItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The barrier is required in the same way as the visible views, so removing it from the layout
   * makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView imgPlaylistThumbnail;

  @NonNull
  public final Switch switchStatus;

  @NonNull
  public final TextView txtCreatedDate;

  @NonNull
  public final TextView txtCreatedDateValue;

  @NonNull
  public final TextView txtDelete;

  @NonNull
  public final TextView txtDisplayOrder;

  @NonNull
  public final TextView txtDisplayOrderValue;

  @NonNull
  public final TextView txtEdit;

  @NonNull
  public final TextView txtPlaylistTitle;

  @NonNull
  public final TextView txtPosts;

  @NonNull
  public final TextView txtPostsValue;

  @NonNull
  public final TextView txtType;

  @NonNull
  public final TextView txtTypeValue;

  private RvPlaylistPostItemBinding(@NonNull CardView rootView, @NonNull Barrier barrier,
      @NonNull ImageView imgPlaylistThumbnail, @NonNull Switch switchStatus,
      @NonNull TextView txtCreatedDate, @NonNull TextView txtCreatedDateValue,
      @NonNull TextView txtDelete, @NonNull TextView txtDisplayOrder,
      @NonNull TextView txtDisplayOrderValue, @NonNull TextView txtEdit,
      @NonNull TextView txtPlaylistTitle, @NonNull TextView txtPosts,
      @NonNull TextView txtPostsValue, @NonNull TextView txtType,
      @NonNull TextView txtTypeValue) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.imgPlaylistThumbnail = imgPlaylistThumbnail;
    this.switchStatus = switchStatus;
    this.txtCreatedDate = txtCreatedDate;
    this.txtCreatedDateValue = txtCreatedDateValue;
    this.txtDelete = txtDelete;
    this.txtDisplayOrder = txtDisplayOrder;
    this.txtDisplayOrderValue = txtDisplayOrderValue;
    this.txtEdit = txtEdit;
    this.txtPlaylistTitle = txtPlaylistTitle;
    this.txtPosts = txtPosts;
    this.txtPostsValue = txtPostsValue;
    this.txtType = txtType;
    this.txtTypeValue = txtTypeValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvPlaylistPostItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached. The
    // three-argument form with a parent supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvPlaylistPostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but with the parent still passed lets the parent generate
    // layout params for the root. Attaching is then left to the explicit addView below.
    View root = inflater.inflate(R.layout.rv_playlist_post_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView is called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvPlaylistPostItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      // Children are checked in this fixed order and the first failure stops the search. With both
      // txtEdit and txtType missing, the error names only txtEdit.
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.imgPlaylistThumbnail;
      ImageView imgPlaylistThumbnail = rootView.findViewById(id);
      if (imgPlaylistThumbnail == null) {
        break missingId;
      }

      id = R.id.switchStatus;
      Switch switchStatus = rootView.findViewById(id);
      if (switchStatus == null) {
        break missingId;
      }

      id = R.id.txtCreatedDate;
      TextView txtCreatedDate = rootView.findViewById(id);
      if (txtCreatedDate == null) {
        break missingId;
      }

      id = R.id.txtCreatedDateValue;
      TextView txtCreatedDateValue = rootView.findViewById(id);
      if (txtCreatedDateValue == null) {
        break missingId;
      }

      id = R.id.txtDelete;
      TextView txtDelete = rootView.findViewById(id);
      if (txtDelete == null) {
        break missingId;
      }

      id = R.id.txtDisplayOrder;
      TextView txtDisplayOrder = rootView.findViewById(id);
      if (txtDisplayOrder == null) {
        break missingId;
      }

      id = R.id.txtDisplayOrderValue;
      TextView txtDisplayOrderValue = rootView.findViewById(id);
      if (txtDisplayOrderValue == null) {
        break missingId;
      }

      id = R.id.txtEdit;
      TextView txtEdit = rootView.findViewById(id);
      if (txtEdit == null) {
        break missingId;
      }

      id = R.id.txtPlaylistTitle;
      TextView txtPlaylistTitle = rootView.findViewById(id);
      if (txtPlaylistTitle == null) {
        break missingId;
      }

      id = R.id.txtPosts;
      TextView txtPosts = rootView.findViewById(id);
      if (txtPosts == null) {
        break missingId;
      }

      id = R.id.txtPostsValue;
      TextView txtPostsValue = rootView.findViewById(id);
      if (txtPostsValue == null) {
        break missingId;
      }

      id = R.id.txtType;
      TextView txtType = rootView.findViewById(id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.txtTypeValue;
      TextView txtTypeValue = rootView.findViewById(id);
      if (txtTypeValue == null) {
        break missingId;
      }

      // The root is cast to CardView. A layout whose root is another type fails here with
      // ClassCastException instead of the missing-view error.
      return new RvPlaylistPostItemBinding((CardView) rootView, barrier, imgPlaylistThumbnail,
          switchStatus, txtCreatedDate, txtCreatedDateValue, txtDelete, txtDisplayOrder,
          txtDisplayOrderValue, txtEdit, txtPlaylistTitle, txtPosts, txtPostsValue, txtType,
          txtTypeValue);
    }
    // This point is reached only through a break, so id is the one whose lookup returned null.
    // getResourceName turns it into the package:type/entry form shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
