/*
 * Gives typed access to six child views of the finding_players_item layout and to its
 * ConstraintLayout root. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up every child by id and reaches the private constructor only when all six are found.
 * bind also works on a root inflated elsewhere. References are fixed at construction.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class FindingPlayersItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerChannel;

  @NonNull
  public final ImageView imgAddPlayer;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgUserType;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtUserName;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private FindingPlayersItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerChannel, @NonNull ImageView imgAddPlayer, @NonNull ImageView imgAvatar,
      @NonNull ImageView imgUserType, @NonNull TextView txtStatus, @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.dividerChannel = dividerChannel;
    this.imgAddPlayer = imgAddPlayer;
    this.imgAvatar = imgAvatar;
    this.imgUserType = imgUserType;
    this.txtStatus = txtStatus;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindingPlayersItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params, the same as calling the
    // three-argument form with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindingPlayersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only supplies layout params for the root.
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.finding_players_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindingPlayersItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it on the first absent view. Lookups
    // follow alphabetical field order, so if imgAvatar and txtStatus are both absent, only
    // imgAvatar is named.
    missingId: {
      id = R.id.dividerChannel;
      View dividerChannel = rootView.findViewById(id);
      if (dividerChannel == null) {
        break missingId;
      }

      id = R.id.imgAddPlayer;
      ImageView imgAddPlayer = (ImageView) rootView.findViewById(id);
      if (imgAddPlayer == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = (ImageView) rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgUserType;
      ImageView imgUserType = (ImageView) rootView.findViewById(id);
      if (imgUserType == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = (TextView) rootView.findViewById(id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      TextView txtUserName = (TextView) rootView.findViewById(id);
      if (txtUserName == null) {
        break missingId;
      }

      return new FindingPlayersItemBinding((ConstraintLayout) rootView, dividerChannel,
          imgAddPlayer, imgAvatar, imgUserType, txtStatus, txtUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
