/*
 * Holds typed references to the seven views of the rv_replies_sticker_item layout, whose root is a
 * ConstraintLayout. inflate builds the layout and hands its root to bind, which looks up each view
 * by id in a fixed order. bind either returns a binding holding all seven views or throws, naming
 * the first id it could not find. Callers then use the public fields instead of searching the view
 * tree again.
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
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class RvRepliesStickerItemBinding implements ViewBinding {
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

  @NonNull
  public final TextView txtDateTime;

  @NonNull
  public final TextView txtReplay;

  @NonNull
  public final TextView txtUserName;

  private RvRepliesStickerItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgAvatar,
      @NonNull ImageView imgSticker, @NonNull ImageView imgUserType,
      @NonNull LinearLayout llMessageArea, @NonNull TextView txtDateTime,
      @NonNull TextView txtReplay, @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgSticker = imgSticker;
    this.imgUserType = imgUserType;
    this.llMessageArea = llMessageArea;
    this.txtDateTime = txtDateTime;
    this.txtReplay = txtReplay;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvRepliesStickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the inflater has no container to take the
    // root's layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvRepliesStickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent, which bind
    // needs; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.rv_replies_sticker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvRepliesStickerItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // The order of lookups decides which id is reported when several views are absent: imgAvatar
    // is checked first, txtUserName last.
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

      id = R.id.txtDateTime;
      TextView txtDateTime = rootView.findViewById(id);
      if (txtDateTime == null) {
        break missingId;
      }

      id = R.id.txtReplay;
      TextView txtReplay = rootView.findViewById(id);
      if (txtReplay == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      TextView txtUserName = rootView.findViewById(id);
      if (txtUserName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another type throws
      // ClassCastException here.
      return new RvRepliesStickerItemBinding((ConstraintLayout) rootView, imgAvatar, imgSticker,
          imgUserType, llMessageArea, txtDateTime, txtReplay, txtUserName);
    }
    // getResourceName turns the numeric id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
