/*
 * Binds the custom_exo_controls tree, a ConstraintLayout holding media controls: duration and
 * position texts, exo_play, exo_pause and exo_re images, a DefaultTimeBar, a full-screen image, a
 * divider text and a plain view. inflate creates the tree and hands it to bind, which resolves
 * each control by id in field order and throws with the name of the first absent one. Once built,
 * every field is final and points into the tree returned by getRoot.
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
import com.google.android.exoplayer2.ui.DefaultTimeBar;

public final class CustomExoControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageView exoPause;

  @NonNull
  public final ImageView exoPlay;

  @NonNull
  public final TextView exoPosition;

  /**
   * DefaultTimeBar is ExoPlayer's seek and progress bar view.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageView exoRe;

  @NonNull
  public final ImageView imgFullScreen;

  @NonNull
  public final TextView txtDivider;

  /**
   * Typed as plain View, so any widget type under the view id satisfies bind.
   */
  @NonNull
  public final View view;

  private CustomExoControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView exoDuration, @NonNull ImageView exoPause, @NonNull ImageView exoPlay,
      @NonNull TextView exoPosition, @NonNull DefaultTimeBar exoProgress, @NonNull ImageView exoRe,
      @NonNull ImageView imgFullScreen, @NonNull TextView txtDivider, @NonNull View view) {
    this.rootView = rootView;
    this.exoDuration = exoDuration;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoRe = exoRe;
    this.imgFullScreen = imgFullScreen;
    this.txtDivider = txtDivider;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomExoControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomExoControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned View is the controls root; the addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_exo_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomExoControlsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // If exo_pause and view were both missing, the exception names exo_pause, since it is looked
    // up second and the break happens there.
    missingId: {
      id = R.id.exo_duration;
      TextView exoDuration = rootView.findViewById(id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageView exoPause = rootView.findViewById(id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageView exoPlay = rootView.findViewById(id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = rootView.findViewById(id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      // The lookup result is assigned without an explicit cast, so a view of another type under
      // exo_progress throws ClassCastException at this line rather than returning null.
      DefaultTimeBar exoProgress = rootView.findViewById(id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_re;
      ImageView exoRe = rootView.findViewById(id);
      if (exoRe == null) {
        break missingId;
      }

      id = R.id.imgFullScreen;
      ImageView imgFullScreen = rootView.findViewById(id);
      if (imgFullScreen == null) {
        break missingId;
      }

      id = R.id.txtDivider;
      TextView txtDivider = rootView.findViewById(id);
      if (txtDivider == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new CustomExoControlsBinding((ConstraintLayout) rootView, exoDuration, exoPause,
          exoPlay, exoPosition, exoProgress, exoRe, imgFullScreen, txtDivider, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
