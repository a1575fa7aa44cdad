/*
 * Gives callers typed, non-null references to thirty views of one inflated pips_info_fragment
 * layout, among them an ImageButton, a RecyclerView, six ConstraintLayout children and many
 * ImageViews and TextViews. Both inflate overloads create the root and pass it to bind, which
 * looks up each of the thirty ids in a fixed order, stops at the first one not found, and only
 * then casts the root and calls the private constructor. The binding only finds views; it sets no
 * text, listeners or RecyclerView adapter, so that wiring belongs to its callers. Unlike the
 * native ad bindings, header is found by its own id rather than being the root.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class PipsInfoFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; header is a separate lookup by R.id.header, not this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clArcade;

  @NonNull
  public final ConstraintLayout clPostUpload;

  @NonNull
  public final ConstraintLayout clReceiveDonation;

  @NonNull
  public final ConstraintLayout clWatchAds;

  @NonNull
  public final ConstraintLayout clXp;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView imageView53;

  @NonNull
  public final ImageView imgAds;

  @NonNull
  public final ImageView imgArcade;

  /**
   * The only ImageButton in the binding; bind rejects the layout if the view under
   * R.id.img_btnBack is missing.
   */
  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final ImageView imgDonate;

  @NonNull
  public final ImageView imgNotificationSetting;

  @NonNull
  public final ImageView imgXp;

  /**
   * Bound as found, with no adapter or layout manager set here.
   */
  @NonNull
  public final RecyclerView rvPipsBonus;

  @NonNull
  public final TextView textView100;

  @NonNull
  public final TextView textView101;

  @NonNull
  public final TextView textView87;

  @NonNull
  public final TextView textView89;

  @NonNull
  public final TextView textView90;

  @NonNull
  public final TextView textView91;

  @NonNull
  public final TextView textView92;

  @NonNull
  public final TextView textView93;

  @NonNull
  public final TextView textView99;

  @NonNull
  public final TextView tvArt;

  @NonNull
  public final TextView tvGrindIsReal;

  @NonNull
  public final TextView tvUploadDesc;

  @NonNull
  public final TextView txtAds;

  @NonNull
  public final TextView txtPipsEarnedValue;

  @NonNull
  public final TextView txtPipsValue;

  @NonNull
  public final TextView txtXp;

  /**
   * Many parameters share a type, so the compiler cannot catch two TextView arguments passed in
   * swapped order; bind passes them in the order declared here, and that order must be kept when
   * adding or removing a view.
   */
  private PipsInfoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clArcade, @NonNull ConstraintLayout clPostUpload,
      @NonNull ConstraintLayout clReceiveDonation, @NonNull ConstraintLayout clWatchAds,
      @NonNull ConstraintLayout clXp, @NonNull ConstraintLayout header,
      @NonNull ImageView imageView53, @NonNull ImageView imgAds, @NonNull ImageView imgArcade,
      @NonNull ImageButton imgBtnBack, @NonNull ImageView imgDonate,
      @NonNull ImageView imgNotificationSetting, @NonNull ImageView imgXp,
      @NonNull RecyclerView rvPipsBonus, @NonNull TextView textView100,
      @NonNull TextView textView101, @NonNull TextView textView87, @NonNull TextView textView89,
      @NonNull TextView textView90, @NonNull TextView textView91, @NonNull TextView textView92,
      @NonNull TextView textView93, @NonNull TextView textView99, @NonNull TextView tvArt,
      @NonNull TextView tvGrindIsReal, @NonNull TextView tvUploadDesc, @NonNull TextView txtAds,
      @NonNull TextView txtPipsEarnedValue, @NonNull TextView txtPipsValue,
      @NonNull TextView txtXp) {
    // Each assignment copies one parameter to the field of the same name, so all thirty-one fields
    // are set exactly once.
    this.rootView = rootView;
    this.clArcade = clArcade;
    this.clPostUpload = clPostUpload;
    this.clReceiveDonation = clReceiveDonation;
    this.clWatchAds = clWatchAds;
    this.clXp = clXp;
    this.header = header;
    this.imageView53 = imageView53;
    this.imgAds = imgAds;
    this.imgArcade = imgArcade;
    this.imgBtnBack = imgBtnBack;
    this.imgDonate = imgDonate;
    this.imgNotificationSetting = imgNotificationSetting;
    this.imgXp = imgXp;
    this.rvPipsBonus = rvPipsBonus;
    this.textView100 = textView100;
    this.textView101 = textView101;
    this.textView87 = textView87;
    this.textView89 = textView89;
    this.textView90 = textView90;
    this.textView91 = textView91;
    this.textView92 = textView92;
    this.textView93 = textView93;
    this.textView99 = textView99;
    this.tvArt = tvArt;
    this.tvGrindIsReal = tvGrindIsReal;
    this.tvUploadDesc = tvUploadDesc;
    this.txtAds = txtAds;
    this.txtPipsEarnedValue = txtPipsEarnedValue;
    this.txtPipsValue = txtPipsValue;
    this.txtXp = txtXp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the view a caller adds to the hierarchy or returns as its content; every other field
    // was found by searching from it.
    return rootView;
  }

  @NonNull
  public static PipsInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the result is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PipsInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the parent, if given, only contributes layout params; the
    // addView below attaches, and would throw NullPointerException if attachToParent were true
    // with a null parent.
    View root = inflater.inflate(R.layout.pips_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PipsInfoFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Ids are checked in this order, so when several are missing the message names the earliest;
      // with both textView87 and txt_xp absent, for example, it names textView87.
      id = R.id.cl_arcade;
      ConstraintLayout clArcade = rootView.findViewById(id);
      if (clArcade == null) {
        break missingId;
      }

      id = R.id.cl_post_upload;
      ConstraintLayout clPostUpload = rootView.findViewById(id);
      if (clPostUpload == null) {
        break missingId;
      }

      id = R.id.cl_receive_donation;
      ConstraintLayout clReceiveDonation = rootView.findViewById(id);
      if (clReceiveDonation == null) {
        break missingId;
      }

      id = R.id.cl_watch_ads;
      ConstraintLayout clWatchAds = rootView.findViewById(id);
      if (clWatchAds == null) {
        break missingId;
      }

      id = R.id.cl_xp;
      ConstraintLayout clXp = rootView.findViewById(id);
      if (clXp == null) {
        break missingId;
      }

      // header is an ordinary child lookup; if the view under R.id.header is absent, bind fails
      // here even though the root itself is a ConstraintLayout.
      id = R.id.header;
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageView53;
      ImageView imageView53 = rootView.findViewById(id);
      if (imageView53 == null) {
        break missingId;
      }

      id = R.id.img_ads;
      ImageView imgAds = rootView.findViewById(id);
      if (imgAds == null) {
        break missingId;
      }

      id = R.id.img_arcade;
      ImageView imgArcade = rootView.findViewById(id);
      if (imgArcade == null) {
        break missingId;
      }

      // Field names do not always match id spellings: R.id.img_btnBack backs imgBtnBack and
      // R.id.txtPipsEarnedValue backs txtPipsEarnedValue, so renaming an id in the layout means
      // updating the constant here.
      id = R.id.img_btnBack;
      ImageButton imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.img_donate;
      ImageView imgDonate = rootView.findViewById(id);
      if (imgDonate == null) {
        break missingId;
      }

      id = R.id.imgNotificationSetting;
      ImageView imgNotificationSetting = rootView.findViewById(id);
      if (imgNotificationSetting == null) {
        break missingId;
      }

      id = R.id.img_xp;
      ImageView imgXp = rootView.findViewById(id);
      if (imgXp == null) {
        break missingId;
      }

      id = R.id.rvPipsBonus;
      // The cast to RecyclerView happens at this assignment, so a different view class under
      // rvPipsBonus throws ClassCastException rather than taking the missing-view path.
      RecyclerView rvPipsBonus = rootView.findViewById(id);
      if (rvPipsBonus == null) {
        break missingId;
      }

      id = R.id.textView100;
      TextView textView100 = rootView.findViewById(id);
      if (textView100 == null) {
        break missingId;
      }

      id = R.id.textView101;
      TextView textView101 = rootView.findViewById(id);
      if (textView101 == null) {
        break missingId;
      }

      // textView87 is checked after textView100 and textView101; the order follows the constants
      // as listed here, not their numbers.
      id = R.id.textView87;
      TextView textView87 = rootView.findViewById(id);
      if (textView87 == null) {
        break missingId;
      }

      id = R.id.textView89;
      TextView textView89 = rootView.findViewById(id);
      if (textView89 == null) {
        break missingId;
      }

      id = R.id.textView90;
      TextView textView90 = rootView.findViewById(id);
      if (textView90 == null) {
        break missingId;
      }

      id = R.id.textView91;
      TextView textView91 = rootView.findViewById(id);
      if (textView91 == null) {
        break missingId;
      }

      id = R.id.textView92;
      TextView textView92 = rootView.findViewById(id);
      if (textView92 == null) {
        break missingId;
      }

      id = R.id.textView93;
      TextView textView93 = rootView.findViewById(id);
      if (textView93 == null) {
        break missingId;
      }

      id = R.id.textView99;
      TextView textView99 = rootView.findViewById(id);
      if (textView99 == null) {
        break missingId;
      }

      id = R.id.tv_art;
      TextView tvArt = rootView.findViewById(id);
      if (tvArt == null) {
        break missingId;
      }

      id = R.id.tv_grind_is_real;
      TextView tvGrindIsReal = rootView.findViewById(id);
      if (tvGrindIsReal == null) {
        break missingId;
      }

      id = R.id.tv_upload_desc;
      TextView tvUploadDesc = rootView.findViewById(id);
      if (tvUploadDesc == null) {
        break missingId;
      }

      id = R.id.txt_ads;
      TextView txtAds = rootView.findViewById(id);
      if (txtAds == null) {
        break missingId;
      }

      id = R.id.txtPipsEarnedValue;
      TextView txtPipsEarnedValue = rootView.findViewById(id);
      if (txtPipsEarnedValue == null) {
        break missingId;
      }

      id = R.id.txt_pips_value;
      TextView txtPipsValue = rootView.findViewById(id);
      if (txtPipsValue == null) {
        break missingId;
      }

      id = R.id.txt_xp;
      TextView txtXp = rootView.findViewById(id);
      if (txtXp == null) {
        break missingId;
      }

      // All thirty lookups have passed by this point; the root cast comes last, so a root that is
      // not a ConstraintLayout throws ClassCastException only after every child was found.
      return new PipsInfoFragmentBinding((ConstraintLayout) rootView, clArcade, clPostUpload,
          clReceiveDonation, clWatchAds, clXp, header, imageView53, imgAds, imgArcade, imgBtnBack,
          imgDonate, imgNotificationSetting, imgXp, rvPipsBonus, textView100, textView101,
          textView87, textView89, textView90, textView91, textView92, textView93, textView99,
          tvArt, tvGrindIsReal, tvUploadDesc, txtAds, txtPipsEarnedValue, txtPipsValue, txtXp);
    }
    // Only a break reaches here; getResourceName turns the int id into package:id/name form, so a
    // missing tv_art yields a message ending in id/tv_art.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
