/*
 * Binds the rv_grp_member_item layout, two text views under a ConstraintLayout root. The inflate
 * overloads build the layout and pass its root to bind. bind finds txtMemberName and then
 * txtStatus, and returns an immutable instance only if both exist. Otherwise it throws naming the
 * first one not found.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class RvGrpMemberItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtMemberName;

  @NonNull
  public final TextView txtStatus;

  /**
   * Private; reached only from bind once both lookups have succeeded.
   */
  private RvGrpMemberItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtMemberName, @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.txtMemberName = txtMemberName;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvGrpMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvGrpMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater, so a true flag with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.rv_grp_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvGrpMemberItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // With both text views absent, the message reports txtMemberName, because the block exits at
      // the first failure.
      id = R.id.txtMemberName;
      TextView txtMemberName = rootView.findViewById(id);
      if (txtMemberName == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = rootView.findViewById(id);
      if (txtStatus == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other type
      // throws ClassCastException.
      return new RvGrpMemberItemBinding((ConstraintLayout) rootView, txtMemberName, txtStatus);
    }
    // Resolves the id left by the failing lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
