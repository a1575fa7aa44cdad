/*
 * Caches typed references to the views of the rv_my_video_post_item layout, including a status
 * switch, a duration, a title and an earnings pair on top of the photo item's fields. Callers
 * either inflate through one of the two inflate methods, both of which end in bind, or call bind
 * on a view they already have. bind searches for each required child in a fixed order, stops at
 * the first one not found and throws a NullPointerException carrying that view's resource name;
 * otherwise it constructs the binding. The root view must be a CardView and is shared by getRoot
 * and cardMyPost.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class RvMyVideoPostItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CardView cardMyPost;

  @NonNull
  public final Group groupOriginalPost;

  @NonNull
  public final ImageView imgNotFound;

  @NonNull
  public final ImageView imgVideoThumbnail;

  /**
   * This is the platform android.widget.Switch, so the layout element with ID switchStatus must be
   * that class or a subclass, or the assignment at its lookup throws ClassCastException.
   */
  @NonNull
  public final Switch switchStatus;

  @NonNull
  public final TextView txtComments;

  @NonNull
  public final TextView txtCommentsValue;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtEdit;

  @NonNull
  public final TextView txtPipsEarned;

  @NonNull
  public final TextView txtPipsEarnedValue;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtStatusValue;

  @NonNull
  public final TextView txtUploaded;

  @NonNull
  public final TextView txtUploadedValue;

  @NonNull
  public final TextView txtVideoTitle;

  @NonNull
  public final TextView txtViewsValue;

  /**
   * Takes nineteen views, many of them TextView, so swapping two arguments of the same type would
   * still compile and silently bind the wrong views.
   */
  private RvMyVideoPostItemBinding(@NonNull CardView rootView, @NonNull Barrier barrier,
      @NonNull CardView cardMyPost, @NonNull Group groupOriginalPost,
      @NonNull ImageView imgNotFound, @NonNull ImageView imgVideoThumbnail,
      @NonNull Switch switchStatus, @NonNull TextView txtComments,
      @NonNull TextView txtCommentsValue, @NonNull TextView txtDuration,
      @NonNull TextView txtEdit, @NonNull TextView txtPipsEarned,
      @NonNull TextView txtPipsEarnedValue, @NonNull TextView txtStatus,
      @NonNull TextView txtStatusValue, @NonNull TextView txtUploaded,
      @NonNull TextView txtUploadedValue, @NonNull TextView txtVideoTitle,
      @NonNull TextView txtViewsValue) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cardMyPost = cardMyPost;
    this.groupOriginalPost = groupOriginalPost;
    this.imgNotFound = imgNotFound;
    this.imgVideoThumbnail = imgVideoThumbnail;
    this.switchStatus = switchStatus;
    this.txtComments = txtComments;
    this.txtCommentsValue = txtCommentsValue;
    this.txtDuration = txtDuration;
    this.txtEdit = txtEdit;
    this.txtPipsEarned = txtPipsEarned;
    this.txtPipsEarnedValue = txtPipsEarnedValue;
    this.txtStatus = txtStatus;
    this.txtStatusValue = txtStatusValue;
    this.txtUploaded = txtUploaded;
    this.txtUploadedValue = txtUploadedValue;
    this.txtVideoTitle = txtVideoTitle;
    this.txtViewsValue = txtViewsValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvMyVideoPostItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the inflater generates no layout params for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvMyVideoPostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; attaching through the inflater would make it
    // return the parent, which bind cannot treat as this item's root.
    View root = inflater.inflate(R.layout.rv_my_video_post_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvMyVideoPostItemBinding bind(@NonNull View rootView) {
    // Records the ID currently being searched for, so the code after the labeled block knows which
    // view was missing.
    int id;
    // Every break lands just after this block; the block itself can only end by returning, so
    // reaching the code below always means a lookup failed.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(R.id.barrier);
      if (barrier == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, but only once the barrier
      // lookup has passed.
      CardView cardMyPost = (CardView) rootView;

      id = R.id.groupOriginalPost;
      Group groupOriginalPost = rootView.findViewById(R.id.groupOriginalPost);
      if (groupOriginalPost == null) {
        break missingId;
      }

      id = R.id.imgNotFound;
      ImageView imgNotFound = rootView.findViewById(R.id.imgNotFound);
      if (imgNotFound == null) {
        break missingId;
      }

      id = R.id.imgVideoThumbnail;
      ImageView imgVideoThumbnail = rootView.findViewById(R.id.imgVideoThumbnail);
      if (imgVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.switchStatus;
      Switch switchStatus = rootView.findViewById(R.id.switchStatus);
      if (switchStatus == null) {
        break missingId;
      }

      id = R.id.txtComments;
      TextView txtComments = rootView.findViewById(R.id.txtComments);
      if (txtComments == null) {
        break missingId;
      }

      id = R.id.txtCommentsValue;
      TextView txtCommentsValue = rootView.findViewById(R.id.txtCommentsValue);
      if (txtCommentsValue == null) {
        break missingId;
      }

      id = R.id.txtDuration;
      TextView txtDuration = rootView.findViewById(R.id.txtDuration);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txtEdit;
      TextView txtEdit = rootView.findViewById(R.id.txtEdit);
      if (txtEdit == null) {
        break missingId;
      }

      id = R.id.txtPipsEarned;
      TextView txtPipsEarned = rootView.findViewById(R.id.txtPipsEarned);
      if (txtPipsEarned == null) {
        break missingId;
      }

      id = R.id.txtPipsEarnedValue;
      TextView txtPipsEarnedValue = rootView.findViewById(R.id.txtPipsEarnedValue);
      if (txtPipsEarnedValue == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = rootView.findViewById(R.id.txtStatus);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtStatusValue;
      TextView txtStatusValue = rootView.findViewById(R.id.txtStatusValue);
      if (txtStatusValue == null) {
        break missingId;
      }

      id = R.id.txtUploaded;
      TextView txtUploaded = rootView.findViewById(R.id.txtUploaded);
      if (txtUploaded == null) {
        break missingId;
      }

      id = R.id.txtUploadedValue;
      TextView txtUploadedValue = rootView.findViewById(R.id.txtUploadedValue);
      if (txtUploadedValue == null) {
        break missingId;
      }

      id = R.id.txtVideoTitle;
      TextView txtVideoTitle = rootView.findViewById(R.id.txtVideoTitle);
      if (txtVideoTitle == null) {
        break missingId;
      }

      id = R.id.txtViewsValue;
      TextView txtViewsValue = rootView.findViewById(R.id.txtViewsValue);
      if (txtViewsValue == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned views, which makes every @NonNull field
      // hold.
      return new RvMyVideoPostItemBinding((CardView) rootView, barrier, cardMyPost, groupOriginalPost,
          imgNotFound, imgVideoThumbnail, switchStatus, txtComments, txtCommentsValue, txtDuration,
          txtEdit, txtPipsEarned, txtPipsEarnedValue, txtStatus, txtStatusValue, txtUploaded,
          txtUploadedValue, txtVideoTitle, txtViewsValue);
    }
    // Turns the numeric ID into its resource name, so the exception message names the missing
    // view, for example ending in id/switchStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
