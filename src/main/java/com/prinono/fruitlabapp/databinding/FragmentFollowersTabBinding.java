/*
 * Inflates or wraps the followers tab layout and keeps typed references to its views, so callers
 * use fields instead of repeated lookups. Either inflate overload creates the view tree and passes
 * it to bind. bind finds each required child by id in a fixed order, stops at the first one it
 * cannot find and reports it by resource name. On success a private constructor stores the root
 * and every child in final public fields, and getRoot returns the SwipeRefreshLayout root. The
 * root handed to bind must itself be a SwipeRefreshLayout, because bind casts it to that type.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;
import com.prinono.fruitlabapp.view.loader.LazyLoader;

/**
 * Instances exist only through bind, so every field is set once and holds a non-null view from the
 * same tree.
 */
public final class FragmentFollowersTabBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as swipeRefresh.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout clLeaderBoardTab;

  @NonNull
  public final TextView countType;

  @NonNull
  public final LazyLoader dataLoaderImage;

  @NonNull
  public final Group headerIcons;

  @NonNull
  public final ImageView imgFirstRank;

  @NonNull
  public final ImageView imgFirstRankAvatar;

  @NonNull
  public final ImageView imgFirstRankImage;

  @NonNull
  public final ImageView imgSecondRank;

  @NonNull
  public final ImageView imgSecondRankAvatar;

  @NonNull
  public final ImageView imgSecondRankImage;

  @NonNull
  public final ImageView imgThirdRank;

  @NonNull
  public final ImageView imgThirdRankAvatar;

  @NonNull
  public final ImageView imgThirdRankImage;

  @NonNull
  public final LinearLayout llTableTitle;

  @NonNull
  public final LazyLoader loaderImage;

  @NonNull
  public final RecyclerView rvLeaderBoardUsers;

  /**
   * Not a child view: bind fills this with the root itself, so this field and getRoot always refer
   * to one object.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView txtFirstRankFollowers;

  @NonNull
  public final TextView txtFirstRankUsername;

  @NonNull
  public final TextView txtLastUpdated;

  @NonNull
  public final TextView txtSecondRankFollowers;

  @NonNull
  public final TextView txtSecondRankUsername;

  @NonNull
  public final TextView txtThirdRankFollowers;

  @NonNull
  public final TextView txtThirdRankUsername;

  /**
   * Private so that only bind can build an instance, after it has checked each lookup; the
   * constructor only copies arguments into fields and checks nothing itself.
   */
  private FragmentFollowersTabBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ConstraintLayout clLeaderBoardTab, @NonNull TextView countType,
      @NonNull LazyLoader dataLoaderImage, @NonNull Group headerIcons, @NonNull ImageView imgFirstRank,
      @NonNull ImageView imgFirstRankAvatar, @NonNull ImageView imgFirstRankImage,
      @NonNull ImageView imgSecondRank, @NonNull ImageView imgSecondRankAvatar,
      @NonNull ImageView imgSecondRankImage, @NonNull ImageView imgThirdRank,
      @NonNull ImageView imgThirdRankAvatar, @NonNull ImageView imgThirdRankImage,
      @NonNull LinearLayout llTableTitle, @NonNull LazyLoader loaderImage,
      @NonNull RecyclerView rvLeaderBoardUsers, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView txtFirstRankFollowers, @NonNull TextView txtFirstRankUsername,
      @NonNull TextView txtLastUpdated, @NonNull TextView txtSecondRankFollowers,
      @NonNull TextView txtSecondRankUsername, @NonNull TextView txtThirdRankFollowers,
      @NonNull TextView txtThirdRankUsername) {
    this.rootView = rootView;
    this.clLeaderBoardTab = clLeaderBoardTab;
    this.countType = countType;
    this.dataLoaderImage = dataLoaderImage;
    this.headerIcons = headerIcons;
    this.imgFirstRank = imgFirstRank;
    this.imgFirstRankAvatar = imgFirstRankAvatar;
    this.imgFirstRankImage = imgFirstRankImage;
    this.imgSecondRank = imgSecondRank;
    this.imgSecondRankAvatar = imgSecondRankAvatar;
    this.imgSecondRankImage = imgSecondRankImage;
    this.imgThirdRank = imgThirdRank;
    this.imgThirdRankAvatar = imgThirdRankAvatar;
    this.imgThirdRankImage = imgThirdRankImage;
    this.llTableTitle = llTableTitle;
    this.loaderImage = loaderImage;
    this.rvLeaderBoardUsers = rvLeaderBoardUsers;
    this.swipeRefresh = swipeRefresh;
    this.txtFirstRankFollowers = txtFirstRankFollowers;
    this.txtFirstRankUsername = txtFirstRankUsername;
    this.txtLastUpdated = txtLastUpdated;
    this.txtSecondRankFollowers = txtSecondRankFollowers;
    this.txtSecondRankUsername = txtSecondRankUsername;
    this.txtThirdRankFollowers = txtThirdRankFollowers;
    this.txtThirdRankUsername = txtThirdRankUsername;
  }

  /**
   * Narrows the ViewBinding return type to SwipeRefreshLayout, so callers can use refresh methods
   * without a cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container until one adds it.
   */
  @NonNull
  public static FragmentFollowersTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowersTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets LayoutInflater build layout
    // parameters suited to that parent while the view stays detached until addView below.
    View root = inflater.inflate(R.layout.fragment_followers_tab, parent, false);
    // Attaching is done by hand after inflation; when attachToParent is true, parent must not be
    // null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in the order shown and gives up at the first missing one, so only that
   * one is reported even if later ones are also absent. For example, if imgFirstRank cannot be
   * found, the four earlier lookups have succeeded, id is left at R.id.imgFirstRank and no later
   * ids are tried.
   */
  @NonNull
  public static FragmentFollowersTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Every break leaves this block with id still set to the view that failed; the only normal
    // exit is the return at its end, so reaching the code after the block means a view is missing.
    missingId: {
      id = R.id.clLeaderBoardTab;
      ConstraintLayout clLeaderBoardTab = rootView.findViewById(id);
      if (clLeaderBoardTab == null) {
        break missingId;
      }

      id = R.id.countType;
      TextView countType = rootView.findViewById(id);
      if (countType == null) {
        break missingId;
      }

      id = R.id.dataLoaderImage;
      LazyLoader dataLoaderImage = rootView.findViewById(id);
      if (dataLoaderImage == null) {
        break missingId;
      }

      id = R.id.header_icons;
      Group headerIcons = rootView.findViewById(id);
      if (headerIcons == null) {
        break missingId;
      }

      id = R.id.imgFirstRank;
      ImageView imgFirstRank = rootView.findViewById(id);
      if (imgFirstRank == null) {
        break missingId;
      }

      id = R.id.imgFirstRankAvatar;
      ImageView imgFirstRankAvatar = rootView.findViewById(id);
      if (imgFirstRankAvatar == null) {
        break missingId;
      }

      id = R.id.imgFirstRankImage;
      ImageView imgFirstRankImage = rootView.findViewById(id);
      if (imgFirstRankImage == null) {
        break missingId;
      }

      id = R.id.imgSecondRank;
      ImageView imgSecondRank = rootView.findViewById(id);
      if (imgSecondRank == null) {
        break missingId;
      }

      id = R.id.imgSecondRankAvatar;
      ImageView imgSecondRankAvatar = rootView.findViewById(id);
      if (imgSecondRankAvatar == null) {
        break missingId;
      }

      id = R.id.imgSecondRankImage;
      ImageView imgSecondRankImage = rootView.findViewById(id);
      if (imgSecondRankImage == null) {
        break missingId;
      }

      id = R.id.imgThirdRank;
      ImageView imgThirdRank = rootView.findViewById(id);
      if (imgThirdRank == null) {
        break missingId;
      }

      id = R.id.imgThirdRankAvatar;
      ImageView imgThirdRankAvatar = rootView.findViewById(id);
      if (imgThirdRankAvatar == null) {
        break missingId;
      }

      id = R.id.imgThirdRankImage;
      ImageView imgThirdRankImage = rootView.findViewById(id);
      if (imgThirdRankImage == null) {
        break missingId;
      }

      id = R.id.llTableTitle;
      LinearLayout llTableTitle = rootView.findViewById(id);
      if (llTableTitle == null) {
        break missingId;
      }

      id = R.id.loaderImage;
      LazyLoader loaderImage = rootView.findViewById(id);
      if (loaderImage == null) {
        break missingId;
      }

      id = R.id.rvLeaderBoardUsers;
      RecyclerView rvLeaderBoardUsers = rootView.findViewById(id);
      if (rvLeaderBoardUsers == null) {
        break missingId;
      }

      // The swipe layout is the root itself, so no id is looked up or recorded here; a root of
      // another type fails this cast with a ClassCastException rather than the missing-view
      // exception.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.txtFirstRankFollowers;
      TextView txtFirstRankFollowers = rootView.findViewById(id);
      if (txtFirstRankFollowers == null) {
        break missingId;
      }

      id = R.id.txtFirstRankUsername;
      TextView txtFirstRankUsername = rootView.findViewById(id);
      if (txtFirstRankUsername == null) {
        break missingId;
      }

      id = R.id.txtLastUpdated;
      TextView txtLastUpdated = rootView.findViewById(id);
      if (txtLastUpdated == null) {
        break missingId;
      }

      id = R.id.txtSecondRankFollowers;
      TextView txtSecondRankFollowers = rootView.findViewById(id);
      if (txtSecondRankFollowers == null) {
        break missingId;
      }

      id = R.id.txtSecondRankUsername;
      TextView txtSecondRankUsername = rootView.findViewById(id);
      if (txtSecondRankUsername == null) {
        break missingId;
      }

      id = R.id.txtThirdRankFollowers;
      TextView txtThirdRankFollowers = rootView.findViewById(id);
      if (txtThirdRankFollowers == null) {
        break missingId;
      }

      id = R.id.txtThirdRankUsername;
      TextView txtThirdRankUsername = rootView.findViewById(id);
      if (txtThirdRankUsername == null) {
        break missingId;
      }

      // Reached only after all 23 lookups found their views; the root is passed twice, once as the
      // private root and once as swipeRefresh.
      return new FragmentFollowersTabBinding((SwipeRefreshLayout) rootView, clLeaderBoardTab,
          countType, dataLoaderImage, headerIcons, imgFirstRank, imgFirstRankAvatar,
          imgFirstRankImage, imgSecondRank, imgSecondRankAvatar, imgSecondRankImage, imgThirdRank,
          imgThirdRankAvatar, imgThirdRankImage, llTableTitle, loaderImage, rvLeaderBoardUsers,
          swipeRefresh, txtFirstRankFollowers, txtFirstRankUsername, txtLastUpdated,
          txtSecondRankFollowers, txtSecondRankUsername, txtThirdRankFollowers,
          txtThirdRankUsername);
    }
    // getResourceName returns the full package:type/entry form, so a missing imgFirstRank gives a
    // message ending in :id/imgFirstRank rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
