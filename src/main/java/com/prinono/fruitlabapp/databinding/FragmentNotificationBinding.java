/*
 * Holds typed, final references to the fragment_notification layout, whose root is itself a
 * SwipeRefreshLayout. inflate builds the tree and hands its root to bind. bind looks up twelve
 * children by id and stops at the first that is missing. The swipeRefresh field is the root
 * itself, not a looked-up child. The private constructor runs only after every check passes, and
 * fields never change afterwards.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;
import com.prinono.fruitlabapp.view.loader.LazyLoader;

public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout clEmptyNotification;

  @NonNull
  public final ConstraintLayout clNotifications;

  @NonNull
  public final LazyLoader dataLoaderImage;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final ImageView imgNotificationSetting;

  @NonNull
  public final RecyclerView rvNotificationList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView txtDeleteAll;

  @NonNull
  public final TextView txtMarkAllAsRead;

  @NonNull
  public final TextView txtNotificationCount;

  @NonNull
  public final TextView txtWellDone;

  /**
   * Takes the root twice, once as rootView and once as swipeRefresh, because bind passes the same
   * object for both.
   */
  private FragmentNotificationBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ConstraintLayout clEmptyNotification, @NonNull ConstraintLayout clNotifications,
      @NonNull LazyLoader dataLoaderImage, @NonNull ConstraintLayout header,
      @NonNull ImageView imageView20, @NonNull ImageButton imgBtnBack,
      @NonNull ImageView imgNotificationSetting, @NonNull RecyclerView rvNotificationList,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView txtDeleteAll,
      @NonNull TextView txtMarkAllAsRead, @NonNull TextView txtNotificationCount,
      @NonNull TextView txtWellDone) {
    this.rootView = rootView;
    this.clEmptyNotification = clEmptyNotification;
    this.clNotifications = clNotifications;
    this.dataLoaderImage = dataLoaderImage;
    this.header = header;
    this.imageView20 = imageView20;
    this.imgBtnBack = imgBtnBack;
    this.imgNotificationSetting = imgNotificationSetting;
    this.rvNotificationList = rvNotificationList;
    this.swipeRefresh = swipeRefresh;
    this.txtDeleteAll = txtDeleteAll;
    this.txtMarkAllAsRead = txtMarkAllAsRead;
    this.txtNotificationCount = txtNotificationCount;
    this.txtWellDone = txtWellDone;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are made from a container and nothing is attached; the
    // result still holds a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout's root even when a parent is given; the parent
    // only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; a null parent with true throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any step jumps past the return to the error code; leaving by return means every
    // checked view was found.
    missingId: {
      id = R.id.clEmptyNotification;
      // The declared type casts the result of findViewById, so a view with this id but another
      // class throws ClassCastException instead of being reported as missing.
      ConstraintLayout clEmptyNotification = rootView.findViewById(id);
      if (clEmptyNotification == null) {
        break missingId;
      }

      id = R.id.clNotifications;
      ConstraintLayout clNotifications = rootView.findViewById(id);
      if (clNotifications == null) {
        break missingId;
      }

      id = R.id.dataLoaderImage;
      LazyLoader dataLoaderImage = rootView.findViewById(id);
      if (dataLoaderImage == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageView20;
      ImageView imageView20 = rootView.findViewById(id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.imgBtnBack;
      ImageButton imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.imgNotificationSetting;
      ImageView imgNotificationSetting = rootView.findViewById(id);
      if (imgNotificationSetting == null) {
        break missingId;
      }

      id = R.id.rvNotificationList;
      RecyclerView rvNotificationList = rootView.findViewById(id);
      if (rvNotificationList == null) {
        break missingId;
      }

      // No lookup and no id update here: the root is cast directly, so a root of another class
      // fails with ClassCastException and is never named in the missing-view message.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.txtDeleteAll;
      TextView txtDeleteAll = rootView.findViewById(id);
      if (txtDeleteAll == null) {
        break missingId;
      }

      id = R.id.txtMarkAllAsRead;
      TextView txtMarkAllAsRead = rootView.findViewById(id);
      if (txtMarkAllAsRead == null) {
        break missingId;
      }

      id = R.id.txtNotificationCount;
      TextView txtNotificationCount = rootView.findViewById(id);
      if (txtNotificationCount == null) {
        break missingId;
      }

      id = R.id.txtWellDone;
      TextView txtWellDone = rootView.findViewById(id);
      if (txtWellDone == null) {
        break missingId;
      }

      // Reached after all twelve lookups succeed; rootView and swipeRefresh both receive this same
      // cast root.
      return new FragmentNotificationBinding((SwipeRefreshLayout) rootView, clEmptyNotification,
          clNotifications, dataLoaderImage, header, imageView20, imgBtnBack, imgNotificationSetting,
          rvNotificationList, swipeRefresh, txtDeleteAll, txtMarkAllAsRead, txtNotificationCount,
          txtWellDone);
    }
    // id names the first failed lookup. For example, if clEmptyNotification is absent, id is still
    // R.id.clEmptyNotification from the first step, and no other view is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
