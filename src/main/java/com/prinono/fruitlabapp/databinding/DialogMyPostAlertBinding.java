/*
 * Gives typed access to the dialog_my_post_alert layout: a CardView root holding a close button,
 * an alert image and four text views. Either inflate overload builds the tree and calls bind. bind
 * requires all six children and throws on the first one it cannot find. The private constructor
 * only stores references, and getRoot returns the card for dialog content.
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

public final class DialogMyPostAlertBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final ImageView imageAlert;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtImportant;

  @NonNull
  public final TextView txtNote1;

  @NonNull
  public final TextView txtNote2;

  private DialogMyPostAlertBinding(@NonNull CardView rootView, @NonNull Button btnClose,
      @NonNull ImageView imageAlert, @NonNull TextView txtError, @NonNull TextView txtImportant,
      @NonNull TextView txtNote1, @NonNull TextView txtNote2) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imageAlert = imageAlert;
    this.txtError = txtError;
    this.txtImportant = txtImportant;
    this.txtNote1 = txtNote1;
    this.txtNote2 = txtNote2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyPostAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, for callers that set the content
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyPostAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the card and not parent. addView below
    // performs the requested attach.
    View root = inflater.inflate(R.layout.dialog_my_post_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyPostAlertBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnClose;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.imageAlert;
      ImageView imageAlert = rootView.findViewById(id);
      if (imageAlert == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = rootView.findViewById(id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txtImportant;
      TextView txtImportant = rootView.findViewById(id);
      if (txtImportant == null) {
        break missingId;
      }

      id = R.id.txtNote1;
      TextView txtNote1 = rootView.findViewById(id);
      if (txtNote1 == null) {
        break missingId;
      }

      id = R.id.txtNote2;
      TextView txtNote2 = rootView.findViewById(id);
      if (txtNote2 == null) {
        break missingId;
      }

      // Lookups run in declaration order, so with several children absent only the first,
      // btnClose, is reported.
      return new DialogMyPostAlertBinding((CardView) rootView, btnClose, imageAlert, txtError,
          txtImportant, txtNote1, txtNote2);
    }
    // Builds the message from the last id assigned. If txtNote2 alone is missing, the message ends
    // in id/txtNote2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
