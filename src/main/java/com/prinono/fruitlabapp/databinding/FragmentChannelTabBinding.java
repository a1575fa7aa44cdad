/*
 * Holds typed references to the views of the fragment_channel_tab layout, whose root is a
 * DrawerLayout. The bound views are three ConstraintLayouts, one RelativeLayout, nine ImageViews,
 * one RecyclerView and six TextViews. The inflate overloads inflate the layout and delegate to
 * bind, which resolves these twenty views by id in field order and fails on the first absent one
 * with a NullPointerException that names it. The root is exposed twice, through getRoot and the
 * drawerLayout field, and no state is shared between instances.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class FragmentChannelTabBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final RelativeLayout drawer;

  /**
   * Not looked up: it is the root cast to DrawerLayout, so it can never be reported as missing.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView imgArcade;

  /**
   * Declared as ImageView, so any ImageView subclass with this id binds without a cast error.
   */
  @NonNull
  public final ImageView imgBtnBack;

  @NonNull
  public final ImageView imgChannels;

  @NonNull
  public final ImageView imgChannelsIndicator;

  @NonNull
  public final ImageView imgCloseDrawer;

  @NonNull
  public final ImageView imgDirectMsg;

  @NonNull
  public final ImageView imgNotification;

  @NonNull
  public final ImageView imgPips;

  @NonNull
  public final ImageView imgXp;

  @NonNull
  public final RecyclerView rvChannel;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView txtArcadeCount;

  @NonNull
  public final TextView txtChannelName;

  @NonNull
  public final TextView txtNotificationCount;

  @NonNull
  public final TextView txtPipsCount;

  @NonNull
  public final TextView txtXpCount;

  /**
   * Receives the twenty looked-up views plus the root twice, as rootView and drawerLayout; the
   * argument order must match bind's final call.
   */
  private FragmentChannelTabBinding(@NonNull DrawerLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout content,
      @NonNull RelativeLayout drawer, @NonNull DrawerLayout drawerLayout,
      @NonNull ConstraintLayout header, @NonNull ImageView imgArcade,
      @NonNull ImageView imgBtnBack, @NonNull ImageView imgChannels,
      @NonNull ImageView imgChannelsIndicator, @NonNull ImageView imgCloseDrawer,
      @NonNull ImageView imgDirectMsg, @NonNull ImageView imgNotification,
      @NonNull ImageView imgPips, @NonNull ImageView imgXp, @NonNull RecyclerView rvChannel,
      @NonNull TextView textView, @NonNull TextView txtArcadeCount,
      @NonNull TextView txtChannelName, @NonNull TextView txtNotificationCount,
      @NonNull TextView txtPipsCount, @NonNull TextView txtXpCount) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.drawer = drawer;
    this.drawerLayout = drawerLayout;
    this.header = header;
    this.imgArcade = imgArcade;
    this.imgBtnBack = imgBtnBack;
    this.imgChannels = imgChannels;
    this.imgChannelsIndicator = imgChannelsIndicator;
    this.imgCloseDrawer = imgCloseDrawer;
    this.imgDirectMsg = imgDirectMsg;
    this.imgNotification = imgNotification;
    this.imgPips = imgPips;
    this.imgXp = imgXp;
    this.rvChannel = rvChannel;
    this.textView = textView;
    this.txtArcadeCount = txtArcadeCount;
    this.txtChannelName = txtChannelName;
    this.txtNotificationCount = txtNotificationCount;
    this.txtPipsCount = txtPipsCount;
    this.txtXpCount = txtXpCount;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChannelTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new tree detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the DrawerLayout root itself rather than the parent,
    // which bind needs for its cast. Attaching is then done by addView, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_channel_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups stop at the first miss, so a layout lacking both imgPips and rvChannel reports only
    // imgPips: the eleven checks before it pass, id becomes R.id.imgPips, and the break skips the
    // rest.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.drawer;
      RelativeLayout drawer = rootView.findViewById(R.id.drawer);
      if (drawer == null) {
        break missingId;
      }

      // Placed between lookups without touching id; after container, content and drawer are found,
      // the cast throws ClassCastException if the root is not a DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.header;
      ConstraintLayout header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }

      // The ids img_arcade, txt_pips_count and txt_xp_count use underscores while their fields are
      // camel case, so renaming such an id in the layout breaks the R.id reference here.
      id = R.id.img_arcade;
      ImageView imgArcade = rootView.findViewById(R.id.img_arcade);
      if (imgArcade == null) {
        break missingId;
      }

      id = R.id.imgBtnBack;
      ImageView imgBtnBack = rootView.findViewById(R.id.imgBtnBack);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.imgChannels;
      ImageView imgChannels = rootView.findViewById(R.id.imgChannels);
      if (imgChannels == null) {
        break missingId;
      }

      id = R.id.imgChannelsIndicator;
      ImageView imgChannelsIndicator = rootView.findViewById(R.id.imgChannelsIndicator);
      if (imgChannelsIndicator == null) {
        break missingId;
      }

      id = R.id.imgCloseDrawer;
      ImageView imgCloseDrawer = rootView.findViewById(R.id.imgCloseDrawer);
      if (imgCloseDrawer == null) {
        break missingId;
      }

      id = R.id.imgDirectMsg;
      ImageView imgDirectMsg = rootView.findViewById(R.id.imgDirectMsg);
      if (imgDirectMsg == null) {
        break missingId;
      }

      id = R.id.imgNotification;
      ImageView imgNotification = rootView.findViewById(R.id.imgNotification);
      if (imgNotification == null) {
        break missingId;
      }

      id = R.id.imgPips;
      ImageView imgPips = rootView.findViewById(R.id.imgPips);
      if (imgPips == null) {
        break missingId;
      }

      id = R.id.imgXp;
      ImageView imgXp = rootView.findViewById(R.id.imgXp);
      if (imgXp == null) {
        break missingId;
      }

      id = R.id.rvChannel;
      RecyclerView rvChannel = rootView.findViewById(R.id.rvChannel);
      if (rvChannel == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(R.id.textView);
      if (textView == null) {
        break missingId;
      }

      id = R.id.txtArcadeCount;
      TextView txtArcadeCount = rootView.findViewById(R.id.txtArcadeCount);
      if (txtArcadeCount == null) {
        break missingId;
      }

      id = R.id.txtChannelName;
      TextView txtChannelName = rootView.findViewById(R.id.txtChannelName);
      if (txtChannelName == null) {
        break missingId;
      }

      id = R.id.txtNotificationCount;
      TextView txtNotificationCount = rootView.findViewById(R.id.txtNotificationCount);
      if (txtNotificationCount == null) {
        break missingId;
      }

      id = R.id.txt_pips_count;
      TextView txtPipsCount = rootView.findViewById(R.id.txt_pips_count);
      if (txtPipsCount == null) {
        break missingId;
      }

      id = R.id.txt_xp_count;
      TextView txtXpCount = rootView.findViewById(R.id.txt_xp_count);
      if (txtXpCount == null) {
        break missingId;
      }

      return new FragmentChannelTabBinding((DrawerLayout) rootView, container, content, drawer,
          drawerLayout, header, imgArcade, imgBtnBack, imgChannels, imgChannelsIndicator,
          imgCloseDrawer, imgDirectMsg, imgNotification, imgPips, imgXp, rvChannel, textView,
          txtArcadeCount, txtChannelName, txtNotificationCount, txtPipsCount, txtXpCount);
    }
    // getResourceName throws Resources.NotFoundException for an unknown id, but every id set above
    // comes from R, so the message names the missing view in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
