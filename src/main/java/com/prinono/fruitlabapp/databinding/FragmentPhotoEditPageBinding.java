/*
 * Gives typed access to the 34 widgets of the fragment_photo_edit_page layout. These include three
 * edit texts, a checkbox, three recycler views, a tab layout, a ViewPager2 and a constraint Flow
 * helper. Both inflate methods end in bind, which can also be called on a view inflated elsewhere.
 * bind resolves every id in a fixed sequence and returns a binding only when none is missing, so a
 * caller never receives a partly filled object. The result holds only final references; the caller
 * keeps it and the root it wraps.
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
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.prinono.fruitlabapp.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Every public field is final and non-null after bind. The fields, the constructor parameters, the
 * lookups in bind and the constructor arguments must all list the same views in the same order,
 * because the constructor takes them by position.
 */
public final class FragmentPhotoEditPageBinding implements ViewBinding {
  /**
   * The top-level view, reachable only through getRoot. bind casts its argument to
   * ConstraintLayout, so a layout rooted in any other view type fails there with a
   * ClassCastException rather than at a lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomLeftCorner;

  @NonNull
  public final ImageView bottomRightCorner;

  @NonNull
  public final Button btnDelete;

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
  public final EditText edtHashTags;

  @NonNull
  public final EditText edtPostDescription;

  /**
   * Flow is a ConstraintLayout helper rather than a drawn widget, but it is still a View with an
   * id. bind therefore finds it with the same findViewById call as the others.
   */
  @NonNull
  public final Flow flowHashTag;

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
  public final RecyclerView rvHashTags;

  @NonNull
  public final RecyclerView rvPlayerSearch;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final TabLayout tabIndicator;

  @NonNull
  public final ImageView topLeftCorner;

  @NonNull
  public final ImageView topRightCorner;

  @NonNull
  public final TextView txtAllowCommenting;

  @NonNull
  public final TextView txtCancelPostEditPageSearch;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtErrorDescription;

  @NonNull
  public final TextView txtHashTags;

  @NonNull
  public final TextView txtHashTagsCount;

  @NonNull
  public final TextView txtHashTagsNote;

  @NonNull
  public final TextView txtSavePostEditPage;

  @NonNull
  public final TextView txtVideoDescriptionCount;

  @NonNull
  public final ViewPager2 viewPagerImages;

  /**
   * Private, so instances come only from bind, which has already checked that all 34 references
   * are non-null. The constructor copies references without validating anything.
   */
  private FragmentPhotoEditPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomLeftCorner, @NonNull ImageView bottomRightCorner,
      @NonNull Button btnDelete, @NonNull Button btnSavePostEdit,
      @NonNull CheckBox checkBoxAllowCommenting, @NonNull ConstraintLayout clEditPostSearch,
      @NonNull ConstraintLayout clPhotoEditPost, @NonNull ConstraintLayout clVideoEdit,
      @NonNull ImageView clearSearch, @NonNull EditText editSearch, @NonNull EditText edtHashTags,
      @NonNull EditText edtPostDescription, @NonNull Flow flowHashTag,
      @NonNull ConstraintLayout headerEditPostSearch, @NonNull ConstraintLayout headerEditProfile,
      @NonNull ImageButton imgBtnBack, @NonNull ImageButton imgBtnBackSearch,
      @NonNull ImageView imgOption, @NonNull RecyclerView rvHashTags,
      @NonNull RecyclerView rvPlayerSearch, @NonNull RecyclerView rvTags,
      @NonNull TabLayout tabIndicator, @NonNull ImageView topLeftCorner,
      @NonNull ImageView topRightCorner, @NonNull TextView txtAllowCommenting,
      @NonNull TextView txtCancelPostEditPageSearch, @NonNull TextView txtDescription,
      @NonNull TextView txtErrorDescription, @NonNull TextView txtHashTags,
      @NonNull TextView txtHashTagsCount, @NonNull TextView txtHashTagsNote,
      @NonNull TextView txtSavePostEditPage, @NonNull TextView txtVideoDescriptionCount,
      @NonNull ViewPager2 viewPagerImages) {
    this.rootView = rootView;
    this.bottomLeftCorner = bottomLeftCorner;
    this.bottomRightCorner = bottomRightCorner;
    this.btnDelete = btnDelete;
    this.btnSavePostEdit = btnSavePostEdit;
    this.checkBoxAllowCommenting = checkBoxAllowCommenting;
    this.clEditPostSearch = clEditPostSearch;
    this.clPhotoEditPost = clPhotoEditPost;
    this.clVideoEdit = clVideoEdit;
    this.clearSearch = clearSearch;
    this.editSearch = editSearch;
    this.edtHashTags = edtHashTags;
    this.edtPostDescription = edtPostDescription;
    this.flowHashTag = flowHashTag;
    this.headerEditPostSearch = headerEditPostSearch;
    this.headerEditProfile = headerEditProfile;
    this.imgBtnBack = imgBtnBack;
    this.imgBtnBackSearch = imgBtnBackSearch;
    this.imgOption = imgOption;
    this.rvHashTags = rvHashTags;
    this.rvPlayerSearch = rvPlayerSearch;
    this.rvTags = rvTags;
    this.tabIndicator = tabIndicator;
    this.topLeftCorner = topLeftCorner;
    this.topRightCorner = topRightCorner;
    this.txtAllowCommenting = txtAllowCommenting;
    this.txtCancelPostEditPageSearch = txtCancelPostEditPageSearch;
    this.txtDescription = txtDescription;
    this.txtErrorDescription = txtErrorDescription;
    this.txtHashTags = txtHashTags;
    this.txtHashTagsCount = txtHashTagsCount;
    this.txtHashTagsNote = txtHashTagsNote;
    this.txtSavePostEditPage = txtSavePostEditPage;
    this.txtVideoDescriptionCount = txtVideoDescriptionCount;
    this.viewPagerImages = viewPagerImages;
  }

  /**
   * Returns the same view that was passed to bind. After the one-argument inflate it is not yet
   * part of any hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root gets no parent layout
   * params; the caller adds getRoot wherever it belongs.
   */
  @NonNull
  public static FragmentPhotoEditPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoEditPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout's own root instead of
    // parent. Any attachment happens explicitly just below, and parent still supplies layout
    // params when given.
    View root = inflater.inflate(R.layout.fragment_photo_edit_page, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups run here after inflation. If a required id is missing and attachToParent was
    // true, the root has already been added to parent when bind throws.
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoEditPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each failed lookup breaks out of this block with id holding the id that was just tried; only
    // a full pass reaches the return inside. For example, if txtErrorDescription were the only
    // absent view, the first 27 lookups succeed, the 28th breaks out with id equal to
    // R.id.txtErrorDescription, and that entry's name goes into the message.
    missingId: {
      id = R.id.bottomLeftCorner;
      // findViewById searches rootView and every descendant. Its result is cast to the declared
      // type on assignment, so a view with the right id but an unrelated class fails here with a
      // ClassCastException, not through the missing-id path.
      ImageView bottomLeftCorner = rootView.findViewById(id);
      if (bottomLeftCorner == null) {
        break missingId;
      }

      id = R.id.bottomRightCorner;
      ImageView bottomRightCorner = rootView.findViewById(id);
      if (bottomRightCorner == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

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

      // The three ConstraintLayout sections looked up here are each required like every other id.
      // A layout variant lacking any one of them makes bind throw.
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

      id = R.id.edtHashTags;
      EditText edtHashTags = rootView.findViewById(id);
      if (edtHashTags == null) {
        break missingId;
      }

      id = R.id.edtPostDescription;
      EditText edtPostDescription = rootView.findViewById(id);
      if (edtPostDescription == null) {
        break missingId;
      }

      id = R.id.flowHashTag;
      Flow flowHashTag = rootView.findViewById(id);
      if (flowHashTag == null) {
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

      // Only the RecyclerView objects are captured. No adapter or layout manager is set here, so
      // nothing appears in these lists until the caller attaches them.
      id = R.id.rvHashTags;
      RecyclerView rvHashTags = rootView.findViewById(id);
      if (rvHashTags == null) {
        break missingId;
      }

      id = R.id.rvPlayerSearch;
      RecyclerView rvPlayerSearch = rootView.findViewById(id);
      if (rvPlayerSearch == null) {
        break missingId;
      }

      id = R.id.rvTags;
      RecyclerView rvTags = rootView.findViewById(id);
      if (rvTags == null) {
        break missingId;
      }

      // TabLayout and ViewPager2 are bound as separate fields. Nothing here links the tabs to the
      // pager's pages; any such wiring is left to the caller.
      id = R.id.tabIndicator;
      TabLayout tabIndicator = rootView.findViewById(id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.topLeftCorner;
      ImageView topLeftCorner = rootView.findViewById(id);
      if (topLeftCorner == null) {
        break missingId;
      }

      id = R.id.topRightCorner;
      ImageView topRightCorner = rootView.findViewById(id);
      if (topRightCorner == null) {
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

      id = R.id.txtDescription;
      TextView txtDescription = rootView.findViewById(id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtErrorDescription;
      TextView txtErrorDescription = rootView.findViewById(id);
      if (txtErrorDescription == null) {
        break missingId;
      }

      id = R.id.txtHashTags;
      TextView txtHashTags = rootView.findViewById(id);
      if (txtHashTags == null) {
        break missingId;
      }

      id = R.id.txtHashTagsCount;
      TextView txtHashTagsCount = rootView.findViewById(id);
      if (txtHashTagsCount == null) {
        break missingId;
      }

      id = R.id.txtHashTagsNote;
      TextView txtHashTagsNote = rootView.findViewById(id);
      if (txtHashTagsNote == null) {
        break missingId;
      }

      id = R.id.txtSavePostEditPage;
      TextView txtSavePostEditPage = rootView.findViewById(id);
      if (txtSavePostEditPage == null) {
        break missingId;
      }

      id = R.id.txtVideoDescriptionCount;
      TextView txtVideoDescriptionCount = rootView.findViewById(id);
      if (txtVideoDescriptionCount == null) {
        break missingId;
      }

      // Last lookup. If viewPagerImages is missing, every earlier view has already been found, and
      // id equals R.id.viewPagerImages when the block is left.
      id = R.id.viewPagerImages;
      ViewPager2 viewPagerImages = rootView.findViewById(id);
      if (viewPagerImages == null) {
        break missingId;
      }

      // Reached only when all 34 lookups returned non-null views, which is what lets the
      // constructor assume non-null arguments.
      return new FragmentPhotoEditPageBinding((ConstraintLayout) rootView, bottomLeftCorner,
          bottomRightCorner, btnDelete, btnSavePostEdit, checkBoxAllowCommenting, clEditPostSearch,
          clPhotoEditPost, clVideoEdit, clearSearch, editSearch, edtHashTags, edtPostDescription,
          flowHashTag, headerEditPostSearch, headerEditProfile, imgBtnBack, imgBtnBackSearch,
          imgOption, rvHashTags, rvPlayerSearch, rvTags, tabIndicator, topLeftCorner,
          topRightCorner, txtAllowCommenting, txtCancelPostEditPageSearch, txtDescription,
          txtErrorDescription, txtHashTags, txtHashTagsCount, txtHashTagsNote, txtSavePostEditPage,
          txtVideoDescriptionCount, viewPagerImages);
    }
    // getResourceName returns the full package:type/entry name for the id left by the failed
    // lookup, so the message identifies the view by its layout name.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding exists when this throws. Callers get a NullPointerException carrying the missing
    // id's name rather than a partly populated object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
