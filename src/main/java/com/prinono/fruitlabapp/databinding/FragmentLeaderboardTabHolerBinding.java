/*
 * Binds the fragment_leaderboard_tab_holer layout: eight buttons, a header, a back ImageButton, a
 * TabLayout and a ViewPager2 inside a ConstraintLayout root. Both inflate overloads inflate
 * without attaching, optionally add the root to parent, and then call bind. bind checks each ID in
 * a fixed order and builds the instance only when all of them are present. Otherwise it throws a
 * NullPointerException naming the first ID that is absent.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.prinono.fruitlabapp.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentLeaderboardTabHolerBinding implements ViewBinding {
  /**
   * The root reached through getRoot; bind casts the inflated root to ConstraintLayout, so any
   * other root type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnComments;

  @NonNull
  public final Button btnDonation;

  @NonNull
  public final Button btnFollowers;

  @NonNull
  public final Button btnHighestXp;

  @NonNull
  public final Button btnMostLiked;

  @NonNull
  public final Button btnMostViews;

  @NonNull
  public final Button btnPipsDonated;

  @NonNull
  public final Button btnXpStreak;

  /**
   * A child found by R.id.constraintLayout, not the root; if the layout gave the root this ID,
   * depth-first lookup would return the root itself.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout header;

  /**
   * Here the back control must be an ImageButton, so the assignment in bind throws
   * ClassCastException for a plain ImageView.
   */
  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View view2;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private and called only from bind after all fourteen lookups succeed, so every public field is
   * non-null.
   */
  private FragmentLeaderboardTabHolerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnComments, @NonNull Button btnDonation, @NonNull Button btnFollowers,
      @NonNull Button btnHighestXp, @NonNull Button btnMostLiked, @NonNull Button btnMostViews,
      @NonNull Button btnPipsDonated, @NonNull Button btnXpStreak,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout header,
      @NonNull ImageButton imgBtnBack, @NonNull TabLayout tabLayout, @NonNull View view2,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnComments = btnComments;
    this.btnDonation = btnDonation;
    this.btnFollowers = btnFollowers;
    this.btnHighestXp = btnHighestXp;
    this.btnMostLiked = btnMostLiked;
    this.btnMostViews = btnMostViews;
    this.btnPipsDonated = btnPipsDonated;
    this.btnXpStreak = btnXpStreak;
    this.constraintLayout = constraintLayout;
    this.header = header;
    this.imgBtnBack = imgBtnBack;
    this.tabLayout = tabLayout;
    this.view2 = view2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaderboardTabHolerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaderboardTabHolerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false here, because inflating with attach true returns parent rather
    // than the layout root, which bind would then fail to cast.
    View root = inflater.inflate(R.layout.fragment_leaderboard_tab_holer, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaderboardTabHolerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // On a break, id still holds the ID being checked. For example, if btn_comments is found but
    // btn_donation is missing, the message names btn_donation and no later ID is checked.
    missingId: {
      // ID spellings mix snake_case (btn_comments) and camelCase (btnFollowers), while the fields
      // are all camelCase; search the layout by the ID used here.
      id = R.id.btn_comments;
      Button btnComments = rootView.findViewById(id);
      if (btnComments == null) {
        break missingId;
      }

      id = R.id.btn_donation;
      Button btnDonation = rootView.findViewById(id);
      if (btnDonation == null) {
        break missingId;
      }

      id = R.id.btnFollowers;
      Button btnFollowers = rootView.findViewById(id);
      if (btnFollowers == null) {
        break missingId;
      }

      id = R.id.btnHighestXp;
      Button btnHighestXp = rootView.findViewById(id);
      if (btnHighestXp == null) {
        break missingId;
      }

      id = R.id.btn_most_liked;
      Button btnMostLiked = rootView.findViewById(id);
      if (btnMostLiked == null) {
        break missingId;
      }

      id = R.id.btnMostViews;
      Button btnMostViews = rootView.findViewById(id);
      if (btnMostViews == null) {
        break missingId;
      }

      id = R.id.btn_pips_donated;
      Button btnPipsDonated = rootView.findViewById(id);
      if (btnPipsDonated == null) {
        break missingId;
      }

      id = R.id.btnXpStreak;
      Button btnXpStreak = rootView.findViewById(id);
      if (btnXpStreak == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imgBtnBack;
      ImageButton imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the root is cast here, so a wrong root type is
      // reported only after all views were found.
      return new FragmentLeaderboardTabHolerBinding((ConstraintLayout) rootView, btnComments,
          btnDonation, btnFollowers, btnHighestXp, btnMostLiked, btnMostViews, btnPipsDonated,
          btnXpStreak, constraintLayout, header, imgBtnBack, tabLayout, view2, viewPager);
    }
    // Converts the failed int ID into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
