/*
 * Gives typed access to the eleven required child views of the dialog_arcade_cancel_request
 * layout, whose root is a CardView rather than a ConstraintLayout. The inflate overloads build the
 * view tree and hand its root to bind. bind finds each child by id in a fixed order and returns a
 * holder only if all eleven exist. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class DialogArcadeCancelRequestBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot returns a CardView and bind casts the root to that class.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * divider and divider2 are plain Views; bind only checks that they are present.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView txtCancelRequestNote;

  @NonNull
  public final TextView txtChallengeName;

  @NonNull
  public final TextView txtRef;

  @NonNull
  public final TextView txtRefDate;

  @NonNull
  public final TextView txtRefValue;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so only bind calls it, after confirming all eleven children, and no field is left
   * null.
   */
  private DialogArcadeCancelRequestBinding(@NonNull CardView rootView, @NonNull Button btnConfirm,
      @NonNull View divider, @NonNull View divider2, @NonNull ImageView imgIcon,
      @NonNull TextView tvClose, @NonNull TextView txtCancelRequestNote,
      @NonNull TextView txtChallengeName, @NonNull TextView txtRef, @NonNull TextView txtRefDate,
      @NonNull TextView txtRefValue, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.divider = divider;
    this.divider2 = divider2;
    this.imgIcon = imgIcon;
    this.tvClose = tvClose;
    this.txtCancelRequestNote = txtCancelRequestNote;
    this.txtChallengeName = txtChallengeName;
    this.txtRef = txtRef;
    this.txtRefDate = txtRefDate;
    this.txtRefValue = txtRefValue;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogArcadeCancelRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogArcadeCancelRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the inflater returns this layout's CardView root. The
    // addView below attaches it only on request, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_arcade_cancel_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogArcadeCancelRequestBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Checks follow the field order, so the error names the earliest absent id: with txtRef and
    // txtTitle both missing, the message names txtRef.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.txtCancelRequestNote;
      TextView txtCancelRequestNote = rootView.findViewById(id);
      if (txtCancelRequestNote == null) {
        break missingId;
      }

      id = R.id.txtChallengeName;
      TextView txtChallengeName = rootView.findViewById(id);
      if (txtChallengeName == null) {
        break missingId;
      }

      id = R.id.txtRef;
      TextView txtRef = rootView.findViewById(id);
      if (txtRef == null) {
        break missingId;
      }

      id = R.id.txtRefDate;
      TextView txtRefDate = rootView.findViewById(id);
      if (txtRefDate == null) {
        break missingId;
      }

      id = R.id.txtRefValue;
      TextView txtRefValue = rootView.findViewById(id);
      if (txtRefValue == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The CardView cast can still throw ClassCastException after all lookups pass, if the
      // layout's root is of another class.
      return new DialogArcadeCancelRequestBinding((CardView) rootView, btnConfirm, divider, divider2,
          imgIcon, tvClose, txtCancelRequestNote, txtChallengeName, txtRef, txtRefDate, txtRefValue,
          txtTitle);
    }
    // If btnConfirm is absent, this reports "com.prinono.fruitlabapp:id/btnConfirm", and no later
    // id is checked.
    String missingId = rootView.getResources().getResourceName(id);
    // After any break, execution always ends at this throw, so bind never returns a partly filled
    // holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
