/*
 * Gives typed access to the ScrollView root and twenty-five child views of the
 * fragment_create_account layout: the text inputs, their companion error TextViews, two spinners,
 * a checkbox and a button. Either inflate overload creates the tree and passes its root to bind.
 * bind resolves every child by ID, and the private constructor runs only once all are found. After
 * that the fields are fixed references into that one view tree, and nothing else is held.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentCreateAccountBinding implements ViewBinding {
  /**
   * The root must be a ScrollView, because bind casts the incoming view to that type once every
   * child lookup has passed.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public field is final and non-null by construction, since bind reaches the constructor
   * only after all twenty-five lookups return a view.
   */
  @NonNull
  public final CheckBox checkBoxEndUserAgreement;

  @NonNull
  public final Button createAccountBtn;

  /**
   * Declared as TextInputEditText, a subclass of EditText. The view under this ID must be that
   * class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final TextInputEditText editConfirmPassword;

  @NonNull
  public final EditText editDateOfBirth;

  @NonNull
  public final EditText editDisplayName;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editFirstName;

  @NonNull
  public final EditText editLastName;

  @NonNull
  public final TextInputEditText editPassword;

  @NonNull
  public final EditText editReferrerCode;

  @NonNull
  public final TextView errorConfirmPassword;

  @NonNull
  public final TextView errorCountry;

  @NonNull
  public final TextView errorDateOfBirth;

  @NonNull
  public final TextView errorDisplayName;

  @NonNull
  public final TextView errorEmail;

  @NonNull
  public final TextView errorFirstName;

  @NonNull
  public final TextView errorGender;

  @NonNull
  public final TextView errorLastName;

  @NonNull
  public final TextView errorPassword;

  @NonNull
  public final TextView errorReferrerCode;

  /**
   * AppCompatSpinner fields require the layout to supply that class (or a subclass) under each ID.
   * A plain Spinner would fail the implicit cast in bind.
   */
  @NonNull
  public final AppCompatSpinner spinnerCountry;

  @NonNull
  public final AppCompatSpinner spinnerGender;

  @NonNull
  public final TextView txtEndUserAgreement;

  @NonNull
  public final TextView txtPrivacyPolicy;

  @NonNull
  public final TextView txtRefCodeEg;

  /**
   * Private, so bind is the single place an instance can come from. It copies each argument to the
   * matching field unchanged.
   */
  private FragmentCreateAccountBinding(@NonNull ScrollView rootView,
      @NonNull CheckBox checkBoxEndUserAgreement, @NonNull Button createAccountBtn,
      @NonNull TextInputEditText editConfirmPassword, @NonNull EditText editDateOfBirth,
      @NonNull EditText editDisplayName, @NonNull EditText editEmail,
      @NonNull EditText editFirstName, @NonNull EditText editLastName,
      @NonNull TextInputEditText editPassword, @NonNull EditText editReferrerCode,
      @NonNull TextView errorConfirmPassword, @NonNull TextView errorCountry,
      @NonNull TextView errorDateOfBirth, @NonNull TextView errorDisplayName,
      @NonNull TextView errorEmail, @NonNull TextView errorFirstName, @NonNull TextView errorGender,
      @NonNull TextView errorLastName, @NonNull TextView errorPassword,
      @NonNull TextView errorReferrerCode, @NonNull AppCompatSpinner spinnerCountry,
      @NonNull AppCompatSpinner spinnerGender, @NonNull TextView txtEndUserAgreement,
      @NonNull TextView txtPrivacyPolicy, @NonNull TextView txtRefCodeEg) {
    this.rootView = rootView;
    this.checkBoxEndUserAgreement = checkBoxEndUserAgreement;
    this.createAccountBtn = createAccountBtn;
    this.editConfirmPassword = editConfirmPassword;
    this.editDateOfBirth = editDateOfBirth;
    this.editDisplayName = editDisplayName;
    this.editEmail = editEmail;
    this.editFirstName = editFirstName;
    this.editLastName = editLastName;
    this.editPassword = editPassword;
    this.editReferrerCode = editReferrerCode;
    this.errorConfirmPassword = errorConfirmPassword;
    this.errorCountry = errorCountry;
    this.errorDateOfBirth = errorDateOfBirth;
    this.errorDisplayName = errorDisplayName;
    this.errorEmail = errorEmail;
    this.errorFirstName = errorFirstName;
    this.errorGender = errorGender;
    this.errorLastName = errorLastName;
    this.errorPassword = errorPassword;
    this.errorReferrerCode = errorReferrerCode;
    this.spinnerCountry = spinnerCountry;
    this.spinnerGender = spinnerGender;
    this.txtEndUserAgreement = txtEndUserAgreement;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtRefCodeEg = txtRefCodeEg;
  }

  /**
   * Returns the ScrollView itself rather than a general View, so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's parent-dependent layout attributes are dropped.
   */
  @NonNull
  public static FragmentCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the inflated root, and parent
    // serves only to build its LayoutParams. The root is attached below only when asked. That
    // branch calls addView on parent and throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_create_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the twenty-five IDs in declaration order and overwrites id before each lookup, so a
   * break leaves it holding the ID that failed. Only the first missing view is reported. Example:
   * if checkBoxEndUserAgreement and createAccountBtn are found but editConfirmPassword is not, the
   * error names id/editConfirmPassword even if later views are also absent.
   */
  @NonNull
  public static FragmentCreateAccountBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view; its ID is named in the error below.
    int id;
    // Jumping out of this block is the only way to reach the throw below, because the block's last
    // statement returns.
    missingId: {
      id = R.id.checkBoxEndUserAgreement;
      // A view present under this ID but of a type other than CheckBox raises ClassCastException
      // here, before the null check, since the generic return is cast on assignment.
      CheckBox checkBoxEndUserAgreement = rootView.findViewById(id);
      if (checkBoxEndUserAgreement == null) {
        break missingId;
      }

      id = R.id.createAccountBtn;
      Button createAccountBtn = rootView.findViewById(id);
      if (createAccountBtn == null) {
        break missingId;
      }

      id = R.id.editConfirmPassword;
      // Both password fields use TextInputEditText while the other inputs use EditText, so the
      // layout must match each declared type exactly or a subclass of it.
      TextInputEditText editConfirmPassword = rootView.findViewById(id);
      if (editConfirmPassword == null) {
        break missingId;
      }

      id = R.id.editDateOfBirth;
      EditText editDateOfBirth = rootView.findViewById(id);
      if (editDateOfBirth == null) {
        break missingId;
      }

      id = R.id.editDisplayName;
      EditText editDisplayName = rootView.findViewById(id);
      if (editDisplayName == null) {
        break missingId;
      }

      id = R.id.editEmail;
      EditText editEmail = rootView.findViewById(id);
      if (editEmail == null) {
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
      TextInputEditText editPassword = rootView.findViewById(id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.editReferrerCode;
      EditText editReferrerCode = rootView.findViewById(id);
      if (editReferrerCode == null) {
        break missingId;
      }

      id = R.id.errorConfirmPassword;
      TextView errorConfirmPassword = rootView.findViewById(id);
      if (errorConfirmPassword == null) {
        break missingId;
      }

      id = R.id.errorCountry;
      TextView errorCountry = rootView.findViewById(id);
      if (errorCountry == null) {
        break missingId;
      }

      id = R.id.errorDateOfBirth;
      TextView errorDateOfBirth = rootView.findViewById(id);
      if (errorDateOfBirth == null) {
        break missingId;
      }

      id = R.id.errorDisplayName;
      TextView errorDisplayName = rootView.findViewById(id);
      if (errorDisplayName == null) {
        break missingId;
      }

      id = R.id.errorEmail;
      TextView errorEmail = rootView.findViewById(id);
      if (errorEmail == null) {
        break missingId;
      }

      id = R.id.errorFirstName;
      TextView errorFirstName = rootView.findViewById(id);
      if (errorFirstName == null) {
        break missingId;
      }

      id = R.id.errorGender;
      TextView errorGender = rootView.findViewById(id);
      if (errorGender == null) {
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

      id = R.id.errorReferrerCode;
      TextView errorReferrerCode = rootView.findViewById(id);
      if (errorReferrerCode == null) {
        break missingId;
      }

      id = R.id.spinnerCountry;
      AppCompatSpinner spinnerCountry = rootView.findViewById(id);
      if (spinnerCountry == null) {
        break missingId;
      }

      id = R.id.spinnerGender;
      AppCompatSpinner spinnerGender = rootView.findViewById(id);
      if (spinnerGender == null) {
        break missingId;
      }

      id = R.id.txtEndUserAgreement;
      TextView txtEndUserAgreement = rootView.findViewById(id);
      if (txtEndUserAgreement == null) {
        break missingId;
      }

      id = R.id.txtPrivacyPolicy;
      TextView txtPrivacyPolicy = rootView.findViewById(id);
      if (txtPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.txtRefCodeEg;
      TextView txtRefCodeEg = rootView.findViewById(id);
      if (txtRefCodeEg == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded. A root that is not a ScrollView makes this cast
      // throw ClassCastException rather than the missing-view error.
      return new FragmentCreateAccountBinding((ScrollView) rootView, checkBoxEndUserAgreement,
          createAccountBtn, editConfirmPassword, editDateOfBirth, editDisplayName, editEmail,
          editFirstName, editLastName, editPassword, editReferrerCode, errorConfirmPassword,
          errorCountry, errorDateOfBirth, errorDisplayName, errorEmail, errorFirstName, errorGender,
          errorLastName, errorPassword, errorReferrerCode, spinnerCountry, spinnerGender,
          txtEndUserAgreement, txtPrivacyPolicy, txtRefCodeEg);
    }
    // Converts the failing numeric ID to its package:id/entry name for the message. An ID unknown
    // to the resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null guarantees every returned binding has all fields set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
