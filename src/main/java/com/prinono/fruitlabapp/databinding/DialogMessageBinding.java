/*
 * Gives typed access to the dialog_message layout: a CardView root, two buttons and a message text
 * view. The inflate overloads create the tree and pass it to bind. bind looks up the buttons and
 * text, reuses the root as the card field, and throws on the first missing id. getRoot returns the
 * card.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class DialogMessageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnCancel;

  /**
   * Holds the root card itself, so it and getRoot refer to the same object.
   */
  @NonNull
  public final CardView cardSuccessRoot;

  @NonNull
  public final TextView txtMsg;

  private DialogMessageBinding(@NonNull CardView rootView, @NonNull Button btnAgree,
      @NonNull Button btnCancel, @NonNull CardView cardSuccessRoot, @NonNull TextView txtMsg) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnCancel = btnCancel;
    this.cardSuccessRoot = cardSuccessRoot;
    this.txtMsg = txtMsg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the card root rather than parent; the attach request is
    // applied by the addView below.
    View root = inflater.inflate(R.layout.dialog_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnAgree;
      Button btnAgree = rootView.findViewById(id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      // No lookup: the root serves as this field. The cast throws ClassCastException if the root
      // is not a CardView.
      CardView cardSuccessRoot = (CardView) rootView;

      id = R.id.txtMsg;
      TextView txtMsg = rootView.findViewById(id);
      if (txtMsg == null) {
        break missingId;
      }

      return new DialogMessageBinding((CardView) rootView, btnAgree, btnCancel, cardSuccessRoot,
          txtMsg);
    }
    // id identifies whichever lookup failed. A missing btnCancel yields a message ending in
    // id/btnCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
