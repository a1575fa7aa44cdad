/*
 * Holds typed references to the loading dialog's cancel button, progress bar and message text,
 * under a CardView root. Both inflate overloads funnel into bind, which looks up each view by id
 * in a fixed order and stops at the first one that is absent.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

/**
 * A view binding class for the layout layout/layout_loading_dialog.xml
 */
public final class LayoutLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ProgressBar progressBar6;

  @NonNull
  public final TextView txtLoading;

  private LayoutLoadingDialogBinding(@NonNull CardView rootView, @NonNull Button btnCancel,
      @NonNull ProgressBar progressBar6, @NonNull TextView txtLoading) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.progressBar6 = progressBar6;
    this.txtLoading = txtLoading;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params. Attaching happens separately,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break out of this block skips the constructor and leaves id holding the id of the missing
    // view.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.progressBar6;
      ProgressBar progressBar6 = rootView.findViewById(id);
      if (progressBar6 == null) {
        break missingId;
      }

      id = R.id.txtLoading;
      TextView txtLoading = rootView.findViewById(id);
      if (txtLoading == null) {
        break missingId;
      }

      // rootView must itself be a CardView, or this cast fails.
      return new LayoutLoadingDialogBinding((CardView) rootView, btnCancel, progressBar6,
          txtLoading);
    }
    // The resource name of the failing id goes into the exception message, so a missing btnCancel
    // is reported by its name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
