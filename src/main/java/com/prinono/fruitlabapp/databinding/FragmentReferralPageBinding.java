/*
 * Binds one screen layout to typed fields. inflate parses R.layout.fragment_referral_page and
 * passes its root to bind. bind looks up every child view the class exposes by id under that root,
 * and the private constructor stores each one in a final field, so callers reach views directly
 * instead of calling findViewById again. Every path ends in bind, which either returns a complete
 * binding or throws, so a binding never holds a null view. getRoot hands back the ConstraintLayout
 * root for the caller to display or attach.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

/**
 * Holds one reference per view of the layout, plus the root. Instances come only from bind,
 * because the constructor is private.
 */
public final class FragmentReferralPageBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot. bind casts it to
   * ConstraintLayout, so a layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnShareReferralLink;

  @NonNull
  public final ConstraintLayout clReferralPage;

  @NonNull
  public final ConstraintLayout headerEditProfile;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final ImageView imgCopyReferral;

  @NonNull
  public final ImageView imgReferralInfo;

  @NonNull
  public final ImageView imgReferralInfo2;

  @NonNull
  public final ImageView imgReferralInfo3;

  @NonNull
  public final ImageView imgReferralInfo4;

  @NonNull
  public final ImageView imgReferralInfo5;

  /**
   * Declared as HorizontalScrollView. bind assigns the found view to a local of this type, so a
   * view of another class under this id throws ClassCastException rather than being stored.
   */
  @NonNull
  public final HorizontalScrollView nestedScrollViewReferralInfo;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView txtClicks;

  @NonNull
  public final TextView txtClicksValue;

  @NonNull
  public final TextView txtDailyReferralCap;

  @NonNull
  public final TextView txtInviteFriends;

  @NonNull
  public final TextView txtPIPSEarned;

  @NonNull
  public final TextView txtPIPSEarnedValue;

  @NonNull
  public final TextView txtPIPSPending;

  @NonNull
  public final TextView txtPIPSPendingValue;

  @NonNull
  public final TextView txtReferralCommission;

  @NonNull
  public final TextView txtReferralNote;

  @NonNull
  public final TextView txtReferralTagLine;

  @NonNull
  public final TextView txtShareUniqueLink;

  @NonNull
  public final TextView txtTermsConditions;

  @NonNull
  public final TextView txtUnverified;

  @NonNull
  public final TextView txtUnverifiedValue;

  @NonNull
  public final TextView txtVerified;

  @NonNull
  public final TextView txtVerifiedValue;

  @NonNull
  public final TextView txtYourReferralLink;

  @NonNull
  public final TextView txtYourReferralLinkValue;

  /**
   * Stores each view, already checked non-null by bind, unchanged. The argument order must match
   * the call in bind: many parameters are TextViews or ImageViews, so a swap would still compile
   * but wire the wrong view to a field.
   */
  private FragmentReferralPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnShareReferralLink, @NonNull ConstraintLayout clReferralPage,
      @NonNull ConstraintLayout headerEditProfile, @NonNull ImageButton imgBtnBack,
      @NonNull ImageView imgCopyReferral, @NonNull ImageView imgReferralInfo,
      @NonNull ImageView imgReferralInfo2, @NonNull ImageView imgReferralInfo3,
      @NonNull ImageView imgReferralInfo4, @NonNull ImageView imgReferralInfo5,
      @NonNull HorizontalScrollView nestedScrollViewReferralInfo,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView txtClicks,
      @NonNull TextView txtClicksValue, @NonNull TextView txtDailyReferralCap,
      @NonNull TextView txtInviteFriends, @NonNull TextView txtPIPSEarned,
      @NonNull TextView txtPIPSEarnedValue, @NonNull TextView txtPIPSPending,
      @NonNull TextView txtPIPSPendingValue, @NonNull TextView txtReferralCommission,
      @NonNull TextView txtReferralNote, @NonNull TextView txtReferralTagLine,
      @NonNull TextView txtShareUniqueLink, @NonNull TextView txtTermsConditions,
      @NonNull TextView txtUnverified, @NonNull TextView txtUnverifiedValue,
      @NonNull TextView txtVerified, @NonNull TextView txtVerifiedValue,
      @NonNull TextView txtYourReferralLink, @NonNull TextView txtYourReferralLinkValue) {
    this.rootView = rootView;
    this.btnShareReferralLink = btnShareReferralLink;
    this.clReferralPage = clReferralPage;
    this.headerEditProfile = headerEditProfile;
    this.imgBtnBack = imgBtnBack;
    this.imgCopyReferral = imgCopyReferral;
    this.imgReferralInfo = imgReferralInfo;
    this.imgReferralInfo2 = imgReferralInfo2;
    this.imgReferralInfo3 = imgReferralInfo3;
    this.imgReferralInfo4 = imgReferralInfo4;
    this.imgReferralInfo5 = imgReferralInfo5;
    this.nestedScrollViewReferralInfo = nestedScrollViewReferralInfo;
    this.swipeRefresh = swipeRefresh;
    this.txtClicks = txtClicks;
    this.txtClicksValue = txtClicksValue;
    this.txtDailyReferralCap = txtDailyReferralCap;
    this.txtInviteFriends = txtInviteFriends;
    this.txtPIPSEarned = txtPIPSEarned;
    this.txtPIPSEarnedValue = txtPIPSEarnedValue;
    this.txtPIPSPending = txtPIPSPending;
    this.txtPIPSPendingValue = txtPIPSPendingValue;
    this.txtReferralCommission = txtReferralCommission;
    this.txtReferralNote = txtReferralNote;
    this.txtReferralTagLine = txtReferralTagLine;
    this.txtShareUniqueLink = txtShareUniqueLink;
    this.txtTermsConditions = txtTermsConditions;
    this.txtUnverified = txtUnverified;
    this.txtUnverifiedValue = txtUnverifiedValue;
    this.txtVerified = txtVerified;
    this.txtVerifiedValue = txtVerifiedValue;
    this.txtYourReferralLink = txtYourReferralLink;
    this.txtYourReferralLinkValue = txtYourReferralLinkValue;
  }

  /**
   * Returns the same view that was passed to bind, which is how ViewBinding exposes the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the inflater has no container to build the root's layout params from, and
   * nothing is attached.
   */
  @NonNull
  public static FragmentReferralPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferralPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true. The inflater therefore only
    // uses parent to build layout params and returns the inflated root itself rather than parent;
    // attaching is done explicitly with addView.
    View root = inflater.inflate(R.layout.fragment_referral_page, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view still throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Walks the hierarchy under rootView in a fixed order, one findViewById per field, and builds
   * the binding only when every lookup succeeds.
   */
  @NonNull
  public static FragmentReferralPageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id is declared before the block so it stays in scope after a break. Each step sets it right
    // before its lookup, so the reported id always matches the view that came back null;
    // reordering those two lines would misreport.
    missingId: {
      id = R.id.btnShareReferralLink;
      // findViewById searches rootView itself and all its descendants. The result is cast to
      // Button at this assignment, so a non-Button view with this id throws ClassCastException
      // instead of taking the break path.
      Button btnShareReferralLink = rootView.findViewById(id);
      if (btnShareReferralLink == null) {
        break missingId;
      }

      id = R.id.clReferralPage;
      ConstraintLayout clReferralPage = rootView.findViewById(id);
      if (clReferralPage == null) {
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

      id = R.id.imgCopyReferral;
      ImageView imgCopyReferral = rootView.findViewById(id);
      if (imgCopyReferral == null) {
        break missingId;
      }

      id = R.id.imgReferralInfo;
      ImageView imgReferralInfo = rootView.findViewById(id);
      if (imgReferralInfo == null) {
        break missingId;
      }

      id = R.id.imgReferralInfo2;
      ImageView imgReferralInfo2 = rootView.findViewById(id);
      if (imgReferralInfo2 == null) {
        break missingId;
      }

      // Lookups stop at the first null. If both imgReferralInfo3 and txtClicks were absent, only
      // imgReferralInfo3 would be reported. With imgReferralInfo3 alone missing, the eight lookups
      // above succeed and id is left as R.id.imgReferralInfo3 for the error path.
      id = R.id.imgReferralInfo3;
      ImageView imgReferralInfo3 = rootView.findViewById(id);
      if (imgReferralInfo3 == null) {
        break missingId;
      }

      id = R.id.imgReferralInfo4;
      ImageView imgReferralInfo4 = rootView.findViewById(id);
      if (imgReferralInfo4 == null) {
        break missingId;
      }

      id = R.id.imgReferralInfo5;
      ImageView imgReferralInfo5 = rootView.findViewById(id);
      if (imgReferralInfo5 == null) {
        break missingId;
      }

      id = R.id.nestedScrollViewReferralInfo;
      HorizontalScrollView nestedScrollViewReferralInfo = rootView.findViewById(id);
      if (nestedScrollViewReferralInfo == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.txtClicks;
      TextView txtClicks = rootView.findViewById(id);
      if (txtClicks == null) {
        break missingId;
      }

      id = R.id.txtClicksValue;
      TextView txtClicksValue = rootView.findViewById(id);
      if (txtClicksValue == null) {
        break missingId;
      }

      id = R.id.txtDailyReferralCap;
      TextView txtDailyReferralCap = rootView.findViewById(id);
      if (txtDailyReferralCap == null) {
        break missingId;
      }

      id = R.id.txtInviteFriends;
      TextView txtInviteFriends = rootView.findViewById(id);
      if (txtInviteFriends == null) {
        break missingId;
      }

      id = R.id.txtPIPSEarned;
      TextView txtPIPSEarned = rootView.findViewById(id);
      if (txtPIPSEarned == null) {
        break missingId;
      }

      id = R.id.txtPIPSEarnedValue;
      TextView txtPIPSEarnedValue = rootView.findViewById(id);
      if (txtPIPSEarnedValue == null) {
        break missingId;
      }

      id = R.id.txtPIPSPending;
      TextView txtPIPSPending = rootView.findViewById(id);
      if (txtPIPSPending == null) {
        break missingId;
      }

      id = R.id.txtPIPSPendingValue;
      TextView txtPIPSPendingValue = rootView.findViewById(id);
      if (txtPIPSPendingValue == null) {
        break missingId;
      }

      id = R.id.txtReferralCommission;
      TextView txtReferralCommission = rootView.findViewById(id);
      if (txtReferralCommission == null) {
        break missingId;
      }

      id = R.id.txtReferralNote;
      TextView txtReferralNote = rootView.findViewById(id);
      if (txtReferralNote == null) {
        break missingId;
      }

      id = R.id.txtReferralTagLine;
      TextView txtReferralTagLine = rootView.findViewById(id);
      if (txtReferralTagLine == null) {
        break missingId;
      }

      id = R.id.txtShareUniqueLink;
      TextView txtShareUniqueLink = rootView.findViewById(id);
      if (txtShareUniqueLink == null) {
        break missingId;
      }

      id = R.id.txtTermsConditions;
      TextView txtTermsConditions = rootView.findViewById(id);
      if (txtTermsConditions == null) {
        break missingId;
      }

      id = R.id.txtUnverified;
      TextView txtUnverified = rootView.findViewById(id);
      if (txtUnverified == null) {
        break missingId;
      }

      id = R.id.txtUnverifiedValue;
      TextView txtUnverifiedValue = rootView.findViewById(id);
      if (txtUnverifiedValue == null) {
        break missingId;
      }

      id = R.id.txtVerified;
      TextView txtVerified = rootView.findViewById(id);
      if (txtVerified == null) {
        break missingId;
      }

      id = R.id.txtVerifiedValue;
      TextView txtVerifiedValue = rootView.findViewById(id);
      if (txtVerifiedValue == null) {
        break missingId;
      }

      id = R.id.txtYourReferralLink;
      TextView txtYourReferralLink = rootView.findViewById(id);
      if (txtYourReferralLink == null) {
        break missingId;
      }

      id = R.id.txtYourReferralLinkValue;
      TextView txtYourReferralLinkValue = rootView.findViewById(id);
      if (txtYourReferralLinkValue == null) {
        break missingId;
      }

      // Reached only after all 31 checks pass. rootView is cast to ConstraintLayout here, after
      // the child lookups, so a wrong root type surfaces only when every child was found.
      return new FragmentReferralPageBinding((ConstraintLayout) rootView, btnShareReferralLink,
          clReferralPage, headerEditProfile, imgBtnBack, imgCopyReferral, imgReferralInfo,
          imgReferralInfo2, imgReferralInfo3, imgReferralInfo4, imgReferralInfo5,
          nestedScrollViewReferralInfo, swipeRefresh, txtClicks, txtClicksValue, txtDailyReferralCap,
          txtInviteFriends, txtPIPSEarned, txtPIPSEarnedValue, txtPIPSPending, txtPIPSPendingValue,
          txtReferralCommission, txtReferralNote, txtReferralTagLine, txtShareUniqueLink,
          txtTermsConditions, txtUnverified, txtUnverifiedValue, txtVerified, txtVerifiedValue,
          txtYourReferralLink, txtYourReferralLinkValue);
    }
    // This missingId is a String distinct from the block label, since Java keeps labels in their
    // own namespace. getResourceName gives the full package:type/entry name, for example one
    // ending in id/imgReferralInfo3, so the message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException, so callers see the same exception type as a null
    // dereference. The message carries the resolved name rather than the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
