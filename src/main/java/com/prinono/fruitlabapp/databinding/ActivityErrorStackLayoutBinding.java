/*
 * Binds the activity_error_stack_layout screen, which has a title, a message and two buttons under
 * a ConstraintLayout root. The inflate overloads parse the layout and delegate to bind. bind
 * resolves the four views in field order and aborts on the first absent one; otherwise it returns
 * a holder whose final fields point into the inflated tree.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class ActivityErrorStackLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEmailError;

  @NonNull
  public final Button btnRetryAgain;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private ActivityErrorStackLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEmailError, @NonNull Button btnRetryAgain, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnEmailError = btnEmailError;
    this.btnRetryAgain = btnRetryAgain;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorStackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorStackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; the tree stays detached until the optional addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_error_stack_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorStackLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Each local is cast to its declared type on assignment, so a view with this ID but another
      // class throws ClassCastException instead of the missing-view error.
      Button btnEmailError = rootView.findViewById(R.id.btnEmailError);
      if (btnEmailError == null) {
        id = R.id.btnEmailError;
        break missingId;
      }

      Button btnRetryAgain = rootView.findViewById(R.id.btnRetryAgain);
      if (btnRetryAgain == null) {
        id = R.id.btnRetryAgain;
        break missingId;
      }

      // XML IDs with underscores appear as camelCase fields: tv_message is read into tvMessage and
      // tv_title into tvTitle.
      TextView tvMessage = rootView.findViewById(R.id.tv_message);
      if (tvMessage == null) {
        id = R.id.tv_message;
        break missingId;
      }

      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      // Reached only when all four lookups returned non-null views.
      return new ActivityErrorStackLayoutBinding((ConstraintLayout) rootView, btnEmailError,
          btnRetryAgain, tvMessage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
