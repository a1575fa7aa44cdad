/*
 * Declares the typed binding for the slices video layout. It exposes an ExoPlayer PlayerView, a
 * progress bar, a Lottie animation view, an ExpandableTextView and the surrounding image, text and
 * container views as public final fields, alongside a bindable PlayerActivityViewModel. All
 * inflate and bind overloads resolve to the ViewDataBinding helpers with the slices_video_layout
 * resource. A concrete subclass maps the inflated views, hands them to the constructor and
 * implements setViewModel. No included binding is wrapped here, so nothing is registered as
 * contained.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.prinono.fruitlabapp.R;
import com.prinono.fruitlabapp.utility.ExpandableTextView;
import com.prinono.fruitlabapp.viewModel.PlayerActivityViewModel;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class SlicesVideoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout constraintLayout6;

  /**
   * A ConstraintLayout Group applies a visibility change to every view it references, so showing
   * or hiding the overlay through it affects all of those views together.
   */
  @NonNull
  public final Group groupSliceOverlay;

  @NonNull
  public final ImageView imageView35;

  /**
   * Declared as a LottieAnimationView rather than a plain ImageView, so callers can start and stop
   * its animation through this field directly.
   */
  @NonNull
  public final LottieAnimationView imageView48;

  @NonNull
  public final ImageView imageView54;

  @NonNull
  public final ImageView imgComment;

  @NonNull
  public final ImageView imgDislike;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView ivAudioInfo;

  @NonNull
  public final ShapeableImageView ivPlayerImg;

  @NonNull
  public final ImageView ivSlices;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llRepost;

  @NonNull
  public final LinearLayout llShare;

  /**
   * Holds the model last given to setViewModel. Outside subclasses it is read through
   * getViewModel, because the field is protected.
   */
  @Bindable
  protected PlayerActivityViewModel mViewModel;

  /**
   * ExoPlayer's PlayerView only shows video once a player has been set on it.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlMuteControl;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDislike;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViews;

  /**
   * Typed as the app's ExpandableTextView, so its own methods are reachable without a cast.
   */
  @NonNull
  public final ExpandableTextView txtDescription;

  @NonNull
  public final TextView txtFollow;

  @NonNull
  public final TextView txtPublishedDate;

  @NonNull
  public final TextView txtTags;

  /**
   * Each view argument is stored as given. Callers must keep this exact parameter order, because
   * many arguments share a type and a swapped pair would still compile.
   */
  protected SlicesVideoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout constraintLayout6, Group groupSliceOverlay, ImageView imageView35,
      LottieAnimationView imageView48, ImageView imageView54, ImageView imgComment,
      ImageView imgDislike, ImageView imgLike, ImageView imgShare, ImageView ivAudioInfo,
      ShapeableImageView ivPlayerImg, ImageView ivSlices, LinearLayout llComment,
      LinearLayout llFollow, LinearLayout llLike, LinearLayout llRepost, LinearLayout llShare,
      PlayerView playerView, ProgressBar progressBar, RelativeLayout rlMuteControl, TextView tvComment,
      TextView tvDislike, TextView tvLike, TextView tvPlayerName, TextView tvShare,
      TextView tvTitle, TextView tvViews, ExpandableTextView txtDescription, TextView txtFollow,
      TextView txtPublishedDate, TextView txtTags) {
    // _localFieldCount sizes the base class's table of observed fields, and the subclass passes
    // the number of observables it registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout6 = constraintLayout6;
    this.groupSliceOverlay = groupSliceOverlay;
    this.imageView35 = imageView35;
    this.imageView48 = imageView48;
    this.imageView54 = imageView54;
    this.imgComment = imgComment;
    this.imgDislike = imgDislike;
    this.imgLike = imgLike;
    this.imgShare = imgShare;
    this.ivAudioInfo = ivAudioInfo;
    this.ivPlayerImg = ivPlayerImg;
    this.ivSlices = ivSlices;
    this.llComment = llComment;
    this.llFollow = llFollow;
    this.llLike = llLike;
    this.llRepost = llRepost;
    this.llShare = llShare;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.rlMuteControl = rlMuteControl;
    this.tvComment = tvComment;
    this.tvDislike = tvDislike;
    this.tvLike = tvLike;
    this.tvPlayerName = tvPlayerName;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    this.tvViews = tvViews;
    this.txtDescription = txtDescription;
    this.txtFollow = txtFollow;
    this.txtPublishedDate = txtPublishedDate;
    this.txtTags = txtTags;
  }

  /**
   * This class only declares the bindable field and its getter; storing the model and scheduling a
   * rebind are left to the concrete binding.
   */
  public abstract void setViewModel(@Nullable PlayerActivityViewModel viewModel);

  @Nullable
  public PlayerActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SlicesVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SlicesVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and the inflated tree is added to it only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SlicesVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SlicesVideoLayoutBinding>inflateInternal(inflater, R.layout.slices_video_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SlicesVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the result is detached and must be added to a hierarchy by the caller.
    return ViewDataBinding.<SlicesVideoLayoutBinding>inflateInternal(inflater, R.layout.slices_video_layout, null, false, component);
  }

  public static SlicesVideoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SlicesVideoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from slices_video_layout; a view from any other
    // layout yields a different binding type.
    return (SlicesVideoLayoutBinding)bind(component, view, R.layout.slices_video_layout);
  }
}
