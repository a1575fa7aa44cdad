/*
 * Holds typed references to the nine child views of the custom_exo_controls_for_about layout,
 * together with its ConstraintLayout root, so callers skip repeated lookups. Both inflate
 * overloads lead into bind. bind looks up each required id in turn. It either builds the holder
 * through the private constructor or throws, naming the first absent id. Call inflate to create a
 * fresh view tree, or bind when the layout was already inflated elsewhere; then reach the views
 * through the public final fields and getRoot.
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

public final class CustomExoControlsForAboutBinding implements ViewBinding {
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
   * DefaultTimeBar comes from the ExoPlayer UI library, so exoProgress offers that widget's time
   * bar methods rather than those of a plain View.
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
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, which has already checked that every field is a
   * non-null view under rootView.
   */
  private CustomExoControlsForAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView exoDuration, @NonNull ImageView exoPause, @NonNull ImageView exoPlay,
      @NonNull TextView exoPosition, @NonNull DefaultTimeBar exoProgress,
      @NonNull ImageView exoRe, @NonNull ImageView imgFullScreen, @NonNull TextView txtDivider,
      @NonNull View view) {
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
  public static CustomExoControlsForAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater drops the XML root's layout_ attributes and leaves the view
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomExoControlsForAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asks to attach, so the returned view
    // is the layout root itself and parent only supplies layout params. The addView below does the
    // attaching, and it needs a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.custom_exo_controls_for_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomExoControlsForAboutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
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

      // The cast throws ClassCastException if the bound view is not a ConstraintLayout, even when
      // all nine children exist.
      return new CustomExoControlsForAboutBinding((ConstraintLayout) rootView, exoDuration,
          exoPause, exoPlay, exoPosition, exoProgress, exoRe, imgFullScreen, txtDivider, view);
    }
    // getResourceName turns the int id into a full name such as
    // com.prinono.fruitlabapp:id/exo_play, which keeps the error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
