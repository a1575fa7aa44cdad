/*
 * Holds typed references to the twenty views of R.layout.fragment_fact_edit_page so callers can
 * use them without looking each one up. Both inflate overloads build the view tree from that
 * layout and pass its root to bind. bind finds every required view under the root and hands them
 * all to the private constructor. Because bind either supplies all twenty views or throws, every
 * public field is non-null once an instance exists. getRoot gives back the top ConstraintLayout
 * for the caller to place on screen.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

/**
 * Instances never change: every field is final and is set once in the constructor.
 */
public final class FragmentFactEditPageBinding implements ViewBinding {
  /**
   * The same object bind received, after its cast to ConstraintLayout; getRoot hands this
   * reference out directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSavePostEdit;

  @NonNull
  public final CheckBox checkBoxAllowCommenting;

  @NonNull
  public final ConstraintLayout clEditPostSearch;

  @NonNull
  public final ConstraintLayout clPhotoEditPost;

  @NonNull
  public final ConstraintLayout clVideoEdit;

  @NonNull
  public final ImageView clearSearch;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final EditText edtPostDescription;

  @NonNull
  public final ConstraintLayout headerEditPostSearch;

  @NonNull
  public final ConstraintLayout headerEditProfile;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final ImageButton imgBtnBackSearch;

  @NonNull
  public final ImageView imgOption;

  @NonNull
  public final RecyclerView rvPlayerSearch;

  @NonNull
  public final TextView txtAllowCommenting;

  @NonNull
  public final TextView txtCancelPostEditPageSearch;

  @NonNull
  public final TextView txtErrorDescription;

  @NonNull
  public final TextView txtFact;

  @NonNull
  public final TextView txtFactDescriptionCount;

  @NonNull
  public final TextView txtSavePostEditPage;

  /**
   * Private, so bind is the only way to build an instance, and its null checks always run before
   * any field is set; the body only copies each argument into the field of the same name.
   */
  private FragmentFactEditPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSavePostEdit, @NonNull CheckBox checkBoxAllowCommenting,
      @NonNull ConstraintLayout clEditPostSearch, @NonNull ConstraintLayout clPhotoEditPost,
      @NonNull ConstraintLayout clVideoEdit, @NonNull ImageView clearSearch,
      @NonNull EditText editSearch, @NonNull EditText edtPostDescription,
      @NonNull ConstraintLayout headerEditPostSearch, @NonNull ConstraintLayout headerEditProfile,
      @NonNull ImageButton imgBtnBack, @NonNull ImageButton imgBtnBackSearch,
      @NonNull ImageView imgOption, @NonNull RecyclerView rvPlayerSearch,
      @NonNull TextView txtAllowCommenting, @NonNull TextView txtCancelPostEditPageSearch,
      @NonNull TextView txtErrorDescription, @NonNull TextView txtFact,
      @NonNull TextView txtFactDescriptionCount, @NonNull TextView txtSavePostEditPage) {
    this.rootView = rootView;
    this.btnSavePostEdit = btnSavePostEdit;
    this.checkBoxAllowCommenting = checkBoxAllowCommenting;
    this.clEditPostSearch = clEditPostSearch;
    this.clPhotoEditPost = clPhotoEditPost;
    this.clVideoEdit = clVideoEdit;
    this.clearSearch = clearSearch;
    this.editSearch = editSearch;
    this.edtPostDescription = edtPostDescription;
    this.headerEditPostSearch = headerEditPostSearch;
    this.headerEditProfile = headerEditProfile;
    this.imgBtnBack = imgBtnBack;
    this.imgBtnBackSearch = imgBtnBackSearch;
    this.imgOption = imgOption;
    this.rvPlayerSearch = rvPlayerSearch;
    this.txtAllowCommenting = txtAllowCommenting;
    this.txtCancelPostEditPageSearch = txtCancelPostEditPageSearch;
    this.txtErrorDescription = txtErrorDescription;
    this.txtFact = txtFact;
    this.txtFactDescriptionCount = txtFactDescriptionCount;
    this.txtSavePostEditPage = txtSavePostEditPage;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, which Java allows for an override;
   * it returns the stored root, not a new view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so no container can generate layout params for the root and it stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentFactEditPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFactEditPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so the inflater returns the layout
    // root rather than the parent; bind then works on that root. The parent, when given, only
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_fact_edit_page, parent, false);
    // Passing attachToParent as true with a null parent throws NullPointerException at addView, so
    // callers that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so a missing view still throws even though the root
    // may already sit inside parent.
    return bind(root);
  }

  /**
   * Accepts any already inflated view, not only one from inflate. rootView must itself be a
   * ConstraintLayout; otherwise the cast at the end throws ClassCastException, and only after all
   * twenty lookups have passed.
   */
  @NonNull
  public static FragmentFactEditPageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The block can only finish through the return at its end, so the code after it runs only when
    // some break fired.
    missingId: {
      // id is set before each lookup, so at any break it holds the id of the view just found
      // missing.
      id = R.id.btnSavePostEdit;
      Button btnSavePostEdit = rootView.findViewById(id);
      if (btnSavePostEdit == null) {
        break missingId;
      }

      id = R.id.checkBoxAllowCommenting;
      CheckBox checkBoxAllowCommenting = rootView.findViewById(id);
      if (checkBoxAllowCommenting == null) {
        break missingId;
      }

      id = R.id.clEditPostSearch;
      ConstraintLayout clEditPostSearch = rootView.findViewById(id);
      if (clEditPostSearch == null) {
        break missingId;
      }

      id = R.id.clPhotoEditPost;
      ConstraintLayout clPhotoEditPost = rootView.findViewById(id);
      if (clPhotoEditPost == null) {
        break missingId;
      }

      id = R.id.clVideoEdit;
      ConstraintLayout clVideoEdit = rootView.findViewById(id);
      if (clVideoEdit == null) {
        break missingId;
      }

      id = R.id.clearSearch;
      ImageView clearSearch = rootView.findViewById(id);
      if (clearSearch == null) {
        break missingId;
      }

      id = R.id.editSearch;
      EditText editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.edtPostDescription;
      EditText edtPostDescription = rootView.findViewById(id);
      if (edtPostDescription == null) {
        break missingId;
      }

      id = R.id.headerEditPostSearch;
      ConstraintLayout headerEditPostSearch = rootView.findViewById(id);
      if (headerEditPostSearch == null) {
        break missingId;
      }

      id = R.id.headerEditProfile;
      ConstraintLayout headerEditProfile = rootView.findViewById(id);
      if (headerEditProfile == null) {
        break missingId;
      }

      id = R.id.imgBtnBack;
      ImageButton imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.imgBtnBackSearch;
      ImageButton imgBtnBackSearch = rootView.findViewById(id);
      if (imgBtnBackSearch == null) {
        break missingId;
      }

      id = R.id.imgOption;
      ImageView imgOption = rootView.findViewById(id);
      if (imgOption == null) {
        break missingId;
      }

      id = R.id.rvPlayerSearch;
      RecyclerView rvPlayerSearch = rootView.findViewById(id);
      if (rvPlayerSearch == null) {
        break missingId;
      }

      id = R.id.txtAllowCommenting;
      TextView txtAllowCommenting = rootView.findViewById(id);
      if (txtAllowCommenting == null) {
        break missingId;
      }

      id = R.id.txtCancelPostEditPageSearch;
      TextView txtCancelPostEditPageSearch = rootView.findViewById(id);
      if (txtCancelPostEditPageSearch == null) {
        break missingId;
      }

      id = R.id.txtErrorDescription;
      TextView txtErrorDescription = rootView.findViewById(id);
      if (txtErrorDescription == null) {
        break missingId;
      }

      id = R.id.txtFact;
      TextView txtFact = rootView.findViewById(id);
      if (txtFact == null) {
        break missingId;
      }

      id = R.id.txtFactDescriptionCount;
      TextView txtFactDescriptionCount = rootView.findViewById(id);
      if (txtFactDescriptionCount == null) {
        break missingId;
      }

      id = R.id.txtSavePostEditPage;
      TextView txtSavePostEditPage = rootView.findViewById(id);
      if (txtSavePostEditPage == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Six are TextViews and five are
      // ConstraintLayouts, so swapping two of the same type would still compile but would bind the
      // wrong views.
      return new FragmentFactEditPageBinding((ConstraintLayout) rootView, btnSavePostEdit,
          checkBoxAllowCommenting, clEditPostSearch, clPhotoEditPost, clVideoEdit, clearSearch,
          editSearch, edtPostDescription, headerEditPostSearch, headerEditProfile, imgBtnBack,
          imgBtnBackSearch, imgOption, rvPlayerSearch, txtAllowCommenting,
          txtCancelPostEditPageSearch, txtErrorDescription, txtFact, txtFactDescriptionCount,
          txtSavePostEditPage);
    }
    // id still holds the first lookup that failed, so only that view is named even if several are
    // missing, e.g. "com.prinono.fruitlabapp:id/txtFact".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than storing null, makes a layout that lacks any of the twenty ids fail
    // when bind is called, not at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
