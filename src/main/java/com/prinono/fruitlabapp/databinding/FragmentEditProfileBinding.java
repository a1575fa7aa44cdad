/*
 * Holds typed references to the views of R.layout.fragment_edit_profile and builds them in one
 * pass over the inflated view tree. A caller gets an instance from an inflate method, which
 * inflates the layout and hands its root to bind, or calls bind directly with a tree that is
 * already inflated. bind looks up 61 required IDs in a fixed order and reaches the private
 * constructor only when every lookup succeeds, so every public field is non-null for the life of
 * the object. A missing ID, or a view or root of the wrong class, ends in an exception rather than
 * a partly filled binding.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root through
 * getRoot; every reference is final and set once in the constructor, so an instance never changes
 * after bind returns it.
 */
public final class FragmentEditProfileBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it receives to ConstraintLayout, so a layout whose
   * top element is another class fails there with ClassCastException after all lookups have
   * passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view found in bind under the ID it is listed with there; the
   * field's type is what that lookup casts to, so a layout element of another class with the same
   * ID fails during binding rather than later.
   */
  @NonNull
  public final Button btnUpdateProfile;

  @NonNull
  public final Button btnUpdateProfilePassword;

  @NonNull
  public final CardView cardVideoUpload;

  @NonNull
  public final CardView cardVideoUploaded;

  @NonNull
  public final CheckBox checkBoxMarketingComm;

  @NonNull
  public final ConstraintLayout clMyProfile;

  @NonNull
  public final ConstraintLayout clProfileBgUpload;

  @NonNull
  public final ConstraintLayout clProfileUpload;

  @NonNull
  public final EditText editConfirmPassword;

  @NonNull
  public final EditText editFirstName;

  @NonNull
  public final EditText editLastName;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final EditText edtBiography;

  @NonNull
  public final EditText edtStatus;

  @NonNull
  public final TextView errorConfirmPassword;

  @NonNull
  public final TextView errorFirstName;

  @NonNull
  public final TextView errorLastName;

  @NonNull
  public final TextView errorPassword;

  @NonNull
  public final Guideline guidelineCentre;

  @NonNull
  public final ConstraintLayout headerEditProfile;

  @NonNull
  public final ImageView imgBgCamera;

  @NonNull
  public final ShapeableImageView imgBgProfile;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView imgNotFound;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final ImageView imgProfileBack;

  @NonNull
  public final ShapeableImageView imgProfileBgBack;

  @NonNull
  public final ImageView imgProfileVideoThumbnail;

  @NonNull
  public final TextView lblPassInfo;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * textView83 and textView85 are looked up under IDs spelled exactly like the field names, so
   * renaming either in the layout also means changing the lookup in bind.
   */
  @NonNull
  public final TextView textView83;

  @NonNull
  public final TextView textView85;

  @NonNull
  public final TextView txtBiography;

  @NonNull
  public final TextView txtBiographyCount;

  @NonNull
  public final TextView txtConfirmPassword;

  @NonNull
  public final TextView txtCountry;

  @NonNull
  public final TextView txtCountryNote;

  @NonNull
  public final TextView txtCountryValue;

  @NonNull
  public final TextView txtCurrency;

  @NonNull
  public final TextView txtCurrencyValue;

  @NonNull
  public final TextView txtDOB;

  @NonNull
  public final TextView txtDOBValue;

  @NonNull
  public final TextView txtDisplayName;

  @NonNull
  public final TextView txtDisplayNameNote;

  @NonNull
  public final TextView txtDisplayNameValue;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtEmailValue;

  @NonNull
  public final TextView txtFirstName;

  @NonNull
  public final TextView txtGender;

  @NonNull
  public final TextView txtGenderValue;

  @NonNull
  public final TextView txtLastName;

  @NonNull
  public final TextView txtMarketingComm;

  @NonNull
  public final TextView txtPassword;

  @NonNull
  public final TextView txtPasswordNote;

  @NonNull
  public final TextView txtPasswordUpdate;

  @NonNull
  public final TextView txtProfileVideo;

  @NonNull
  public final TextView txtProfileVideoNote;

  @NonNull
  public final TextView txtSaveMyProfile;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtStatusCount;

  /**
   * Private, so within this class bind is the only caller; it stores the references exactly as
   * given and does no lookup or null check of its own, relying on bind to have checked all 61
   * views first.
   */
  private FragmentEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnUpdateProfile, @NonNull Button btnUpdateProfilePassword,
      @NonNull CardView cardVideoUpload, @NonNull CardView cardVideoUploaded,
      @NonNull CheckBox checkBoxMarketingComm, @NonNull ConstraintLayout clMyProfile,
      @NonNull ConstraintLayout clProfileBgUpload, @NonNull ConstraintLayout clProfileUpload,
      @NonNull EditText editConfirmPassword, @NonNull EditText editFirstName,
      @NonNull EditText editLastName, @NonNull EditText editPassword,
      @NonNull EditText edtBiography, @NonNull EditText edtStatus,
      @NonNull TextView errorConfirmPassword, @NonNull TextView errorFirstName,
      @NonNull TextView errorLastName, @NonNull TextView errorPassword,
      @NonNull Guideline guidelineCentre, @NonNull ConstraintLayout headerEditProfile,
      @NonNull ImageView imgBgCamera, @NonNull ShapeableImageView imgBgProfile,
      @NonNull ImageButton imgBtnBack, @NonNull ImageView imgCamera, @NonNull ImageView imgNotFound,
      @NonNull ImageView imgProfile, @NonNull ImageView imgProfileBack,
      @NonNull ShapeableImageView imgProfileBgBack, @NonNull ImageView imgProfileVideoThumbnail,
      @NonNull TextView lblPassInfo, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView textView83, @NonNull TextView textView85, @NonNull TextView txtBiography,
      @NonNull TextView txtBiographyCount, @NonNull TextView txtConfirmPassword,
      @NonNull TextView txtCountry, @NonNull TextView txtCountryNote,
      @NonNull TextView txtCountryValue, @NonNull TextView txtCurrency,
      @NonNull TextView txtCurrencyValue, @NonNull TextView txtDOB, @NonNull TextView txtDOBValue,
      @NonNull TextView txtDisplayName, @NonNull TextView txtDisplayNameNote,
      @NonNull TextView txtDisplayNameValue, @NonNull TextView txtEmail,
      @NonNull TextView txtEmailValue, @NonNull TextView txtFirstName,
      @NonNull TextView txtGender, @NonNull TextView txtGenderValue, @NonNull TextView txtLastName,
      @NonNull TextView txtMarketingComm, @NonNull TextView txtPassword,
      @NonNull TextView txtPasswordNote, @NonNull TextView txtPasswordUpdate,
      @NonNull TextView txtProfileVideo, @NonNull TextView txtProfileVideoNote,
      @NonNull TextView txtSaveMyProfile, @NonNull TextView txtStatus,
      @NonNull TextView txtStatusCount) {
    // To add a view, add a field, a parameter here, a lookup in bind and an argument in the
    // matching position of bind's constructor call; the four lists must stay in step.
    this.rootView = rootView;
    this.btnUpdateProfile = btnUpdateProfile;
    this.btnUpdateProfilePassword = btnUpdateProfilePassword;
    this.cardVideoUpload = cardVideoUpload;
    this.cardVideoUploaded = cardVideoUploaded;
    this.checkBoxMarketingComm = checkBoxMarketingComm;
    this.clMyProfile = clMyProfile;
    this.clProfileBgUpload = clProfileBgUpload;
    this.clProfileUpload = clProfileUpload;
    this.editConfirmPassword = editConfirmPassword;
    this.editFirstName = editFirstName;
    this.editLastName = editLastName;
    this.editPassword = editPassword;
    this.edtBiography = edtBiography;
    this.edtStatus = edtStatus;
    this.errorConfirmPassword = errorConfirmPassword;
    this.errorFirstName = errorFirstName;
    this.errorLastName = errorLastName;
    this.errorPassword = errorPassword;
    this.guidelineCentre = guidelineCentre;
    this.headerEditProfile = headerEditProfile;
    this.imgBgCamera = imgBgCamera;
    this.imgBgProfile = imgBgProfile;
    this.imgBtnBack = imgBtnBack;
    this.imgCamera = imgCamera;
    this.imgNotFound = imgNotFound;
    this.imgProfile = imgProfile;
    this.imgProfileBack = imgProfileBack;
    this.imgProfileBgBack = imgProfileBgBack;
    this.imgProfileVideoThumbnail = imgProfileVideoThumbnail;
    this.lblPassInfo = lblPassInfo;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textView83 = textView83;
    this.textView85 = textView85;
    this.txtBiography = txtBiography;
    this.txtBiographyCount = txtBiographyCount;
    this.txtConfirmPassword = txtConfirmPassword;
    this.txtCountry = txtCountry;
    this.txtCountryNote = txtCountryNote;
    this.txtCountryValue = txtCountryValue;
    this.txtCurrency = txtCurrency;
    this.txtCurrencyValue = txtCurrencyValue;
    this.txtDOB = txtDOB;
    this.txtDOBValue = txtDOBValue;
    this.txtDisplayName = txtDisplayName;
    this.txtDisplayNameNote = txtDisplayNameNote;
    this.txtDisplayNameValue = txtDisplayNameValue;
    this.txtEmail = txtEmail;
    this.txtEmailValue = txtEmailValue;
    this.txtFirstName = txtFirstName;
    this.txtGender = txtGender;
    this.txtGenderValue = txtGenderValue;
    this.txtLastName = txtLastName;
    this.txtMarketingComm = txtMarketingComm;
    this.txtPassword = txtPassword;
    this.txtPasswordNote = txtPasswordNote;
    this.txtPasswordUpdate = txtPasswordUpdate;
    this.txtProfileVideo = txtProfileVideo;
    this.txtProfileVideoNote = txtProfileVideoNote;
    this.txtSaveMyProfile = txtSaveMyProfile;
    this.txtStatus = txtStatus;
    this.txtStatusCount = txtStatusCount;
  }

  /**
   * Returns the same view that bind received, typed as ConstraintLayout; every public field is
   * this view or one of its descendants, since bind found each by searching from it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so LayoutInflater builds the root without layout parameters from any container
   * and leaves it detached; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the three-argument path never
    // reaches addView from here.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; when attachToParent is true the inflated root is also added
   * to parent as its last child before binding.
   */
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach so LayoutInflater returns the inflated root rather than
    // parent, which is the view bind needs; passing parent still lets the root's layout parameters
    // be built for that container.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so when a view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Checks that the given tree holds every required view, searching rootView and its descendants
   * with findViewById in field order. The first lookup that returns null stops the walk, so only
   * one missing ID is ever reported even when several are absent. It accepts any inflated tree,
   * not only one built by the inflate methods, but rootView itself must be a ConstraintLayout.
   */
  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is reported below.
    int id;
    missingId: {
      // id is reassigned before every lookup so that after a break it still holds the ID that was
      // not found. For example, if editFirstName is absent, the lookups from btnUpdateProfile
      // through editConfirmPassword succeed, id becomes R.id.editFirstName, the null check breaks
      // out, and the exception names that ID.
      id = R.id.btnUpdateProfile;
      // findViewById takes its return type from this variable, so a view with this ID but a class
      // that is not a Button throws ClassCastException here instead of giving null.
      Button btnUpdateProfile = rootView.findViewById(id);
      if (btnUpdateProfile == null) {
        break missingId;
      }

      id = R.id.btnUpdateProfilePassword;
      Button btnUpdateProfilePassword = rootView.findViewById(id);
      if (btnUpdateProfilePassword == null) {
        break missingId;
      }

      id = R.id.cardVideoUpload;
      CardView cardVideoUpload = rootView.findViewById(id);
      if (cardVideoUpload == null) {
        break missingId;
      }

      id = R.id.cardVideoUploaded;
      CardView cardVideoUploaded = rootView.findViewById(id);
      if (cardVideoUploaded == null) {
        break missingId;
      }

      id = R.id.checkBoxMarketingComm;
      CheckBox checkBoxMarketingComm = rootView.findViewById(id);
      if (checkBoxMarketingComm == null) {
        break missingId;
      }

      id = R.id.clMyProfile;
      ConstraintLayout clMyProfile = rootView.findViewById(id);
      if (clMyProfile == null) {
        break missingId;
      }

      // The layout ID is snake_case here while the field is clProfileBgUpload; the two names are
      // linked only by this lookup.
      id = R.id.cl_profile_bg_upload;
      ConstraintLayout clProfileBgUpload = rootView.findViewById(id);
      if (clProfileBgUpload == null) {
        break missingId;
      }

      // Same snake_case ID pattern as above, bound to the field clProfileUpload.
      id = R.id.cl_profile_upload;
      ConstraintLayout clProfileUpload = rootView.findViewById(id);
      if (clProfileUpload == null) {
        break missingId;
      }

      id = R.id.editConfirmPassword;
      EditText editConfirmPassword = rootView.findViewById(id);
      if (editConfirmPassword == null) {
        break missingId;
      }

      id = R.id.editFirstName;
      EditText editFirstName = rootView.findViewById(id);
      if (editFirstName == null) {
        break missingId;
      }

      id = R.id.editLastName;
      EditText editLastName = rootView.findViewById(id);
      if (editLastName == null) {
        break missingId;
      }

      id = R.id.editPassword;
      EditText editPassword = rootView.findViewById(id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.edtBiography;
      EditText edtBiography = rootView.findViewById(id);
      if (edtBiography == null) {
        break missingId;
      }

      id = R.id.edtStatus;
      EditText edtStatus = rootView.findViewById(id);
      if (edtStatus == null) {
        break missingId;
      }

      id = R.id.errorConfirmPassword;
      TextView errorConfirmPassword = rootView.findViewById(id);
      if (errorConfirmPassword == null) {
        break missingId;
      }

      id = R.id.errorFirstName;
      TextView errorFirstName = rootView.findViewById(id);
      if (errorFirstName == null) {
        break missingId;
      }

      id = R.id.errorLastName;
      TextView errorLastName = rootView.findViewById(id);
      if (errorLastName == null) {
        break missingId;
      }

      id = R.id.errorPassword;
      TextView errorPassword = rootView.findViewById(id);
      if (errorPassword == null) {
        break missingId;
      }

      id = R.id.guidelineCentre;
      Guideline guidelineCentre = rootView.findViewById(id);
      if (guidelineCentre == null) {
        break missingId;
      }

      id = R.id.headerEditProfile;
      ConstraintLayout headerEditProfile = rootView.findViewById(id);
      if (headerEditProfile == null) {
        break missingId;
      }

      id = R.id.imgBgCamera;
      ImageView imgBgCamera = rootView.findViewById(id);
      if (imgBgCamera == null) {
        break missingId;
      }

      id = R.id.imgBgProfile;
      // The variable type is ShapeableImageView, narrower than the plain ImageView used for the
      // neighbouring images, so the layout element with this ID must be that class or a subclass.
      ShapeableImageView imgBgProfile = rootView.findViewById(id);
      if (imgBgProfile == null) {
        break missingId;
      }

      id = R.id.imgBtnBack;
      ImageButton imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.imgCamera;
      ImageView imgCamera = rootView.findViewById(id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.imgNotFound;
      ImageView imgNotFound = rootView.findViewById(id);
      if (imgNotFound == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ImageView imgProfile = rootView.findViewById(id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.imgProfileBack;
      ImageView imgProfileBack = rootView.findViewById(id);
      if (imgProfileBack == null) {
        break missingId;
      }

      id = R.id.imgProfileBgBack;
      ShapeableImageView imgProfileBgBack = rootView.findViewById(id);
      if (imgProfileBgBack == null) {
        break missingId;
      }

      id = R.id.imgProfileVideoThumbnail;
      ImageView imgProfileVideoThumbnail = rootView.findViewById(id);
      if (imgProfileVideoThumbnail == null) {
        break missingId;
      }

      // Another snake_case ID, lbl_pass_info, bound to the field lblPassInfo.
      id = R.id.lbl_pass_info;
      TextView lblPassInfo = rootView.findViewById(id);
      if (lblPassInfo == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // SwipeRefreshLayout is looked up like any child view; it is a separate view inside the
      // tree, not the root returned by getRoot.
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textView83;
      TextView textView83 = rootView.findViewById(id);
      if (textView83 == null) {
        break missingId;
      }

      id = R.id.textView85;
      TextView textView85 = rootView.findViewById(id);
      if (textView85 == null) {
        break missingId;
      }

      id = R.id.txtBiography;
      TextView txtBiography = rootView.findViewById(id);
      if (txtBiography == null) {
        break missingId;
      }

      id = R.id.txtBiographyCount;
      TextView txtBiographyCount = rootView.findViewById(id);
      if (txtBiographyCount == null) {
        break missingId;
      }

      id = R.id.txtConfirmPassword;
      TextView txtConfirmPassword = rootView.findViewById(id);
      if (txtConfirmPassword == null) {
        break missingId;
      }

      id = R.id.txtCountry;
      TextView txtCountry = rootView.findViewById(id);
      if (txtCountry == null) {
        break missingId;
      }

      id = R.id.txtCountryNote;
      TextView txtCountryNote = rootView.findViewById(id);
      if (txtCountryNote == null) {
        break missingId;
      }

      id = R.id.txtCountryValue;
      TextView txtCountryValue = rootView.findViewById(id);
      if (txtCountryValue == null) {
        break missingId;
      }

      id = R.id.txtCurrency;
      TextView txtCurrency = rootView.findViewById(id);
      if (txtCurrency == null) {
        break missingId;
      }

      id = R.id.txtCurrencyValue;
      TextView txtCurrencyValue = rootView.findViewById(id);
      if (txtCurrencyValue == null) {
        break missingId;
      }

      id = R.id.txtDOB;
      TextView txtDOB = rootView.findViewById(id);
      if (txtDOB == null) {
        break missingId;
      }

      id = R.id.txtDOBValue;
      TextView txtDOBValue = rootView.findViewById(id);
      if (txtDOBValue == null) {
        break missingId;
      }

      id = R.id.txtDisplayName;
      TextView txtDisplayName = rootView.findViewById(id);
      if (txtDisplayName == null) {
        break missingId;
      }

      id = R.id.txtDisplayNameNote;
      TextView txtDisplayNameNote = rootView.findViewById(id);
      if (txtDisplayNameNote == null) {
        break missingId;
      }

      id = R.id.txtDisplayNameValue;
      TextView txtDisplayNameValue = rootView.findViewById(id);
      if (txtDisplayNameValue == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = rootView.findViewById(id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtEmailValue;
      TextView txtEmailValue = rootView.findViewById(id);
      if (txtEmailValue == null) {
        break missingId;
      }

      id = R.id.txtFirstName;
      TextView txtFirstName = rootView.findViewById(id);
      if (txtFirstName == null) {
        break missingId;
      }

      id = R.id.txtGender;
      TextView txtGender = rootView.findViewById(id);
      if (txtGender == null) {
        break missingId;
      }

      id = R.id.txtGenderValue;
      TextView txtGenderValue = rootView.findViewById(id);
      if (txtGenderValue == null) {
        break missingId;
      }

      id = R.id.txtLastName;
      TextView txtLastName = rootView.findViewById(id);
      if (txtLastName == null) {
        break missingId;
      }

      id = R.id.txtMarketingComm;
      TextView txtMarketingComm = rootView.findViewById(id);
      if (txtMarketingComm == null) {
        break missingId;
      }

      id = R.id.txtPassword;
      TextView txtPassword = rootView.findViewById(id);
      if (txtPassword == null) {
        break missingId;
      }

      id = R.id.txtPasswordNote;
      TextView txtPasswordNote = rootView.findViewById(id);
      if (txtPasswordNote == null) {
        break missingId;
      }

      id = R.id.txtPasswordUpdate;
      TextView txtPasswordUpdate = rootView.findViewById(id);
      if (txtPasswordUpdate == null) {
        break missingId;
      }

      id = R.id.txtProfileVideo;
      TextView txtProfileVideo = rootView.findViewById(id);
      if (txtProfileVideo == null) {
        break missingId;
      }

      id = R.id.txtProfileVideoNote;
      TextView txtProfileVideoNote = rootView.findViewById(id);
      if (txtProfileVideoNote == null) {
        break missingId;
      }

      id = R.id.txtSaveMyProfile;
      TextView txtSaveMyProfile = rootView.findViewById(id);
      if (txtSaveMyProfile == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = rootView.findViewById(id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtStatusCount;
      TextView txtStatusCount = rootView.findViewById(id);
      if (txtStatusCount == null) {
        break missingId;
      }

      // Reached only when all 61 lookups returned non-null. Arguments must follow the
      // constructor's parameter order exactly: many neighbouring parameters share a type, so
      // swapping two TextViews would still compile but bind each field to the wrong view.
      return new FragmentEditProfileBinding((ConstraintLayout) rootView, btnUpdateProfile,
          btnUpdateProfilePassword, cardVideoUpload, cardVideoUploaded, checkBoxMarketingComm,
          clMyProfile, clProfileBgUpload, clProfileUpload, editConfirmPassword, editFirstName,
          editLastName, editPassword, edtBiography, edtStatus, errorConfirmPassword, errorFirstName,
          errorLastName, errorPassword, guidelineCentre, headerEditProfile, imgBgCamera,
          imgBgProfile, imgBtnBack, imgCamera, imgNotFound, imgProfile, imgProfileBack,
          imgProfileBgBack, imgProfileVideoThumbnail, lblPassInfo, swipeRefreshLayout, textView83,
          textView85, txtBiography, txtBiographyCount, txtConfirmPassword, txtCountry,
          txtCountryNote, txtCountryValue, txtCurrency, txtCurrencyValue, txtDOB, txtDOBValue,
          txtDisplayName, txtDisplayNameNote, txtDisplayNameValue, txtEmail, txtEmailValue,
          txtFirstName, txtGender, txtGenderValue, txtLastName, txtMarketingComm, txtPassword,
          txtPasswordNote, txtPasswordUpdate, txtProfileVideo, txtProfileVideoNote,
          txtSaveMyProfile, txtStatus, txtStatusCount);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full name of the
    // form package:id/entry, for example ending in id/editFirstName, and throws
    // Resources.NotFoundException for an ID the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with absent
    // views; a root already added to parent by inflate stays there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
