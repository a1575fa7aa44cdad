/*
 * Gives typed access to the views of the rv_comments_sticker_item layout: imgAvatar, imgSticker,
 * imgUserType, the llMessageArea LinearLayout, a nested rvReplies RecyclerView and five text
 * views. Both inflate overloads end in bind, which looks up each of the ten children by id in
 * field order. It stops at the first one missing by throwing NullPointerException with that view's
 * resource name. The holder only stores references; setting text, images or a list adapter is left
 * to its caller.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class RvCommentsStickerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgSticker;

  @NonNull
  public final ImageView imgUserType;

  @NonNull
  public final LinearLayout llMessageArea;

  /**
   * A RecyclerView inside a row item. The holder gives it no layout manager or adapter, so it
   * shows nothing until the caller sets both.
   */
  @NonNull
  public final RecyclerView rvReplies;

  @NonNull
  public final TextView txtDateTime;

  @NonNull
  public final TextView txtDot;

  @NonNull
  public final TextView txtReplay;

  @NonNull
  public final TextView txtReplayCount;

  @NonNull
  public final TextView txtUserName;

  private RvCommentsStickerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAvatar, @NonNull ImageView imgSticker, @NonNull ImageView imgUserType,
      @NonNull LinearLayout llMessageArea, @NonNull RecyclerView rvReplies,
      @NonNull TextView txtDateTime, @NonNull TextView txtDot, @NonNull TextView txtReplay,
      @NonNull TextView txtReplayCount, @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgSticker = imgSticker;
    this.imgUserType = imgUserType;
    this.llMessageArea = llMessageArea;
    this.rvReplies = rvReplies;
    this.txtDateTime = txtDateTime;
    this.txtDot = txtDot;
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
  public static RvCommentsStickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_width and layout_height on the root element are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvCommentsStickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_comments_sticker_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. A null parent here throws NullPointerException,
      // so callers passing true must supply a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvCommentsStickerItemBinding bind(@NonNull View rootView) {
    // Holds the id under lookup. Checks run from imgAvatar first to txtUserName last, so when
    // several views are absent only the earliest is reported.
    int id;
    missingId: {
      id = R.id.imgAvatar;
      ImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgSticker;
      ImageView imgSticker = rootView.findViewById(id);
      if (imgSticker == null) {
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

      // Every argument is non-null here because each lookup that returned null left the block. The
      // remaining failure point is the ConstraintLayout cast of the root.
      return new RvCommentsStickerItemBinding((ConstraintLayout) rootView, imgAvatar, imgSticker,
          imgUserType, llMessageArea, rvReplies, txtDateTime, txtDot, txtReplay, txtReplayCount,
          txtUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
