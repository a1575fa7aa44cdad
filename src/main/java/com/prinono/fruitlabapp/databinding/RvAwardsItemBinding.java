/*
 * Holds typed references to the award image and award text inside the rv_awards_item layout, under
 * a ConstraintLayout root. inflate resolves layout params against an optional parent and attaches
 * it manually when asked. It then hands the root to bind, which looks up and checks the two
 * children in order.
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

public final class RvAwardsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAward;

  @NonNull
  public final TextView tvAward;

  private RvAwardsItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgAward,
      @NonNull TextView tvAward) {
    this.rootView = rootView;
    this.imgAward = imgAward;
    this.tvAward = tvAward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvAwardsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params from the root element's layout
    // attributes, so the returned root is also unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvAwardsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_awards_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvAwardsItemBinding bind(@NonNull View rootView) {
    // id always holds the last identifier tried, so after a break it names the first missing view.
    // For example, if imgAward is found but tv_award is not, the message ends with the resource
    // name for tv_award.
    int id;
    missingId: {
      id = R.id.imgAward;
      ImageView imgAward = rootView.findViewById(id);
      if (imgAward == null) {
        break missingId;
      }

      id = R.id.tv_award;
      TextView tvAward = rootView.findViewById(id);
      if (tvAward == null) {
        break missingId;
      }

      return new RvAwardsItemBinding((ConstraintLayout) rootView, imgAward, tvAward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
