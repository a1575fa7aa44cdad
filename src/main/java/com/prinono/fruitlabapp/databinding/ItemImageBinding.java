/*
 * Holds typed references to the photo, counter and tint views of item_image using plain view
 * binding, with no bindable variables, dirty flags or rebind scheduling. inflate never attaches
 * during inflation: it adds the root to the parent itself when asked and hands the root to bind.
 * bind looks up each required view by id and throws if any is absent.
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

public final class ItemImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewPhoto;

  @NonNull
  public final TextView textViewCounter;

  @NonNull
  public final View viewTint;

  private ItemImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageViewPhoto,
      @NonNull TextView textViewCounter, @NonNull View viewTint) {
    this.rootView = rootView;
    this.imageViewPhoto = imageViewPhoto;
    this.textViewCounter = textViewCounter;
    this.viewTint = viewTint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root parameters have no parent to resolve against
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, so bind searches the right tree.
    // Attaching afterwards with addView gives the same result, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    // Remembers which required view was missing, for the error message.
    int id;
    missingId: {
      // Checks run in the order imageViewPhoto, textViewCounter, viewTint. Only the first missing
      // view is reported; later ones are not checked.
      id = R.id.imageViewPhoto;
      ImageView imageViewPhoto = (ImageView) rootView.findViewById(id);
      if (imageViewPhoto == null) {
        break missingId;
      }

      id = R.id.textViewCounter;
      TextView textViewCounter = (TextView) rootView.findViewById(id);
      if (textViewCounter == null) {
        break missingId;
      }

      id = R.id.viewTint;
      View viewTint = rootView.findViewById(id);
      if (viewTint == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a root of another type throws ClassCastException
      // rather than the missing-view error.
      return new ItemImageBinding((ConstraintLayout) rootView, imageViewPhoto, textViewCounter,
          viewTint);
    }
    // Reached only through a break, when id still holds the missing view's id; it is turned into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
