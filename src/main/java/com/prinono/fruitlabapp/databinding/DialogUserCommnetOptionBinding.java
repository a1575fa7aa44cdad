/*
 * Binds the dialog_user_commnet_option layout into a LinearLayout root plus twelve child views:
 * four ConstraintLayouts, four ImageViews and four TextViews. The inflate overloads build the tree
 * from the layout and then call bind, which resolves every child by id in alphabetical order and
 * throws a NullPointerException naming the first one not found. Because construction happens only
 * after all lookups succeed, every public field of a returned instance is non-null.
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

public final class DialogUserCommnetOptionBinding implements ViewBinding {
  /**
   * The root view handed to bind; it is not among the ids looked up, so the layout's root needs no
   * id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout banLayout;

  @NonNull
  public final ConstraintLayout cancelLayout;

  @NonNull
  public final ConstraintLayout copyLayout;

  @NonNull
  public final ImageView imgBan;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final ImageView imgViewProfile;

  @NonNull
  public final TextView txtBan;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtCopy;

  @NonNull
  public final TextView txtViewProfile;

  @NonNull
  public final ConstraintLayout viewProfileLayout;

  private DialogUserCommnetOptionBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout banLayout, @NonNull ConstraintLayout cancelLayout,
      @NonNull ConstraintLayout copyLayout, @NonNull ImageView imgBan,
      @NonNull ImageView imgCancel, @NonNull ImageView imgCopy, @NonNull ImageView imgViewProfile,
      @NonNull TextView txtBan, @NonNull TextView txtCancel, @NonNull TextView txtCopy,
      @NonNull TextView txtViewProfile, @NonNull ConstraintLayout viewProfileLayout) {
    this.rootView = rootView;
    this.banLayout = banLayout;
    this.cancelLayout = cancelLayout;
    this.copyLayout = copyLayout;
    this.imgBan = imgBan;
    this.imgCancel = imgCancel;
    this.imgCopy = imgCopy;
    this.imgViewProfile = imgViewProfile;
    this.txtBan = txtBan;
    this.txtCancel = txtCancel;
    this.txtCopy = txtCopy;
    this.txtViewProfile = txtViewProfile;
    this.viewProfileLayout = viewProfileLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserCommnetOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are dropped; use the
    // three-argument form when the eventual container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserCommnetOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return the parent instead of
    // the layout root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.dialog_user_commnet_option, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserCommnetOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.banLayout;
      // If a view with this id exists but has a different class, the cast throws
      // ClassCastException rather than taking the break path.
      ConstraintLayout banLayout = (ConstraintLayout) rootView.findViewById(id);
      if (banLayout == null) {
        // Breaking out of the labeled block skips the constructor and leaves id set to this
        // lookup's id for the error message.
        break missingId;
      }

      id = R.id.cancelLayout;
      ConstraintLayout cancelLayout = (ConstraintLayout) rootView.findViewById(id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.copyLayout;
      ConstraintLayout copyLayout = (ConstraintLayout) rootView.findViewById(id);
      if (copyLayout == null) {
        break missingId;
      }

      id = R.id.imgBan;
      ImageView imgBan = (ImageView) rootView.findViewById(id);
      if (imgBan == null) {
        break missingId;
      }

      id = R.id.imgCancel;
      ImageView imgCancel = (ImageView) rootView.findViewById(id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.imgCopy;
      ImageView imgCopy = (ImageView) rootView.findViewById(id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.imgViewProfile;
      ImageView imgViewProfile = (ImageView) rootView.findViewById(id);
      if (imgViewProfile == null) {
        break missingId;
      }

      id = R.id.txtBan;
      TextView txtBan = (TextView) rootView.findViewById(id);
      if (txtBan == null) {
        break missingId;
      }

      id = R.id.txtCancel;
      TextView txtCancel = (TextView) rootView.findViewById(id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txtCopy;
      TextView txtCopy = (TextView) rootView.findViewById(id);
      if (txtCopy == null) {
        break missingId;
      }

      id = R.id.txtViewProfile;
      TextView txtViewProfile = (TextView) rootView.findViewById(id);
      if (txtViewProfile == null) {
        break missingId;
      }

      id = R.id.viewProfileLayout;
      ConstraintLayout viewProfileLayout = (ConstraintLayout) rootView.findViewById(id);
      if (viewProfileLayout == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout requires the inflated layout's root to be a LinearLayout.
      return new DialogUserCommnetOptionBinding((LinearLayout) rootView, banLayout, cancelLayout,
          copyLayout, imgBan, imgCancel, imgCopy, imgViewProfile, txtBan, txtCancel, txtCopy,
          txtViewProfile, viewProfileLayout);
    }
    // Produces a name such as com.prinono.fruitlabapp:id/banLayout, so the failing id is readable
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
