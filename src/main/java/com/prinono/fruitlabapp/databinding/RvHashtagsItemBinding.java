/*
 * Binds the rv_hashtags_item layout, whose root is a CardView holding a close image and a tag-name
 * text view. The inflate overloads create the layout and pass its root to bind. bind looks up
 * imgClose and then txtTagName and returns an instance only if both are present.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class RvHashtagsItemBinding implements ViewBinding {
  /**
   * A CardView rather than a ConstraintLayout; bind casts the root to CardView, so the layout's
   * top element must be one.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView txtTagName;

  /**
   * Private; bind calls it only after both views are found.
   */
  private RvHashtagsItemBinding(@NonNull CardView rootView, @NonNull ImageView imgClose,
      @NonNull TextView txtTagName) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.txtTagName = txtTagName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvHashtagsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvHashtagsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; addView does it when attachToParent is true and throws if
    // parent is null.
    View root = inflater.inflate(R.layout.rv_hashtags_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvHashtagsItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // If imgClose is absent, txtTagName is never looked up, and the exception names imgClose.
      id = R.id.imgClose;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.txtTagName;
      TextView txtTagName = rootView.findViewById(id);
      if (txtTagName == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, after both lookups have
      // passed.
      return new RvHashtagsItemBinding((CardView) rootView, imgClose, txtTagName);
    }
    // id holds the failed lookup's id, which is turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
