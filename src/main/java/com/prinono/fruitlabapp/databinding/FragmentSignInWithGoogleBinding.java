/*
 * Binds the fragment_sign_in_with_google layout to one object with a final field for each of its
 * twelve named child views plus the root. inflate inflates the layout without attaching it,
 * optionally adds it to a parent, and then calls bind. bind searches the root for each id in turn.
 * The first lookup that returns null ends the search, and the method throws a NullPointerException
 * naming that id. Only when every lookup succeeds is the private constructor called, so any
 * instance that exists has no null fields.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class FragmentSignInWithGoogleBinding implements ViewBinding {
  /**
   * The root given to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSignInWithGoogle;

  @NonNull
  public final Button btnSignUpWithGoogle;

  /**
   * A separate ConstraintLayout found by id inside the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvVersionInfo;

  @NonNull
  public final TextView txtCreateAccount;

  @NonNull
  public final TextView txtNewUser;

  @NonNull
  public final TextView txtProceedBy;

  /**
   * Declared as plain View, so the lookup accepts a view of any class that has this id.
   */
  @NonNull
  public final View view3;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every
   * argument for null.
   */
  private FragmentSignInWithGoogleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSignInWithGoogle, @NonNull Button btnSignUpWithGoogle,
      @NonNull ConstraintLayout header, @NonNull ImageView imageView19,
      @NonNull ImageView imageView2, @NonNull ImageButton imgBtnBack, @NonNull TextView textView2,
      @NonNull TextView tvVersionInfo, @NonNull TextView txtCreateAccount,
      @NonNull TextView txtNewUser, @NonNull TextView txtProceedBy, @NonNull View view3) {
    this.rootView = rootView;
    this.btnSignInWithGoogle = btnSignInWithGoogle;
    this.btnSignUpWithGoogle = btnSignUpWithGoogle;
    this.header = header;
    this.imageView19 = imageView19;
    this.imageView2 = imageView2;
    this.imgBtnBack = imgBtnBack;
    this.textView2 = textView2;
    this.tvVersionInfo = tvVersionInfo;
    this.txtCreateAccount = txtCreateAccount;
    this.txtNewUser = txtNewUser;
    this.txtProceedBy = txtProceedBy;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInWithGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach, so the root gets no
    // parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInWithGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here, so the inflater returns the layout root rather than the
    // parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_sign_in_with_google, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInWithGoogleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared throw. The last value written
    // to id is the id that was not found.
    missingId: {
      id = R.id.btnSignInWithGoogle;
      // findViewById is generic, so assigning its result to a Button inserts a cast. A view with
      // this id that is not a Button throws ClassCastException here, not the NullPointerException
      // below.
      Button btnSignInWithGoogle = rootView.findViewById(id);
      if (btnSignInWithGoogle == null) {
        break missingId;
      }

      id = R.id.btnSignUpWithGoogle;
      Button btnSignUpWithGoogle = rootView.findViewById(id);
      if (btnSignUpWithGoogle == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = rootView.findViewById(id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imgBtnBack;
      ImageButton imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvVersionInfo;
      TextView tvVersionInfo = rootView.findViewById(id);
      if (tvVersionInfo == null) {
        break missingId;
      }

      id = R.id.txtCreateAccount;
      TextView txtCreateAccount = rootView.findViewById(id);
      if (txtCreateAccount == null) {
        break missingId;
      }

      id = R.id.txtNewUser;
      TextView txtNewUser = rootView.findViewById(id);
      if (txtNewUser == null) {
        break missingId;
      }

      id = R.id.txtProceedBy;
      TextView txtProceedBy = rootView.findViewById(id);
      if (txtProceedBy == null) {
        break missingId;
      }

      id = R.id.view3;
      // The View type here never causes a cast failure. Only a missing id breaks out.
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new FragmentSignInWithGoogleBinding((ConstraintLayout) rootView, btnSignInWithGoogle,
          btnSignUpWithGoogle, header, imageView19, imageView2, imgBtnBack, textView2, tvVersionInfo,
          txtCreateAccount, txtNewUser, txtProceedBy, view3);
    }
    // Builds the message from the resource name of the id that failed; the thrown type is
    // NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
