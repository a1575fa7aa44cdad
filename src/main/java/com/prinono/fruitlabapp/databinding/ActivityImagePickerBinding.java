/*
 * Binds the activity_image_picker layout: a ConstraintLayout root with twelve required children,
 * among them five ImageViews, three TextViews, two ConstraintLayouts, a ProgressBar and a
 * RecyclerView. The inflate overloads parse the layout and defer to bind. bind resolves the twelve
 * in field order and throws on the first absent one; otherwise the private constructor stores them
 * in final public fields.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class ActivityImagePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCameraBar;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ImageView imageViewPhoto;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView imgMultipleSelect;

  @NonNull
  public final ConstraintLayout layoutToolbar;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * This is the AndroidX RecyclerView, so the layout must declare that class for the lookup's
   * implicit cast in bind to succeed.
   */
  @NonNull
  public final RecyclerView recyclerViewPhotos;

  @NonNull
  public final TextView textViewNext;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView txtSelectMultiple;

  /**
   * Its type must match the widget declared under viewExpand in the layout, since bind assigns the
   * lookup result to an ImageView local.
   */
  @NonNull
  public final ImageView viewExpand;

  /**
   * Only bind creates instances, always with all twelve views resolved. Parameters are positional
   * and several share a type (five ImageViews, three TextViews), so any order change here must be
   * mirrored in bind's return, or fields would be bound to the wrong views without a compile
   * error.
   */
  private ActivityImagePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCameraBar, @NonNull ImageView imageViewBack,
      @NonNull ImageView imageViewPhoto, @NonNull ImageView imgCamera,
      @NonNull ImageView imgMultipleSelect, @NonNull ConstraintLayout layoutToolbar,
      @NonNull ProgressBar progressbar, @NonNull RecyclerView recyclerViewPhotos,
      @NonNull TextView textViewNext, @NonNull TextView textViewTitle,
      @NonNull TextView txtSelectMultiple, @NonNull ImageView viewExpand) {
    this.rootView = rootView;
    this.clCameraBar = clCameraBar;
    this.imageViewBack = imageViewBack;
    this.imageViewPhoto = imageViewPhoto;
    this.imgCamera = imgCamera;
    this.imgMultipleSelect = imgMultipleSelect;
    this.layoutToolbar = layoutToolbar;
    this.progressbar = progressbar;
    this.recyclerViewPhotos = recyclerViewPhotos;
    this.textViewNext = textViewNext;
    this.textViewTitle = textViewTitle;
    this.txtSelectMultiple = txtSelectMultiple;
    this.viewExpand = viewExpand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to resolve layout params; the view is attached below only on request,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_image_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePickerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      ConstraintLayout clCameraBar = rootView.findViewById(R.id.clCameraBar);
      if (clCameraBar == null) {
        id = R.id.clCameraBar;
        break missingId;
      }

      // Layout IDs with underscores become camelCase names: imageView_back is stored as
      // imageViewBack, and the same holds for the other underscored IDs below.
      ImageView imageViewBack = rootView.findViewById(R.id.imageView_back);
      if (imageViewBack == null) {
        id = R.id.imageView_back;
        break missingId;
      }

      ImageView imageViewPhoto = rootView.findViewById(R.id.imageView_photo);
      if (imageViewPhoto == null) {
        id = R.id.imageView_photo;
        break missingId;
      }

      ImageView imgCamera = rootView.findViewById(R.id.imgCamera);
      if (imgCamera == null) {
        id = R.id.imgCamera;
        break missingId;
      }

      ImageView imgMultipleSelect = rootView.findViewById(R.id.imgMultipleSelect);
      if (imgMultipleSelect == null) {
        id = R.id.imgMultipleSelect;
        break missingId;
      }

      // If layout_toolbar is missing, the five earlier views are already resolved, id becomes
      // layout_toolbar's ID, and progressbar and the rest are never looked up.
      ConstraintLayout layoutToolbar = rootView.findViewById(R.id.layout_toolbar);
      if (layoutToolbar == null) {
        id = R.id.layout_toolbar;
        break missingId;
      }

      ProgressBar progressbar = rootView.findViewById(R.id.progressbar);
      if (progressbar == null) {
        id = R.id.progressbar;
        break missingId;
      }

      RecyclerView recyclerViewPhotos = rootView.findViewById(R.id.recyclerView_photos);
      if (recyclerViewPhotos == null) {
        id = R.id.recyclerView_photos;
        break missingId;
      }

      TextView textViewNext = rootView.findViewById(R.id.textView_next);
      if (textViewNext == null) {
        id = R.id.textView_next;
        break missingId;
      }

      TextView textViewTitle = rootView.findViewById(R.id.textView_title);
      if (textViewTitle == null) {
        id = R.id.textView_title;
        break missingId;
      }

      TextView txtSelectMultiple = rootView.findViewById(R.id.txtSelectMultiple);
      if (txtSelectMultiple == null) {
        id = R.id.txtSelectMultiple;
        break missingId;
      }

      ImageView viewExpand = rootView.findViewById(R.id.viewExpand);
      if (viewExpand == null) {
        id = R.id.viewExpand;
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityImagePickerBinding((ConstraintLayout) rootView, clCameraBar, imageViewBack,
          imageViewPhoto, imgCamera, imgMultipleSelect, layoutToolbar, progressbar,
          recyclerViewPhotos, textViewNext, textViewTitle, txtSelectMultiple, viewExpand);
    }
    // getResourceName gives the package-qualified name of the ID, which makes the message readable
    // instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
