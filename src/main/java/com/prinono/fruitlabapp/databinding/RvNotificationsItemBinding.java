/*
 * Caches typed references to the six views of the rv_notifications_item layout, among them delete
 * and mark-as-read images, a profile image, a date, a title and the content text. Both inflate
 * methods inflate that layout and pass the result to bind, which can also be called on any view
 * inflated elsewhere. bind looks up each child by ID in a fixed order and throws a
 * NullPointerException naming the first ID it does not find. The root is cast to ConstraintLayout
 * only when the object is built, after every lookup has succeeded.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class RvNotificationsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgMarkAsRead;

  /**
   * A Material ShapeableImageView, so the imgProfile element must be of that class or a subclass,
   * or its lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView imgProfile;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtNotificationContent;

  @NonNull
  public final TextView txtNotificationTitle;

  private RvNotificationsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgDelete, @NonNull ImageView imgMarkAsRead,
      @NonNull ShapeableImageView imgProfile, @NonNull TextView txtDate,
      @NonNull TextView txtNotificationContent, @NonNull TextView txtNotificationTitle) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgMarkAsRead = imgMarkAsRead;
    this.imgProfile = imgProfile;
    this.txtDate = txtDate;
    this.txtNotificationContent = txtNotificationContent;
    this.txtNotificationTitle = txtNotificationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvNotificationsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvNotificationsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the returned view is the item's own root; attaching happens
    // separately below so that bind never gets the parent.
    View root = inflater.inflate(R.layout.rv_notifications_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvNotificationsItemBinding bind(@NonNull View rootView) {
    // Holds the last ID looked up, which after a break is the missing one.
    int id;
    missingId: {
      id = R.id.imgDelete;
      ImageView imgDelete = rootView.findViewById(R.id.imgDelete);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgMarkAsRead;
      ImageView imgMarkAsRead = rootView.findViewById(R.id.imgMarkAsRead);
      if (imgMarkAsRead == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ShapeableImageView imgProfile = rootView.findViewById(R.id.imgProfile);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = rootView.findViewById(R.id.txtDate);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtNotificationContent;
      TextView txtNotificationContent = rootView.findViewById(R.id.txtNotificationContent);
      if (txtNotificationContent == null) {
        break missingId;
      }

      id = R.id.txtNotificationTitle;
      TextView txtNotificationTitle = rootView.findViewById(R.id.txtNotificationTitle);
      if (txtNotificationTitle == null) {
        break missingId;
      }

      // All six children were found at this point; the cast of the root is the last check that can
      // fail.
      return new RvNotificationsItemBinding((ConstraintLayout) rootView, imgDelete, imgMarkAsRead,
          imgProfile, txtDate, txtNotificationContent, txtNotificationTitle);
    }
    // For a missing txtDate, for example, getResourceName yields a name ending in id/txtDate,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
