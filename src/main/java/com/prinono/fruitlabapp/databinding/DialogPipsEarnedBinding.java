/*
 * Wraps the dialog_pips_earned layout so callers reach its five child views through typed final
 * fields instead of repeated lookups. Both inflate overloads turn the layout into a view tree and
 * pass it to bind. bind finds each child under the root and either builds the binding or throws,
 * naming the first absent id. getRoot returns the same view that bind received.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class DialogPipsEarnedBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout when the binding is built, so a root of
   * another type fails with ClassCastException only after all five children are found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPipsEarned;

  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final ImageView imgPips;

  @NonNull
  public final TextView txtPips;

  @NonNull
  public final TextView txtPipsCount;

  private DialogPipsEarnedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPipsEarned, @NonNull AppCompatImageView imageClose,
      @NonNull ImageView imgPips, @NonNull TextView txtPips, @NonNull TextView txtPipsCount) {
    this.rootView = rootView;
    this.clPipsEarned = clPipsEarned;
    this.imageClose = imageClose;
    this.imgPips = imgPips;
    this.txtPips = txtPips;
    this.txtPipsCount = txtPipsCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPipsEarnedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPipsEarnedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from the parent's
    // layout parameters without adding it; the add is done separately below. With attachToParent
    // true, parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_pips_earned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPipsEarnedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.clPipsEarned;
      ConstraintLayout clPipsEarned = rootView.findViewById(id);
      if (clPipsEarned == null) {
        break missingId;
      }

      id = R.id.imageClose;
      AppCompatImageView imageClose = rootView.findViewById(id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.imgPips;
      ImageView imgPips = rootView.findViewById(id);
      if (imgPips == null) {
        break missingId;
      }

      id = R.id.txtPips;
      TextView txtPips = rootView.findViewById(id);
      if (txtPips == null) {
        break missingId;
      }

      id = R.id.txtPipsCount;
      TextView txtPipsCount = rootView.findViewById(id);
      if (txtPipsCount == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view, so every field of the new binding is
      // non-null.
      return new DialogPipsEarnedBinding((ConstraintLayout) rootView, clPipsEarned, imageClose,
          imgPips, txtPips, txtPipsCount);
    }
    // For example, if imgPips is absent but the two views checked before it exist, id still holds
    // R.id.imgPips, and the message ends with its resource name in package:id/imgPips form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
