/*
 * Wraps the rv_message_empty_item layout, whose ConstraintLayout root has no child views to look
 * up.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class RvMessageEmptyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private RvMessageEmptyItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvMessageEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvMessageEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added only when requested; a null parent with attachToParent true
    // makes addView throw.
    View root = inflater.inflate(R.layout.rv_message_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvMessageEmptyItemBinding bind(@NonNull View rootView) {
    // This explicit check is the only validation, because there are no child views to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with a ClassCastException if the root is not a ConstraintLayout.
    return new RvMessageEmptyItemBinding((ConstraintLayout) rootView);
  }
}
