/*
 * Binds the dialog_post_upload_options layout, whose LinearLayout root holds six
 * ConstraintLayouts, five ImageViews and six TextViews exposed as public final fields. inflate
 * builds the view tree and passes it to bind, which looks up the seventeen children in a fixed
 * order and throws at the first one that is absent, naming its id. When every lookup succeeds,
 * bind builds the binding in one step, and getRoot returns the root it was given. Fields are
 * assigned once in the private constructor, so a binding keeps pointing at the views of the one
 * tree it was bound to.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

/**
 * Only bind creates instances, so a caller holding a binding knows each of the seventeen children
 * existed under the root at bind time.
 */
public final class DialogPostUploadOptionsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout only after all lookups succeed, so a root of
   * another type throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cancelLayout;

  @NonNull
  public final ConstraintLayout copyLayout;

  @NonNull
  public final ConstraintLayout factLayout;

  /**
   * Unlike DialogPostOptionsBinding, the copy views here use camel-case ids imgCopy and txtCopy,
   * so a missing one is reported under that same name.
   */
  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final ImageView imgFact;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final ImageView imgSlice;

  @NonNull
  public final ImageView imgVideo;

  @NonNull
  public final ConstraintLayout photoLayout;

  @NonNull
  public final ConstraintLayout sliceLayout;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtCopy;

  @NonNull
  public final TextView txtPhoto;

  /**
   * Bound from R.id.txtReport; R.id values are shared across the app's layouts, which is harmless
   * because findViewById only searches under rootView.
   */
  @NonNull
  public final TextView txtReport;

  @NonNull
  public final TextView txtSlice;

  @NonNull
  public final TextView txtVideo;

  @NonNull
  public final ConstraintLayout videoLayout;

  private DialogPostUploadOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cancelLayout, @NonNull ConstraintLayout copyLayout,
      @NonNull ConstraintLayout factLayout, @NonNull ImageView imgCopy, @NonNull ImageView imgFact,
      @NonNull ImageView imgPhoto, @NonNull ImageView imgSlice, @NonNull ImageView imgVideo,
      @NonNull ConstraintLayout photoLayout, @NonNull ConstraintLayout sliceLayout,
      @NonNull TextView txtCancel, @NonNull TextView txtCopy, @NonNull TextView txtPhoto,
      @NonNull TextView txtReport, @NonNull TextView txtSlice, @NonNull TextView txtVideo,
      @NonNull ConstraintLayout videoLayout) {
    this.rootView = rootView;
    this.cancelLayout = cancelLayout;
    this.copyLayout = copyLayout;
    this.factLayout = factLayout;
    this.imgCopy = imgCopy;
    this.imgFact = imgFact;
    this.imgPhoto = imgPhoto;
    this.imgSlice = imgSlice;
    this.imgVideo = imgVideo;
    this.photoLayout = photoLayout;
    this.sliceLayout = sliceLayout;
    this.txtCancel = txtCancel;
    this.txtCopy = txtCopy;
    this.txtPhoto = txtPhoto;
    this.txtReport = txtReport;
    this.txtSlice = txtSlice;
    this.txtVideo = txtVideo;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPostUploadOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPostUploadOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false, then adding by hand, keeps bind receiving the inflated
    // root itself. Passing true would make inflate return the parent, and bind would search the
    // parent instead. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_post_upload_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPostUploadOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Check order decides which absence is reported. For example, if both imgSlice and txtCancel
    // are missing, imgSlice is named, because it is looked up first.
    missingId: {
      // The same id also appears in DialogPostOptionsBinding; each binding only searches its own
      // root, so the two layouts do not interfere.
      id = R.id.cancelLayout;
      ConstraintLayout cancelLayout = rootView.findViewById(id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.copyLayout;
      ConstraintLayout copyLayout = rootView.findViewById(id);
      if (copyLayout == null) {
        break missingId;
      }

      id = R.id.factLayout;
      ConstraintLayout factLayout = rootView.findViewById(id);
      if (factLayout == null) {
        break missingId;
      }

      id = R.id.imgCopy;
      ImageView imgCopy = rootView.findViewById(id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.imgFact;
      ImageView imgFact = rootView.findViewById(id);
      if (imgFact == null) {
        break missingId;
      }

      id = R.id.imgPhoto;
      ImageView imgPhoto = rootView.findViewById(id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.imgSlice;
      ImageView imgSlice = rootView.findViewById(id);
      if (imgSlice == null) {
        break missingId;
      }

      id = R.id.imgVideo;
      ImageView imgVideo = rootView.findViewById(id);
      if (imgVideo == null) {
        break missingId;
      }

      id = R.id.photoLayout;
      ConstraintLayout photoLayout = rootView.findViewById(id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.sliceLayout;
      ConstraintLayout sliceLayout = rootView.findViewById(id);
      if (sliceLayout == null) {
        break missingId;
      }

      id = R.id.txtCancel;
      TextView txtCancel = rootView.findViewById(id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txtCopy;
      TextView txtCopy = rootView.findViewById(id);
      if (txtCopy == null) {
        break missingId;
      }

      id = R.id.txtPhoto;
      TextView txtPhoto = rootView.findViewById(id);
      if (txtPhoto == null) {
        break missingId;
      }

      id = R.id.txtReport;
      TextView txtReport = rootView.findViewById(id);
      if (txtReport == null) {
        break missingId;
      }

      id = R.id.txtSlice;
      TextView txtSlice = rootView.findViewById(id);
      if (txtSlice == null) {
        break missingId;
      }

      id = R.id.txtVideo;
      TextView txtVideo = rootView.findViewById(id);
      if (txtVideo == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      ConstraintLayout videoLayout = rootView.findViewById(id);
      if (videoLayout == null) {
        break missingId;
      }

      // All seventeen lookups succeeded; arguments must follow the constructor's parameter order,
      // because adjacent parameters of one type would silently swap if reordered.
      return new DialogPostUploadOptionsBinding((LinearLayout) rootView, cancelLayout, copyLayout,
          factLayout, imgCopy, imgFact, imgPhoto, imgSlice, imgVideo, photoLayout, sliceLayout,
          txtCancel, txtCopy, txtPhoto, txtReport, txtSlice, txtVideo, videoLayout);
    }
    // id still holds the id of the lookup that failed, and getResourceName renders it as
    // package:id/name, e.g. the name ending in id/videoLayout when only videoLayout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
