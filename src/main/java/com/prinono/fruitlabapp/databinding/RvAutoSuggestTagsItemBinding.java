/*
 * Binds the rv_auto_suggest_tags_item layout to a typed holder with a ConstraintLayout root and
 * one text view, txtTagName. Both inflate overloads end in bind, and callers may also pass an
 * already inflated view straight to bind.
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

public final class RvAutoSuggestTagsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtTagName;

  private RvAutoSuggestTagsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtTagName) {
    this.rootView = rootView;
    this.txtTagName = txtTagName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvAutoSuggestTagsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvAutoSuggestTagsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the inflated root itself rather than the
    // parent, which bind needs so it can cast it to ConstraintLayout. Passing parent still lets
    // the root's layout params be built against it. A true attachToParent needs a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.rv_auto_suggest_tags_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvAutoSuggestTagsItemBinding bind(@NonNull View rootView) {
    @NonNull String missingId;
    // The labelled block lets a failed lookup break out to the throw. The missing view's qualified
    // resource name, of the form package:id/txtTagName, is carried into the exception message.
    missingId: {
      TextView txtTagName = rootView.findViewById(R.id.txtTagName);
      if (txtTagName == null) {
        missingId = rootView.getResources().getResourceName(R.id.txtTagName);
        break missingId;
      }
      return new RvAutoSuggestTagsItemBinding((ConstraintLayout) rootView, txtTagName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
