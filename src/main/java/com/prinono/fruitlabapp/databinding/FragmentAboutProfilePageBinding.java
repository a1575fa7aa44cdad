/*
 * Binds the fragment_about_profile_page layout: a ConstraintLayout root and 28 child views. The
 * children are one Button, eight EditTexts, fourteen TextViews, two nested ConstraintLayouts, a
 * Guideline, an ImageButton and a SwipeRefreshLayout. Callers get an instance from either inflate
 * overload, which forwards the new root to bind, or call bind on a root they already have. bind
 * resolves every child by id in alphabetical field order and throws on the first absent one, so a
 * returned binding never holds a null view.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class FragmentAboutProfilePageBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, typed as ConstraintLayout because
   * bind casts to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnUploadProfileVideo;

  @NonNull
  public final ConstraintLayout clAboutProfile;

  @NonNull
  public final EditText editDiscord;

  @NonNull
  public final EditText editFacebook;

  @NonNull
  public final EditText editInstagram;

  @NonNull
  public final EditText editTiktok;

  @NonNull
  public final EditText editTwitch;

  @NonNull
  public final EditText editTwitter;

  @NonNull
  public final EditText editYoutube;

  @NonNull
  public final EditText edtStatus;

  /**
   * A Guideline only positions other views, yet bind still treats it as required like any other
   * field.
   */
  @NonNull
  public final Guideline guidelineCentre;

  @NonNull
  public final ConstraintLayout headerEditProfile;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView txtBiography;

  @NonNull
  public final TextView txtDiscord;

  @NonNull
  public final TextView txtExLink;

  @NonNull
  public final TextView txtFacebook;

  @NonNull
  public final TextView txtInstagram;

  @NonNull
  public final TextView txtNoteURL;

  @NonNull
  public final TextView txtSaveSocialPage;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtStatusCount;

  @NonNull
  public final TextView txtTiktok;

  @NonNull
  public final TextView txtTwitch;

  @NonNull
  public final TextView txtTwitter;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final TextView txtYoutube;

  /**
   * Private and reached only from bind. With 29 parameters, many of the same type, the argument
   * order in bind must match this list exactly, since a swapped pair of TextViews or EditTexts
   * would still compile.
   */
  private FragmentAboutProfilePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnUploadProfileVideo, @NonNull ConstraintLayout clAboutProfile,
      @NonNull EditText editDiscord, @NonNull EditText editFacebook,
      @NonNull EditText editInstagram, @NonNull EditText editTiktok, @NonNull EditText editTwitch,
      @NonNull EditText editTwitter, @NonNull EditText editYoutube, @NonNull EditText edtStatus,
      @NonNull Guideline guidelineCentre, @NonNull ConstraintLayout headerEditProfile,
      @NonNull ImageButton imgBtnBack, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView txtBiography, @NonNull TextView txtDiscord, @NonNull TextView txtExLink,
      @NonNull TextView txtFacebook, @NonNull TextView txtInstagram, @NonNull TextView txtNoteURL,
      @NonNull TextView txtSaveSocialPage, @NonNull TextView txtStatus,
      @NonNull TextView txtStatusCount, @NonNull TextView txtTiktok, @NonNull TextView txtTwitch,
      @NonNull TextView txtTwitter, @NonNull TextView txtUserName, @NonNull TextView txtYoutube) {
    // Assignments only; no argument is checked here because bind has already rejected nulls.
    this.rootView = rootView;
    this.btnUploadProfileVideo = btnUploadProfileVideo;
    this.clAboutProfile = clAboutProfile;
    this.editDiscord = editDiscord;
    this.editFacebook = editFacebook;
    this.editInstagram = editInstagram;
    this.editTiktok = editTiktok;
    this.editTwitch = editTwitch;
    this.editTwitter = editTwitter;
    this.editYoutube = editYoutube;
    this.edtStatus = edtStatus;
    this.guidelineCentre = guidelineCentre;
    this.headerEditProfile = headerEditProfile;
    this.imgBtnBack = imgBtnBack;
    this.swipeRefresh = swipeRefresh;
    this.txtBiography = txtBiography;
    this.txtDiscord = txtDiscord;
    this.txtExLink = txtExLink;
    this.txtFacebook = txtFacebook;
    this.txtInstagram = txtInstagram;
    this.txtNoteURL = txtNoteURL;
    this.txtSaveSocialPage = txtSaveSocialPage;
    this.txtStatus = txtStatus;
    this.txtStatusCount = txtStatusCount;
    this.txtTiktok = txtTiktok;
    this.txtTwitch = txtTwitch;
    this.txtTwitter = txtTwitter;
    this.txtUserName = txtUserName;
    this.txtYoutube = txtYoutube;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root held since construction, which is the same object bind was given.
    return rootView;
  }

  @NonNull
  public static FragmentAboutProfilePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes that need a parent are dropped and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutProfilePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflating with true would return the parent
    // instead of the layout root. The parent, if given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_about_profile_page, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; attachToParent true with a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutProfilePageBinding bind(@NonNull View rootView) {
    // Records the id of the lookup in progress so the error after the block can name it.
    int id;
    // A break from this labeled block skips the return and falls through to the throw, so only a
    // complete set of views reaches the constructor.
    missingId: {
      id = R.id.btnUploadProfileVideo;
      // findViewById searches the root and its descendants. A view with this id but another type
      // makes the cast throw ClassCastException instead of the missing-view error.
      Button btnUploadProfileVideo = (Button) rootView.findViewById(id);
      if (btnUploadProfileVideo == null) {
        break missingId;
      }

      id = R.id.clAboutProfile;
      // clAboutProfile and headerEditProfile are nested ConstraintLayouts, separate from the root
      // that getRoot returns.
      ConstraintLayout clAboutProfile = (ConstraintLayout) rootView.findViewById(id);
      if (clAboutProfile == null) {
        break missingId;
      }

      id = R.id.editDiscord;
      EditText editDiscord = (EditText) rootView.findViewById(id);
      if (editDiscord == null) {
        break missingId;
      }

      id = R.id.editFacebook;
      EditText editFacebook = (EditText) rootView.findViewById(id);
      if (editFacebook == null) {
        break missingId;
      }

      id = R.id.editInstagram;
      EditText editInstagram = (EditText) rootView.findViewById(id);
      if (editInstagram == null) {
        break missingId;
      }

      id = R.id.editTiktok;
      EditText editTiktok = (EditText) rootView.findViewById(id);
      if (editTiktok == null) {
        break missingId;
      }

      id = R.id.editTwitch;
      EditText editTwitch = (EditText) rootView.findViewById(id);
      if (editTwitch == null) {
        break missingId;
      }

      id = R.id.editTwitter;
      EditText editTwitter = (EditText) rootView.findViewById(id);
      if (editTwitter == null) {
        break missingId;
      }

      id = R.id.editYoutube;
      EditText editYoutube = (EditText) rootView.findViewById(id);
      if (editYoutube == null) {
        break missingId;
      }

      // edtStatus is checked after editYoutube because its prefix sorts later, so when both are
      // absent the error names editYoutube.
      id = R.id.edtStatus;
      EditText edtStatus = (EditText) rootView.findViewById(id);
      if (edtStatus == null) {
        break missingId;
      }

      id = R.id.guidelineCentre;
      Guideline guidelineCentre = (Guideline) rootView.findViewById(id);
      if (guidelineCentre == null) {
        break missingId;
      }

      id = R.id.headerEditProfile;
      ConstraintLayout headerEditProfile = (ConstraintLayout) rootView.findViewById(id);
      if (headerEditProfile == null) {
        break missingId;
      }

      id = R.id.imgBtnBack;
      ImageButton imgBtnBack = (ImageButton) rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      // SwipeRefreshLayout comes from AndroidX; the cast needs that class or a subclass at this
      // id.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.txtBiography;
      TextView txtBiography = (TextView) rootView.findViewById(id);
      if (txtBiography == null) {
        break missingId;
      }

      id = R.id.txtDiscord;
      TextView txtDiscord = (TextView) rootView.findViewById(id);
      if (txtDiscord == null) {
        break missingId;
      }

      id = R.id.txtExLink;
      TextView txtExLink = (TextView) rootView.findViewById(id);
      if (txtExLink == null) {
        break missingId;
      }

      id = R.id.txtFacebook;
      TextView txtFacebook = (TextView) rootView.findViewById(id);
      if (txtFacebook == null) {
        break missingId;
      }

      id = R.id.txtInstagram;
      TextView txtInstagram = (TextView) rootView.findViewById(id);
      if (txtInstagram == null) {
        break missingId;
      }

      id = R.id.txtNoteURL;
      TextView txtNoteURL = (TextView) rootView.findViewById(id);
      if (txtNoteURL == null) {
        break missingId;
      }

      id = R.id.txtSaveSocialPage;
      TextView txtSaveSocialPage = (TextView) rootView.findViewById(id);
      if (txtSaveSocialPage == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = (TextView) rootView.findViewById(id);
      if (txtStatus == null) {
        break missingId;
      }

      // txtStatusCount follows txtStatus since a name sorts after its own prefix; both must be
      // present.
      id = R.id.txtStatusCount;
      TextView txtStatusCount = (TextView) rootView.findViewById(id);
      if (txtStatusCount == null) {
        break missingId;
      }

      id = R.id.txtTiktok;
      TextView txtTiktok = (TextView) rootView.findViewById(id);
      if (txtTiktok == null) {
        break missingId;
      }

      id = R.id.txtTwitch;
      TextView txtTwitch = (TextView) rootView.findViewById(id);
      if (txtTwitch == null) {
        break missingId;
      }

      id = R.id.txtTwitter;
      TextView txtTwitter = (TextView) rootView.findViewById(id);
      if (txtTwitter == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      TextView txtUserName = (TextView) rootView.findViewById(id);
      if (txtUserName == null) {
        break missingId;
      }

      // Last lookup in the alphabetical order; if it passes, all 28 children are present.
      id = R.id.txtYoutube;
      TextView txtYoutube = (TextView) rootView.findViewById(id);
      if (txtYoutube == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if bind is handed a root of
      // another type, even after every child was found.
      return new FragmentAboutProfilePageBinding((ConstraintLayout) rootView,
          btnUploadProfileVideo, clAboutProfile, editDiscord, editFacebook, editInstagram,
          editTiktok, editTwitch, editTwitter, editYoutube, edtStatus, guidelineCentre,
          headerEditProfile, imgBtnBack, swipeRefresh, txtBiography, txtDiscord, txtExLink,
          txtFacebook, txtInstagram, txtNoteURL, txtSaveSocialPage, txtStatus, txtStatusCount,
          txtTiktok, txtTwitch, txtTwitter, txtUserName, txtYoutube);
    }
    // getResourceName gives the "package:type/entry" form. For example, a missing youtube field
    // yields "Missing required view with ID: com.prinono.fruitlabapp:id/txtYoutube".
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is an unchecked NullPointerException, so a layout edit that drops or renames an id
    // surfaces the moment bind runs, not at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
