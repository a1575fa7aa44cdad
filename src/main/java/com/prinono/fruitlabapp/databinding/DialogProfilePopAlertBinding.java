/*
 * Binds the dialog_profile_pop_alert layout, whose root is a CardView holding a Button, an
 * ImageView and sixteen TextViews exposed as public final fields. inflate turns the layout into
 * views and passes the root to bind. bind looks up the eighteen children in a fixed order and
 * throws at the first absent one, naming it by resource name. Once every lookup succeeds, the
 * binding is built in a single constructor call and getRoot returns the CardView.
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
 * Instances are created only by bind, which both inflate overloads call, so a returned binding has
 * every child present.
 */
public final class DialogProfilePopAlertBinding implements ViewBinding {
  /**
   * The view given to bind, cast to CardView once every child has been found; a root of another
   * type throws ClassCastException at that final step.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Typed as Button, so the view behind R.id.btnClose must be a Button or subclass for the field
   * assignment to hold.
   */
  @NonNull
  public final Button btnClose;

  @NonNull
  public final ImageView imageAlert;

  @NonNull
  public final TextView txtBonus;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtExchangingPIPs;

  @NonNull
  public final TextView txtImportant;

  @NonNull
  public final TextView txtNote1;

  /**
   * Bound from R.id.txtNote12, a separate view from txtNote1; the same holds for txtNote22 and
   * txtNote2.
   */
  @NonNull
  public final TextView txtNote12;

  @NonNull
  public final TextView txtNote2;

  @NonNull
  public final TextView txtNote22;

  @NonNull
  public final TextView txtNote3;

  @NonNull
  public final TextView txtNote4;

  @NonNull
  public final TextView txtNote5;

  @NonNull
  public final TextView txtNote6;

  @NonNull
  public final TextView txtNote7;

  @NonNull
  public final TextView txtQuestionsOrHelp;

  @NonNull
  public final TextView txtReferYourFriends;

  @NonNull
  public final TextView txtXp;

  private DialogProfilePopAlertBinding(@NonNull CardView rootView, @NonNull Button btnClose,
      @NonNull ImageView imageAlert, @NonNull TextView txtBonus, @NonNull TextView txtError,
      @NonNull TextView txtExchangingPIPs, @NonNull TextView txtImportant, @NonNull TextView txtNote1,
      @NonNull TextView txtNote12, @NonNull TextView txtNote2, @NonNull TextView txtNote22,
      @NonNull TextView txtNote3, @NonNull TextView txtNote4, @NonNull TextView txtNote5,
      @NonNull TextView txtNote6, @NonNull TextView txtNote7, @NonNull TextView txtQuestionsOrHelp,
      @NonNull TextView txtReferYourFriends, @NonNull TextView txtXp) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imageAlert = imageAlert;
    this.txtBonus = txtBonus;
    this.txtError = txtError;
    this.txtExchangingPIPs = txtExchangingPIPs;
    this.txtImportant = txtImportant;
    this.txtNote1 = txtNote1;
    this.txtNote12 = txtNote12;
    this.txtNote2 = txtNote2;
    this.txtNote22 = txtNote22;
    this.txtNote3 = txtNote3;
    this.txtNote4 = txtNote4;
    this.txtNote5 = txtNote5;
    this.txtNote6 = txtNote6;
    this.txtNote7 = txtNote7;
    this.txtQuestionsOrHelp = txtQuestionsOrHelp;
    this.txtReferYourFriends = txtReferYourFriends;
    this.txtXp = txtXp;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProfilePopAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the CardView is returned detached and without layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProfilePopAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the CardView itself, not the parent, which
    // bind needs to search. parent still supplies layout parameters, and the add happens below
    // only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_profile_pop_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProfilePopAlertBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // The check order is alphabetical by id rather than numeric, so txtNote12 is checked before
    // txtNote2. For example, if txtNote12 and txtNote2 are both missing, the message names
    // txtNote12.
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

      id = R.id.txtBonus;
      TextView txtBonus = rootView.findViewById(id);
      if (txtBonus == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = rootView.findViewById(id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txtExchangingPIPs;
      TextView txtExchangingPIPs = rootView.findViewById(id);
      if (txtExchangingPIPs == null) {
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

      id = R.id.txtNote12;
      TextView txtNote12 = rootView.findViewById(id);
      if (txtNote12 == null) {
        break missingId;
      }

      id = R.id.txtNote2;
      TextView txtNote2 = rootView.findViewById(id);
      if (txtNote2 == null) {
        break missingId;
      }

      id = R.id.txtNote22;
      TextView txtNote22 = rootView.findViewById(id);
      if (txtNote22 == null) {
        break missingId;
      }

      id = R.id.txtNote3;
      TextView txtNote3 = rootView.findViewById(id);
      if (txtNote3 == null) {
        break missingId;
      }

      id = R.id.txtNote4;
      TextView txtNote4 = rootView.findViewById(id);
      if (txtNote4 == null) {
        break missingId;
      }

      id = R.id.txtNote5;
      TextView txtNote5 = rootView.findViewById(id);
      if (txtNote5 == null) {
        break missingId;
      }

      id = R.id.txtNote6;
      TextView txtNote6 = rootView.findViewById(id);
      if (txtNote6 == null) {
        break missingId;
      }

      id = R.id.txtNote7;
      TextView txtNote7 = rootView.findViewById(id);
      if (txtNote7 == null) {
        break missingId;
      }

      id = R.id.txtQuestionsOrHelp;
      TextView txtQuestionsOrHelp = rootView.findViewById(id);
      if (txtQuestionsOrHelp == null) {
        break missingId;
      }

      id = R.id.txtReferYourFriends;
      TextView txtReferYourFriends = rootView.findViewById(id);
      if (txtReferYourFriends == null) {
        break missingId;
      }

      id = R.id.txtXp;
      TextView txtXp = rootView.findViewById(id);
      if (txtXp == null) {
        break missingId;
      }

      // All eighteen lookups succeeded. The fourteen TextView arguments in a row must stay in the
      // constructor's order, since swapping any two still compiles but binds the wrong view to a
      // field.
      return new DialogProfilePopAlertBinding((CardView) rootView, btnClose, imageAlert, txtBonus,
          txtError, txtExchangingPIPs, txtImportant, txtNote1, txtNote12, txtNote2, txtNote22,
          txtNote3, txtNote4, txtNote5, txtNote6, txtNote7, txtQuestionsOrHelp,
          txtReferYourFriends, txtXp);
    }
    // id holds the failed lookup's id, which getResourceName renders as package:id/name. For
    // example, if only txtXp is absent, the message ends with id/txtXp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
