/*
 * Binds a layout whose root is a LinearLayout holding a Button, an EditText and a TextView.
 * inflate parses R.layout.fragment_reset and hands the root to bind, which looks up the three
 * views by id. bind returns a binding with all three non-null, or throws naming the first one
 * missing.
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

public final class FragmentResetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSendMail;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final TextView errorEmail;

  private FragmentResetBinding(@NonNull LinearLayout rootView, @NonNull Button btnSendMail,
      @NonNull EditText editEmail, @NonNull TextView errorEmail) {
    this.rootView = rootView;
    this.btnSendMail = btnSendMail;
    this.editEmail = editEmail;
    this.errorEmail = errorEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflated root, not parent, is returned. Attaching happens
    // explicitly on the next lines and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run btnSendMail, editEmail, errorEmail. If editEmail and errorEmail were both
    // absent, only editEmail's resource name would appear in the exception.
    missingId: {
      id = R.id.btnSendMail;
      Button btnSendMail = rootView.findViewById(id);
      if (btnSendMail == null) {
        break missingId;
      }

      id = R.id.editEmail;
      EditText editEmail = rootView.findViewById(id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.errorEmail;
      TextView errorEmail = rootView.findViewById(id);
      if (errorEmail == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found.
      return new FragmentResetBinding((LinearLayout) rootView, btnSendMail, editEmail, errorEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
