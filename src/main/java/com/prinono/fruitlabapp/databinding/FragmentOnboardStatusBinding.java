/*
 * Holds typed, final references to sixteen views of the fragment_onboard_status layout, plus its
 * ConstraintLayout root. inflate creates the tree from that layout and passes its root to bind.
 * bind finds each view by id in a fixed order and stops at the first absent one, reporting that id
 * by name. Only when all sixteen are found does the private constructor store them. Fields are
 * assigned once and not changed, so the binding always reflects the tree given to bind.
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

public final class FragmentOnboardStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOnBoardStatus;

  /**
   * The image and text views here are found one by one; sharing a name part such as Juice or Video
   * links nothing in this code.
   */
  @NonNull
  public final ImageView imgFollowPlayersArrow;

  @NonNull
  public final ImageView imgFollowPlayersStatus;

  @NonNull
  public final ImageView imgJuiceArrow;

  @NonNull
  public final ImageView imgJuiceStatus;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final ImageView imgUserProfileArrow;

  @NonNull
  public final ImageView imgUserProfileStatus;

  @NonNull
  public final ImageView imgVideoArrow;

  @NonNull
  public final ImageView imgVideoStatus;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView txtFollowPlayersStatus;

  @NonNull
  public final TextView txtJuiceStatus;

  @NonNull
  public final TextView txtLock;

  @NonNull
  public final TextView txtUserProfileStatus;

  @NonNull
  public final TextView txtVideoStatus;

  private FragmentOnboardStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOnBoardStatus, @NonNull ImageView imgFollowPlayersArrow,
      @NonNull ImageView imgFollowPlayersStatus, @NonNull ImageView imgJuiceArrow,
      @NonNull ImageView imgJuiceStatus, @NonNull ImageView imgLock,
      @NonNull ImageView imgUserProfileArrow, @NonNull ImageView imgUserProfileStatus,
      @NonNull ImageView imgVideoArrow, @NonNull ImageView imgVideoStatus,
      @NonNull TextView textView5, @NonNull TextView txtFollowPlayersStatus,
      @NonNull TextView txtJuiceStatus, @NonNull TextView txtLock,
      @NonNull TextView txtUserProfileStatus, @NonNull TextView txtVideoStatus) {
    this.rootView = rootView;
    this.clOnBoardStatus = clOnBoardStatus;
    this.imgFollowPlayersArrow = imgFollowPlayersArrow;
    this.imgFollowPlayersStatus = imgFollowPlayersStatus;
    this.imgJuiceArrow = imgJuiceArrow;
    this.imgJuiceStatus = imgJuiceStatus;
    this.imgLock = imgLock;
    this.imgUserProfileArrow = imgUserProfileArrow;
    this.imgUserProfileStatus = imgUserProfileStatus;
    this.imgVideoArrow = imgVideoArrow;
    this.imgVideoStatus = imgVideoStatus;
    this.textView5 = textView5;
    this.txtFollowPlayersStatus = txtFollowPlayersStatus;
    this.txtJuiceStatus = txtJuiceStatus;
    this.txtLock = txtLock;
    this.txtUserProfileStatus = txtUserProfileStatus;
    this.txtVideoStatus = txtVideoStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root without a new lookup; when inflate attached the tree, this is the
    // added child rather than the parent.
    return rootView;
  }

  @NonNull
  public static FragmentOnboardStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's root as the return value; a non-null parent is used only to
    // create that root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_onboard_status, parent, false);
    if (attachToParent) {
      // Happens only for attachToParent true, which requires a non-null parent or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every lookup below may break out of this block; because the block ends in a return, reaching
    // the code after it always means a view was missing.
    missingId: {
      id = R.id.clOnBoardStatus;
      // findViewById also checks the root itself, and with duplicate ids it returns the first
      // match found. The assignment casts to the declared class, so a mismatched view throws
      // ClassCastException.
      ConstraintLayout clOnBoardStatus = rootView.findViewById(id);
      if (clOnBoardStatus == null) {
        break missingId;
      }

      id = R.id.imgFollowPlayersArrow;
      ImageView imgFollowPlayersArrow = rootView.findViewById(id);
      if (imgFollowPlayersArrow == null) {
        break missingId;
      }

      id = R.id.imgFollowPlayersStatus;
      ImageView imgFollowPlayersStatus = rootView.findViewById(id);
      if (imgFollowPlayersStatus == null) {
        break missingId;
      }

      id = R.id.imgJuiceArrow;
      ImageView imgJuiceArrow = rootView.findViewById(id);
      if (imgJuiceArrow == null) {
        break missingId;
      }

      id = R.id.imgJuiceStatus;
      ImageView imgJuiceStatus = rootView.findViewById(id);
      if (imgJuiceStatus == null) {
        break missingId;
      }

      id = R.id.imgLock;
      ImageView imgLock = rootView.findViewById(id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.imgUserProfileArrow;
      ImageView imgUserProfileArrow = rootView.findViewById(id);
      if (imgUserProfileArrow == null) {
        break missingId;
      }

      id = R.id.imgUserProfileStatus;
      ImageView imgUserProfileStatus = rootView.findViewById(id);
      if (imgUserProfileStatus == null) {
        break missingId;
      }

      id = R.id.imgVideoArrow;
      ImageView imgVideoArrow = rootView.findViewById(id);
      if (imgVideoArrow == null) {
        break missingId;
      }

      id = R.id.imgVideoStatus;
      ImageView imgVideoStatus = rootView.findViewById(id);
      if (imgVideoStatus == null) {
        break missingId;
      }

      // Like every step, this sets id before looking up, so a break leaves id naming this view.
      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.txtFollowPlayersStatus;
      TextView txtFollowPlayersStatus = rootView.findViewById(id);
      if (txtFollowPlayersStatus == null) {
        break missingId;
      }

      id = R.id.txtJuiceStatus;
      TextView txtJuiceStatus = rootView.findViewById(id);
      if (txtJuiceStatus == null) {
        break missingId;
      }

      id = R.id.txtLock;
      TextView txtLock = rootView.findViewById(id);
      if (txtLock == null) {
        break missingId;
      }

      id = R.id.txtUserProfileStatus;
      TextView txtUserProfileStatus = rootView.findViewById(id);
      if (txtUserProfileStatus == null) {
        break missingId;
      }

      id = R.id.txtVideoStatus;
      TextView txtVideoStatus = rootView.findViewById(id);
      if (txtVideoStatus == null) {
        break missingId;
      }

      // Reached only after all sixteen checks pass; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentOnboardStatusBinding((ConstraintLayout) rootView, clOnBoardStatus,
          imgFollowPlayersArrow, imgFollowPlayersStatus, imgJuiceArrow, imgJuiceStatus, imgLock,
          imgUserProfileArrow, imgUserProfileStatus, imgVideoArrow, imgVideoStatus, textView5,
          txtFollowPlayersStatus, txtJuiceStatus, txtLock, txtUserProfileStatus, txtVideoStatus);
    }
    // For example, if textView5 and txtLock are both absent, the eleventh step breaks first. id is
    // then R.id.textView5, so only textView5 is named, and txtLock is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
