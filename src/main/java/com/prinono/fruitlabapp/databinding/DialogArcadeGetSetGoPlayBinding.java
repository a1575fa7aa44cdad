/*
 * Gives typed, non-null access to the views of the dialog_arcade_get_set_go_play layout, a
 * CardView with an icon, title, subtitle, note text, a close label and a button. Either inflate
 * overload inflates the layout and passes its root to bind. bind finds each view by id in a fixed
 * order and constructs the binding only when all are present, throwing a NullPointerException that
 * names the first missing id otherwise.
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
 * Fields are final and set once, so each keeps referring to the same view for the binding's
 * lifetime.
 */
public final class DialogArcadeGetSetGoPlayBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnTakeMeThere;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView txtGetSetGoNote;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private; bind calls it only after every lookup has returned a view.
   */
  private DialogArcadeGetSetGoPlayBinding(@NonNull CardView rootView,
      @NonNull Button btnTakeMeThere, @NonNull View divider, @NonNull View divider2,
      @NonNull ImageView imgIcon, @NonNull TextView tvClose, @NonNull TextView txtGetSetGoNote,
      @NonNull TextView txtSubTitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnTakeMeThere = btnTakeMeThere;
    this.divider = divider;
    this.divider2 = divider2;
    this.imgIcon = imgIcon;
    this.tvClose = tvClose;
    this.txtGetSetGoNote = txtGetSetGoNote;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogArcadeGetSetGoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogArcadeGetSetGoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the new root, not the parent, comes back; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.dialog_arcade_get_set_go_play, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogArcadeGetSetGoPlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Each lookup first stores its id, so a break carries the id of the view that was not found to
    // the code after the block.
    missingId: {
      id = R.id.btnTakeMeThere;
      Button btnTakeMeThere = rootView.findViewById(id);
      if (btnTakeMeThere == null) {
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

      id = R.id.txtGetSetGoNote;
      TextView txtGetSetGoNote = rootView.findViewById(id);
      if (txtGetSetGoNote == null) {
        break missingId;
      }

      id = R.id.txtSubTitle;
      TextView txtSubTitle = rootView.findViewById(id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a CardView; this runs only
      // after all eight lookups succeed.
      return new DialogArcadeGetSetGoPlayBinding((CardView) rootView, btnTakeMeThere, divider,
          divider2, imgIcon, tvClose, txtGetSetGoNote, txtSubTitle, txtTitle);
    }
    // For example, if txtSubTitle is missing, the lookups stop there and the message names
    // R.id.txtSubTitle as package:id/txtSubTitle; views later in the order are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
