/*
 * Wraps the arcade generic challenge layout, whose root is a SwipeRefreshLayout, in a holder of
 * typed views and of nested bindings for a challenge header, seven value-title items and a no-data
 * layout. The inflate overloads lead to bind, which resolves each required id in a fixed order and
 * hands each included layout to its own binding class. It throws naming the first id that is
 * missing, so a built instance has no null fields. The root is exposed twice, through getRoot and
 * the swipeRefresh field, and both hold the same object.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ArcadeGenericChallengeBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final NewChallengeHeaderBinding challengeHeader;

  /**
   * The seven value-title items share one binding type and are told apart only by the id each was
   * bound from.
   */
  @NonNull
  public final ItemArcadeValueTitleBinding fifthItem;

  @NonNull
  public final ItemArcadeValueTitleBinding firstItem;

  @NonNull
  public final ItemArcadeValueTitleBinding fourthItem;

  @NonNull
  public final Group groupGame;

  @NonNull
  public final HorizontalScrollView hsvDetail;

  @NonNull
  public final ShapeableImageView imgGame;

  /**
   * Bound like the other included layouts, so its views are reached through
   * ArcadeNoDataFoundLayoutBinding rather than held here directly.
   */
  @NonNull
  public final ArcadeNoDataFoundLayoutBinding layoutNoDataFound;

  @NonNull
  public final RecyclerView rvChallengeList;

  @NonNull
  public final ItemArcadeValueTitleBinding secondItem;

  @NonNull
  public final ItemArcadeValueTitleBinding seventhItem;

  @NonNull
  public final ItemArcadeValueTitleBinding sixthItem;

  /**
   * Holds the same object as rootView: bind casts the root instead of looking it up, so this field
   * can never be the cause of a missing-id failure.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ItemArcadeValueTitleBinding thirdItem;

  @NonNull
  public final TextView txtGame;

  /**
   * Only bind calls this, after checking every argument, so the constructor itself only stores
   * them.
   */
  private ArcadeGenericChallengeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull NewChallengeHeaderBinding challengeHeader,
      @NonNull ItemArcadeValueTitleBinding fifthItem,
      @NonNull ItemArcadeValueTitleBinding firstItem,
      @NonNull ItemArcadeValueTitleBinding fourthItem, @NonNull Group groupGame,
      @NonNull HorizontalScrollView hsvDetail, @NonNull ShapeableImageView imgGame,
      @NonNull ArcadeNoDataFoundLayoutBinding layoutNoDataFound,
      @NonNull RecyclerView rvChallengeList, @NonNull ItemArcadeValueTitleBinding secondItem,
      @NonNull ItemArcadeValueTitleBinding seventhItem,
      @NonNull ItemArcadeValueTitleBinding sixthItem, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ItemArcadeValueTitleBinding thirdItem, @NonNull TextView txtGame) {
    this.rootView = rootView;
    this.challengeHeader = challengeHeader;
    this.fifthItem = fifthItem;
    this.firstItem = firstItem;
    this.fourthItem = fourthItem;
    this.groupGame = groupGame;
    this.hsvDetail = hsvDetail;
    this.imgGame = imgGame;
    this.layoutNoDataFound = layoutNoDataFound;
    this.rvChallengeList = rvChallengeList;
    this.secondItem = secondItem;
    this.seventhItem = seventhItem;
    this.sixthItem = sixthItem;
    this.swipeRefresh = swipeRefresh;
    this.thirdItem = thirdItem;
    this.txtGame = txtGame;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArcadeGenericChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes have no container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArcadeGenericChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the returned view is always the layout root that
    // bind expects, not the parent.
    View root = inflater.inflate(R.layout.arcade_generic_challenge, parent, false);
    if (attachToParent) {
      // Fails with a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of arcade_generic_challenge and searches only within it, so a view from
   * another layout fails on its first absent id.
   */
  @NonNull
  public static ArcadeGenericChallengeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Reaching the end of this block only through a break means the statements after it run only
    // for a missing view. Lookups run in the order written, so with both first_item and txt_game
    // absent the message names first_item.
    missingId: {
      id = R.id.challenge_header;
      View challengeHeader = rootView.findViewById(id);
      if (challengeHeader == null) {
        break missingId;
      }
      // Built as soon as the header view is found. An exception from
      // NewChallengeHeaderBinding.bind propagates out of this method, before any later id is
      // checked.
      NewChallengeHeaderBinding binding_challengeHeader = NewChallengeHeaderBinding.bind(challengeHeader);

      id = R.id.fifth_item;
      View fifthItem = rootView.findViewById(id);
      if (fifthItem == null) {
        break missingId;
      }
      ItemArcadeValueTitleBinding binding_fifthItem = ItemArcadeValueTitleBinding.bind(fifthItem);

      id = R.id.first_item;
      View firstItem = rootView.findViewById(id);
      if (firstItem == null) {
        break missingId;
      }
      ItemArcadeValueTitleBinding binding_firstItem = ItemArcadeValueTitleBinding.bind(firstItem);

      id = R.id.fourth_item;
      View fourthItem = rootView.findViewById(id);
      if (fourthItem == null) {
        break missingId;
      }
      ItemArcadeValueTitleBinding binding_fourthItem = ItemArcadeValueTitleBinding.bind(fourthItem);

      id = R.id.group_game;
      Group groupGame = rootView.findViewById(id);
      if (groupGame == null) {
        break missingId;
      }

      id = R.id.hsv_detail;
      HorizontalScrollView hsvDetail = rootView.findViewById(id);
      if (hsvDetail == null) {
        break missingId;
      }

      id = R.id.img_game;
      ShapeableImageView imgGame = rootView.findViewById(id);
      if (imgGame == null) {
        break missingId;
      }

      id = R.id.layout_no_data_found;
      View layoutNoDataFound = rootView.findViewById(id);
      if (layoutNoDataFound == null) {
        break missingId;
      }
      ArcadeNoDataFoundLayoutBinding binding_layoutNoDataFound = ArcadeNoDataFoundLayoutBinding.bind(layoutNoDataFound);

      id = R.id.rvChallengeList;
      RecyclerView rvChallengeList = rootView.findViewById(id);
      if (rvChallengeList == null) {
        break missingId;
      }

      id = R.id.second_item;
      View secondItem = rootView.findViewById(id);
      if (secondItem == null) {
        break missingId;
      }
      ItemArcadeValueTitleBinding binding_secondItem = ItemArcadeValueTitleBinding.bind(secondItem);

      id = R.id.seventh_item;
      View seventhItem = rootView.findViewById(id);
      if (seventhItem == null) {
        break missingId;
      }
      ItemArcadeValueTitleBinding binding_seventhItem = ItemArcadeValueTitleBinding.bind(seventhItem);

      id = R.id.sixth_item;
      View sixthItem = rootView.findViewById(id);
      if (sixthItem == null) {
        break missingId;
      }
      ItemArcadeValueTitleBinding binding_sixthItem = ItemArcadeValueTitleBinding.bind(sixthItem);

      // Not a lookup: the root is cast directly. A root of another type throws ClassCastException
      // here, after twelve lookups have succeeded and before third_item and txt_game are checked.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.third_item;
      View thirdItem = rootView.findViewById(id);
      if (thirdItem == null) {
        break missingId;
      }
      ItemArcadeValueTitleBinding binding_thirdItem = ItemArcadeValueTitleBinding.bind(thirdItem);

      id = R.id.txt_game;
      TextView txtGame = rootView.findViewById(id);
      if (txtGame == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so the constructor receives the same
      // object twice.
      return new ArcadeGenericChallengeBinding((SwipeRefreshLayout) rootView, binding_challengeHeader,
          binding_fifthItem, binding_firstItem, binding_fourthItem, groupGame, hsvDetail, imgGame,
          binding_layoutNoDataFound, rvChallengeList, binding_secondItem, binding_seventhItem,
          binding_sixthItem, swipeRefresh, binding_thirdItem, txtGame);
    }
    // Names the id from the failed lookup, for example "com.prinono.fruitlabapp:id/fifth_item".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no throws clause, and a layout missing any of these ids fails at
    // bind time rather than when the view is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
