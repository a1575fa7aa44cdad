/*
 * Wraps the dialog_app_maitainance layout, whose ConstraintLayout root exposes no child views, so
 * the binding is just a typed handle on that root. inflate creates the view tree and passes it to
 * bind, which checks the view for null and casts it.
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

public final class DialogAppMaitainanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogAppMaitainanceBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppMaitainanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppMaitainanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_app_maitainance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppMaitainanceBinding bind(@NonNull View rootView) {
    // With no child ids to look up, this null check is the only validation; a root of another
    // class still fails on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogAppMaitainanceBinding((ConstraintLayout) rootView);
  }
}
