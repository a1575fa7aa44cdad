/*
 * Wraps one inflated new_challenge_header layout and exposes its ConstraintLayout root and three
 * required child views as final fields; inflate feeds bind, and bind throws NullPointerException
 * naming the first missing id.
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

public final class NewChallengeHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final TextView lebelTop;

  @NonNull
  public final TextView txtCount;

  private NewChallengeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgFilter, @NonNull TextView lebelTop, @NonNull TextView txtCount) {
    this.rootView = rootView;
    this.imgFilter = imgFilter;
    this.lebelTop = lebelTop;
    this.txtCount = txtCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewChallengeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewChallengeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false, so only layout params come from parent; the addView below does
    // the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.new_challenge_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewChallengeHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.imgFilter;
      ImageView imgFilter = rootView.findViewById(id);
      if (imgFilter == null) {
        break missingId;
      }

      // The id constant is spelled lebel_top and the field keeps that spelling, so search for both
      // forms when renaming.
      id = R.id.lebel_top;
      TextView lebelTop = rootView.findViewById(id);
      if (lebelTop == null) {
        break missingId;
      }

      id = R.id.txt_count;
      TextView txtCount = rootView.findViewById(id);
      if (txtCount == null) {
        break missingId;
      }

      // The root cast happens only here, after all three lookups succeed, so a wrong root type
      // surfaces as ClassCastException rather than as the missing-view message.
      return new NewChallengeHeaderBinding((ConstraintLayout) rootView, imgFilter, lebelTop,
          txtCount);
    }
    // Example: a layout lacking txt_count leaves id at R.id.txt_count, which gives a message
    // ending in id/txt_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
