/*
 * Turns the fragment_transaction_reports_tab_holer layout into a typed holder of its views. Both
 * inflate overloads produce a root view and pass it to bind, which looks up five children by id
 * and stops at the first one missing. A successful bind keeps the root ConstraintLayout, returned
 * by getRoot, and public final references to header, imgBtnBack, tabLayout, view2 and viewPager,
 * so callers can pair the TabLayout with the ViewPager2 without repeated lookups.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.prinono.fruitlabapp.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentTransactionReportsTabHolerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View view2;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentTransactionReportsTabHolerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout header, @NonNull ImageButton imgBtnBack,
      @NonNull TabLayout tabLayout, @NonNull View view2, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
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
  public static FragmentTransactionReportsTabHolerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Yields a root with no parent and no parent-derived layout params, because nothing is passed
    // to build them against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionReportsTabHolerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Parent is still passed so the root's layout params
    // are built against it, and attaching happens below only on request. With attachToParent true,
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_transaction_reports_tab_holer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionReportsTabHolerBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // Each check leaves this labelled block on the first null, so only the first absent view is
    // reported, in the order header, imgBtnBack, tabLayout, view2, viewPager.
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

      // Assumes the root is a ConstraintLayout; any other root type throws ClassCastException here
      // instead of the missing-view error.
      return new FragmentTransactionReportsTabHolerBinding((ConstraintLayout) rootView, header,
          imgBtnBack, tabLayout, view2, viewPager);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
