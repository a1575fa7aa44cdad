/*
 * Holds typed references to thirteen views in the rv_comments_text_item layout under a
 * ConstraintLayout root. Compared with RvCommentsStickerItemBinding it has no imgSticker but adds
 * cvGIF, imgGIF, loaderGIf and txtMessage. inflate resolves layout params against an optional
 * parent and defers attaching to addView. bind then looks every child up in field order and throws
 * NullPointerException naming the first one not found. The fields are final and set once by the
 * private constructor, so each new view tree needs its own bind call.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;
import com.prinono.fruitlabapp.view.loader.LazyLoader;

public final class RvCommentsTextItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvGIF;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgGIF;

  @NonNull
  public final ImageView imgUserType;

  @NonNull
  public final LinearLayout llMessageArea;

  /**
   * LazyLoader is a View subclass from the app's own view.loader package. The view with id
   * loaderGIf must be that class or a subclass, or the assignment cast in bind fails.
   */
  @NonNull
  public final LazyLoader loaderGIf;

  @NonNull
  public final RecyclerView rvReplies;

  @NonNull
  public final TextView txtDateTime;

  @NonNull
  public final TextView txtDot;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtReplay;

  @NonNull
  public final TextView txtReplayCount;

  @NonNull
  public final TextView txtUserName;

  private RvCommentsTextItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvGIF,
      @NonNull ImageView imgAvatar, @NonNull ImageView imgGIF, @NonNull ImageView imgUserType,
      @NonNull LinearLayout llMessageArea, @NonNull LazyLoader loaderGIf,
      @NonNull RecyclerView rvReplies, @NonNull TextView txtDateTime, @NonNull TextView txtDot,
      @NonNull TextView txtMessage, @NonNull TextView txtReplay, @NonNull TextView txtReplayCount,
      @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.cvGIF = cvGIF;
    this.imgAvatar = imgAvatar;
    this.imgGIF = imgGIF;
    this.imgUserType = imgUserType;
    this.llMessageArea = llMessageArea;
    this.loaderGIf = loaderGIf;
    this.rvReplies = rvReplies;
    this.txtDateTime = txtDateTime;
    this.txtDot = txtDot;
    this.txtMessage = txtMessage;
    this.txtReplay = txtReplay;
    this.txtReplayCount = txtReplayCount;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvCommentsTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root receives no layout params from inflation and gets them
    // only when a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvCommentsTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the inflated root rather than the parent, which is the view
    // bind must cast to ConstraintLayout. Attaching happens only through addView below.
    View root = inflater.inflate(R.layout.rv_comments_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvCommentsTextItemBinding bind(@NonNull View rootView) {
    // After a break, id names the missing view. For example, if cvGIF, imgAvatar and imgGIF
    // resolve but imgUserType does not, the block exits there and the message names imgUserType,
    // leaving later views unchecked.
    int id;
    missingId: {
      id = R.id.cvGIF;
      CardView cvGIF = rootView.findViewById(id);
      if (cvGIF == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgGIF;
      ImageView imgGIF = rootView.findViewById(id);
      if (imgGIF == null) {
        break missingId;
      }

      id = R.id.imgUserType;
      ImageView imgUserType = rootView.findViewById(id);
      if (imgUserType == null) {
        break missingId;
      }

      id = R.id.llMessageArea;
      LinearLayout llMessageArea = rootView.findViewById(id);
      if (llMessageArea == null) {
        break missingId;
      }

      id = R.id.loaderGIf;
      // findViewById checks the root and then its descendants depth-first, returning the first
      // match, so duplicate ids in the layout bind whichever is found first.
      LazyLoader loaderGIf = rootView.findViewById(id);
      if (loaderGIf == null) {
        break missingId;
      }

      id = R.id.rvReplies;
      RecyclerView rvReplies = rootView.findViewById(id);
      if (rvReplies == null) {
        break missingId;
      }

      id = R.id.txtDateTime;
      TextView txtDateTime = rootView.findViewById(id);
      if (txtDateTime == null) {
        break missingId;
      }

      id = R.id.txtDot;
      TextView txtDot = rootView.findViewById(id);
      if (txtDot == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtReplay;
      TextView txtReplay = rootView.findViewById(id);
      if (txtReplay == null) {
        break missingId;
      }

      id = R.id.txtReplayCount;
      TextView txtReplayCount = rootView.findViewById(id);
      if (txtReplayCount == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      TextView txtUserName = rootView.findViewById(id);
      if (txtUserName == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout, and it is checked
      // only after all thirteen lookups have succeeded.
      return new RvCommentsTextItemBinding((ConstraintLayout) rootView, cvGIF, imgAvatar, imgGIF,
          imgUserType, llMessageArea, loaderGIf, rvReplies, txtDateTime, txtDot, txtMessage,
          txtReplay, txtReplayCount, txtUserName);
    }
    // The resource name is resolved only on failure, so successful binds build no strings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
