/*
 * Gives typed, non-null access to the views of the dialog_arcade_play_game layout, a CardView with
 * an icon, title, note text, a close label and a confirm button. Both inflate overloads inflate
 * the layout and pass its root to bind. bind looks up each view in a fixed order and constructs
 * the binding only when all seven are found, otherwise throwing a NullPointerException that names
 * the first missing id.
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

/**
 * Fields are final and assigned once, so each always refers to the view found by bind.
 */
public final class DialogArcadePlayGameBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnConfirm;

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
  public final TextView txtTitle;

  /**
   * Private; only bind constructs instances, after its null checks pass.
   */
  private DialogArcadePlayGameBinding(@NonNull CardView rootView, @NonNull Button btnConfirm,
      @NonNull View divider, @NonNull View divider2, @NonNull ImageView imgIcon,
      @NonNull TextView tvClose, @NonNull TextView txtCancelRequestNote, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.divider = divider;
    this.divider2 = divider2;
    this.imgIcon = imgIcon;
    this.tvClose = tvClose;
    this.txtCancelRequestNote = txtCancelRequestNote;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogArcadePlayGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to be resolved against and are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogArcadePlayGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the new root is returned and the optional attach is done
    // below.
    View root = inflater.inflate(R.layout.dialog_arcade_play_game, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogArcadePlayGameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // id is set before each lookup so a break leaves it naming the missing view.
    missingId: {
      // R.id.btnConfirm is one app-wide constant also used by the confirmation dialog's binding;
      // the lookup searches only under this root, so the two dialogs never pick up each other's
      // button.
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

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView; reached only when all seven
      // lookups succeed.
      return new DialogArcadePlayGameBinding((CardView) rootView, btnConfirm, divider, divider2,
          imgIcon, tvClose, txtCancelRequestNote, txtTitle);
    }
    // For example, if txtCancelRequestNote is missing, the message names it as
    // package:id/txtCancelRequestNote and txtTitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
