/*
 * Declares the data-binding type for one arcade transaction row: the row's views as final fields
 * plus an ArcadeTransactionBean variable. Every inflate overload routes to
 * ViewDataBinding.inflateInternal with the transaction layout, and bind routes to
 * ViewDataBinding.bind, both using the default binding component when none is given. Storing the
 * bean and pushing its values into the views is left to the concrete subclass through setPpb.
 */
package com.prinono.fruitlabapp.databinding;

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
import com.prinono.fruitlabapp.model.transactionsReport.arcade.ArcadeTransactionBean;

public abstract class RvArcadeTransactionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCoin;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtPipsValue;

  @NonNull
  public final TextView txtTransactionRef;

  @NonNull
  public final TextView txtTransactionRefValue;

  @NonNull
  public final TextView txtType;

  @NonNull
  public final TextView txtTypeValue;

  @NonNull
  public final View verticalLine;

  /**
   * Current bean for the row, returned by getPpb; only setPpb in the subclass assigns it, and null
   * is allowed.
   */
  @Bindable
  protected ArcadeTransactionBean mPpb;

  protected RvArcadeTransactionLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgCoin, TextView txtDate, TextView txtPipsValue,
      TextView txtTransactionRef, TextView txtTransactionRefValue, TextView txtType,
      TextView txtTypeValue, View verticalLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCoin = imgCoin;
    this.txtDate = txtDate;
    this.txtPipsValue = txtPipsValue;
    this.txtTransactionRef = txtTransactionRef;
    this.txtTransactionRefValue = txtTransactionRefValue;
    this.txtType = txtType;
    this.txtTypeValue = txtTypeValue;
    this.verticalLine = verticalLine;
  }

  /**
   * The shown implementation stores the bean, marks it dirty and schedules a rebind, so the views
   * change on the next binding pass rather than at once.
   */
  public abstract void setPpb(@Nullable ArcadeTransactionBean ppb);

  @Nullable
  public ArcadeTransactionBean getPpb() {
    return mPpb;
  }

  @NonNull
  public static RvArcadeTransactionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the app-wide default component from DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvArcadeTransactionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here and the result is typed as this class, so this is the one place
    // that ties the row layout to this binding.
    return ViewDataBinding.<RvArcadeTransactionLayoutBinding>inflateInternal(inflater, R.layout.rv_arcade_transaction_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RvArcadeTransactionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvArcadeTransactionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvArcadeTransactionLayoutBinding>inflateInternal(inflater, R.layout.rv_arcade_transaction_layout, null, false, component);
  }

  @NonNull
  public static RvArcadeTransactionLayoutBinding bind(@NonNull View view) {
    // Delegates with the default component so callers of bind need not pass one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvArcadeTransactionLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind creates the binding registered for this layout id on the given view;
    // the cast narrows it to this type.
    return (RvArcadeTransactionLayoutBinding)bind(component, view, R.layout.rv_arcade_transaction_layout);
  }
}
