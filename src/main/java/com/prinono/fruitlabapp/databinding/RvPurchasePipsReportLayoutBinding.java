/*
 * Declares the data-binding holder for a purchased-pips report row: typed views for date, pips
 * value, conversion rate, type, transaction amount and reference, two labelled identifiers, a coin
 * image and a vertical line. It also declares the ppb variable that feeds them. The inflate and
 * bind factories delegate to ViewDataBinding, using either an explicit binding component or the
 * default one from DataBindingUtil. Setting the variable is left to a concrete subclass through
 * setPpb.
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
import com.prinono.fruitlabapp.model.transactionsReport.pipsPurchased.PipsPurchasedBean;

/**
 * The class is abstract, so callers obtain instances only through inflate or bind, never by
 * construction.
 */
public abstract class RvPurchasePipsReportLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView conversionRate;

  @NonNull
  public final TextView conversionRateValue;

  @NonNull
  public final ImageView imgCoin;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtPipsValue;

  @NonNull
  public final TextView txtStripIntentId;

  @NonNull
  public final TextView txtStripIntentIdValue;

  @NonNull
  public final TextView txtStripSession;

  @NonNull
  public final TextView txtStripSessionValue;

  @NonNull
  public final TextView txtTransactionAmnt;

  @NonNull
  public final TextView txtTransactionAmntValue;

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

  @Bindable
  protected PipsPurchasedBean mPpb;

  /**
   * _bindingComponent and _localFieldCount go straight to ViewDataBinding. The views are stored as
   * given, with no id lookup here, unlike the bind methods of the plain view-binding holders.
   */
  protected RvPurchasePipsReportLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView conversionRate, TextView conversionRateValue, ImageView imgCoin,
      TextView txtDate, TextView txtPipsValue, TextView txtStripIntentId,
      TextView txtStripIntentIdValue, TextView txtStripSession, TextView txtStripSessionValue,
      TextView txtTransactionAmnt, TextView txtTransactionAmntValue, TextView txtTransactionRef,
      TextView txtTransactionRefValue, TextView txtType, TextView txtTypeValue, View verticalLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conversionRate = conversionRate;
    this.conversionRateValue = conversionRateValue;
    this.imgCoin = imgCoin;
    this.txtDate = txtDate;
    this.txtPipsValue = txtPipsValue;
    this.txtStripIntentId = txtStripIntentId;
    this.txtStripIntentIdValue = txtStripIntentIdValue;
    this.txtStripSession = txtStripSession;
    this.txtStripSessionValue = txtStripSessionValue;
    this.txtTransactionAmnt = txtTransactionAmnt;
    this.txtTransactionAmntValue = txtTransactionAmntValue;
    this.txtTransactionRef = txtTransactionRef;
    this.txtTransactionRefValue = txtTransactionRefValue;
    this.txtType = txtType;
    this.txtTypeValue = txtTypeValue;
    this.verticalLine = verticalLine;
  }

  /**
   * Left abstract, so how a new ppb is stored and shown depends on the subclass; the annotation
   * allows null.
   */
  public abstract void setPpb(@Nullable PipsPurchasedBean ppb);

  @Nullable
  public PipsPurchasedBean getPpb() {
    return mPpb;
  }

  @NonNull
  public static RvPurchasePipsReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvPurchasePipsReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and binds it with the given component, attaching to
    // root only when attachToRoot is true.
    return ViewDataBinding.<RvPurchasePipsReportLayoutBinding>inflateInternal(inflater, R.layout.rv_purchase_pips_report_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RvPurchasePipsReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvPurchasePipsReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container.
    return ViewDataBinding.<RvPurchasePipsReportLayoutBinding>inflateInternal(inflater, R.layout.rv_purchase_pips_report_layout, null, false, component);
  }

  public static RvPurchasePipsReportLayoutBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvPurchasePipsReportLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind resolves a binding for the given layout id, and the cast
    // narrows the result to this type.
    return (RvPurchasePipsReportLayoutBinding)bind(component, view, R.layout.rv_purchase_pips_report_layout);
  }
}
