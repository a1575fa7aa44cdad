/*
 * Caches typed references to the three children of the rv_platform layout: a card wrapping an
 * image, the image, and a name label. Either inflate method inflates that layout and calls bind,
 * which can also be used on an existing view. bind looks up the children in order and throws a
 * NullPointerException naming the first missing ID; otherwise it casts the root to
 * ConstraintLayout and builds the binding.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class RvPlatformBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child card found by ID, not the root as in the post item bindings.
   */
  @NonNull
  public final CardView cvImage;

  @NonNull
  public final ImageView imgPlatform;

  @NonNull
  public final TextView txtPlatformName;

  private RvPlatformBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvImage,
      @NonNull ImageView imgPlatform, @NonNull TextView txtPlatformName) {
    this.rootView = rootView;
    this.cvImage = cvImage;
    this.imgPlatform = imgPlatform;
    this.txtPlatformName = txtPlatformName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the root passed to bind is this layout's own view; when parent
    // is given it only supplies layout params.
    View root = inflater.inflate(R.layout.rv_platform, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvPlatformBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the first missing view in the
    // error message.
    int id;
    missingId: {
      id = R.id.cvImage;
      CardView cvImage = rootView.findViewById(R.id.cvImage);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.imgPlatform;
      ImageView imgPlatform = rootView.findViewById(R.id.imgPlatform);
      if (imgPlatform == null) {
        break missingId;
      }

      id = R.id.txtPlatformName;
      TextView txtPlatformName = rootView.findViewById(R.id.txtPlatformName);
      if (txtPlatformName == null) {
        break missingId;
      }

      // The root cast comes after all three lookups, so a wrong root type throws
      // ClassCastException only when every child exists.
      return new RvPlatformBinding((ConstraintLayout) rootView, cvImage, imgPlatform,
          txtPlatformName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
