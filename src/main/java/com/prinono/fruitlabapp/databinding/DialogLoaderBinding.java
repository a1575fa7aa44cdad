/*
 * Gives typed access to the dialog_loader layout, whose only required child is a LazyLoader. The
 * inflate overloads inflate it and defer to bind, which finds the loader or throws. getRoot
 * returns the root ConstraintLayout to show as dialog content.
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
import com.prinono.fruitlabapp.view.loader.LazyLoader;

public final class DialogLoaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LazyLoader loader;

  private DialogLoaderBinding(@NonNull ConstraintLayout rootView, @NonNull LazyLoader loader) {
    // Stores the references only; bind has already confirmed the loader exists.
    this.rootView = rootView;
    this.loader = loader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root; attachment is done manually
    // below when requested.
    View root = inflater.inflate(R.layout.dialog_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoaderBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, breaks out with its id.
    int id;
    missingId: {
      id = R.id.loader;
      // The assignment makes findViewById cast to LazyLoader, so a view of another class under
      // this id throws ClassCastException.
      LazyLoader loader = rootView.findViewById(id);
      if (loader == null) {
        break missingId;
      }

      return new DialogLoaderBinding((ConstraintLayout) rootView, loader);
    }
    // id can only be R.id.loader here, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
