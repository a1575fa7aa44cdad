/*
 * Wraps the fragment_create_slice_video layout's ConstraintLayout root and three child views: a
 * ShapeableImageView, the project's AutoFitTextureView and an ImageView. inflate builds the tree
 * and passes it to bind, which creates the binding only after finding all three by ID. Otherwise
 * bind throws an exception naming the first missing one.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;
import com.prinono.fruitlabapp.imagePicker2.AutoFitTextureView;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentCreateSliceVideoBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout must use one at the top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imgFlipCamera;

  /**
   * The view under R.id.textureView must be an AutoFitTextureView or subclass, or the lookup in
   * bind throws ClassCastException.
   */
  @NonNull
  public final AutoFitTextureView textureView;

  @NonNull
  public final ImageView videoButton;

  private FragmentCreateSliceVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgFlipCamera, @NonNull AutoFitTextureView textureView,
      @NonNull ImageView videoButton) {
    this.rootView = rootView;
    this.imgFlipCamera = imgFlipCamera;
    this.textureView = textureView;
    this.videoButton = videoButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateSliceVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateSliceVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflated root, not the parent, reaches bind. A non-null
    // parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_create_slice_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup, so after a break it names the view that was absent. Example:
   * with imgFlipCamera found but textureView missing, the message names id/textureView.
   */
  @NonNull
  public static FragmentCreateSliceVideoBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view; its ID is named in the error below.
    int id;
    missingId: {
      id = R.id.imgFlipCamera;
      ShapeableImageView imgFlipCamera = rootView.findViewById(id);
      if (imgFlipCamera == null) {
        break missingId;
      }

      id = R.id.textureView;
      AutoFitTextureView textureView = rootView.findViewById(id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.videoButton;
      ImageView videoButton = rootView.findViewById(id);
      if (videoButton == null) {
        break missingId;
      }

      return new FragmentCreateSliceVideoBinding((ConstraintLayout) rootView, imgFlipCamera,
          textureView, videoButton);
    }
    // Turns the numeric ID into its package:id/entry name; an unknown ID makes this throw
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
