/*
 * Binds the sign_in_fragment layout, a ScrollView holding email and password fields with their
 * error texts, sign-in and create-account buttons, a header with a back button, and several other
 * text views and images. inflate builds the tree and calls bind. bind fetches all sixteen children
 * by id in a fixed order and returns a holder only if each one exists. The holder keeps no state
 * beyond these references, so calling bind again on the same root rebuilds an equivalent one.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

/**
 * Each public field is final and set once in the private constructor, so instances come only from
 * inflate or bind.
 */
public final class SignInFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCreateAccount;

  @NonNull
  public final Button btnSignIn;

  /**
   * Bound from R.id.edit_email; the field name is the camel-case form of the snake-case id, and
   * the same holds for the other edit_ and error_ fields.
   */
  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final TextView errorEmail;

  @NonNull
  public final TextView errorPassword;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvVersionInfo;

  @NonNull
  public final TextView txtForgottenPassword;

  @NonNull
  public final TextView txtNewUser;

  @NonNull
  public final TextView txtOtherSignIn;

  /**
   * This is a plain View, so bind looks it up without a cast and accepts any view type with this
   * id.
   */
  @NonNull
  public final View view3;

  /**
   * The constructor is private, so bind is the only place a holder is built, after every lookup
   * has succeeded.
   */
  private SignInFragmentBinding(@NonNull ScrollView rootView, @NonNull Button btnCreateAccount,
      @NonNull Button btnSignIn, @NonNull EditText editEmail, @NonNull EditText editPassword,
      @NonNull TextView errorEmail, @NonNull TextView errorPassword,
      @NonNull ConstraintLayout header, @NonNull ImageView imageView19, @NonNull ImageView imageView2,
      @NonNull ImageButton imgBtnBack, @NonNull TextView textView2, @NonNull TextView tvVersionInfo,
      @NonNull TextView txtForgottenPassword, @NonNull TextView txtNewUser,
      @NonNull TextView txtOtherSignIn, @NonNull View view3) {
    this.rootView = rootView;
    this.btnCreateAccount = btnCreateAccount;
    this.btnSignIn = btnSignIn;
    this.editEmail = editEmail;
    this.editPassword = editPassword;
    this.errorEmail = errorEmail;
    this.errorPassword = errorPassword;
    this.header = header;
    this.imageView19 = imageView19;
    this.imageView2 = imageView2;
    this.imgBtnBack = imgBtnBack;
    this.textView2 = textView2;
    this.tvVersionInfo = tvVersionInfo;
    this.txtForgottenPassword = txtForgottenPassword;
    this.txtNewUser = txtNewUser;
    this.txtOtherSignIn = txtOtherSignIn;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters from parent without
    // adding it; addView below does the adding and needs a non-null parent.
    View root = inflater.inflate(R.layout.sign_in_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent, the exception names the first
      // one in this list.
      id = R.id.btnCreateAccount;
      Button btnCreateAccount = (Button) rootView.findViewById(id);
      if (btnCreateAccount == null) {
        break missingId;
      }

      id = R.id.btnSignIn;
      Button btnSignIn = (Button) rootView.findViewById(id);
      if (btnSignIn == null) {
        break missingId;
      }

      // From here on, some ids use snake-case resource names while their fields use camel case.
      id = R.id.edit_email;
      EditText editEmail = (EditText) rootView.findViewById(id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_password;
      EditText editPassword = (EditText) rootView.findViewById(id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.error_email;
      TextView errorEmail = (TextView) rootView.findViewById(id);
      if (errorEmail == null) {
        break missingId;
      }

      id = R.id.error_password;
      TextView errorPassword = (TextView) rootView.findViewById(id);
      if (errorPassword == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = (ConstraintLayout) rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = (ImageView) rootView.findViewById(id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imgBtnBack;
      ImageButton imgBtnBack = (ImageButton) rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvVersionInfo;
      TextView tvVersionInfo = (TextView) rootView.findViewById(id);
      if (tvVersionInfo == null) {
        break missingId;
      }

      id = R.id.txtForgottenPassword;
      TextView txtForgottenPassword = (TextView) rootView.findViewById(id);
      if (txtForgottenPassword == null) {
        break missingId;
      }

      id = R.id.txtNewUser;
      TextView txtNewUser = (TextView) rootView.findViewById(id);
      if (txtNewUser == null) {
        break missingId;
      }

      id = R.id.txtOtherSignIn;
      TextView txtOtherSignIn = (TextView) rootView.findViewById(id);
      if (txtOtherSignIn == null) {
        break missingId;
      }

      id = R.id.view3;
      // There is no cast here, matching the plain View field.
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // The root must itself be a ScrollView; any other root type makes this cast throw
      // ClassCastException.
      return new SignInFragmentBinding((ScrollView) rootView, btnCreateAccount, btnSignIn,
          editEmail, editPassword, errorEmail, errorPassword, header, imageView19, imageView2,
          imgBtnBack, textView2, tvVersionInfo, txtForgottenPassword, txtNewUser, txtOtherSignIn,
          view3);
    }
    // getResourceName returns the package:type/entry name of the failing id, so the message shows
    // a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
