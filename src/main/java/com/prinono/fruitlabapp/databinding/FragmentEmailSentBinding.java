/*
 * Binds the four views of R.layout.fragment_email_sent: a button, two TextViews and an OtpTextView
 * from the otptextview library. inflate builds the layout with attach forced off, optionally adds
 * the root to parent, then passes it to bind. bind looks each ID up in order and calls the private
 * constructor only when all four are found, so every field is non-null; otherwise it reports the
 * first missing ID.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

import in.aabhasjindal.otptextview.OtpTextView;

public final class FragmentEmailSentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnResetPassword;

  @NonNull
  public final TextView errorOtp;

  /**
   * Typed as OtpTextView, so the layout element with this ID must be that class or a subclass, or
   * the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final OtpTextView otpView;

  @NonNull
  public final TextView txtEmailSent;

  private FragmentEmailSentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnResetPassword, @NonNull TextView errorOtp, @NonNull OtpTextView otpView,
      @NonNull TextView txtEmailSent) {
    this.rootView = rootView;
    this.btnResetPassword = btnResetPassword;
    this.errorOtp = errorOtp;
    this.otpView = otpView;
    this.txtEmailSent = txtEmailSent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater returning the inflated root instead of parent, while parent still
    // shapes its layout parameters; the optional addView below attaches it.
    View root = inflater.inflate(R.layout.fragment_email_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailSentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is reported below.
    int id;
    missingId: {
      id = R.id.btnResetPassword;
      Button btnResetPassword = rootView.findViewById(id);
      if (btnResetPassword == null) {
        break missingId;
      }

      id = R.id.errorOtp;
      TextView errorOtp = rootView.findViewById(id);
      if (errorOtp == null) {
        break missingId;
      }

      id = R.id.otpView;
      OtpTextView otpView = rootView.findViewById(id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.txtEmailSent;
      TextView txtEmailSent = rootView.findViewById(id);
      if (txtEmailSent == null) {
        break missingId;
      }

      // The root must be a LinearLayout here; any other top element fails on this cast even after
      // all four lookups pass.
      return new FragmentEmailSentBinding((LinearLayout) rootView, btnResetPassword, errorOtp,
          otpView, txtEmailSent);
    }
    // Reached only through a break, with id naming the first view not found; for example, if
    // btnResetPassword and errorOtp exist but otpView does not, the message names otpView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
