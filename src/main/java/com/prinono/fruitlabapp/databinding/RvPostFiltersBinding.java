/*
 * Gives typed access to the divider, tick image and filter-name text of a filter-list row rooted
 * in a ConstraintLayout. The inflate overloads create the row and hand it to bind, which also
 * accepts an existing view. bind requires all three children and throws, naming the first missing
 * id, if any is absent.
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

public final class RvPostFiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under this id satisfies bind, which checks only
   * presence.
   */
  @NonNull
  public final View dividerLine3;

  @NonNull
  public final ImageView imgTick;

  @NonNull
  public final TextView txtFilterName;

  private RvPostFiltersBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerLine3,
      @NonNull ImageView imgTick, @NonNull TextView txtFilterName) {
    this.rootView = rootView;
    this.dividerLine3 = dividerLine3;
    this.imgTick = imgTick;
    this.txtFilterName = txtFilterName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvPostFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvPostFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false still lets it generate layout params for the root.
    // Attaching is the separate addView step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_post_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvPostFiltersBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      // Lookups run divider, tick, name. With the tick and name both absent, the error names
      // imgTick.
      id = R.id.dividerLine3;
      View dividerLine3 = rootView.findViewById(id);
      if (dividerLine3 == null) {
        break missingId;
      }

      id = R.id.imgTick;
      ImageView imgTick = rootView.findViewById(id);
      if (imgTick == null) {
        break missingId;
      }

      id = R.id.txtFilterName;
      TextView txtFilterName = rootView.findViewById(id);
      if (txtFilterName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new RvPostFiltersBinding((ConstraintLayout) rootView, dividerLine3, imgTick,
          txtFilterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
