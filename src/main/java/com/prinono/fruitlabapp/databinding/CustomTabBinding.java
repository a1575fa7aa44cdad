/*
 * Wraps the custom_tab layout, whose ConstraintLayout root holds the two text views txtTab and
 * txtVal, so callers can set both texts without their own lookups. The inflate overloads inflate
 * the layout and pass its root to bind. bind checks txt_tab first, then txt_val, and throws naming
 * whichever is missing first.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class CustomTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtTab;

  @NonNull
  public final TextView txtVal;

  private CustomTabBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtTab,
      @NonNull TextView txtVal) {
    this.rootView = rootView;
    this.txtTab = txtTab;
    this.txtVal = txtVal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; the step below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.txt_tab;
      TextView txtTab = rootView.findViewById(id);
      if (txtTab == null) {
        break missingId;
      }

      id = R.id.txt_val;
      TextView txtVal = rootView.findViewById(id);
      if (txtVal == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root cast still fails if the layout's root is
      // not a ConstraintLayout.
      return new CustomTabBinding((ConstraintLayout) rootView, txtTab, txtVal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
