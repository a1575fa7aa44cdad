/*
 * Wraps the fragment_verify_email layout, which has a LinearLayout root, in a binding whose final
 * fields point at its views, including an OtpTextView from the otptextview library. inflate
 * attaches the result to parent by hand if asked and then binds it. bind either finds every
 * required ID or throws a NullPointerException naming the first one missing.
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

public final class FragmentVerifyEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnVerifyEmail;

  @NonNull
  public final TextView errorOtp;

  @NonNull
  public final OtpTextView otpView;

  @NonNull
  public final TextView txtDidntRcvEmail;

  @NonNull
  public final TextView txtEmailSent;

  @NonNull
  public final TextView txtVerificationEmailSent;

  /**
   * Reachable only from bind, after each argument has been found non-null. Several TextView
   * parameters sit side by side, so their order must match the call in bind.
   */
  private FragmentVerifyEmailBinding(@NonNull LinearLayout rootView, @NonNull Button btnVerifyEmail,
      @NonNull TextView errorOtp, @NonNull OtpTextView otpView,
      @NonNull TextView txtDidntRcvEmail, @NonNull TextView txtEmailSent,
      @NonNull TextView txtVerificationEmailSent) {
    this.rootView = rootView;
    this.btnVerifyEmail = btnVerifyEmail;
    this.errorOtp = errorOtp;
    this.otpView = otpView;
    this.txtDidntRcvEmail = txtDidntRcvEmail;
    this.txtEmailSent = txtEmailSent;
    this.txtVerificationEmailSent = txtVerificationEmailSent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own root view, which is the
    // view bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_verify_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyEmailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // Lookups run in the order below. If, for example, error_otp is missing, id is R.id.error_otp
    // when the break happens, and only that ID is reported even if later views are missing too.
    missingId: {
      id = R.id.btnVerifyEmail;
      Button btnVerifyEmail = rootView.findViewById(R.id.btnVerifyEmail);
      if (btnVerifyEmail == null) {
        break missingId;
      }

      id = R.id.error_otp;
      TextView errorOtp = rootView.findViewById(R.id.error_otp);
      if (errorOtp == null) {
        break missingId;
      }

      id = R.id.otpView;
      OtpTextView otpView = rootView.findViewById(R.id.otpView);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.txtDidntRcvEmail;
      TextView txtDidntRcvEmail = rootView.findViewById(R.id.txtDidntRcvEmail);
      if (txtDidntRcvEmail == null) {
        break missingId;
      }

      id = R.id.txt_email_sent;
      TextView txtEmailSent = rootView.findViewById(R.id.txt_email_sent);
      if (txtEmailSent == null) {
        break missingId;
      }

      id = R.id.txtVerificationEmailSent;
      TextView txtVerificationEmailSent = rootView.findViewById(R.id.txtVerificationEmailSent);
      if (txtVerificationEmailSent == null) {
        break missingId;
      }

      // The LinearLayout cast is applied last, after every lookup has passed.
      return new FragmentVerifyEmailBinding((LinearLayout) rootView, btnVerifyEmail, errorOtp,
          otpView, txtDidntRcvEmail, txtEmailSent, txtVerificationEmailSent);
    }
    // Converts the numeric ID into its package:type/entry resource name so the message identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
