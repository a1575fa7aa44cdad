/*
 * Binds the rv_grapevine_item2 layout: a button, three images, a RelativeLayout and three text
 * views under a ConstraintLayout root. The inflate overloads create the layout and pass the root
 * to bind, which looks up eight views by id and throws on the first one absent. The root itself is
 * stored twice, as the private rootView and as the public itemBody, so both refer to the same
 * object.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class RvGrapevineItem2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgChallenge;

  /**
   * Not looked up by id. bind assigns the root view here, so itemBody and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout itemBody;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvPips;

  @NonNull
  public final TextView tvPublishedDate;

  /**
   * Filled from R.id.tv_title, not an id spelled tvTitle.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind supplies all arguments, passing the same root for both rootView and itemBody.
   */
  private RvGrapevineItem2Binding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ImageView imageView21, @NonNull ImageView imgAvatar,
      @NonNull ImageView imgChallenge, @NonNull ConstraintLayout itemBody,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView tvPips,
      @NonNull TextView tvPublishedDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.button = button;
    this.imageView21 = imageView21;
    this.imgAvatar = imgAvatar;
    this.imgChallenge = imgChallenge;
    this.itemBody = itemBody;
    this.relativeLayout = relativeLayout;
    this.tvPips = tvPips;
    this.tvPublishedDate = tvPublishedDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvGrapevineItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvGrapevineItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true, addView attaches the root once, and a
    // null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.rv_grapevine_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvGrapevineItem2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Checks run top to bottom. For example, if imgAvatar and tvPips are both missing, the
      // message names imgAvatar.
      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.imageView21;
      ImageView imageView21 = rootView.findViewById(id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgChallenge;
      ImageView imgChallenge = rootView.findViewById(id);
      if (imgChallenge == null) {
        break missingId;
      }

      // Takes the root directly instead of searching, so id is not updated here and this step can
      // never cause the break. A non-ConstraintLayout root throws ClassCastException here, before
      // the remaining lookups.
      ConstraintLayout itemBody = (ConstraintLayout) rootView;

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tvPips;
      TextView tvPips = rootView.findViewById(id);
      if (tvPips == null) {
        break missingId;
      }

      id = R.id.tvPublishedDate;
      TextView tvPublishedDate = rootView.findViewById(id);
      if (tvPublishedDate == null) {
        break missingId;
      }

      // The layout must use the id tv_title for the view bound to tvTitle.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RvGrapevineItem2Binding((ConstraintLayout) rootView, button, imageView21,
          imgAvatar, imgChallenge, itemBody, relativeLayout, tvPips, tvPublishedDate, tvTitle);
    }
    // id holds the value set just before the failing lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
