/*
 * Binds the dialog_success layout, whose CardView root is also exposed as cardSuccessRoot,
 * together with a button and two text views. Inflation always ends in bind, which checks the three
 * child ids in order and throws naming the first missing one. The private constructor stores final
 * references only after every check passes.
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

public final class DialogSuccessBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnAgree;

  /**
   * Same object as rootView: bind takes it from the root itself instead of searching for it, so
   * getRoot() == cardSuccessRoot always holds.
   */
  @NonNull
  public final CardView cardSuccessRoot;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtTitle;

  private DialogSuccessBinding(@NonNull CardView rootView, @NonNull Button btnAgree,
      @NonNull CardView cardSuccessRoot, @NonNull TextView txtMsg, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.cardSuccessRoot = cardSuccessRoot;
    this.txtMsg = txtMsg;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attaching off, then adds the card to parent only when attachToParent is true, so
   * bind receives the card itself; parent must be non-null in that case.
   */
  @NonNull
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnAgree;
      Button btnAgree = rootView.findViewById(id);
      if (btnAgree == null) {
        break missingId;
      }

      // No lookup or null check here: the root is always present, so this step never leaves the
      // block, and id still holds R.id.btnAgree. A root that is not a CardView makes this cast
      // throw ClassCastException.
      CardView cardSuccessRoot = (CardView) rootView;

      id = R.id.txtMsg;
      TextView txtMsg = rootView.findViewById(id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogSuccessBinding((CardView) rootView, btnAgree, cardSuccessRoot, txtMsg,
          txtTitle);
    }
    // id can only be btnAgree, txtMsg or txtTitle at this point, never an id for the card itself.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
