/*
 * Maps the rv_channel_item_holder layout onto typed fields: dividerChannel, imgGrpType,
 * txtChannelName and txtUnreadMsgCount. Unlike the other children, container is not looked up by
 * id. bind takes it from the root view itself, so container and getRoot() return the same
 * ConstraintLayout.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class RvChannelItemHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; bind assigns both from the root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View dividerChannel;

  @NonNull
  public final ImageView imgGrpType;

  @NonNull
  public final TextView txtChannelName;

  @NonNull
  public final TextView txtUnreadMsgCount;

  private RvChannelItemHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull View dividerChannel,
      @NonNull ImageView imgGrpType, @NonNull TextView txtChannelName,
      @NonNull TextView txtUnreadMsgCount) {
    this.rootView = rootView;
    this.container = container;
    this.dividerChannel = dividerChannel;
    this.imgGrpType = imgGrpType;
    this.txtChannelName = txtChannelName;
    this.txtUnreadMsgCount = txtUnreadMsgCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvChannelItemHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvChannelItemHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the root layout; the attachToParent flag is handled by
    // the explicit addView below.
    View root = inflater.inflate(R.layout.rv_channel_item_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvChannelItemHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when every child is present.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.dividerChannel;
      // dividerChannel is typed as plain View, so whatever class the layout uses for it is
      // accepted without a cast failure.
      View dividerChannel = rootView.findViewById(id);
      if (dividerChannel == null) {
        break missingId;
      }

      id = R.id.imgGrpType;
      ImageView imgGrpType = rootView.findViewById(id);
      if (imgGrpType == null) {
        break missingId;
      }

      id = R.id.txtChannelName;
      TextView txtChannelName = rootView.findViewById(id);
      if (txtChannelName == null) {
        break missingId;
      }

      id = R.id.txtUnreadMsgCount;
      TextView txtUnreadMsgCount = rootView.findViewById(id);
      if (txtUnreadMsgCount == null) {
        break missingId;
      }

      // rootView and container are passed as the same reference. This second cast cannot fail
      // because the first one already succeeded.
      return new RvChannelItemHolderBinding((ConstraintLayout) rootView, container, dividerChannel,
          imgGrpType, txtChannelName, txtUnreadMsgCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
