/*
 * Holds typed references to the search icon and the two text views of the rv_trending_tags_item
 * layout, so callers need no lookups of their own. Either inflate overload builds the view tree
 * from that layout and passes it to bind. bind can also wrap a view that was inflated elsewhere. A
 * holder is built only when all three children are found, so its fields are non-null once
 * returned.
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

public final class RvTrendingTagsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtType;

  private RvTrendingTagsItemBinding(@NonNull ConstraintLayout rootView,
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
  public static RvTrendingTagsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvTrendingTagsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent still supplies layout parameters but the view is
    // not added to it; adding is done only by addView below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.rv_trending_tags_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvTrendingTagsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.imgSearch;
      ImageView imgSearch = (ImageView) rootView.findViewById(id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = (TextView) rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtType;
      TextView txtType = (TextView) rootView.findViewById(id);
      if (txtType == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind throws ClassCastException when given a root
      // of any other type.
      return new RvTrendingTagsItemBinding((ConstraintLayout) rootView, imgSearch, txtName, txtType);
    }
    // Reached only after a break, when id holds the first id whose lookup returned null; it is
    // turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
