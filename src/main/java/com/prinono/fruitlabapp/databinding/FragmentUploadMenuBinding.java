/*
 * Turns the fragment_upload_menu layout into a typed holder for seventeen child views under a
 * ConstraintLayout root. These are two Buttons, two nested ConstraintLayouts, nine ImageViews and
 * four TextViews. Both inflate overloads produce a root and delegate to bind. bind resolves every
 * child with findViewById in declaration order and either returns a fully populated holder or
 * throws a NullPointerException naming the first view not found. After that, callers use the
 * public final fields directly and never need to look those views up again.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class FragmentUploadMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPhotoUpload;

  @NonNull
  public final Button btnVideoUpload;

  @NonNull
  public final ConstraintLayout clUploadMenu;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imgGrapevine;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final ImageView imgNotification;

  @NonNull
  public final ImageView imgPips;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView imgUpload;

  @NonNull
  public final ImageView imgUploadIcon;

  @NonNull
  public final ImageView imgXp;

  @NonNull
  public final TextView txtNotificationCount;

  @NonNull
  public final TextView txtPrivacyPolicy;

  @NonNull
  public final TextView txtUploadNote;

  @NonNull
  public final TextView txtWhatYouPosting;

  private FragmentUploadMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPhotoUpload, @NonNull Button btnVideoUpload,
      @NonNull ConstraintLayout clUploadMenu, @NonNull ConstraintLayout header,
      @NonNull ImageView imageView3, @NonNull ImageView imgGrapevine, @NonNull ImageView imgMenu,
      @NonNull ImageView imgNotification, @NonNull ImageView imgPips, @NonNull ImageView imgSearch,
      @NonNull ImageView imgUpload, @NonNull ImageView imgUploadIcon, @NonNull ImageView imgXp,
      @NonNull TextView txtNotificationCount, @NonNull TextView txtPrivacyPolicy,
      @NonNull TextView txtUploadNote, @NonNull TextView txtWhatYouPosting) {
    this.rootView = rootView;
    this.btnPhotoUpload = btnPhotoUpload;
    this.btnVideoUpload = btnVideoUpload;
    this.clUploadMenu = clUploadMenu;
    this.header = header;
    this.imageView3 = imageView3;
    this.imgGrapevine = imgGrapevine;
    this.imgMenu = imgMenu;
    this.imgNotification = imgNotification;
    this.imgPips = imgPips;
    this.imgSearch = imgSearch;
    this.imgUpload = imgUpload;
    this.imgUploadIcon = imgUploadIcon;
    this.imgXp = imgXp;
    this.txtNotificationCount = txtNotificationCount;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtUploadNote = txtUploadNote;
    this.txtWhatYouPosting = txtWhatYouPosting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the root is added to parent only by the addView
    // below. With attachToParent true, parent must be non-null or addView throws a
    // NullPointerException. With it false, parent, if given, is used only to build the root's
    // layout params.
    View root = inflater.inflate(R.layout.fragment_upload_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadMenuBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // All seventeen lookups share one id variable and one exit. If imgXp were the only view
    // absent, the fifteen lookups before it would succeed and the break at imgXp would leave id
    // set to R.id.imgXp.
    missingId: {
      id = R.id.btnPhotoUpload;
      Button btnPhotoUpload = rootView.findViewById(id);
      if (btnPhotoUpload == null) {
        break missingId;
      }

      id = R.id.btnVideoUpload;
      Button btnVideoUpload = rootView.findViewById(id);
      if (btnVideoUpload == null) {
        break missingId;
      }

      id = R.id.clUploadMenu;
      ConstraintLayout clUploadMenu = rootView.findViewById(id);
      if (clUploadMenu == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      // Like every other lookup here, this one is required; the layout has no optional views, so
      // removing any of these ids from the layout makes every bind call throw.
      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imgGrapevine;
      ImageView imgGrapevine = rootView.findViewById(id);
      if (imgGrapevine == null) {
        break missingId;
      }

      id = R.id.imgMenu;
      ImageView imgMenu = rootView.findViewById(id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.imgNotification;
      ImageView imgNotification = rootView.findViewById(id);
      if (imgNotification == null) {
        break missingId;
      }

      id = R.id.imgPips;
      ImageView imgPips = rootView.findViewById(id);
      if (imgPips == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageView imgSearch = rootView.findViewById(id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.imgUpload;
      ImageView imgUpload = rootView.findViewById(id);
      if (imgUpload == null) {
        break missingId;
      }

      id = R.id.imgUploadIcon;
      ImageView imgUploadIcon = rootView.findViewById(id);
      if (imgUploadIcon == null) {
        break missingId;
      }

      id = R.id.imgXp;
      ImageView imgXp = rootView.findViewById(id);
      if (imgXp == null) {
        break missingId;
      }

      id = R.id.txtNotificationCount;
      TextView txtNotificationCount = rootView.findViewById(id);
      if (txtNotificationCount == null) {
        break missingId;
      }

      id = R.id.txtPrivacyPolicy;
      TextView txtPrivacyPolicy = rootView.findViewById(id);
      if (txtPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.txtUploadNote;
      TextView txtUploadNote = rootView.findViewById(id);
      if (txtUploadNote == null) {
        break missingId;
      }

      id = R.id.txtWhatYouPosting;
      TextView txtWhatYouPosting = rootView.findViewById(id);
      if (txtWhatYouPosting == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Since most of them share the
      // ImageView type, swapping two would still compile and silently point two fields at each
      // other's views. The cast needs a ConstraintLayout root, or it throws ClassCastException.
      return new FragmentUploadMenuBinding((ConstraintLayout) rootView, btnPhotoUpload,
          btnVideoUpload, clUploadMenu, header, imageView3, imgGrapevine, imgMenu, imgNotification,
          imgPips, imgSearch, imgUpload, imgUploadIcon, imgXp, txtNotificationCount,
          txtPrivacyPolicy, txtUploadNote, txtWhatYouPosting);
    }
    // Gives the full resource name for the id left by the break, such as the package followed by
    // id/imgXp in the imgXp case above, so the exception message points at the layout entry to
    // restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
