/*
 * Holds typed references to the views of the fragment_arcade_result layout, so callers do not need
 * repeated lookups. Either inflate overload builds the view tree and passes its root to bind; a
 * caller that already has an inflated tree can call bind directly. Bind finds the header, back
 * button, tab strip, two labels, a plain view and a pager by id, and uses the root itself as
 * swipeRefresh.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.prinono.fruitlabapp.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentArcadeResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final ConstraintLayout swipeRefresh;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView txtCreate;

  @NonNull
  public final TextView txtPlaylistHeader;

  @NonNull
  public final View view2;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentArcadeResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout header, @NonNull ImageButton imgBtnBack,
      @NonNull ConstraintLayout swipeRefresh, @NonNull TabLayout tabLayout,
      @NonNull TextView txtCreate, @NonNull TextView txtPlaylistHeader, @NonNull View view2,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.header = header;
    this.imgBtnBack = imgBtnBack;
    this.swipeRefresh = swipeRefresh;
    this.tabLayout = tabLayout;
    this.txtCreate = txtCreate;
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
  public static FragmentArcadeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArcadeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params suit that container; attaching is left
    // to the addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_arcade_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArcadeResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups run in field order, and the first absent view ends the block: with tabLayout absent,
    // header and imgBtnBack are found, id becomes R.id.tabLayout, and the break skips the
    // constructor and reaches the throw.
    missingId: {
      id = R.id.header;
      ConstraintLayout header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }

      id = R.id.imgBtnBack;
      ImageButton imgBtnBack = rootView.findViewById(R.id.imgBtnBack);
      if (imgBtnBack == null) {
        break missingId;
      }

      // This is not a lookup, so it never records an id; if the layout's root is not a
      // ConstraintLayout, the cast throws ClassCastException instead of the missing-view error.
      ConstraintLayout swipeRefresh = (ConstraintLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.txtCreate;
      TextView txtCreate = rootView.findViewById(R.id.txtCreate);
      if (txtCreate == null) {
        break missingId;
      }

      id = R.id.txtPlaylistHeader;
      TextView txtPlaylistHeader = rootView.findViewById(R.id.txtPlaylistHeader);
      if (txtPlaylistHeader == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(R.id.view2);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentArcadeResultBinding((ConstraintLayout) rootView, header, imgBtnBack,
          swipeRefresh, tabLayout, txtCreate, txtPlaylistHeader, view2, viewPager);
    }
    // getResourceName gives the id's package:type/entry name, so the message points at the exact
    // view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
