/*
 * Holds the header, back button, tab strip, frame and one plain view of the
 * fragment_player_list_tab_holer layout under a ConstraintLayout root. inflate hands the new tree
 * to bind, which checks the five ids in order and throws, naming the first one that is absent. The
 * fields are set once by the private constructor and read directly by callers.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentPlayerListTabHolerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Typed as plain View, so the lookup accepts whatever view class carries this id.
   */
  @NonNull
  public final View view2;

  private FragmentPlayerListTabHolerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ConstraintLayout header,
      @NonNull ImageButton imgBtnBack, @NonNull TabLayout tabLayout, @NonNull View view2) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.header = header;
    this.imgBtnBack = imgBtnBack;
    this.tabLayout = tabLayout;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerListTabHolerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerListTabHolerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root comes back; attaching, when asked, happens
    // through addView on the parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_player_list_tab_holer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerListTabHolerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The resource ids use snake case (frame_layout, img_btn_back) while the fields use camel
      // case, so renaming an id means changing the layout and this lookup, not the field name.
      id = R.id.frame_layout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.img_btn_back;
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

      // Reached after all five lookups succeed; the cast assumes the top view of the layout is a
      // ConstraintLayout.
      return new FragmentPlayerListTabHolerBinding((ConstraintLayout) rootView, frameLayout, header,
          imgBtnBack, tabLayout, view2);
    }
    // id still holds the value set just before the failed lookup, so the name reported is the view
    // that stopped the chain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
