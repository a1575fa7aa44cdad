/*
 * Holds typed references to the views of one direct-message list row, built from
 * rv_direct_msg_item with a ConstraintLayout root. Both inflate methods end in bind, and callers
 * that already have the row view can call bind directly. bind looks up all seven child views by ID
 * once, so later code reads the public fields instead of searching the view tree again. If any
 * view is absent, bind throws instead of returning a partly filled binding.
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

public final class RvDirectMsgItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View because bind only checks that the view exists and needs no particular
   * widget class.
   */
  @NonNull
  public final View dividerChannel;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgUserType;

  @NonNull
  public final TextView txtDateTime;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtUnreadMsgCount;

  @NonNull
  public final TextView txtUserName;

  private RvDirectMsgItemBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerChannel,
      @NonNull ImageView imgAvatar, @NonNull ImageView imgUserType, @NonNull TextView txtDateTime,
      @NonNull TextView txtStatus, @NonNull TextView txtUnreadMsgCount,
      @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.dividerChannel = dividerChannel;
    this.imgAvatar = imgAvatar;
    this.imgUserType = imgUserType;
    this.txtDateTime = txtDateTime;
    this.txtStatus = txtStatus;
    this.txtUnreadMsgCount = txtUnreadMsgCount;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the row gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static RvDirectMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvDirectMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and calling addView by hand lets parent supply layout
    // params while attachToParent alone decides attachment; parent must be non-null when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.rv_direct_msg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvDirectMsgItemBinding bind(@NonNull View rootView) {
    // id always holds the ID looked up last, so when a lookup returns null the break leaves it
    // naming the missing view for the error message.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; reaching the return
    // means all seven views were found.
    missingId: {
      id = R.id.dividerChannel;
      View dividerChannel = rootView.findViewById(id);
      if (dividerChannel == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = (ImageView) rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgUserType;
      ImageView imgUserType = (ImageView) rootView.findViewById(id);
      if (imgUserType == null) {
        break missingId;
      }

      id = R.id.txtDateTime;
      TextView txtDateTime = (TextView) rootView.findViewById(id);
      if (txtDateTime == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = (TextView) rootView.findViewById(id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtUnreadMsgCount;
      TextView txtUnreadMsgCount = (TextView) rootView.findViewById(id);
      if (txtUnreadMsgCount == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      TextView txtUserName = (TextView) rootView.findViewById(id);
      if (txtUserName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all the ID
      // checks have passed.
      return new RvDirectMsgItemBinding((ConstraintLayout) rootView, dividerChannel, imgAvatar,
          imgUserType, txtDateTime, txtStatus, txtUnreadMsgCount, txtUserName);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name, so the
    // message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
