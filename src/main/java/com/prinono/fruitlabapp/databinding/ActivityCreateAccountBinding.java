/*
 * Gives typed access to the activity_create_account layout, whose root is a LinearLayout holding a
 * container, a header and a back button. Either inflate overload parses the layout and passes the
 * tree to bind. bind looks up the three children and stops at the first that is absent; otherwise
 * it builds a holder whose final fields keep those views for the binding's lifetime.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class ActivityCreateAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageButton imgBtnBack;

  private ActivityCreateAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout header,
      @NonNull ImageButton imgBtnBack) {
    this.rootView = rootView;
    this.container = container;
    this.header = header;
    this.imgBtnBack = imgBtnBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but the view is not attached here; with attachToParent
    // true the caller must pass a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateAccountBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      ConstraintLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        id = R.id.container;
        break missingId;
      }

      // Checked only after container was found, so if both container and header are absent the
      // exception names container.
      ConstraintLayout header = rootView.findViewById(R.id.header);
      if (header == null) {
        id = R.id.header;
        break missingId;
      }

      ImageButton imgBtnBack = rootView.findViewById(R.id.imgBtnBack);
      if (imgBtnBack == null) {
        id = R.id.imgBtnBack;
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups pass, so a root of another
      // type throws ClassCastException rather than the missing-view error.
      return new ActivityCreateAccountBinding((LinearLayout) rootView, container, header,
          imgBtnBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
