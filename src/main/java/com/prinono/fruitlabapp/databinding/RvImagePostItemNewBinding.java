/*
 * Gives typed access to the views of the rv_image_post_item_new layout together with one bindable
 * Post variable, and creates instances by inflating or binding that layout through
 * ViewDataBinding. The overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated overloads, which take it explicitly. The constructor stores the five
 * views and the included post-info binding, and registers that included binding with this one. How
 * a post reaches the views is left to the concrete subclass's setPost.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.prinono.fruitlabapp.R;
import com.prinono.fruitlabapp.model.userPosts.Post;
import com.google.android.material.tabs.TabLayout;

public abstract class RvImagePostItemNewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constrainLayout;

  @NonNull
  public final ImageView ivSinglePic;

  @NonNull
  public final ItemGenericPostLayoutBinding layoutPostInfo;

  @NonNull
  public final RelativeLayout rlImageHolder;

  @NonNull
  public final TabLayout tabIndicator;

  @NonNull
  public final ViewPager2 viewPagerImages;

  /**
   * Holds the post last given to setPost, and null until one is set; getPost returns this same
   * reference.
   */
  @Bindable
  protected Post mPost;

  protected RvImagePostItemNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constrainLayout, ImageView ivSinglePic,
      ItemGenericPostLayoutBinding layoutPostInfo, RelativeLayout rlImageHolder,
      TabLayout tabIndicator, ViewPager2 viewPagerImages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constrainLayout = constrainLayout;
    this.ivSinglePic = ivSinglePic;
    this.layoutPostInfo = layoutPostInfo;
    // Registers the included post-info binding as contained in this binding, so the included
    // layout is handled along with the outer one rather than on its own.
    setContainedBinding(this.layoutPostInfo);
    this.rlImageHolder = rlImageHolder;
    this.tabIndicator = tabIndicator;
    this.viewPagerImages = viewPagerImages;
  }

  /**
   * Each implementation decides how the post is pushed into the views and when the rebind is
   * requested.
   */
  public abstract void setPost(@Nullable Post post);

  @Nullable
  public Post getPost() {
    return mPost;
  }

  @NonNull
  public static RvImagePostItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvImagePostItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated item is added to root; when false, root only supplies
    // layout parameters.
    return ViewDataBinding.<RvImagePostItemNewBinding>inflateInternal(inflater, R.layout.rv_image_post_item_new, root, attachToRoot, component);
  }

  @NonNull
  public static RvImagePostItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvImagePostItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the item gets no parent layout parameters until a
    // container adds it.
    return ViewDataBinding.<RvImagePostItemNewBinding>inflateInternal(inflater, R.layout.rv_image_post_item_new, null, false, component);
  }

  public static RvImagePostItemNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvImagePostItemNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view that was inflated from this same layout; the result is cast to this
    // binding type.
    return (RvImagePostItemNewBinding)bind(component, view, R.layout.rv_image_post_item_new);
  }
}
