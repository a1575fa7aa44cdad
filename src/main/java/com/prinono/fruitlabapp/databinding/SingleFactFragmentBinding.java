/*
 * Declares the typed binding for the single-fact screen: a header, a back button and an included
 * post-item binding, plus a bindable PlayerActivityViewModel. Every inflate and bind overload
 * funnels into the ViewDataBinding helpers with the single_fact_fragment layout. The concrete
 * subclass supplies the mapped views and implements setViewModel, so callers obtain instances
 * through these static factories rather than by construction.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinono.fruitlabapp.R;
import com.prinono.fruitlabapp.viewModel.PlayerActivityViewModel;

public abstract class SingleFactFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageButton imgBtnBack;

  @Bindable
  protected PlayerActivityViewModel mViewModel;

  @NonNull
  public final RvFactPostItemBinding layout;

  protected SingleFactFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout header, ImageButton imgBtnBack, RvFactPostItemBinding layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.imgBtnBack = imgBtnBack;
    this.layout = layout;
    // Registers the included post binding as a child of this one, so its rebind requests are
    // routed through this binding instead of being scheduled on their own.
    setContainedBinding(this.layout);
  }

  /**
   * The implementation stores the model and marks it dirty, so the next rebind pushes the model's
   * post into the included layout.
   */
  public abstract void setViewModel(@Nullable PlayerActivityViewModel viewModel);

  @Nullable
  public PlayerActivityViewModel getViewModel() {
    // Returns null until a model has been set.
    return mViewModel;
  }

  @NonNull
  public static SingleFactFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default DataBindingComponent, which is null unless one has been
    // registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SingleFactFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleFactFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SingleFactFragmentBinding>inflateInternal(inflater, R.layout.single_fact_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SingleFactFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SingleFactFragmentBinding>inflateInternal(inflater, R.layout.single_fact_fragment, null, false, component);
  }

  public static SingleFactFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SingleFactFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from single_fact_fragment; a view from another
    // layout yields a binding of a different type.
    return (SingleFactFragmentBinding)bind(component, view, R.layout.single_fact_fragment);
  }
}
