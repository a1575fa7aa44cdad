/*
 * Binds the activity_video_picker layout, a ConstraintLayout root holding ten required views.
 * Among them are an ExoPlayer PlayerView and a Material FloatingActionButton, alongside standard
 * widgets and a RecyclerView. The inflate overloads create the tree and route it through bind,
 * which checks each id in a fixed sequence. bind throws a NullPointerException with the resource
 * name of the first one absent, so a returned binding always carries non-null references for every
 * public field, fixed for its lifetime.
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
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityVideoPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabSlice;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ConstraintLayout layoutToolbar;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recyclerViewPhotos;

  @NonNull
  public final TextView textViewNext;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final ImageView viewExpand;

  private ActivityVideoPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabSlice, @NonNull ImageView imageViewBack,
      @NonNull ConstraintLayout layoutToolbar, @NonNull PlayerView playerView,
      @NonNull ProgressBar progressbar, @NonNull RecyclerView recyclerViewPhotos,
      @NonNull TextView textViewNext, @NonNull TextView textViewTitle,
      @NonNull TextView txtDuration, @NonNull ImageView viewExpand) {
    this.rootView = rootView;
    this.fabSlice = fabSlice;
    this.imageViewBack = imageViewBack;
    this.layoutToolbar = layoutToolbar;
    this.playerView = playerView;
    this.progressbar = progressbar;
    this.recyclerViewPhotos = recyclerViewPhotos;
    this.textViewNext = textViewNext;
    this.textViewTitle = textViewTitle;
    this.txtDuration = txtDuration;
    this.viewExpand = viewExpand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root even when a parent is
    // given, which is what bind requires; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_video_picker, parent, false);
    if (attachToParent) {
      // Callers passing true must also pass a non-null parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Unlike in some of the other bindings, id is written only inside each failure branch here;
      // either way it holds the failing id when the block is left.
      FloatingActionButton fabSlice = rootView.findViewById(R.id.fabSlice);
      if (fabSlice == null) {
        id = R.id.fabSlice;
        break missingId;
      }

      ImageView imageViewBack = rootView.findViewById(R.id.imageView_back);
      if (imageViewBack == null) {
        id = R.id.imageView_back;
        break missingId;
      }

      ConstraintLayout layoutToolbar = rootView.findViewById(R.id.layout_toolbar);
      if (layoutToolbar == null) {
        id = R.id.layout_toolbar;
        break missingId;
      }

      // PlayerView comes from the ExoPlayer UI library. A layout that declares a different view
      // type under playerView would fail the assignment's implicit cast at runtime.
      PlayerView playerView = rootView.findViewById(R.id.playerView);
      if (playerView == null) {
        id = R.id.playerView;
        break missingId;
      }

      ProgressBar progressbar = rootView.findViewById(R.id.progressbar);
      if (progressbar == null) {
        id = R.id.progressbar;
        break missingId;
      }

      // The lookup order decides which id is reported. With both progressbar and txtDuration
      // absent, the message names progressbar because its check comes first.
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

      TextView txtDuration = rootView.findViewById(R.id.txtDuration);
      if (txtDuration == null) {
        id = R.id.txtDuration;
        break missingId;
      }

      ImageView viewExpand = rootView.findViewById(R.id.viewExpand);
      if (viewExpand == null) {
        id = R.id.viewExpand;
        break missingId;
      }

      // Reached only if all ten lookups found a view; the root cast requires a ConstraintLayout.
      return new ActivityVideoPickerBinding((ConstraintLayout) rootView, fabSlice, imageViewBack,
          layoutToolbar, playerView, progressbar, recyclerViewPhotos, textViewNext, textViewTitle,
          txtDuration, viewExpand);
    }
    // Turns the stored integer id into its qualified name, such as package:id/fabSlice, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
