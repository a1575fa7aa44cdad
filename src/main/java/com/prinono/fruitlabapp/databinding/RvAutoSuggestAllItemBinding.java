/*
 * Binds one auto-suggest list row, a search icon with a name text and a type text under a
 * ConstraintLayout root. Both inflate overloads create the row detached and hand its root to bind.
 * bind finds the three children in order and builds the binding only when all are present;
 * otherwise it throws, naming the first missing id.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class RvAutoSuggestAllItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtType;

  private RvAutoSuggestAllItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSearch, @NonNull TextView txtName, @NonNull TextView txtType) {
    this.rootView = rootView;
    this.imgSearch = imgSearch;
    this.txtName = txtName;
    this.txtType = txtType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvAutoSuggestAllItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the row is inflated without parent layout params and stays detached, for callers
    // that add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvAutoSuggestAllItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the row itself; with attachToParent true the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.rv_auto_suggest_all_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvAutoSuggestAllItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.imgSearch;
      ImageView imgSearch = rootView.findViewById(id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtType;
      TextView txtType = rootView.findViewById(id);
      if (txtType == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top view is a ConstraintLayout.
      return new RvAutoSuggestAllItemBinding((ConstraintLayout) rootView, imgSearch, txtName,
          txtType);
    }
    // The resource name makes the message readable, e.g. ending in id/txtType when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
