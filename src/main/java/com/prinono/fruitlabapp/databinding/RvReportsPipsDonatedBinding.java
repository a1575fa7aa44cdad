/*
 * Collects the eight views of the rv_reports_pips_donated layout, rooted at a CardView, into final
 * fields so callers can set them directly. inflate creates the layout and passes the root to bind.
 * bind finds each view by id in turn and builds the binding only if all eight are present;
 * otherwise it throws, naming the first one missing.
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

public final class RvReportsPipsDonatedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgCoin;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDonatedTo;

  @NonNull
  public final TextView txtDonatedToValue;

  @NonNull
  public final TextView txtPipsValue;

  @NonNull
  public final TextView txtTransactionRef;

  @NonNull
  public final TextView txtTransactionRefValue;

  @NonNull
  public final View verticalLine;

  /**
   * Private: instances come only from bind, after every lookup has returned non-null.
   */
  private RvReportsPipsDonatedBinding(@NonNull CardView rootView, @NonNull ImageView imgCoin,
      @NonNull TextView txtDate, @NonNull TextView txtDonatedTo,
      @NonNull TextView txtDonatedToValue, @NonNull TextView txtPipsValue,
      @NonNull TextView txtTransactionRef, @NonNull TextView txtTransactionRefValue,
      @NonNull View verticalLine) {
    this.rootView = rootView;
    this.imgCoin = imgCoin;
    this.txtDate = txtDate;
    this.txtDonatedTo = txtDonatedTo;
    this.txtDonatedToValue = txtDonatedToValue;
    this.txtPipsValue = txtPipsValue;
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
  public static RvReportsPipsDonatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvReportsPipsDonatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the CardView bind expects rather than
    // parent; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.rv_reports_pips_donated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvReportsPipsDonatedBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // imgCoin is checked first and verticalLine last; with txtDonatedTo missing, the lookups after
    // it never run and its id is reported.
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

      id = R.id.txtDonatedTo;
      TextView txtDonatedTo = rootView.findViewById(id);
      if (txtDonatedTo == null) {
        break missingId;
      }

      id = R.id.txtDonatedToValue;
      TextView txtDonatedToValue = rootView.findViewById(id);
      if (txtDonatedToValue == null) {
        break missingId;
      }

      id = R.id.txtPipsValue;
      TextView txtPipsValue = rootView.findViewById(id);
      if (txtPipsValue == null) {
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
      // verticalLine is only required to be a View, so its actual class does not matter.
      View verticalLine = rootView.findViewById(id);
      if (verticalLine == null) {
        break missingId;
      }

      // Cast to CardView; a root of any other class throws ClassCastException.
      return new RvReportsPipsDonatedBinding((CardView) rootView, imgCoin, txtDate, txtDonatedTo,
          txtDonatedToValue, txtPipsValue, txtTransactionRef, txtTransactionRefValue, verticalLine);
    }
    // The id is turned into its resource name so the message reads as a layout entry rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
