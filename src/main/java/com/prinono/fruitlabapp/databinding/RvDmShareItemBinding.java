/*
 * Binds one row of a share-to-direct-message list built from rv_dm_share_item, giving typed access
 * to its send button, avatar, user-type icon, status text, name text and a divider. Rows are built
 * by inflate, which creates the view and hands it to bind, or by calling bind on an existing view.
 * bind resolves six IDs in a fixed order and returns the binding only when every one is found;
 * otherwise it throws naming the first missing ID.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class RvDmShareItemBinding implements ViewBinding {
  /**
   * The row's top view, handed out by getRoot; bind casts whatever root it receives to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as Button, so bind's cast fails with ClassCastException if the layout places a
   * non-Button view under this ID.
   */
  @NonNull
  public final Button btnSendMsg;

  /**
   * Kept as plain View because bind only requires that the view exists.
   */
  @NonNull
  public final View dividerChannel;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgUserType;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtUserName;

  private RvDmShareItemBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSendMsg,
      @NonNull View dividerChannel, @NonNull ImageView imgAvatar, @NonNull ImageView imgUserType,
      @NonNull TextView txtStatus, @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.btnSendMsg = btnSendMsg;
    this.dividerChannel = dividerChannel;
    this.imgAvatar = imgAvatar;
    this.imgUserType = imgUserType;
    this.txtStatus = txtStatus;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container layout params are applied and the row is not
   * attached.
   */
  @NonNull
  public static RvDmShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvDmShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here and addView is called separately, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.rv_dm_share_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvDmShareItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it names the view that was not found.
    int id;
    missingId: {
      // The button is checked first, so if it and later views are both missing, the error names
      // btnSendMsg.
      id = R.id.btnSendMsg;
      Button btnSendMsg = (Button) rootView.findViewById(id);
      if (btnSendMsg == null) {
        break missingId;
      }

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

      id = R.id.txtStatus;
      TextView txtStatus = (TextView) rootView.findViewById(id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      TextView txtUserName = (TextView) rootView.findViewById(id);
      if (txtUserName == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root cast can still fail if the row's top
      // view is not a ConstraintLayout.
      return new RvDmShareItemBinding((ConstraintLayout) rootView, btnSendMsg, dividerChannel,
          imgAvatar, imgUserType, txtStatus, txtUserName);
    }
    // Converts the numeric ID to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
