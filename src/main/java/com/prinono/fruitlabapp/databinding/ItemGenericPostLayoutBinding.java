/*
 * Holds typed references to the views of the item_generic_post_layout layout, plus one bindable
 * Post, on top of AndroidX ViewDataBinding. Every static inflate and bind factory passes the same
 * layout resource to ViewDataBinding.inflateInternal or ViewDataBinding.bind. When no component is
 * given, they use DataBindingUtil's default component, and the binding library resolves the
 * concrete subclass. Callers hand a Post to setPost, which the subclass implements to store it and
 * schedule a rebind of these views. getPost only returns the last value stored.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.prinono.fruitlabapp.R;
import com.prinono.fruitlabapp.model.userPosts.Post;
import com.prinono.fruitlabapp.utility.ExpandableTextView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Abstract so that the per-layout subclass supplies setPost and the code that writes the post into
 * the views. The public view fields are fixed at construction and annotated non-null.
 */
public abstract class ItemGenericPostLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView imageView48;

  @NonNull
  public final ImageView imgDonate;

  @NonNull
  public final ShapeableImageView imgUserType;

  @NonNull
  public final ImageView ivOption;

  @NonNull
  public final ShapeableImageView ivPlayerImg;

  @NonNull
  public final LinearLayout llChallenge;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayoutCompat llFollow;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llRepost;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ExpandableTextView txtDescription;

  @NonNull
  public final TextView txtFollow;

  @NonNull
  public final TextView txtPlayerViews;

  @NonNull
  public final TextView txtPlayerViews2;

  @NonNull
  public final TextView txtPublishedDate;

  @NonNull
  public final TextView txtTags;

  @NonNull
  public final TextView txtTitle;

  /**
   * The last Post passed to setPost, read by the subclass while binding. It stays null until a
   * post is set.
   */
  @Bindable
  protected Post mPost;

  /**
   * Receives views the subclass has already located and stores each one under the field of the
   * same name. _localFieldCount is passed unchanged to ViewDataBinding.
   */
  protected ItemGenericPostLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView imageView48, ImageView imgDonate, ShapeableImageView imgUserType,
      ImageView ivOption, ShapeableImageView ivPlayerImg, LinearLayout llChallenge,
      LinearLayout llComment, LinearLayoutCompat llFollow, LinearLayout llLike,
      LinearLayout llRepost, LinearLayout llShare, TextView tvPlayerName, TextView tvTitle,
      ExpandableTextView txtDescription, TextView txtFollow, TextView txtPlayerViews,
      TextView txtPlayerViews2, TextView txtPublishedDate, TextView txtTags, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView48 = imageView48;
    this.imgDonate = imgDonate;
    this.imgUserType = imgUserType;
    this.ivOption = ivOption;
    this.ivPlayerImg = ivPlayerImg;
    this.llChallenge = llChallenge;
    this.llComment = llComment;
    this.llFollow = llFollow;
    this.llLike = llLike;
    this.llRepost = llRepost;
    this.llShare = llShare;
    this.tvPlayerName = tvPlayerName;
    this.tvTitle = tvTitle;
    this.txtDescription = txtDescription;
    this.txtFollow = txtFollow;
    this.txtPlayerViews = txtPlayerViews;
    this.txtPlayerViews2 = txtPlayerViews2;
    this.txtPublishedDate = txtPublishedDate;
    this.txtTags = txtTags;
    this.txtTitle = txtTitle;
  }

  /**
   * The subclass stores the post, marks it dirty and requests a rebind. Null is accepted and binds
   * default values: null texts, 0 ints and false booleans.
   */
  public abstract void setPost(@Nullable Post post);

  @Nullable
  public Post getPost() {
    return mPost;
  }

  @NonNull
  public static ItemGenericPostLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGenericPostLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All root-and-attach inflation ends here with item_generic_post_layout as the layout, so the
    // returned binding always matches these view fields.
    return ViewDataBinding.<ItemGenericPostLayoutBinding>inflateInternal(inflater, R.layout.item_generic_post_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGenericPostLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGenericPostLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root to a
    // container itself.
    return ViewDataBinding.<ItemGenericPostLayoutBinding>inflateInternal(inflater, R.layout.item_generic_post_layout, null, false, component);
  }

  public static ItemGenericPostLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGenericPostLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from item_generic_post_layout and casts
    // it to this type.
    return (ItemGenericPostLayoutBinding)bind(component, view, R.layout.item_generic_post_layout);
  }
}
