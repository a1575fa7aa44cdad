/*
 * Binds the ten views of the rv_reports_orders layout, rooted at a CardView, to final fields:
 * eight TextViews, one ImageView and a plain View. inflate builds the layout and passes its root
 * to bind, which must find every one of the ten by id. A complete set yields a new binding, and
 * the first gap throws a NullPointerException naming the missing id. Nothing here sets text or
 * images; callers fill the views after binding.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class RvReportsOrdersBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgCoin;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtPipsValue;

  @NonNull
  public final TextView txtProduct;

  @NonNull
  public final TextView txtProductValue;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtStatusValue;

  @NonNull
  public final TextView txtTransactionRef;

  @NonNull
  public final TextView txtTransactionRefValue;

  /**
   * Typed only as View, so any view class under this id is accepted.
   */
  @NonNull
  public final View verticalLine;

  /**
   * Private so bindings come only from bind, after every view has been checked as non-null.
   */
  private RvReportsOrdersBinding(@NonNull CardView rootView, @NonNull ImageView imgCoin,
      @NonNull TextView txtDate, @NonNull TextView txtPipsValue, @NonNull TextView txtProduct,
      @NonNull TextView txtProductValue, @NonNull TextView txtStatus,
      @NonNull TextView txtStatusValue, @NonNull TextView txtTransactionRef,
      @NonNull TextView txtTransactionRefValue, @NonNull View verticalLine) {
    this.rootView = rootView;
    this.imgCoin = imgCoin;
    this.txtDate = txtDate;
    this.txtPipsValue = txtPipsValue;
    this.txtProduct = txtProduct;
    this.txtProductValue = txtProductValue;
    this.txtStatus = txtStatus;
    this.txtStatusValue = txtStatusValue;
    this.txtTransactionRef = txtTransactionRef;
    this.txtTransactionRefValue = txtTransactionRefValue;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvReportsOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the row is created detached and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvReportsOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater, which keeps the returned view the CardView that
    // bind casts; attaching, when asked, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_reports_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvReportsOrdersBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Lookups run from imgCoin to verticalLine; e.g. if txtStatus and txtStatusValue are both
    // absent, id still holds txtStatus when the block is left, so only that one is reported.
    missingId: {
      id = R.id.imgCoin;
      ImageView imgCoin = rootView.findViewById(id);
      if (imgCoin == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtPipsValue;
      TextView txtPipsValue = rootView.findViewById(id);
      if (txtPipsValue == null) {
        break missingId;
      }

      id = R.id.txtProduct;
      TextView txtProduct = rootView.findViewById(id);
      if (txtProduct == null) {
        break missingId;
      }

      id = R.id.txtProductValue;
      TextView txtProductValue = rootView.findViewById(id);
      if (txtProductValue == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = rootView.findViewById(id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtStatusValue;
      TextView txtStatusValue = rootView.findViewById(id);
      if (txtStatusValue == null) {
        break missingId;
      }

      id = R.id.txtTransactionRef;
      TextView txtTransactionRef = rootView.findViewById(id);
      if (txtTransactionRef == null) {
        break missingId;
      }

      id = R.id.txtTransactionRefValue;
      TextView txtTransactionRefValue = rootView.findViewById(id);
      if (txtTransactionRefValue == null) {
        break missingId;
      }

      id = R.id.verticalLine;
      View verticalLine = rootView.findViewById(id);
      if (verticalLine == null) {
        break missingId;
      }

      // The root must be a CardView here, otherwise the cast throws ClassCastException.
      return new RvReportsOrdersBinding((CardView) rootView, imgCoin, txtDate, txtPipsValue,
          txtProduct, txtProductValue, txtStatus, txtStatusValue, txtTransactionRef,
          txtTransactionRefValue, verticalLine);
    }
    // getResourceName gives the full package:type/name form, used for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
