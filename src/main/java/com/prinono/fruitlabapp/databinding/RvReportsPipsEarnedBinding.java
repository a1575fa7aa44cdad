/*
 * Wraps the four views of the rv_reports_pips_earned layout, rooted at a CardView, in final
 * fields. inflate builds the layout and passes the root to bind, which finds imgCoin, txtDate,
 * txtPipsValue and verticalLine by id in that order and throws at the first one not found.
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

public final class RvReportsPipsEarnedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgCoin;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtPipsValue;

  @NonNull
  public final View verticalLine;

  private RvReportsPipsEarnedBinding(@NonNull CardView rootView, @NonNull ImageView imgCoin,
      @NonNull TextView txtDate, @NonNull TextView txtPipsValue, @NonNull View verticalLine) {
    this.rootView = rootView;
    this.imgCoin = imgCoin;
    this.txtDate = txtDate;
    this.txtPipsValue = txtPipsValue;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvReportsPipsEarnedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvReportsPipsEarnedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the CardView root; a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.rv_reports_pips_earned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvReportsPipsEarnedBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Only a full set of four leads to the return; any gap jumps past it with id left on the
    // missing view.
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

      id = R.id.verticalLine;
      View verticalLine = rootView.findViewById(id);
      if (verticalLine == null) {
        break missingId;
      }

      // The root is cast to CardView, so another root type throws ClassCastException.
      return new RvReportsPipsEarnedBinding((CardView) rootView, imgCoin, txtDate, txtPipsValue,
          verticalLine);
    }
    // Converts the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
