/*
 * Holds typed, final references to the nine views of the fragment_one_time_google_id_sync layout,
 * plus its ConstraintLayout root. inflate builds the tree and passes its root to bind. bind finds
 * each view by id, stops at the first absent one, and otherwise stores them through the private
 * constructor. The fields are set once and never change.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class FragmentOneTimeGoogleIdSyncBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final TextView errorEmail;

  @NonNull
  public final TextView errorPassword;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final Button signInBtn;

  @NonNull
  public final TextView txtForgottenPassword;

  @NonNull
  public final TextView txtProceedBy;

  /**
   * Private: bind is the only caller, and it passes a view only after confirming it was found.
   */
  private FragmentOneTimeGoogleIdSyncBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editEmail, @NonNull EditText editPassword, @NonNull TextView errorEmail,
      @NonNull TextView errorPassword, @NonNull ConstraintLayout header,
      @NonNull ImageButton imgBtnBack, @NonNull Button signInBtn,
      @NonNull TextView txtForgottenPassword, @NonNull TextView txtProceedBy) {
    this.rootView = rootView;
    this.editEmail = editEmail;
    this.editPassword = editPassword;
    this.errorEmail = errorEmail;
    this.errorPassword = errorPassword;
    this.header = header;
    this.imgBtnBack = imgBtnBack;
    this.signInBtn = signInBtn;
    this.txtForgottenPassword = txtForgottenPassword;
    this.txtProceedBy = txtProceedBy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root received by bind; with attachToParent true this is the added child, not the
    // parent.
    return rootView;
  }

  @NonNull
  public static FragmentOneTimeGoogleIdSyncBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to base the root's LayoutParams on.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOneTimeGoogleIdSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's root even when a parent is given; attaching
    // happens below.
    View root = inflater.inflate(R.layout.fragment_one_time_google_id_sync, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOneTimeGoogleIdSyncBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block; the block ends in a return, so falling out
    // of it always means a view was missing.
    missingId: {
      id = R.id.editEmail;
      // The declared type casts the found view, so a view of another class with this id throws
      // ClassCastException, not the missing-view error.
      EditText editEmail = rootView.findViewById(id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.editPassword;
      EditText editPassword = rootView.findViewById(id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.errorEmail;
      TextView errorEmail = rootView.findViewById(id);
      if (errorEmail == null) {
        break missingId;
      }

      id = R.id.errorPassword;
      TextView errorPassword = rootView.findViewById(id);
      if (errorPassword == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imgBtnBack;
      ImageButton imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.signInBtn;
      Button signInBtn = rootView.findViewById(id);
      if (signInBtn == null) {
        break missingId;
      }

      id = R.id.txtForgottenPassword;
      TextView txtForgottenPassword = rootView.findViewById(id);
      if (txtForgottenPassword == null) {
        break missingId;
      }

      id = R.id.txtProceedBy;
      TextView txtProceedBy = rootView.findViewById(id);
      if (txtProceedBy == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root must be a ConstraintLayout for this
      // cast.
      return new FragmentOneTimeGoogleIdSyncBinding((ConstraintLayout) rootView, editEmail,
          editPassword, errorEmail, errorPassword, header, imgBtnBack, signInBtn,
          txtForgottenPassword, txtProceedBy);
    }
    // For example, with signInBtn absent, six checks pass, id is R.id.signInBtn at the break, and
    // that entry name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
