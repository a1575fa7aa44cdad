/*
 * Binds the activity_homepage layout: a ConstraintLayout root with sixteen required views, namely
 * six LinearLayouts, seven ImageViews, two ConstraintLayouts and one plain View. Either inflate
 * overload parses the layout and passes the tree to bind. bind looks up all sixteen in the order
 * the fields are declared and throws on the first that is absent. Only a fully resolved tree
 * reaches the private constructor, so every public field is non-null for the life of the binding.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class ActivityHomepageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomNav;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView iconDonate;

  @NonNull
  public final ImageView iconPlayers;

  @NonNull
  public final ImageView iconProfile;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final ImageView iconShare;

  @NonNull
  public final ImageView iconVideos;

  @NonNull
  public final ImageView imageView52;

  @NonNull
  public final LinearLayout juiceMenu;

  @NonNull
  public final LinearLayout playersMenu;

  @NonNull
  public final LinearLayout profileMenu;

  @NonNull
  public final LinearLayout searchMenu;

  @NonNull
  public final LinearLayout uploadMenu;

  /**
   * videosMenu is a ConstraintLayout while the other menu fields are LinearLayouts; changing its
   * type in the layout requires changing this field and its lookup in bind together.
   */
  @NonNull
  public final ConstraintLayout videosMenu;

  /**
   * Typed as plain View, so any widget with the view4 ID satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View view4;

  /**
   * Private, so instances come only from bind, which passes non-null views. The parameter order
   * must match the argument list in bind's return, because many neighbours share a type and a swap
   * would still compile while binding the wrong views.
   */
  private ActivityHomepageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomNav, @NonNull ConstraintLayout container,
      @NonNull ImageView iconDonate, @NonNull ImageView iconPlayers, @NonNull ImageView iconProfile,
      @NonNull ImageView iconSearch, @NonNull ImageView iconShare, @NonNull ImageView iconVideos,
      @NonNull ImageView imageView52, @NonNull LinearLayout juiceMenu,
      @NonNull LinearLayout playersMenu, @NonNull LinearLayout profileMenu,
      @NonNull LinearLayout searchMenu, @NonNull LinearLayout uploadMenu,
      @NonNull ConstraintLayout videosMenu, @NonNull View view4) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.container = container;
    this.iconDonate = iconDonate;
    this.iconPlayers = iconPlayers;
    this.iconProfile = iconProfile;
    this.iconSearch = iconSearch;
    this.iconShare = iconShare;
    this.iconVideos = iconVideos;
    this.imageView52 = imageView52;
    this.juiceMenu = juiceMenu;
    this.playersMenu = playersMenu;
    this.profileMenu = profileMenu;
    this.searchMenu = searchMenu;
    this.uploadMenu = uploadMenu;
    this.videosMenu = videosMenu;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so layout params can be resolved; with attachToParent true the caller
    // must supply a non-null parent.
    View root = inflater.inflate(R.layout.activity_homepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomepageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth; if an ID repeats in the tree, only one of those views is bound.
      LinearLayout bottomNav = rootView.findViewById(R.id.bottomNav);
      if (bottomNav == null) {
        id = R.id.bottomNav;
        break missingId;
      }

      ConstraintLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        id = R.id.container;
        break missingId;
      }

      ImageView iconDonate = rootView.findViewById(R.id.iconDonate);
      if (iconDonate == null) {
        id = R.id.iconDonate;
        break missingId;
      }

      ImageView iconPlayers = rootView.findViewById(R.id.iconPlayers);
      if (iconPlayers == null) {
        id = R.id.iconPlayers;
        break missingId;
      }

      ImageView iconProfile = rootView.findViewById(R.id.iconProfile);
      if (iconProfile == null) {
        id = R.id.iconProfile;
        break missingId;
      }

      ImageView iconSearch = rootView.findViewById(R.id.iconSearch);
      if (iconSearch == null) {
        id = R.id.iconSearch;
        break missingId;
      }

      // For example, if iconShare is absent, bottomNav through iconSearch have already been found,
      // the exception names iconShare, and iconVideos onward are never looked up.
      ImageView iconShare = rootView.findViewById(R.id.iconShare);
      if (iconShare == null) {
        id = R.id.iconShare;
        break missingId;
      }

      ImageView iconVideos = rootView.findViewById(R.id.iconVideos);
      if (iconVideos == null) {
        id = R.id.iconVideos;
        break missingId;
      }

      ImageView imageView52 = rootView.findViewById(R.id.imageView52);
      if (imageView52 == null) {
        id = R.id.imageView52;
        break missingId;
      }

      LinearLayout juiceMenu = rootView.findViewById(R.id.juiceMenu);
      if (juiceMenu == null) {
        id = R.id.juiceMenu;
        break missingId;
      }

      LinearLayout playersMenu = rootView.findViewById(R.id.playersMenu);
      if (playersMenu == null) {
        id = R.id.playersMenu;
        break missingId;
      }

      LinearLayout profileMenu = rootView.findViewById(R.id.profileMenu);
      if (profileMenu == null) {
        id = R.id.profileMenu;
        break missingId;
      }

      LinearLayout searchMenu = rootView.findViewById(R.id.searchMenu);
      if (searchMenu == null) {
        id = R.id.searchMenu;
        break missingId;
      }

      LinearLayout uploadMenu = rootView.findViewById(R.id.uploadMenu);
      if (uploadMenu == null) {
        id = R.id.uploadMenu;
        break missingId;
      }

      ConstraintLayout videosMenu = rootView.findViewById(R.id.videosMenu);
      if (videosMenu == null) {
        id = R.id.videosMenu;
        break missingId;
      }

      View view4 = rootView.findViewById(R.id.view4);
      if (view4 == null) {
        id = R.id.view4;
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the root cast succeeds only if
      // the layout's root is a ConstraintLayout.
      return new ActivityHomepageBinding((ConstraintLayout) rootView, bottomNav, container,
          iconDonate, iconPlayers, iconProfile, iconSearch, iconShare, iconVideos, imageView52,
          juiceMenu, playersMenu, profileMenu, searchMenu, uploadMenu, videosMenu, view4);
    }
    // Every failure path meets here: id holds whichever lookup broke out, and its resource name
    // becomes the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
