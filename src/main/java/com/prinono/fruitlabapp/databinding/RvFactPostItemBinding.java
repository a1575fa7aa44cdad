/*
 * Declares the data-binding contract for a fact-post row from rv_fact_post_item: typed view
 * fields, a nested binding for the included post header layout, and a bindable Post variable.
 * Pushing a Post into the views is left to the subclass that implements setPost. Every static
 * inflate and bind method routes through ViewDataBinding with this layout ID. The overloads
 * without a component argument use DataBindingUtil's default component.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.google.android.material.card.MaterialCardView;

public abstract class RvFactPostItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardFact;

  @NonNull
  public final ConstraintLayout constrainLayout;

  @NonNull
  public final ImageView imgFactPh;

  /**
   * Binding of the included header layout, registered with setContainedBinding in the constructor
   * so that this binding contains it and the two rebind together.
   */
  @NonNull
  public final ItemGenericPostLayoutBinding layoutPostInfo;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView txtFacts;

  @NonNull
  public final TextView txtSource;

  /**
   * Backs getPost; the implementing setPost stores the post here, so getPost returns null until a
   * post is set.
   */
  @Bindable
  protected Post mPost;

  /**
   * _localFieldCount tells the base class how many observed local fields to track; the subclass
   * passes one, for layoutPostInfo.
   */
  protected RvFactPostItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardFact, ConstraintLayout constrainLayout, ImageView imgFactPh,
      ItemGenericPostLayoutBinding layoutPostInfo, MaterialCardView materialCardView,
      PlayerView playerView, TextView txtFacts, TextView txtSource) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardFact = cardFact;
    this.constrainLayout = constrainLayout;
    this.imgFactPh = imgFactPh;
    this.layoutPostInfo = layoutPostInfo;
    setContainedBinding(this.layoutPostInfo);
    this.materialCardView = materialCardView;
    this.playerView = playerView;
    this.txtFacts = txtFacts;
    this.txtSource = txtSource;
  }

  /**
   * Implementations store the post, mark it dirty and request a rebind; the views change only when
   * the bindings are executed.
   */
  public abstract void setPost(@Nullable Post post);

  @Nullable
  public Post getPost() {
    return mPost;
  }

  /**
   * Uses the default binding component; root and attachToRoot are passed on to the framework
   * inflater unchanged.
   */
  @NonNull
  public static RvFactPostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller supply its own binding component instead of the default.
   */
  @NonNull
  @Deprecated
  public static RvFactPostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvFactPostItemBinding>inflateInternal(inflater, R.layout.rv_fact_post_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static RvFactPostItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvFactPostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvFactPostItemBinding>inflateInternal(inflater, R.layout.rv_fact_post_item, null, false, component);
  }

  /**
   * view must be the root of an inflated rv_fact_post_item, since the base bind is given that
   * layout ID for the view.
   */
  public static RvFactPostItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvFactPostItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the result is cast back to this type.
    return (RvFactPostItemBinding)bind(component, view, R.layout.rv_fact_post_item);
  }
}
