/*
 * Gives typed access to all fifteen named children of a selectable post row rooted in a CardView.
 * The children are a video thumbnail, a second image, a duration, a title, label and value texts
 * for comments, pips earned, type and upload, a views value, a select text and a layout barrier.
 * The inflate overloads build the row from its layout and pass it to bind, which can also wrap a
 * view that is already inflated. bind resolves each child in a fixed order and returns a holder
 * only when all are present; otherwise it throws, naming the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

/**
 * Instances are built only by bind through the private constructor, so a holder never exists with
 * a missing child.
 */
public final class RvPlaylistSelectablePostItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Barrier barrier;

  /**
   * imgNotFound is required like every other child. A layout that leaves this image out fails bind
   * even if it is never shown.
   */
  @NonNull
  public final ImageView imgNotFound;

  @NonNull
  public final ImageView imgVideoThumbnail;

  @NonNull
  public final TextView txtComments;

  @NonNull
  public final TextView txtCommentsValue;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtPipsEarned;

  @NonNull
  public final TextView txtPipsEarnedValue;

  @NonNull
  public final TextView txtSelect;

  @NonNull
  public final TextView txtType;

  @NonNull
  public final TextView txtTypeValue;

  @NonNull
  public final TextView txtUploaded;

  @NonNull
  public final TextView txtUploadedValue;

  @NonNull
  public final TextView txtVideoTitle;

  @NonNull
  public final TextView txtViewsValue;

  private RvPlaylistSelectablePostItemBinding(@NonNull CardView rootView,
      @NonNull Barrier barrier, @NonNull ImageView imgNotFound, @NonNull ImageView imgVideoThumbnail,
      @NonNull TextView txtComments, @NonNull TextView txtCommentsValue,
      @NonNull TextView txtDuration, @NonNull TextView txtPipsEarned,
      @NonNull TextView txtPipsEarnedValue, @NonNull TextView txtSelect, @NonNull TextView txtType,
      @NonNull TextView txtTypeValue, @NonNull TextView txtUploaded,
      @NonNull TextView txtUploadedValue, @NonNull TextView txtVideoTitle,
      @NonNull TextView txtViewsValue) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.imgNotFound = imgNotFound;
    this.imgVideoThumbnail = imgVideoThumbnail;
    this.txtComments = txtComments;
    this.txtCommentsValue = txtCommentsValue;
    this.txtDuration = txtDuration;
    this.txtPipsEarned = txtPipsEarned;
    this.txtPipsEarnedValue = txtPipsEarnedValue;
    this.txtSelect = txtSelect;
    this.txtType = txtType;
    this.txtTypeValue = txtTypeValue;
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
  public static RvPlaylistSelectablePostItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root receives no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvPlaylistSelectablePostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent generate layout params while the
    // root stays detached until the addView below.
    View root = inflater.inflate(R.layout.rv_playlist_selectable_post_item, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvPlaylistSelectablePostItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      // Each lookup stores its id before searching. If imgNotFound and txtSelect were both
      // missing, id would be R.id.imgNotFound at the break, because that lookup comes first.
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.imgNotFound;
      ImageView imgNotFound = rootView.findViewById(id);
      if (imgNotFound == null) {
        break missingId;
      }

      id = R.id.imgVideoThumbnail;
      ImageView imgVideoThumbnail = rootView.findViewById(id);
      if (imgVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.txtComments;
      TextView txtComments = rootView.findViewById(id);
      if (txtComments == null) {
        break missingId;
      }

      id = R.id.txtCommentsValue;
      TextView txtCommentsValue = rootView.findViewById(id);
      if (txtCommentsValue == null) {
        break missingId;
      }

      id = R.id.txtDuration;
      TextView txtDuration = rootView.findViewById(id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txtPipsEarned;
      TextView txtPipsEarned = rootView.findViewById(id);
      if (txtPipsEarned == null) {
        break missingId;
      }

      id = R.id.txtPipsEarnedValue;
      TextView txtPipsEarnedValue = rootView.findViewById(id);
      if (txtPipsEarnedValue == null) {
        break missingId;
      }

      id = R.id.txtSelect;
      TextView txtSelect = rootView.findViewById(id);
      if (txtSelect == null) {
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

      id = R.id.txtUploaded;
      TextView txtUploaded = rootView.findViewById(id);
      if (txtUploaded == null) {
        break missingId;
      }

      id = R.id.txtUploadedValue;
      TextView txtUploadedValue = rootView.findViewById(id);
      if (txtUploadedValue == null) {
        break missingId;
      }

      id = R.id.txtVideoTitle;
      TextView txtVideoTitle = rootView.findViewById(id);
      if (txtVideoTitle == null) {
        break missingId;
      }

      id = R.id.txtViewsValue;
      TextView txtViewsValue = rootView.findViewById(id);
      if (txtViewsValue == null) {
        break missingId;
      }

      // The root is cast to CardView, so a layout with a different root type throws
      // ClassCastException here even when every child was found.
      return new RvPlaylistSelectablePostItemBinding((CardView) rootView, barrier, imgNotFound,
          imgVideoThumbnail, txtComments, txtCommentsValue, txtDuration, txtPipsEarned,
          txtPipsEarnedValue, txtSelect, txtType, txtTypeValue, txtUploaded, txtUploadedValue,
          txtVideoTitle, txtViewsValue);
    }
    // Reached only by a break, with id left on the failed lookup, and getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
