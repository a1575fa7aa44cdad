/*
 * Declares the data-binding holder for the rv_video_post_item2_new layout: typed view fields, a
 * nested holder for the included post-info layout, and a bindable Post that the concrete subclass
 * pushes into those views. Every inflate and bind overload ends in ViewDataBinding with this
 * layout's resource id. The overloads without a component argument pass DataBindingUtil's default
 * component. Callers hold this type, while the subclass supplies setPost and the binding logic.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinono.fruitlabapp.R;
import com.prinono.fruitlabapp.model.userPosts.Post;
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class RvVideoPostItem2NewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constrainLayout;

  @NonNull
  public final ImageView ivAudioControl;

  @NonNull
  public final ImageView ivSlices;

  /**
   * This is a holder for an included layout, not a view; it is rebound together with this one.
   */
  @NonNull
  public final ItemGenericPostLayoutBinding layoutPostInfo;

  @NonNull
  public final LinearLayout llSlices;

  @NonNull
  public final ImageView mCover;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlPlayerView;

  @NonNull
  public final TextView tvSlices;

  @NonNull
  public final TextView txtDuration;

  /**
   * Only setPost in the subclass writes this field and getPost reads it, so it stays null until a
   * post is set.
   */
  @Bindable
  protected Post mPost;

  protected RvVideoPostItem2NewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constrainLayout, ImageView ivAudioControl, ImageView ivSlices,
      ItemGenericPostLayoutBinding layoutPostInfo, LinearLayout llSlices, ImageView mCover,
      PlayerView playerView, ProgressBar progressBar, RelativeLayout rlPlayerView, TextView tvSlices,
      TextView txtDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constrainLayout = constrainLayout;
    this.ivAudioControl = ivAudioControl;
    this.ivSlices = ivSlices;
    this.layoutPostInfo = layoutPostInfo;
    // Links the included holder to this one, so a rebind it requests is routed through this
    // holder.
    setContainedBinding(this.layoutPostInfo);
    this.llSlices = llSlices;
    this.mCover = mCover;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.rlPlayerView = rlPlayerView;
    this.tvSlices = tvSlices;
    this.txtDuration = txtDuration;
  }

  /**
   * The implementation stores the post, marks it dirty and schedules a rebind.
   */
  public abstract void setPost(@Nullable Post post);

  @Nullable
  public Post getPost() {
    return mPost;
  }

  @NonNull
  public static RvVideoPostItem2NewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvVideoPostItem2NewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the concrete holder for it; when attachToRoot
    // is true, the view is added to root.
    return ViewDataBinding.<RvVideoPostItem2NewBinding>inflateInternal(inflater, R.layout.rv_video_post_item2_new, root, attachToRoot, component);
  }

  @NonNull
  public static RvVideoPostItem2NewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvVideoPostItem2NewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvVideoPostItem2NewBinding>inflateInternal(inflater, R.layout.rv_video_post_item2_new, null, false, component);
  }

  public static RvVideoPostItem2NewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvVideoPostItem2NewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which holder to build, and the cast assumes the view
    // came from rv_video_post_item2_new.
    return (RvVideoPostItem2NewBinding)bind(component, view, R.layout.rv_video_post_item2_new);
  }
}
