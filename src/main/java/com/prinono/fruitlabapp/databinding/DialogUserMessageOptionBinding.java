/*
 * Binds the dialog_user_message_option layout, a LinearLayout root whose twenty-one child views
 * (seven ConstraintLayouts, seven ImageViews and seven TextViews) are kept as public final fields.
 * Both inflate overloads build the tree from the layout resource and return bind's result, and
 * bind may also be given a tree inflated elsewhere. bind resolves the children one at a time in
 * alphabetical id order and constructs the object only when all are found. Otherwise it throws a
 * NullPointerException whose message carries the first absent id. The instance holds view
 * references only and has no mutable state.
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

public final class DialogUserMessageOptionBinding implements ViewBinding {
  /**
   * Private, so callers go through getRoot; it is whatever view bind received, and only its type,
   * not an id, is checked.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public final fields give direct typed access; each is assigned once in the constructor and
   * cannot be reassigned.
   */
  @NonNull
  public final ConstraintLayout banLayout;

  @NonNull
  public final ConstraintLayout blockLayout;

  @NonNull
  public final ConstraintLayout cancelLayout;

  @NonNull
  public final ConstraintLayout copyLayout;

  @NonNull
  public final ImageView imgBan;

  @NonNull
  public final ImageView imgBlock;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final ImageView imgRemove;

  @NonNull
  public final ImageView imgSendDm;

  @NonNull
  public final ImageView imgViewProfile;

  @NonNull
  public final ConstraintLayout removeLayout;

  @NonNull
  public final ConstraintLayout sendDMLayout;

  @NonNull
  public final TextView txtBan;

  @NonNull
  public final TextView txtBlock;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtCopy;

  @NonNull
  public final TextView txtRemove;

  @NonNull
  public final TextView txtSendDm;

  @NonNull
  public final TextView txtViewProfile;

  @NonNull
  public final ConstraintLayout viewProfileLayout;

  /**
   * The private constructor only stores references; every argument comes from bind after its null
   * checks, so no field is ever null.
   */
  private DialogUserMessageOptionBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout banLayout, @NonNull ConstraintLayout blockLayout,
      @NonNull ConstraintLayout cancelLayout, @NonNull ConstraintLayout copyLayout,
      @NonNull ImageView imgBan, @NonNull ImageView imgBlock, @NonNull ImageView imgCancel,
      @NonNull ImageView imgCopy, @NonNull ImageView imgRemove, @NonNull ImageView imgSendDm,
      @NonNull ImageView imgViewProfile, @NonNull ConstraintLayout removeLayout,
      @NonNull ConstraintLayout sendDMLayout, @NonNull TextView txtBan, @NonNull TextView txtBlock,
      @NonNull TextView txtCancel, @NonNull TextView txtCopy, @NonNull TextView txtRemove,
      @NonNull TextView txtSendDm, @NonNull TextView txtViewProfile,
      @NonNull ConstraintLayout viewProfileLayout) {
    this.rootView = rootView;
    this.banLayout = banLayout;
    this.blockLayout = blockLayout;
    this.cancelLayout = cancelLayout;
    this.copyLayout = copyLayout;
    this.imgBan = imgBan;
    this.imgBlock = imgBlock;
    this.imgCancel = imgCancel;
    this.imgCopy = imgCopy;
    this.imgRemove = imgRemove;
    this.imgSendDm = imgSendDm;
    this.imgViewProfile = imgViewProfile;
    this.removeLayout = removeLayout;
    this.sendDMLayout = sendDMLayout;
    this.txtBan = txtBan;
    this.txtBlock = txtBlock;
    this.txtCancel = txtCancel;
    this.txtCopy = txtCopy;
    this.txtRemove = txtRemove;
    this.txtSendDm = txtSendDm;
    this.txtViewProfile = txtViewProfile;
    this.viewProfileLayout = viewProfileLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserMessageOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from the XML until some
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserMessageOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: with true the inflater returns the parent, whereas bind
    // needs the layout root; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_user_message_option, parent, false);
    // Attaching happens only after inflation, and it needs a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserMessageOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.banLayout;
      // findViewById searches the whole subtree of rootView, so these views may sit at any depth;
      // a wrong view class for this id throws ClassCastException instead of breaking out.
      ConstraintLayout banLayout = (ConstraintLayout) rootView.findViewById(id);
      if (banLayout == null) {
        // Leaves id at R.id.banLayout so the message after the block reports it.
        break missingId;
      }

      id = R.id.blockLayout;
      ConstraintLayout blockLayout = (ConstraintLayout) rootView.findViewById(id);
      if (blockLayout == null) {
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

      id = R.id.imgBlock;
      ImageView imgBlock = (ImageView) rootView.findViewById(id);
      // Each step follows the same pattern of setting id, looking up, casting and breaking on
      // null; binding another view needs a new step here, a field and a constructor argument.
      if (imgBlock == null) {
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

      id = R.id.imgRemove;
      ImageView imgRemove = (ImageView) rootView.findViewById(id);
      if (imgRemove == null) {
        break missingId;
      }

      id = R.id.imgSendDm;
      ImageView imgSendDm = (ImageView) rootView.findViewById(id);
      if (imgSendDm == null) {
        break missingId;
      }

      id = R.id.imgViewProfile;
      ImageView imgViewProfile = (ImageView) rootView.findViewById(id);
      if (imgViewProfile == null) {
        break missingId;
      }

      id = R.id.removeLayout;
      ConstraintLayout removeLayout = (ConstraintLayout) rootView.findViewById(id);
      if (removeLayout == null) {
        break missingId;
      }

      id = R.id.sendDMLayout;
      // If, say, only sendDMLayout and txtBlock were absent, the block would break here and the
      // message would name sendDMLayout, since later lookups never run.
      ConstraintLayout sendDMLayout = (ConstraintLayout) rootView.findViewById(id);
      if (sendDMLayout == null) {
        break missingId;
      }

      id = R.id.txtBan;
      TextView txtBan = (TextView) rootView.findViewById(id);
      if (txtBan == null) {
        break missingId;
      }

      id = R.id.txtBlock;
      TextView txtBlock = (TextView) rootView.findViewById(id);
      if (txtBlock == null) {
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

      id = R.id.viewProfileLayout;
      ConstraintLayout viewProfileLayout = (ConstraintLayout) rootView.findViewById(id);
      if (viewProfileLayout == null) {
        break missingId;
      }

      // All twenty-one lookups have passed by this point; rootView is cast to LinearLayout, which
      // throws ClassCastException if the layout root has another type.
      return new DialogUserMessageOptionBinding((LinearLayout) rootView, banLayout, blockLayout,
          cancelLayout, copyLayout, imgBan, imgBlock, imgCancel, imgCopy, imgRemove, imgSendDm,
          imgViewProfile, removeLayout, sendDMLayout, txtBan, txtBlock, txtCancel, txtCopy,
          txtRemove, txtSendDm, txtViewProfile, viewProfileLayout);
    }
    // The resource name, for example com.prinono.fruitlabapp:id/banLayout, identifies which
    // required view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown rather than null returned, so callers never receive a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
