/*
 * Holds references to the nine views of the fragment_video_upload layout, among them a Lottie
 * animation view, a progress bar and a LinearLayout, under a ConstraintLayout root. inflate
 * inflates the layout and passes its root to bind. bind looks up each view by ID in field order
 * and either constructs the binding or throws a NullPointerException naming the first ID it could
 * not find. Nothing is held beyond the final references set in the constructor.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.prinono.fruitlabapp.R;

public final class FragmentVideoUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view class comes from the Lottie library; the binding only holds the reference and starts
   * no animation.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clVideoUpload;

  @NonNull
  public final ImageView imgAnimated;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final ProgressBar progressBarUploadProgress;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtProgress;

  /**
   * The field name is camelCase, while bind looks the view up by the underscore ID
   * video_under_maintenance.
   */
  @NonNull
  public final LinearLayout videoUnderMaintenance;

  private FragmentVideoUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ConstraintLayout clHeader,
      @NonNull ConstraintLayout clVideoUpload, @NonNull ImageView imgAnimated,
      @NonNull ImageButton imgBtnBack, @NonNull ProgressBar progressBarUploadProgress,
      @NonNull TextView txtCancel, @NonNull TextView txtProgress,
      @NonNull LinearLayout videoUnderMaintenance) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.clHeader = clHeader;
    this.clVideoUpload = clVideoUpload;
    this.imgAnimated = imgAnimated;
    this.imgBtnBack = imgBtnBack;
    this.progressBarUploadProgress = progressBarUploadProgress;
    this.txtCancel = txtCancel;
    this.txtProgress = txtProgress;
    this.videoUnderMaintenance = videoUnderMaintenance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the one-argument form, the parent only supplies LayoutParams; a true attachToParent
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_video_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoUploadBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the value from the failed step, so if txtProgress is absent the message names
    // txtProgress rather than an earlier view.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = (LottieAnimationView) rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.clHeader;
      ConstraintLayout clHeader = (ConstraintLayout) rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.clVideoUpload;
      ConstraintLayout clVideoUpload = (ConstraintLayout) rootView.findViewById(id);
      if (clVideoUpload == null) {
        break missingId;
      }

      id = R.id.imgAnimated;
      ImageView imgAnimated = (ImageView) rootView.findViewById(id);
      if (imgAnimated == null) {
        break missingId;
      }

      id = R.id.imgBtnBack;
      ImageButton imgBtnBack = (ImageButton) rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.progressBarUploadProgress;
      ProgressBar progressBarUploadProgress = (ProgressBar) rootView.findViewById(id);
      if (progressBarUploadProgress == null) {
        break missingId;
      }

      id = R.id.txtCancel;
      TextView txtCancel = (TextView) rootView.findViewById(id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txtProgress;
      TextView txtProgress = (TextView) rootView.findViewById(id);
      if (txtProgress == null) {
        break missingId;
      }

      id = R.id.video_under_maintenance;
      LinearLayout videoUnderMaintenance = (LinearLayout) rootView.findViewById(id);
      if (videoUnderMaintenance == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new FragmentVideoUploadBinding((ConstraintLayout) rootView, animationView, clHeader,
          clVideoUpload, imgAnimated, imgBtnBack, progressBarUploadProgress, txtCancel, txtProgress,
          videoUnderMaintenance);
    }
    // Converts the failed ID to its full resource name for the message before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
