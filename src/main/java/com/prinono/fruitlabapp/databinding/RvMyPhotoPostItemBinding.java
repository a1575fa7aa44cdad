/*
 * Caches typed references to the views of the rv_my_photo_post_item layout so a list item can be
 * filled without repeated lookups. Both inflate methods inflate that layout and pass the result to
 * bind, which callers may also call directly on a view inflated elsewhere. bind looks up the
 * required children by ID in a fixed order and builds the object only when all of them are found;
 * the first absent ID aborts with a NullPointerException naming that resource. The root is treated
 * as a CardView, and that one object is exposed both through getRoot and as cardMyPost.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class RvMyPhotoPostItemBinding implements ViewBinding {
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
  public final ImageView imgPhotoPost;

  @NonNull
  public final TextView txtComments;

  @NonNull
  public final TextView txtCommentsValue;

  @NonNull
  public final TextView txtEdit;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtStatusValue;

  @NonNull
  public final TextView txtUploaded;

  @NonNull
  public final TextView txtUploadedValue;

  @NonNull
  public final TextView txtViewsValue;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private RvMyPhotoPostItemBinding(@NonNull CardView rootView, @NonNull Barrier barrier,
      @NonNull CardView cardMyPost, @NonNull Group groupOriginalPost,
      @NonNull ImageView imgNotFound, @NonNull ImageView imgPhotoPost,
      @NonNull TextView txtComments, @NonNull TextView txtCommentsValue,
      @NonNull TextView txtEdit, @NonNull TextView txtMessage, @NonNull TextView txtStatus,
      @NonNull TextView txtStatusValue, @NonNull TextView txtUploaded,
      @NonNull TextView txtUploadedValue, @NonNull TextView txtViewsValue) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cardMyPost = cardMyPost;
    this.groupOriginalPost = groupOriginalPost;
    this.imgNotFound = imgNotFound;
    this.imgPhotoPost = imgPhotoPost;
    this.txtComments = txtComments;
    this.txtCommentsValue = txtCommentsValue;
    this.txtEdit = txtEdit;
    this.txtMessage = txtMessage;
    this.txtStatus = txtStatus;
    this.txtStatusValue = txtStatusValue;
    this.txtUploaded = txtUploaded;
    this.txtUploadedValue = txtUploadedValue;
    this.txtViewsValue = txtViewsValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvMyPhotoPostItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvMyPhotoPostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater would return the parent
    // instead of the layout's root, and bind would search the wrong view; the parent, when given,
    // still supplies layout params.
    View root = inflater.inflate(R.layout.rv_my_photo_post_item, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvMyPhotoPostItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the ID of the first view that was
    // not found.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(R.id.barrier);
      if (barrier == null) {
        break missingId;
      }

      // Runs after the barrier check, so a missing barrier gives the NullPointerException below,
      // while a root that is not a CardView fails here with ClassCastException.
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

      id = R.id.imgPhotoPost;
      ImageView imgPhotoPost = rootView.findViewById(R.id.imgPhotoPost);
      if (imgPhotoPost == null) {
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

      id = R.id.txtEdit;
      TextView txtEdit = rootView.findViewById(R.id.txtEdit);
      if (txtEdit == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = rootView.findViewById(R.id.txtMessage);
      if (txtMessage == null) {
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

      id = R.id.txtViewsValue;
      TextView txtViewsValue = rootView.findViewById(R.id.txtViewsValue);
      if (txtViewsValue == null) {
        break missingId;
      }

      return new RvMyPhotoPostItemBinding((CardView) rootView, barrier, cardMyPost,
          groupOriginalPost, imgNotFound, imgPhotoPost, txtComments, txtCommentsValue, txtEdit,
          txtMessage, txtStatus, txtStatusValue, txtUploaded, txtUploadedValue, txtViewsValue);
    }
    // getResourceName returns the package:type/entry form, so a missing txtEdit gives a message
    // ending in id/txtEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
