/*
 * Wraps the empty_controllers layout, a ConstraintLayout root with no child views bound by id.
 * Both inflate overloads end in bind, which rejects a null root and casts it.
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

public final class EmptyControllersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private EmptyControllersBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyControllersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyControllersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the returned view as the layout root; attaching, when asked, uses addView
    // on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.empty_controllers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyControllersBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ids are looked up, so any ConstraintLayout is accepted as the root.
    return new EmptyControllersBinding((ConstraintLayout) rootView);
  }
}
