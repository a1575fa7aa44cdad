/*
 * Holds typed references to the views of the fragment_camera layout under a FrameLayout root: two
 * constraint groups, three ShapeableImageViews, a progress bar and an AutoFitSurfaceView. The
 * inflate overloads build the tree and pass the root to bind. Bind finds the seven views by id in
 * a fixed order and stops at the first one that is absent. The fields are final, so a binding
 * stays tied to the one tree it was built from, and a fresh inflation needs a new binding.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;
import com.prinono.fruitlabapp.imagePicker2.AutoFitSurfaceView;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Group groupStartRecord;

  @NonNull
  public final Group groupStopRecord;

  @NonNull
  public final ShapeableImageView imgFlipCamera;

  @NonNull
  public final ProgressBar progressBarTimer;

  @NonNull
  public final ShapeableImageView startRecord;

  @NonNull
  public final ShapeableImageView stopRecord;

  @NonNull
  public final AutoFitSurfaceView viewFinder;

  private FragmentCameraBinding(@NonNull FrameLayout rootView,
      @NonNull Group groupStartRecord, @NonNull Group groupStopRecord,
      @NonNull ShapeableImageView imgFlipCamera, @NonNull ProgressBar progressBarTimer,
      @NonNull ShapeableImageView startRecord, @NonNull ShapeableImageView stopRecord,
      @NonNull AutoFitSurfaceView viewFinder) {
    this.rootView = rootView;
    this.groupStartRecord = groupStartRecord;
    this.groupStopRecord = groupStopRecord;
    this.imgFlipCamera = imgFlipCamera;
    this.progressBarTimer = progressBarTimer;
    this.startRecord = startRecord;
    this.stopRecord = stopRecord;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent to shape its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by the explicit addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.groupStartRecord;
      Group groupStartRecord = rootView.findViewById(R.id.groupStartRecord);
      if (groupStartRecord == null) {
        break missingId;
      }

      id = R.id.groupStopRecord;
      Group groupStopRecord = rootView.findViewById(R.id.groupStopRecord);
      if (groupStopRecord == null) {
        break missingId;
      }

      id = R.id.imgFlipCamera;
      ShapeableImageView imgFlipCamera = rootView.findViewById(R.id.imgFlipCamera);
      if (imgFlipCamera == null) {
        break missingId;
      }

      id = R.id.progressBarTimer;
      ProgressBar progressBarTimer = rootView.findViewById(R.id.progressBarTimer);
      if (progressBarTimer == null) {
        break missingId;
      }

      id = R.id.startRecord;
      ShapeableImageView startRecord = rootView.findViewById(R.id.startRecord);
      if (startRecord == null) {
        break missingId;
      }

      id = R.id.stopRecord;
      ShapeableImageView stopRecord = rootView.findViewById(R.id.stopRecord);
      if (stopRecord == null) {
        break missingId;
      }

      // The resource id is view_finder while the field is viewFinder, so the layout must use the
      // underscore name.
      id = R.id.view_finder;
      AutoFitSurfaceView viewFinder = rootView.findViewById(R.id.view_finder);
      if (viewFinder == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the FrameLayout cast throws
      // ClassCastException if the root is of another type.
      return new FragmentCameraBinding((FrameLayout) rootView, groupStartRecord, groupStopRecord,
          imgFlipCamera, progressBarTimer, startRecord, stopRecord, viewFinder);
    }
    // Turns the last recorded id into its package:type/entry name. For example, if only stopRecord
    // is absent, the five checks before it pass and the message names stopRecord.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
