/*
 * Binds a layout rooted at a ConstraintLayout that holds a TabLayout, a ViewPager2, an EditText
 * and a RecyclerView, among other views. inflate parses R.layout.fragment_search_tab_holder and
 * hands the root to bind. bind resolves nine child views by id in a fixed order and either returns
 * a binding with all of them non-null or throws NullPointerException naming the first missing id.
 * Nothing here connects the tabs to the pager; that is left to the code holding the binding.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.prinono.fruitlabapp.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentSearchTabHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAutoSearch;

  @NonNull
  public final TextView clearSearch;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ConstraintLayout headerSearch;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final RecyclerView rvAutoSearch;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Typed as plain View, so any widget under the id view2 satisfies bind; only its presence is
   * checked.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * clAutoSearch and headerSearch share a type. Swapping them here or in bind's call would
   * compile, yet bind each field to the other view.
   */
  private FragmentSearchTabHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAutoSearch, @NonNull TextView clearSearch,
      @NonNull EditText editSearch, @NonNull ConstraintLayout headerSearch,
      @NonNull ImageButton imgBtnBack, @NonNull RecyclerView rvAutoSearch,
      @NonNull TabLayout tabLayout, @NonNull View view2, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clAutoSearch = clAutoSearch;
    this.clearSearch = clearSearch;
    this.editSearch = editSearch;
    this.headerSearch = headerSearch;
    this.imgBtnBack = imgBtnBack;
    this.rvAutoSearch = rvAutoSearch;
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
  public static FragmentSearchTabHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchTabHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the inflated root rather than parent. addView
    // does the attaching when asked and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_tab_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchTabHolderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.clAutoSearch;
      ConstraintLayout clAutoSearch = rootView.findViewById(id);
      if (clAutoSearch == null) {
        break missingId;
      }

      // Looked up under the id clear_search and stored as clearSearch. A non-TextView under that
      // id throws ClassCastException at this assignment.
      id = R.id.clear_search;
      TextView clearSearch = rootView.findViewById(id);
      if (clearSearch == null) {
        break missingId;
      }

      id = R.id.editSearch;
      EditText editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.headerSearch;
      ConstraintLayout headerSearch = rootView.findViewById(id);
      if (headerSearch == null) {
        break missingId;
      }

      id = R.id.imgBtnBack;
      ImageButton imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.rvAutoSearch;
      RecyclerView rvAutoSearch = rootView.findViewById(id);
      if (rvAutoSearch == null) {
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
      // Last lookup. If only viewPager were missing, the eight before it would succeed, id would
      // end as R.id.viewPager, and the exception message would carry that id's full resource name.
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only here, after all nine children are
      // found.
      return new FragmentSearchTabHolderBinding((ConstraintLayout) rootView, clAutoSearch,
          clearSearch, editSearch, headerSearch, imgBtnBack, rvAutoSearch, tabLayout, view2,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
