/*
 * Declares the data-binding class for the landscape_video_detail_fragment layout. The layout holds
 * a video player with its control overlay, play, pause and replay buttons, blend images, and like,
 * dislike, donate, share, repost, follow and comment actions, plus a scrollable description area.
 * Views arrive already resolved through the protected constructor and are kept in public final
 * fields, alongside a bindable PlayerActivityViewModel slot. The static inflate and bind methods
 * delegate to ViewDataBinding and DataBindingUtil, using the default binding component unless one
 * is passed. The class is abstract, so setViewModel is implemented by a concrete subclass.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.prinono.fruitlabapp.R;
import com.prinono.fruitlabapp.utility.ExpandableTextView;
import com.prinono.fruitlabapp.viewModel.PlayerActivityViewModel;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class LandscapeVideoDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clVideoPage;

  @NonNull
  public final ImageView closeVideoPostDetailPage;

  /**
   * A PlayerControlView from the ExoPlayer UI library, held separately from playerView.
   */
  @NonNull
  public final PlayerControlView controls;

  @NonNull
  public final Group groupAction;

  @NonNull
  public final Group groupDescription;

  /**
   * Typed as LottieAnimationView, so Lottie animation calls can be made on it.
   */
  @NonNull
  public final LottieAnimationView imageView48;

  @NonNull
  public final ImageView imgDislike;

  @NonNull
  public final ImageView imgDonate;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final ImageView ivBlendBottom;

  @NonNull
  public final ImageView ivBlendTop;

  @NonNull
  public final ImageView ivExitFullScreen;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ShapeableImageView ivPlayerImg;

  @NonNull
  public final ImageView ivReplay;

  @NonNull
  public final LinearLayout llComments;

  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final LinearLayout llDonate;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llRepost;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final View playerViewBg;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlDescription;

  @NonNull
  public final RelativeLayout rlPlayPauseControl;

  @NonNull
  public final ScrollView svDescription;

  @NonNull
  public final TextView tvDislike;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleFull;

  @NonNull
  public final TextView tvViews;

  @NonNull
  public final ExpandableTextView txtDescription;

  @NonNull
  public final TextView txtFollow;

  @NonNull
  public final TextView txtPublishedDate;

  @NonNull
  public final TextView txtTags;

  @Bindable
  protected PlayerActivityViewModel mViewModel;

  /**
   * Takes each view as an argument instead of looking it up. The binding component, root and
   * _localFieldCount go to ViewDataBinding, which uses the count for the observable fields it
   * tracks.
   */
  protected LandscapeVideoDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clVideoPage, ImageView closeVideoPostDetailPage,
      PlayerControlView controls, Group groupAction, Group groupDescription,
      LottieAnimationView imageView48, ImageView imgDislike, ImageView imgDonate,
      ImageView imgLike, ImageView ivBlendBottom, ImageView ivBlendTop, ImageView ivExitFullScreen,
      ImageView ivFullScreen, ImageView ivPause, ImageView ivPlay, ShapeableImageView ivPlayerImg,
      ImageView ivReplay, LinearLayout llComments, LinearLayout llDescription,
      LinearLayout llDonate, LinearLayout llFollow, LinearLayout llLike, LinearLayout llRepost,
      LinearLayout llShare, PlayerView playerView, View playerViewBg, ProgressBar progressBar,
      RelativeLayout rlDescription, RelativeLayout rlPlayPauseControl, ScrollView svDescription,
      TextView tvDislike, TextView tvLike, TextView tvPlayerName, TextView tvTitle,
      TextView tvTitleFull, TextView tvViews, ExpandableTextView txtDescription,
      TextView txtFollow, TextView txtPublishedDate, TextView txtTags) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clVideoPage = clVideoPage;
    this.closeVideoPostDetailPage = closeVideoPostDetailPage;
    this.controls = controls;
    this.groupAction = groupAction;
    this.groupDescription = groupDescription;
    this.imageView48 = imageView48;
    this.imgDislike = imgDislike;
    this.imgDonate = imgDonate;
    this.imgLike = imgLike;
    this.ivBlendBottom = ivBlendBottom;
    this.ivBlendTop = ivBlendTop;
    this.ivExitFullScreen = ivExitFullScreen;
    this.ivFullScreen = ivFullScreen;
    this.ivPause = ivPause;
    this.ivPlay = ivPlay;
    this.ivPlayerImg = ivPlayerImg;
    this.ivReplay = ivReplay;
    this.llComments = llComments;
    this.llDescription = llDescription;
    this.llDonate = llDonate;
    this.llFollow = llFollow;
    this.llLike = llLike;
    this.llRepost = llRepost;
    this.llShare = llShare;
    this.playerView = playerView;
    this.playerViewBg = playerViewBg;
    this.progressBar = progressBar;
    this.rlDescription = rlDescription;
    this.rlPlayPauseControl = rlPlayPauseControl;
    this.svDescription = svDescription;
    this.tvDislike = tvDislike;
    this.tvLike = tvLike;
    this.tvPlayerName = tvPlayerName;
    this.tvTitle = tvTitle;
    this.tvTitleFull = tvTitleFull;
    this.tvViews = tvViews;
    this.txtDescription = txtDescription;
    this.txtFollow = txtFollow;
    this.txtPublishedDate = txtPublishedDate;
    this.txtTags = txtTags;
  }

  /**
   * Accepts null; how the model is stored and whether the layout rebinds is left to the
   * implementing subclass.
   */
  public abstract void setViewModel(@Nullable PlayerActivityViewModel viewModel);

  @Nullable
  public PlayerActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LandscapeVideoDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LandscapeVideoDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it if attachToRoot is true, and
    // returns the binding that data binding created for it; the type argument fixes the return
    // type.
    return ViewDataBinding.<LandscapeVideoDetailFragmentBinding>inflateInternal(inflater, R.layout.landscape_video_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LandscapeVideoDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is unattached and receives no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LandscapeVideoDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null root and no attachment.
    return ViewDataBinding.<LandscapeVideoDetailFragmentBinding>inflateInternal(inflater, R.layout.landscape_video_detail_fragment, null, false, component);
  }

  public static LandscapeVideoDetailFragmentBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LandscapeVideoDetailFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's ID so ViewDataBinding.bind picks the binder for it; the cast narrows
    // the general ViewDataBinding result to this type.
    return (LandscapeVideoDetailFragmentBinding)bind(component, view, R.layout.landscape_video_detail_fragment);
  }
}
