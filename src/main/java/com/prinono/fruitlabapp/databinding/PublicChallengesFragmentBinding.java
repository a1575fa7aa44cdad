/*
 * Looks up each child view of the public challenges fragment layout once and keeps typed
 * references in final public fields, so callers avoid repeated findViewById calls. Callers either
 * inflate the layout through one of the two inflate methods, which both end in bind, or pass an
 * already inflated root straight to bind. bind checks each required id in turn and throws as soon
 * as one is absent, so a returned binding always has every field set. The root is a
 * SwipeRefreshLayout, exposed both through getRoot and as the swipeRefresh field.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.prinono.fruitlabapp.R;
import com.google.android.material.tabs.TabLayout;

public final class PublicChallengesFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Button btnAction1;

  @NonNull
  public final ConstraintLayout clFeatured;

  @NonNull
  public final CardView cvAllChallenges;

  @NonNull
  public final ArcadeNoDataFoundLayoutBinding featuredNoData;

  @NonNull
  public final ImageView imageView33;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final View line1;

  @NonNull
  public final RecyclerView rvChallengeList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabLayout tabLayout2;

  @NonNull
  public final TextView textView57;

  @NonNull
  public final TextView textView58;

  @NonNull
  public final TextView txtInfo1;

  @NonNull
  public final TextView txtResult;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final ViewPager2 viewPager2;

  private PublicChallengesFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button btnAction1, @NonNull ConstraintLayout clFeatured,
      @NonNull CardView cvAllChallenges, @NonNull ArcadeNoDataFoundLayoutBinding featuredNoData,
      @NonNull ImageView imageView33, @NonNull ImageView imgFilter, @NonNull View line1,
      @NonNull RecyclerView rvChallengeList, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TabLayout tabLayout2, @NonNull TextView textView57, @NonNull TextView textView58,
      @NonNull TextView txtInfo1, @NonNull TextView txtResult, @NonNull TextView txtTotal,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.btnAction1 = btnAction1;
    this.clFeatured = clFeatured;
    this.cvAllChallenges = cvAllChallenges;
    this.featuredNoData = featuredNoData;
    this.imageView33 = imageView33;
    this.imgFilter = imgFilter;
    this.line1 = line1;
    this.rvChallengeList = rvChallengeList;
    this.swipeRefresh = swipeRefresh;
    this.tabLayout2 = tabLayout2;
    this.textView57 = textView57;
    this.textView58 = textView58;
    this.txtInfo1 = txtInfo1;
    this.txtResult = txtResult;
    this.txtTotal = txtTotal;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicChallengesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicChallengesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply, but attaching stays false: with true,
    // LayoutInflater returns the parent instead of the inflated root, and bind would then search
    // the wrong view.
    View root = inflater.inflate(R.layout.public_challenges_fragment, parent, false);
    // A true attachToParent needs a non-null parent; the one-argument overload passes false, so
    // its null parent is never touched.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicChallengesFragmentBinding bind(@NonNull View rootView) {
    // Holds the last id looked up, so after a break out of the block it names the view that was
    // missing.
    int id;
    // Each lookup breaks out of this labelled block on a null result; leaving the block that way
    // means a required view is absent and leads to the exception below.
    missingId: {
      id = R.id.btn_action1;
      Button btnAction1 = rootView.findViewById(id);
      if (btnAction1 == null) {
        break missingId;
      }

      id = R.id.cl_featured;
      ConstraintLayout clFeatured = rootView.findViewById(id);
      if (clFeatured == null) {
        break missingId;
      }

      id = R.id.cv_all_challenges;
      CardView cvAllChallenges = rootView.findViewById(id);
      if (cvAllChallenges == null) {
        break missingId;
      }

      id = R.id.featured_no_data;
      View featuredNoData = rootView.findViewById(id);
      if (featuredNoData == null) {
        break missingId;
      }
      // The included layout's binding is built right away, so a child missing inside it fails here
      // rather than later.
      ArcadeNoDataFoundLayoutBinding binding_featuredNoData = ArcadeNoDataFoundLayoutBinding.bind(featuredNoData);

      id = R.id.imageView33;
      ImageView imageView33 = rootView.findViewById(id);
      if (imageView33 == null) {
        break missingId;
      }

      id = R.id.imgFilter;
      ImageView imgFilter = rootView.findViewById(id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.rvChallengeList;
      RecyclerView rvChallengeList = rootView.findViewById(id);
      if (rvChallengeList == null) {
        break missingId;
      }

      // The root itself is the swipe refresh view, so there is no lookup and no null check; a root
      // of another type makes this cast throw ClassCastException.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tabLayout2;
      TabLayout tabLayout2 = rootView.findViewById(id);
      if (tabLayout2 == null) {
        break missingId;
      }

      id = R.id.textView57;
      TextView textView57 = rootView.findViewById(id);
      if (textView57 == null) {
        break missingId;
      }

      id = R.id.textView58;
      TextView textView58 = rootView.findViewById(id);
      if (textView58 == null) {
        break missingId;
      }

      id = R.id.txt_info1;
      TextView txtInfo1 = rootView.findViewById(id);
      if (txtInfo1 == null) {
        break missingId;
      }

      id = R.id.txt_result;
      TextView txtResult = rootView.findViewById(id);
      if (txtResult == null) {
        break missingId;
      }

      id = R.id.txt_total;
      TextView txtTotal = rootView.findViewById(id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = rootView.findViewById(id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new PublicChallengesFragmentBinding((SwipeRefreshLayout) rootView, btnAction1,
          clFeatured, cvAllChallenges, binding_featuredNoData, imageView33, imgFilter, line1,
          rvChallengeList, swipeRefresh, tabLayout2, textView57, textView58, txtInfo1, txtResult,
          txtTotal, viewPager2);
    }
    // getResourceName turns the numeric id into its package:type/entry name, e.g. a missing
    // rvChallengeList gives a name ending in id/rvChallengeList.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
