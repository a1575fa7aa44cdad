/*
 * Holds typed references to the icon ImageView and title TextView of item_icon_label, plus two
 * bindable values: a Drawable kept in mResourceId and a String title. Every static inflate and
 * bind factory passes R.layout.item_icon_label to ViewDataBinding, using DataBindingUtil's default
 * component unless one is given. The subclass implements both setters, which store the value and
 * schedule a rebind of the matching view.
 */
package com.prinono.fruitlabapp.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinono.fruitlabapp.R;

public abstract class ItemIconLabelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtTitle;

  /**
   * The drawable to show in imgIcon; null until setResourceId is called.
   */
  @Bindable
  protected Drawable mResourceId;

  /**
   * The text to show in txtTitle; null until setTitle is called.
   */
  @Bindable
  protected String mTitle;

  /**
   * Stores the two views located by the subclass; the local field count goes straight to
   * ViewDataBinding.
   */
  protected ItemIconLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIcon, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.txtTitle = txtTitle;
  }

  /**
   * The subclass stores the drawable and marks only the icon as needing a rebind.
   */
  public abstract void setResourceId(@Nullable Drawable resourceId);

  @Nullable
  public Drawable getResourceId() {
    return mResourceId;
  }

  /**
   * The subclass stores the text and marks only the title as needing a rebind.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ItemIconLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIconLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation with a root and attach flag ends here, always with item_icon_label as the
    // layout.
    return ViewDataBinding.<ItemIconLabelBinding>inflateInternal(inflater, R.layout.item_icon_label, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIconLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIconLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller places the returned root.
    return ViewDataBinding.<ItemIconLabelBinding>inflateInternal(inflater, R.layout.item_icon_label, null, false, component);
  }

  public static ItemIconLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIconLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from item_icon_label and casts it to
    // this type.
    return (ItemIconLabelBinding)bind(component, view, R.layout.item_icon_label);
  }
}
