/*
 * Turns the fragment_update_password layout into a typed holder for a password-change form: two
 * EditText fields, a TextView for each field's error text, and a submit Button under a
 * LinearLayout root. Either inflate overload produces the root and delegates to bind, which finds
 * all five children by id. bind throws a NullPointerException naming the first view it cannot
 * find, so a holder is only ever built with every field set.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class FragmentUpdatePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUpdatePassword;

  @NonNull
  public final EditText editConfirmNewPassword;

  @NonNull
  public final EditText editNewPassword;

  @NonNull
  public final TextView errorConfirmPassword;

  @NonNull
  public final TextView errorPassword;

  private FragmentUpdatePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnUpdatePassword, @NonNull EditText editConfirmNewPassword,
      @NonNull EditText editNewPassword, @NonNull TextView errorConfirmPassword,
      @NonNull TextView errorPassword) {
    this.rootView = rootView;
    this.btnUpdatePassword = btnUpdatePassword;
    this.editConfirmNewPassword = editConfirmNewPassword;
    this.editNewPassword = editNewPassword;
    this.errorConfirmPassword = errorConfirmPassword;
    this.errorPassword = errorPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, is used only to build layout params during inflation; attachment is done
    // by addView below and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_update_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdatePasswordBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks to the throw below with id still set, so the lookup order
    // btnUpdatePassword, editConfirmNewPassword, editNewPassword, errorConfirmPassword,
    // errorPassword decides which view is reported when several are missing.
    missingId: {
      id = R.id.btnUpdatePassword;
      Button btnUpdatePassword = rootView.findViewById(id);
      if (btnUpdatePassword == null) {
        break missingId;
      }

      id = R.id.editConfirmNewPassword;
      EditText editConfirmNewPassword = rootView.findViewById(id);
      if (editConfirmNewPassword == null) {
        break missingId;
      }

      id = R.id.editNewPassword;
      EditText editNewPassword = rootView.findViewById(id);
      if (editNewPassword == null) {
        break missingId;
      }

      id = R.id.errorConfirmPassword;
      TextView errorConfirmPassword = rootView.findViewById(id);
      if (errorConfirmPassword == null) {
        break missingId;
      }

      id = R.id.errorPassword;
      TextView errorPassword = rootView.findViewById(id);
      if (errorPassword == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException after all five
      // lookups have passed.
      return new FragmentUpdatePasswordBinding((LinearLayout) rootView, btnUpdatePassword,
          editConfirmNewPassword, editNewPassword, errorConfirmPassword, errorPassword);
    }
    // Only reached through a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
