/*
 * Holds typed references to the thumbnail image, duration text and tint view of the
 * rv_video_gallery_item layout. The inflate overloads build the tree from that layout and pass it
 * to bind. bind looks up the three children by id in a fixed order and stops at the first one that
 * is absent. Apart from each returned holder's fields, nothing is kept between calls.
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

public final class RvVideoGalleryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgGalleryThumbnail;

  @NonNull
  public final TextView txtDuration;

  /**
   * Typed as a plain View, so bind needs no cast for it and accepts any view type that has this
   * id.
   */
  @NonNull
  public final View viewTint;

  private RvVideoGalleryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgGalleryThumbnail, @NonNull TextView txtDuration,
      @NonNull View viewTint) {
    this.rootView = rootView;
    this.imgGalleryThumbnail = imgGalleryThumbnail;
    this.txtDuration = txtDuration;
    this.viewTint = viewTint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvVideoGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvVideoGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here; the view joins it only through addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_video_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvVideoGalleryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.imgGalleryThumbnail;
      ImageView imgGalleryThumbnail = (ImageView) rootView.findViewById(id);
      if (imgGalleryThumbnail == null) {
        break missingId;
      }

      id = R.id.txtDuration;
      TextView txtDuration = (TextView) rootView.findViewById(id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.viewTint;
      View viewTint = rootView.findViewById(id);
      if (viewTint == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must itself be a ConstraintLayout, or
      // the cast throws.
      return new RvVideoGalleryItemBinding((ConstraintLayout) rootView, imgGalleryThumbnail,
          txtDuration, viewTint);
    }
    // If only txtDuration is absent, for example, id still holds R.id.txtDuration, so the message
    // names that view and not an earlier one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
