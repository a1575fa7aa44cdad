/*
 * Binds the arcade_challenges_fragment layout, a ConstraintLayout with a header bar, a back
 * button, a create-challenge icon and labels, a TabLayout, a divider view and a ViewPager2. bind
 * checks nine child IDs in declaration order and throws a NullPointerException naming the first
 * one absent. The private constructor is called only when all nine are found. The TabLayout and
 * ViewPager2 are exposed side by side but nothing here links them, so pairing tabs with pages is
 * left to the caller.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.prinono.fruitlabapp.R;
import com.google.android.material.tabs.TabLayout;

public final class ArcadeChallengesFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final ImageView imgCreateChallenge;

  /**
   * Material TabLayout; this class does not add any tabs to it.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView txtCreate;

  @NonNull
  public final TextView txtCreateChallenge;

  @NonNull
  public final TextView txtPlaylistHeader;

  /**
   * Plain View reference, so only generic View operations apply without a cast.
   */
  @NonNull
  public final View view2;

  /**
   * A ViewPager2 shows no pages until the caller sets an adapter on it.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ArcadeChallengesFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout header, @NonNull ImageButton imgBtnBack,
      @NonNull ImageView imgCreateChallenge, @NonNull TabLayout tabLayout,
      @NonNull TextView txtCreate, @NonNull TextView txtCreateChallenge,
      @NonNull TextView txtPlaylistHeader, @NonNull View view2, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.header = header;
    this.imgBtnBack = imgBtnBack;
    this.imgCreateChallenge = imgCreateChallenge;
    this.tabLayout = tabLayout;
    this.txtCreate = txtCreate;
    this.txtCreateChallenge = txtCreateChallenge;
    this.txtPlaylistHeader = txtPlaylistHeader;
    this.view2 = view2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArcadeChallengesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArcadeChallengesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.arcade_challenges_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArcadeChallengesFragmentBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its ID can be reported.
    int id;
    // Labelled block: each break carries the failing id out to the error path and skips
    // construction entirely.
    missingId: {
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

      id = R.id.img_create_challenge;
      ImageView imgCreateChallenge = rootView.findViewById(id);
      if (imgCreateChallenge == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.txtCreate;
      TextView txtCreate = rootView.findViewById(id);
      if (txtCreate == null) {
        break missingId;
      }

      id = R.id.txt_create_challenge;
      TextView txtCreateChallenge = rootView.findViewById(id);
      if (txtCreateChallenge == null) {
        break missingId;
      }

      id = R.id.txtPlaylistHeader;
      TextView txtPlaylistHeader = rootView.findViewById(id);
      if (txtPlaylistHeader == null) {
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

      // Reached only if all nine lookups succeeded; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ArcadeChallengesFragmentBinding((ConstraintLayout) rootView, header, imgBtnBack,
          imgCreateChallenge, tabLayout, txtCreate, txtCreateChallenge, txtPlaylistHeader, view2,
          viewPager);
    }
    // Converts the numeric ID to its package:type/name form so the message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
