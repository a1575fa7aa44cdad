/*
 * Holds typed references for the fragment_slice_video_preview layout, whose root is a
 * RelativeLayout, and three child views: a button, an image and a VideoView. inflate inflates the
 * layout, adds it to a parent when asked, and hands the root to bind. bind searches for each child
 * by id in order and creates the instance only if all three are found. A null lookup ends the
 * search with a NullPointerException that names the id.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class FragmentSliceVideoPreviewBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so bind needs the layout root to be one; getRoot returns this field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnUploadSlice;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final VideoView videoView;

  private FragmentSliceVideoPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnUploadSlice, @NonNull ImageView imageViewBack,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.btnUploadSlice = btnUploadSlice;
    this.imageViewBack = imageViewBack;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSliceVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSliceVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root; a non-null parent is
    // required only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_slice_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSliceVideoPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so the throw after the block reports the first child that was
    // not found.
    missingId: {
      id = R.id.btnUploadSlice;
      Button btnUploadSlice = rootView.findViewById(id);
      if (btnUploadSlice == null) {
        break missingId;
      }

      // The id uses an underscore while the field is camel case; the lookup follows the id.
      id = R.id.imageView_back;
      ImageView imageViewBack = rootView.findViewById(id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.videoView;
      // Assigning the generic result to VideoView adds a cast, so a different view class with this
      // id throws ClassCastException.
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the layout root is of another type.
      return new FragmentSliceVideoPreviewBinding((RelativeLayout) rootView, btnUploadSlice,
          imageViewBack, videoView);
    }
    // getResourceName supplies a readable id name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
