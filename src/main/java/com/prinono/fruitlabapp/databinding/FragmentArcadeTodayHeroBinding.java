/*
 * Holds typed references to the views of the fragment_arcade_today_hero layout: a profile image
 * and two labels under a ConstraintLayout root. The inflate overloads produce the tree and
 * delegate to bind, which looks up all three views by id and throws if any is absent.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentArcadeTodayHeroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imgProfile;

  @NonNull
  public final TextView txtGameName;

  @NonNull
  public final TextView txtUserName;

  private FragmentArcadeTodayHeroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgProfile, @NonNull TextView txtGameName,
      @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.txtGameName = txtGameName;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArcadeTodayHeroBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArcadeTodayHeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching happens below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_arcade_today_hero, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArcadeTodayHeroBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.imgProfile;
      // findViewById searches the root and its descendants; if the view it finds is not a
      // ShapeableImageView, the implicit cast throws ClassCastException before the null check.
      ShapeableImageView imgProfile = rootView.findViewById(R.id.imgProfile);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.txtGameName;
      TextView txtGameName = rootView.findViewById(R.id.txtGameName);
      if (txtGameName == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      TextView txtUserName = rootView.findViewById(R.id.txtUserName);
      if (txtUserName == null) {
        break missingId;
      }

      // No lookup checks the root's type, so a root that is not a ConstraintLayout fails at this
      // cast after all three views were found.
      return new FragmentArcadeTodayHeroBinding((ConstraintLayout) rootView, imgProfile,
          txtGameName, txtUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
