/*
 * Holds typed references to the views of a layout rooted in a ConstraintLayout: a header, a back
 * image, a TabLayout, a text view and a ViewPager2. The inflate overloads build the view tree and
 * pass it to bind. bind resolves each child by ID in a fixed order and then either constructs the
 * holder or throws a NullPointerException naming the first absent ID.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.prinono.fruitlabapp.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentMyPostTabHolerBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view given to bind, cast to ConstraintLayout, so a root of
   * another type fails with ClassCastException when the holder is constructed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the root, header is resolved through findViewById, so the layout must contain a view
   * carrying the header ID.
   */
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView imgBtnBack;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentMyPostTabHolerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout header, @NonNull ImageView imgBtnBack,
      @NonNull TabLayout tabLayout, @NonNull TextView textView4, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.header = header;
    this.imgBtnBack = imgBtnBack;
    this.tabLayout = tabLayout;
    this.textView4 = textView4;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPostTabHolerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the view to parent only on request, so the binding wraps
   * the layout's own root rather than parent.
   */
  @NonNull
  public static FragmentMyPostTabHolerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_post_tab_holer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPostTabHolerBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so breaking out leaves id at the failed one,
    // which the code after the block reports.
    missingId: {
      id = R.id.header;
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imgBtnBack;
      ImageView imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after all five lookups have succeeded, so a missing view is reported
      // before a wrong root type is.
      return new FragmentMyPostTabHolerBinding((ConstraintLayout) rootView, header, imgBtnBack,
          tabLayout, textView4, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
