/*
 * Binds the views of the dialog_upload_option layout into one object with a typed field per view,
 * so callers reach each view without repeated lookups. Either inflate overload builds the view
 * tree and hands it to bind, which finds all nine child views by id and throws a
 * NullPointerException naming the first one it cannot find. bind can also be called directly on a
 * tree inflated elsewhere. The root must be a LinearLayout, and the object holds view references
 * only, with no other state.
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

public final class DialogUploadOptionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires; it is the
   * view passed to bind, not a child found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cancelLayout;

  @NonNull
  public final ConstraintLayout editVideoCl;

  @NonNull
  public final ImageView imgRemove;

  @NonNull
  public final ConstraintLayout removeLayout;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtRemove;

  @NonNull
  public final TextView txtSendDm;

  @NonNull
  public final TextView txtViewProfile;

  @NonNull
  public final ConstraintLayout uploadOriginalCl;

  /**
   * Private, so bind is the only way an instance is made, and only after every view has been found
   * non-null.
   */
  private DialogUploadOptionBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cancelLayout, @NonNull ConstraintLayout editVideoCl,
      @NonNull ImageView imgRemove, @NonNull ConstraintLayout removeLayout,
      @NonNull TextView txtCancel, @NonNull TextView txtRemove, @NonNull TextView txtSendDm,
      @NonNull TextView txtViewProfile, @NonNull ConstraintLayout uploadOriginalCl) {
    this.rootView = rootView;
    this.cancelLayout = cancelLayout;
    this.editVideoCl = editVideoCl;
    this.imgRemove = imgRemove;
    this.removeLayout = removeLayout;
    this.txtCancel = txtCancel;
    this.txtRemove = txtRemove;
    this.txtSendDm = txtSendDm;
    this.txtViewProfile = txtViewProfile;
    this.uploadOriginalCl = uploadOriginalCl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout params for the root, so layout_width and
    // layout_height set on the root in XML are not applied until a container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so that inflate returns the layout's own root rather than the
    // parent; the parent is still used to create fitting layout params.
    View root = inflater.inflate(R.layout.dialog_upload_option, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancelLayout;
      // findViewById searches rootView and all its descendants; the cast throws ClassCastException
      // if a view with this id exists but is not a ConstraintLayout.
      ConstraintLayout cancelLayout = (ConstraintLayout) rootView.findViewById(id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.editVideoCl;
      ConstraintLayout editVideoCl = (ConstraintLayout) rootView.findViewById(id);
      if (editVideoCl == null) {
        break missingId;
      }

      id = R.id.imgRemove;
      ImageView imgRemove = (ImageView) rootView.findViewById(id);
      if (imgRemove == null) {
        break missingId;
      }

      id = R.id.removeLayout;
      ConstraintLayout removeLayout = (ConstraintLayout) rootView.findViewById(id);
      if (removeLayout == null) {
        break missingId;
      }

      id = R.id.txtCancel;
      TextView txtCancel = (TextView) rootView.findViewById(id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txtRemove;
      TextView txtRemove = (TextView) rootView.findViewById(id);
      if (txtRemove == null) {
        break missingId;
      }

      id = R.id.txtSendDm;
      TextView txtSendDm = (TextView) rootView.findViewById(id);
      if (txtSendDm == null) {
        break missingId;
      }

      id = R.id.txtViewProfile;
      TextView txtViewProfile = (TextView) rootView.findViewById(id);
      if (txtViewProfile == null) {
        break missingId;
      }

      id = R.id.uploadOriginalCl;
      ConstraintLayout uploadOriginalCl = (ConstraintLayout) rootView.findViewById(id);
      if (uploadOriginalCl == null) {
        break missingId;
      }

      // rootView itself is cast to LinearLayout, so a tree whose root is another type fails here
      // with ClassCastException.
      return new DialogUploadOptionBinding((LinearLayout) rootView, cancelLayout, editVideoCl,
          imgRemove, removeLayout, txtCancel, txtRemove, txtSendDm, txtViewProfile,
          uploadOriginalCl);
    }
    // Reached only through a break, so id holds the first absent id in lookup order; for example,
    // if both txtRemove and txtSendDm are absent, the message names txtRemove.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
