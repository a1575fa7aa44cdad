/*
 * Holds direct references to the views of the fragment_video_edit_page layout so callers can reach
 * each widget without repeated lookups. Callers get an instance from inflate, which inflates the
 * layout and hands its root to bind, or by calling bind on a root that is already inflated. bind
 * looks up every view by ID in a fixed order. It then either passes all of them to the private
 * constructor or throws a NullPointerException naming the first ID it could not find. The root
 * must be a ConstraintLayout, and an instance holds nothing beyond the final references set once
 * in the constructor.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

/**
 * Implements ViewBinding so generic code can obtain the root through getRoot; once bind has
 * returned, every public field holds a non-null view that lives somewhere under that root.
 */
public final class FragmentVideoEditPageBinding implements ViewBinding {
  /**
   * Root of the hierarchy that every other field was found under; it is reachable only through
   * getRoot and is typed as ConstraintLayout because bind casts the supplied root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public fields are final and assigned only in the constructor; each is non-null because bind
   * refuses to build a binding while any of its lookups returned null.
   */
  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnSaveVideoEdit;

  @NonNull
  public final Button btnVdoPreview;

  @NonNull
  public final CardView cardVideoThumbnailUpload;

  @NonNull
  public final CardView cardVideoUploaded;

  @NonNull
  public final CheckBox checkBoxAllowCommenting;

  @NonNull
  public final ConstraintLayout clEditPostSearch;

  @NonNull
  public final ConstraintLayout clVideoEdit;

  @NonNull
  public final ConstraintLayout clVideoEditPost;

  @NonNull
  public final ImageView clearPlayerSearch;

  /**
   * The binding reads and writes no text; any content, hints or listeners on these EditTexts come
   * from the layout or from the caller.
   */
  @NonNull
  public final EditText editSearch;

  @NonNull
  public final EditText editVideoTitle;

  @NonNull
  public final EditText edtHashTags;

  @NonNull
  public final EditText edtVideoDescription;

  @NonNull
  public final TextView errorAgeRestriction;

  @NonNull
  public final TextView errorHashTag;

  @NonNull
  public final TextView errorVideoTitle;

  /**
   * A ConstraintLayout Flow helper, which positions the views it references by ID instead of
   * holding them as children.
   */
  @NonNull
  public final Flow flowHashTag;

  /**
   * ConstraintLayout Group helpers: changing a Group's visibility applies to each view it
   * references, so one call shows or hides several views together.
   */
  @NonNull
  public final Group groupVideoThumbnailEdit;

  @NonNull
  public final Group groupVideoThumbnailReady;

  /**
   * A Guideline draws nothing and takes no space of its own; it only serves as an anchor that
   * other views' constraints can refer to.
   */
  @NonNull
  public final Guideline guidelineCentre;

  @NonNull
  public final ConstraintLayout headerEditPostSearch;

  @NonNull
  public final ConstraintLayout headerEditProfile;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final ImageButton imgBtnBackSearch;

  @NonNull
  public final ImageView imgNotFound;

  @NonNull
  public final ImageView imgVideoThumbnail;

  /**
   * The binding attaches no adapter to these lists, so they show no rows until the caller sets
   * one.
   */
  @NonNull
  public final RecyclerView rvHashTags;

  @NonNull
  public final RecyclerView rvPlayerSearch;

  @NonNull
  public final RecyclerView rvTags;

  /**
   * The binding gives the spinner no adapter; any entries it shows come from the layout or from
   * the caller.
   */
  @NonNull
  public final AppCompatSpinner spinnerAgeRestriction;

  @NonNull
  public final TextView txtAgeRestriction;

  @NonNull
  public final TextView txtAgeRestrictionNote;

  @NonNull
  public final TextView txtAllowCommenting;

  @NonNull
  public final TextView txtCancelPostEditPageSearch;

  @NonNull
  public final TextView txtErrorDescription;

  @NonNull
  public final TextView txtHashTags;

  @NonNull
  public final TextView txtHashTagsCount;

  @NonNull
  public final TextView txtHashTagsNote;

  @NonNull
  public final TextView txtSaveVideoEditPage;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtVideoDescription;

  @NonNull
  public final TextView txtVideoDescriptionCount;

  @NonNull
  public final TextView txtVideoThumbnail;

  @NonNull
  public final TextView txtVideoThumbnail2;

  @NonNull
  public final TextView txtVideoThumbnailNote;

  @NonNull
  public final TextView txtVideoThumbnailNote2;

  @NonNull
  public final TextView txtVideoTitle;

  /**
   * Private, so every instance comes from bind, whose null checks ensure no argument is null; it
   * only stores each reference in its matching field.
   */
  private FragmentVideoEditPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDelete, @NonNull Button btnSaveVideoEdit, @NonNull Button btnVdoPreview,
      @NonNull CardView cardVideoThumbnailUpload, @NonNull CardView cardVideoUploaded,
      @NonNull CheckBox checkBoxAllowCommenting, @NonNull ConstraintLayout clEditPostSearch,
      @NonNull ConstraintLayout clVideoEdit, @NonNull ConstraintLayout clVideoEditPost,
      @NonNull ImageView clearPlayerSearch, @NonNull EditText editSearch,
      @NonNull EditText editVideoTitle, @NonNull EditText edtHashTags,
      @NonNull EditText edtVideoDescription, @NonNull TextView errorAgeRestriction,
      @NonNull TextView errorHashTag, @NonNull TextView errorVideoTitle, @NonNull Flow flowHashTag,
      @NonNull Group groupVideoThumbnailEdit, @NonNull Group groupVideoThumbnailReady,
      @NonNull Guideline guidelineCentre, @NonNull ConstraintLayout headerEditPostSearch,
      @NonNull ConstraintLayout headerEditProfile, @NonNull ImageButton imgBtnBack,
      @NonNull ImageButton imgBtnBackSearch, @NonNull ImageView imgNotFound,
      @NonNull ImageView imgVideoThumbnail, @NonNull RecyclerView rvHashTags,
      @NonNull RecyclerView rvPlayerSearch, @NonNull RecyclerView rvTags,
      @NonNull AppCompatSpinner spinnerAgeRestriction, @NonNull TextView txtAgeRestriction,
      @NonNull TextView txtAgeRestrictionNote, @NonNull TextView txtAllowCommenting,
      @NonNull TextView txtCancelPostEditPageSearch, @NonNull TextView txtErrorDescription,
      @NonNull TextView txtHashTags, @NonNull TextView txtHashTagsCount,
      @NonNull TextView txtHashTagsNote, @NonNull TextView txtSaveVideoEditPage,
      @NonNull TextView txtTitle, @NonNull TextView txtVideoDescription,
      @NonNull TextView txtVideoDescriptionCount, @NonNull TextView txtVideoThumbnail,
      @NonNull TextView txtVideoThumbnail2, @NonNull TextView txtVideoThumbnailNote,
      @NonNull TextView txtVideoThumbnailNote2, @NonNull TextView txtVideoTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnSaveVideoEdit = btnSaveVideoEdit;
    this.btnVdoPreview = btnVdoPreview;
    this.cardVideoThumbnailUpload = cardVideoThumbnailUpload;
    this.cardVideoUploaded = cardVideoUploaded;
    this.checkBoxAllowCommenting = checkBoxAllowCommenting;
    this.clEditPostSearch = clEditPostSearch;
    this.clVideoEdit = clVideoEdit;
    this.clVideoEditPost = clVideoEditPost;
    this.clearPlayerSearch = clearPlayerSearch;
    this.editSearch = editSearch;
    this.editVideoTitle = editVideoTitle;
    this.edtHashTags = edtHashTags;
    this.edtVideoDescription = edtVideoDescription;
    this.errorAgeRestriction = errorAgeRestriction;
    this.errorHashTag = errorHashTag;
    this.errorVideoTitle = errorVideoTitle;
    this.flowHashTag = flowHashTag;
    this.groupVideoThumbnailEdit = groupVideoThumbnailEdit;
    this.groupVideoThumbnailReady = groupVideoThumbnailReady;
    this.guidelineCentre = guidelineCentre;
    this.headerEditPostSearch = headerEditPostSearch;
    this.headerEditProfile = headerEditProfile;
    this.imgBtnBack = imgBtnBack;
    this.imgBtnBackSearch = imgBtnBackSearch;
    this.imgNotFound = imgNotFound;
    this.imgVideoThumbnail = imgVideoThumbnail;
    this.rvHashTags = rvHashTags;
    this.rvPlayerSearch = rvPlayerSearch;
    this.rvTags = rvTags;
    this.spinnerAgeRestriction = spinnerAgeRestriction;
    this.txtAgeRestriction = txtAgeRestriction;
    this.txtAgeRestrictionNote = txtAgeRestrictionNote;
    this.txtAllowCommenting = txtAllowCommenting;
    this.txtCancelPostEditPageSearch = txtCancelPostEditPageSearch;
    this.txtErrorDescription = txtErrorDescription;
    this.txtHashTags = txtHashTags;
    this.txtHashTagsCount = txtHashTagsCount;
    this.txtHashTagsNote = txtHashTagsNote;
    this.txtSaveVideoEditPage = txtSaveVideoEditPage;
    this.txtTitle = txtTitle;
    this.txtVideoDescription = txtVideoDescription;
    this.txtVideoDescriptionCount = txtVideoDescriptionCount;
    this.txtVideoThumbnail = txtVideoThumbnail;
    this.txtVideoThumbnail2 = txtVideoThumbnail2;
    this.txtVideoThumbnailNote = txtVideoThumbnailNote;
    this.txtVideoThumbnailNote2 = txtVideoThumbnailNote2;
    this.txtVideoTitle = txtVideoTitle;
  }

  /**
   * Returns the exact root view bind received, not a copy, so it is the view to return or attach
   * when this layout is shown.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes have nothing to build LayoutParams
   * from and are dropped until the view is later added to a container.
   */
  @NonNull
  public static FragmentVideoEditPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build LayoutParams from the root's layout_* attributes. Passing
   * false to the inflater makes it return the new root rather than the parent, and the optional
   * addView below does the attaching.
   */
  @NonNull
  public static FragmentVideoEditPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video_edit_page, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if it throws, the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Checks that all 48 required views exist under rootView, in the same order as the fields, and
   * builds the binding only if every lookup found a view.
   */
  @NonNull
  public static FragmentVideoEditPageBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step; it is declared outside the labeled block so that
    // after a break it still names the view that was not found.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and falling through to the
    // throw at the end. The label shares its name with a later local variable, which Java allows
    // because labels live in a separate namespace.
    missingId: {
      id = R.id.btnDelete;
      // findViewById searches rootView itself and all its descendants. Because of the cast, a view
      // with this ID but of an unrelated class fails with ClassCastException instead of reaching
      // the null check.
      Button btnDelete = (Button) rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnSaveVideoEdit;
      Button btnSaveVideoEdit = (Button) rootView.findViewById(id);
      // Stops at the first absent view: if btnDelete exists but btnSaveVideoEdit does not, id is
      // left at R.id.btnSaveVideoEdit, no later lookup runs, and the exception names that ID.
      if (btnSaveVideoEdit == null) {
        break missingId;
      }

      id = R.id.btnVdoPreview;
      Button btnVdoPreview = (Button) rootView.findViewById(id);
      if (btnVdoPreview == null) {
        break missingId;
      }

      id = R.id.cardVideoThumbnailUpload;
      CardView cardVideoThumbnailUpload = (CardView) rootView.findViewById(id);
      if (cardVideoThumbnailUpload == null) {
        break missingId;
      }

      id = R.id.cardVideoUploaded;
      CardView cardVideoUploaded = (CardView) rootView.findViewById(id);
      if (cardVideoUploaded == null) {
        break missingId;
      }

      id = R.id.checkBoxAllowCommenting;
      CheckBox checkBoxAllowCommenting = (CheckBox) rootView.findViewById(id);
      if (checkBoxAllowCommenting == null) {
        break missingId;
      }

      id = R.id.clEditPostSearch;
      ConstraintLayout clEditPostSearch = (ConstraintLayout) rootView.findViewById(id);
      if (clEditPostSearch == null) {
        break missingId;
      }

      id = R.id.clVideoEdit;
      ConstraintLayout clVideoEdit = (ConstraintLayout) rootView.findViewById(id);
      if (clVideoEdit == null) {
        break missingId;
      }

      id = R.id.clVideoEditPost;
      ConstraintLayout clVideoEditPost = (ConstraintLayout) rootView.findViewById(id);
      if (clVideoEditPost == null) {
        break missingId;
      }

      id = R.id.clearPlayerSearch;
      ImageView clearPlayerSearch = (ImageView) rootView.findViewById(id);
      if (clearPlayerSearch == null) {
        break missingId;
      }

      id = R.id.editSearch;
      EditText editSearch = (EditText) rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.editVideoTitle;
      EditText editVideoTitle = (EditText) rootView.findViewById(id);
      if (editVideoTitle == null) {
        break missingId;
      }

      id = R.id.edtHashTags;
      EditText edtHashTags = (EditText) rootView.findViewById(id);
      if (edtHashTags == null) {
        break missingId;
      }

      id = R.id.edtVideoDescription;
      EditText edtVideoDescription = (EditText) rootView.findViewById(id);
      if (edtVideoDescription == null) {
        break missingId;
      }

      id = R.id.errorAgeRestriction;
      TextView errorAgeRestriction = (TextView) rootView.findViewById(id);
      if (errorAgeRestriction == null) {
        break missingId;
      }

      id = R.id.errorHashTag;
      TextView errorHashTag = (TextView) rootView.findViewById(id);
      if (errorHashTag == null) {
        break missingId;
      }

      id = R.id.errorVideoTitle;
      TextView errorVideoTitle = (TextView) rootView.findViewById(id);
      if (errorVideoTitle == null) {
        break missingId;
      }

      id = R.id.flowHashTag;
      // Helpers such as this Flow, the two Groups and the Guideline are looked up like ordinary
      // views, so removing one from the layout also makes bind throw.
      Flow flowHashTag = (Flow) rootView.findViewById(id);
      if (flowHashTag == null) {
        break missingId;
      }

      id = R.id.groupVideoThumbnailEdit;
      Group groupVideoThumbnailEdit = (Group) rootView.findViewById(id);
      if (groupVideoThumbnailEdit == null) {
        break missingId;
      }

      id = R.id.groupVideoThumbnailReady;
      Group groupVideoThumbnailReady = (Group) rootView.findViewById(id);
      if (groupVideoThumbnailReady == null) {
        break missingId;
      }

      id = R.id.guidelineCentre;
      Guideline guidelineCentre = (Guideline) rootView.findViewById(id);
      if (guidelineCentre == null) {
        break missingId;
      }

      id = R.id.headerEditPostSearch;
      ConstraintLayout headerEditPostSearch = (ConstraintLayout) rootView.findViewById(id);
      if (headerEditPostSearch == null) {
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

      id = R.id.imgBtnBackSearch;
      ImageButton imgBtnBackSearch = (ImageButton) rootView.findViewById(id);
      if (imgBtnBackSearch == null) {
        break missingId;
      }

      id = R.id.imgNotFound;
      ImageView imgNotFound = (ImageView) rootView.findViewById(id);
      if (imgNotFound == null) {
        break missingId;
      }

      id = R.id.imgVideoThumbnail;
      ImageView imgVideoThumbnail = (ImageView) rootView.findViewById(id);
      if (imgVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.rvHashTags;
      RecyclerView rvHashTags = (RecyclerView) rootView.findViewById(id);
      if (rvHashTags == null) {
        break missingId;
      }

      id = R.id.rvPlayerSearch;
      RecyclerView rvPlayerSearch = (RecyclerView) rootView.findViewById(id);
      if (rvPlayerSearch == null) {
        break missingId;
      }

      id = R.id.rvTags;
      RecyclerView rvTags = (RecyclerView) rootView.findViewById(id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.spinnerAgeRestriction;
      // The layout must produce an AppCompatSpinner, or a subclass of it, under this ID; any other
      // view class makes the cast throw ClassCastException.
      AppCompatSpinner spinnerAgeRestriction = (AppCompatSpinner) rootView.findViewById(id);
      if (spinnerAgeRestriction == null) {
        break missingId;
      }

      id = R.id.txtAgeRestriction;
      TextView txtAgeRestriction = (TextView) rootView.findViewById(id);
      if (txtAgeRestriction == null) {
        break missingId;
      }

      id = R.id.txtAgeRestrictionNote;
      TextView txtAgeRestrictionNote = (TextView) rootView.findViewById(id);
      if (txtAgeRestrictionNote == null) {
        break missingId;
      }

      id = R.id.txtAllowCommenting;
      TextView txtAllowCommenting = (TextView) rootView.findViewById(id);
      if (txtAllowCommenting == null) {
        break missingId;
      }

      id = R.id.txtCancelPostEditPageSearch;
      TextView txtCancelPostEditPageSearch = (TextView) rootView.findViewById(id);
      if (txtCancelPostEditPageSearch == null) {
        break missingId;
      }

      id = R.id.txtErrorDescription;
      TextView txtErrorDescription = (TextView) rootView.findViewById(id);
      if (txtErrorDescription == null) {
        break missingId;
      }

      id = R.id.txtHashTags;
      TextView txtHashTags = (TextView) rootView.findViewById(id);
      if (txtHashTags == null) {
        break missingId;
      }

      id = R.id.txtHashTagsCount;
      TextView txtHashTagsCount = (TextView) rootView.findViewById(id);
      if (txtHashTagsCount == null) {
        break missingId;
      }

      id = R.id.txtHashTagsNote;
      TextView txtHashTagsNote = (TextView) rootView.findViewById(id);
      if (txtHashTagsNote == null) {
        break missingId;
      }

      id = R.id.txtSaveVideoEditPage;
      TextView txtSaveVideoEditPage = (TextView) rootView.findViewById(id);
      if (txtSaveVideoEditPage == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtVideoDescription;
      TextView txtVideoDescription = (TextView) rootView.findViewById(id);
      if (txtVideoDescription == null) {
        break missingId;
      }

      id = R.id.txtVideoDescriptionCount;
      TextView txtVideoDescriptionCount = (TextView) rootView.findViewById(id);
      if (txtVideoDescriptionCount == null) {
        break missingId;
      }

      id = R.id.txtVideoThumbnail;
      TextView txtVideoThumbnail = (TextView) rootView.findViewById(id);
      if (txtVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.txtVideoThumbnail2;
      TextView txtVideoThumbnail2 = (TextView) rootView.findViewById(id);
      if (txtVideoThumbnail2 == null) {
        break missingId;
      }

      id = R.id.txtVideoThumbnailNote;
      TextView txtVideoThumbnailNote = (TextView) rootView.findViewById(id);
      if (txtVideoThumbnailNote == null) {
        break missingId;
      }

      id = R.id.txtVideoThumbnailNote2;
      TextView txtVideoThumbnailNote2 = (TextView) rootView.findViewById(id);
      if (txtVideoThumbnailNote2 == null) {
        break missingId;
      }

      id = R.id.txtVideoTitle;
      // Last check; reaching the return below means each of the 48 lookups found a view.
      TextView txtVideoTitle = (TextView) rootView.findViewById(id);
      if (txtVideoTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups, so a root of another type
      // fails with ClassCastException only once every child has been found.
      return new FragmentVideoEditPageBinding((ConstraintLayout) rootView, btnDelete,
          btnSaveVideoEdit, btnVdoPreview, cardVideoThumbnailUpload, cardVideoUploaded,
          checkBoxAllowCommenting, clEditPostSearch, clVideoEdit, clVideoEditPost, clearPlayerSearch,
          editSearch, editVideoTitle, edtHashTags, edtVideoDescription, errorAgeRestriction,
          errorHashTag, errorVideoTitle, flowHashTag, groupVideoThumbnailEdit,
          groupVideoThumbnailReady, guidelineCentre, headerEditPostSearch, headerEditProfile,
          imgBtnBack, imgBtnBackSearch, imgNotFound, imgVideoThumbnail, rvHashTags, rvPlayerSearch,
          rvTags, spinnerAgeRestriction, txtAgeRestriction, txtAgeRestrictionNote, txtAllowCommenting,
          txtCancelPostEditPageSearch, txtErrorDescription, txtHashTags, txtHashTagsCount,
          txtHashTagsNote, txtSaveVideoEditPage, txtTitle, txtVideoDescription,
          txtVideoDescriptionCount, txtVideoThumbnail, txtVideoThumbnail2, txtVideoThumbnailNote,
          txtVideoThumbnailNote2, txtVideoTitle);
    }
    // getResourceName turns the integer ID into its full resource name (package, type and entry)
    // so the message is readable; it can itself throw Resources.NotFoundException if these
    // resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers need no try/catch; the message is the fixed
    // prefix followed by the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
