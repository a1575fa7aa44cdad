/*
 * Collects typed references to every required view of the activity_slice_picker layout, whose root
 * is a ConstraintLayout. inflate creates the tree and hands it to bind, which fetches thirteen
 * children by id in a fixed order. bind stops at the first absent child and throws with that id's
 * resource name. The root itself is stored twice, as rootView for getRoot and as the public field
 * clparent, so both name the same object.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class ActivitySlicePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clparent;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutToolbar;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recyclerViewPhotos;

  @NonNull
  public final TextView textViewLibrary;

  @NonNull
  public final TextView textViewNext;

  @NonNull
  public final TextView textViewPhoto;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final VideoView videoview;

  @NonNull
  public final ImageView viewExpand;

  /**
   * Kept apart from viewExpand: this field is bound to the separate id view_expand and typed as a
   * plain View, whereas viewExpand is an ImageView found under the id viewExpand.
   */
  @NonNull
  public final View viewExpand1;

  @NonNull
  public final ImageView viewMultipleSelect;

  private ActivitySlicePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clparent, @NonNull ImageView imageViewBack,
      @NonNull LinearLayout layoutBottom, @NonNull ConstraintLayout layoutToolbar,
      @NonNull ProgressBar progressbar, @NonNull RecyclerView recyclerViewPhotos,
      @NonNull TextView textViewLibrary, @NonNull TextView textViewNext,
      @NonNull TextView textViewPhoto, @NonNull TextView textViewTitle,
      @NonNull VideoView videoview, @NonNull ImageView viewExpand, @NonNull View viewExpand1,
      @NonNull ImageView viewMultipleSelect) {
    this.rootView = rootView;
    // bind passes clparent and rootView the same object, so changes made through either field
    // affect one view.
    this.clparent = clparent;
    this.imageViewBack = imageViewBack;
    this.layoutBottom = layoutBottom;
    this.layoutToolbar = layoutToolbar;
    this.progressbar = progressbar;
    this.recyclerViewPhotos = recyclerViewPhotos;
    this.textViewLibrary = textViewLibrary;
    this.textViewNext = textViewNext;
    this.textViewPhoto = textViewPhoto;
    this.textViewTitle = textViewTitle;
    this.videoview = videoview;
    this.viewExpand = viewExpand;
    this.viewExpand1 = viewExpand1;
    this.viewMultipleSelect = viewMultipleSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySlicePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySlicePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so this call returns it directly; layout params still come
    // from parent when one is given.
    View root = inflater.inflate(R.layout.activity_slice_picker, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySlicePickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // clparent is the root itself rather than a looked-up child, so it can never be missing. A
      // root that is not a ConstraintLayout fails this cast before any lookup runs.
      ConstraintLayout clparent = (ConstraintLayout) rootView;

      // Here id is set before each lookup. On a break it already holds the id that failed, so the
      // shared exception code below can report it without further checks.
      id = R.id.imageView_back;
      ImageView imageViewBack = rootView.findViewById(R.id.imageView_back);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(R.id.layout_bottom);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      ConstraintLayout layoutToolbar = rootView.findViewById(R.id.layout_toolbar);
      if (layoutToolbar == null) {
        break missingId;
      }

      // The checks follow declaration order. If progressbar and videoview were both missing, the
      // exception would name only progressbar, because the break happens at the first failure.
      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(R.id.progressbar);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.recyclerView_photos;
      RecyclerView recyclerViewPhotos = rootView.findViewById(R.id.recyclerView_photos);
      if (recyclerViewPhotos == null) {
        break missingId;
      }

      id = R.id.textView_library;
      TextView textViewLibrary = rootView.findViewById(R.id.textView_library);
      if (textViewLibrary == null) {
        break missingId;
      }

      id = R.id.textView_next;
      TextView textViewNext = rootView.findViewById(R.id.textView_next);
      if (textViewNext == null) {
        break missingId;
      }

      id = R.id.textView_photo;
      TextView textViewPhoto = rootView.findViewById(R.id.textView_photo);
      if (textViewPhoto == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = rootView.findViewById(R.id.textView_title);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.videoview;
      VideoView videoview = rootView.findViewById(R.id.videoview);
      if (videoview == null) {
        break missingId;
      }

      id = R.id.viewExpand;
      ImageView viewExpand = rootView.findViewById(R.id.viewExpand);
      if (viewExpand == null) {
        break missingId;
      }

      // This id is distinct from the viewExpand id looked up just above. A layout that declares
      // only one of the two fails at whichever check has no match.
      id = R.id.view_expand;
      View viewExpand1 = rootView.findViewById(R.id.view_expand);
      if (viewExpand1 == null) {
        break missingId;
      }

      id = R.id.view_multipleSelect;
      ImageView viewMultipleSelect = rootView.findViewById(R.id.view_multipleSelect);
      if (viewMultipleSelect == null) {
        break missingId;
      }

      // Only reached after all thirteen lookups returned non-null views, so every field of the
      // binding is filled.
      return new ActivitySlicePickerBinding((ConstraintLayout) rootView, clparent, imageViewBack,
          layoutBottom, layoutToolbar, progressbar, recyclerViewPhotos, textViewLibrary,
          textViewNext, textViewPhoto, textViewTitle, videoview, viewExpand, viewExpand1,
          viewMultipleSelect);
    }
    // Resolves the integer id to its qualified resource name so the message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
