/*
 * Holds direct, typed references to the views of the fragment_useful_information layout so callers
 * need no findViewById calls of their own. The static inflate methods build the view hierarchy
 * from that layout, optionally add it to a parent, and hand the result to bind. Because the
 * constructor is private, bind is the only path to an instance. bind looks up each required view
 * by ID in a fixed order and either returns a fully populated binding or throws on the first ID it
 * cannot find. Every field is final and set once, so a binding keeps pointing at the same views
 * for its whole life.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class FragmentUsefulInformationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its type is LinearLayout because bind casts the
   * root view to that class, so a layout whose top-level element is anything else fails with a
   * ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ConstraintLayout fields from here down to clTrademarkPolicy are each filled from the
   * matching cl_ ID in the layout. None can be null once a binding exists, since bind refuses to
   * build one if any lookup fails.
   */
  @NonNull
  public final ConstraintLayout clAPress;

  @NonNull
  public final ConstraintLayout clAboutUs;

  @NonNull
  public final ConstraintLayout clAdvertise;

  @NonNull
  public final ConstraintLayout clAwards;

  @NonNull
  public final ConstraintLayout clCommunityGuidelines;

  @NonNull
  public final ConstraintLayout clDMCAGuidelines;

  @NonNull
  public final ConstraintLayout clFAQ;

  @NonNull
  public final ConstraintLayout clHatefulConduct;

  @NonNull
  public final ConstraintLayout clHowToEarnXP;

  @NonNull
  public final ConstraintLayout clMusicGuidelines;

  @NonNull
  public final ConstraintLayout clPhotosensitive;

  @NonNull
  public final ConstraintLayout clPrivacyPolicy;

  @NonNull
  public final ConstraintLayout clSexualContent;

  @NonNull
  public final ConstraintLayout clTermsOfUse;

  @NonNull
  public final ConstraintLayout clTrademarkPolicy;

  @NonNull
  public final TextView fontsize;

  @NonNull
  public final ConstraintLayout header;

  /**
   * The numbered ImageView fields are declared in text order, so imageView10 through imageView18
   * come before imageView4 through imageView9, and bind looks them up in that same order.
   */
  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null. The parameter order must match the argument list in bind exactly: many parameters
   * share a type, so a swap would still compile and wire the wrong views.
   */
  private FragmentUsefulInformationBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAPress, @NonNull ConstraintLayout clAboutUs,
      @NonNull ConstraintLayout clAdvertise, @NonNull ConstraintLayout clAwards,
      @NonNull ConstraintLayout clCommunityGuidelines, @NonNull ConstraintLayout clDMCAGuidelines,
      @NonNull ConstraintLayout clFAQ, @NonNull ConstraintLayout clHatefulConduct,
      @NonNull ConstraintLayout clHowToEarnXP, @NonNull ConstraintLayout clMusicGuidelines,
      @NonNull ConstraintLayout clPhotosensitive, @NonNull ConstraintLayout clPrivacyPolicy,
      @NonNull ConstraintLayout clSexualContent, @NonNull ConstraintLayout clTermsOfUse,
      @NonNull ConstraintLayout clTrademarkPolicy, @NonNull TextView fontsize,
      @NonNull ConstraintLayout header, @NonNull ImageView imageView10, @NonNull ImageView imageView11,
      @NonNull ImageView imageView12, @NonNull ImageView imageView13, @NonNull ImageView imageView14,
      @NonNull ImageView imageView15, @NonNull ImageView imageView16, @NonNull ImageView imageView17,
      @NonNull ImageView imageView18, @NonNull ImageView imageView4, @NonNull ImageView imageView5,
      @NonNull ImageView imageView6, @NonNull ImageView imageView7, @NonNull ImageView imageView8,
      @NonNull ImageView imageView9, @NonNull ImageButton imgBtnBack, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.clAPress = clAPress;
    this.clAboutUs = clAboutUs;
    this.clAdvertise = clAdvertise;
    this.clAwards = clAwards;
    this.clCommunityGuidelines = clCommunityGuidelines;
    this.clDMCAGuidelines = clDMCAGuidelines;
    this.clFAQ = clFAQ;
    this.clHatefulConduct = clHatefulConduct;
    this.clHowToEarnXP = clHowToEarnXP;
    this.clMusicGuidelines = clMusicGuidelines;
    this.clPhotosensitive = clPhotosensitive;
    this.clPrivacyPolicy = clPrivacyPolicy;
    this.clSexualContent = clSexualContent;
    this.clTermsOfUse = clTermsOfUse;
    this.clTrademarkPolicy = clTrademarkPolicy;
    this.fontsize = fontsize;
    this.header = header;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.imageView17 = imageView17;
    this.imageView18 = imageView18;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.imgBtnBack = imgBtnBack;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the exact view passed to bind, typed as LinearLayout. Every other field of this
   * binding is that view or one of its descendants, because findViewById searches only there.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. The inflated hierarchy is left detached, and with a null
   * parent the inflater has no container from which to build layout parameters for the root
   * element.
   */
  @NonNull
  public static FragmentUsefulInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsefulInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when the caller wants attachment. parent, if given, is
    // used only so the inflater can build layout parameters suited to it; the actual attach
    // happens in the next step.
    View root = inflater.inflate(R.layout.fragment_useful_information, parent, false);
    // Attaching by hand keeps the value returned by inflate equal to the layout's own root. With
    // attachToRoot true, the inflater would return parent instead, and bind would then cast and
    // search the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing, the exception is thrown after the
    // hierarchy has already been added to parent.
    return bind(root);
  }

  /**
   * Validates and wraps an existing hierarchy, whether or not it came from inflate. rootView
   * itself must be a LinearLayout and must contain every listed ID, and each field receives
   * whichever view findViewById returns for that ID.
   */
  @NonNull
  public static FragmentUsefulInformationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // The labeled block turns every failed lookup into a jump to the error code below it. The
    // successful path returns from inside the block, so the statements after it run only when some
    // lookup came back null.
    missingId: {
      // id is updated before each lookup, so at the moment of a break it holds the ID that failed.
      // For example, if cl_a_press and cl_about_us are found but cl_advertise is not, id ends as
      // R.id.cl_advertise and that is the name reported.
      id = R.id.cl_a_press;
      ConstraintLayout clAPress = rootView.findViewById(R.id.cl_a_press);
      if (clAPress == null) {
        break missingId;
      }

      id = R.id.cl_about_us;
      ConstraintLayout clAboutUs = rootView.findViewById(R.id.cl_about_us);
      if (clAboutUs == null) {
        break missingId;
      }

      id = R.id.cl_advertise;
      ConstraintLayout clAdvertise = rootView.findViewById(R.id.cl_advertise);
      if (clAdvertise == null) {
        break missingId;
      }

      id = R.id.cl_awards;
      ConstraintLayout clAwards = rootView.findViewById(R.id.cl_awards);
      if (clAwards == null) {
        break missingId;
      }

      id = R.id.cl_community_guidelines;
      ConstraintLayout clCommunityGuidelines = rootView.findViewById(R.id.cl_community_guidelines);
      if (clCommunityGuidelines == null) {
        break missingId;
      }

      id = R.id.cl_DMCA_guidelines;
      ConstraintLayout clDMCAGuidelines = rootView.findViewById(R.id.cl_DMCA_guidelines);
      if (clDMCAGuidelines == null) {
        break missingId;
      }

      id = R.id.cl_FAQ;
      ConstraintLayout clFAQ = rootView.findViewById(R.id.cl_FAQ);
      if (clFAQ == null) {
        break missingId;
      }

      id = R.id.cl_hateful_conduct;
      ConstraintLayout clHatefulConduct = rootView.findViewById(R.id.cl_hateful_conduct);
      if (clHatefulConduct == null) {
        break missingId;
      }

      id = R.id.cl_how_to_earn_XP;
      ConstraintLayout clHowToEarnXP = rootView.findViewById(R.id.cl_how_to_earn_XP);
      if (clHowToEarnXP == null) {
        break missingId;
      }

      id = R.id.cl_music_guidelines;
      ConstraintLayout clMusicGuidelines = rootView.findViewById(R.id.cl_music_guidelines);
      if (clMusicGuidelines == null) {
        break missingId;
      }

      id = R.id.cl_photosensitive;
      ConstraintLayout clPhotosensitive = rootView.findViewById(R.id.cl_photosensitive);
      if (clPhotosensitive == null) {
        break missingId;
      }

      id = R.id.cl_privacy_policy;
      ConstraintLayout clPrivacyPolicy = rootView.findViewById(R.id.cl_privacy_policy);
      if (clPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.cl_sexual_content;
      ConstraintLayout clSexualContent = rootView.findViewById(R.id.cl_sexual_content);
      if (clSexualContent == null) {
        break missingId;
      }

      id = R.id.cl_terms_of_use;
      ConstraintLayout clTermsOfUse = rootView.findViewById(R.id.cl_terms_of_use);
      if (clTermsOfUse == null) {
        break missingId;
      }

      id = R.id.cl_trademark_policy;
      ConstraintLayout clTrademarkPolicy = rootView.findViewById(R.id.cl_trademark_policy);
      if (clTrademarkPolicy == null) {
        break missingId;
      }

      // findViewById is generic and the cast happens on assignment. If the view with this ID is
      // not a TextView, this line throws ClassCastException rather than breaking out as a missing
      // view.
      id = R.id.fontsize;
      TextView fontsize = rootView.findViewById(R.id.fontsize);
      if (fontsize == null) {
        break missingId;
      }

      // The ID header is searched only within rootView, so other layouts using the same ID name do
      // not affect this lookup.
      id = R.id.header;
      ConstraintLayout header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = rootView.findViewById(R.id.imageView10);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = rootView.findViewById(R.id.imageView11);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = rootView.findViewById(R.id.imageView12);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = rootView.findViewById(R.id.imageView13);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = rootView.findViewById(R.id.imageView14);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = rootView.findViewById(R.id.imageView15);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = rootView.findViewById(R.id.imageView16);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = rootView.findViewById(R.id.imageView17);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView imageView18 = rootView.findViewById(R.id.imageView18);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(R.id.imageView4);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = rootView.findViewById(R.id.imageView5);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = rootView.findViewById(R.id.imageView6);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = rootView.findViewById(R.id.imageView7);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = rootView.findViewById(R.id.imageView8);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = rootView.findViewById(R.id.imageView9);
      if (imageView9 == null) {
        break missingId;
      }

      // The sequence of lookups is the sequence in which failures are detected. If several views
      // are missing, only the first one in this order is named.
      id = R.id.imgBtnBack;
      ImageButton imgBtnBack = rootView.findViewById(R.id.imgBtnBack);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(R.id.txtTitle);
      if (txtTitle == null) {
        break missingId;
      }

      // Reaching this point means every lookup succeeded. The cast of rootView to LinearLayout is
      // the last check; if the root element has another type, it fails with ClassCastException,
      // not the missing-view exception.
      return new FragmentUsefulInformationBinding((LinearLayout) rootView, clAPress, clAboutUs,
          clAdvertise, clAwards, clCommunityGuidelines, clDMCAGuidelines, clFAQ, clHatefulConduct,
          clHowToEarnXP, clMusicGuidelines, clPhotosensitive, clPrivacyPolicy, clSexualContent,
          clTermsOfUse, clTrademarkPolicy, fontsize, header, imageView10, imageView11, imageView12,
          imageView13, imageView14, imageView15, imageView16, imageView17, imageView18, imageView4,
          imageView5, imageView6, imageView7, imageView8, imageView9, imgBtnBack, txtTitle);
    }
    // getResourceName yields the full package:type/entry form, so in the earlier example the
    // message ends with id/cl_advertise.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout missing any required view fails at binding time, never leaving
    // a null in one of the @NonNull fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
