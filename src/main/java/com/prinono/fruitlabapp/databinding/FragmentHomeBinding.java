/*
 * Binds the fragment_home layout, whose ConstraintLayout root must contain a ViewPager2 with ID
 * view_pager_stories. The inflate overloads pass the inflated root to bind, which returns an
 * instance only if that view is found and otherwise throws a NullPointerException naming the ID.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.prinono.fruitlabapp.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 viewPagerStories;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 viewPagerStories) {
    this.rootView = rootView;
    this.viewPagerStories = viewPagerStories;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, because inflating with attach true would return parent
    // instead of the root that bind needs.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_pager_stories;
      ViewPager2 viewPagerStories = rootView.findViewById(id);
      if (viewPagerStories == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the pager
      // lookup has already succeeded.
      return new FragmentHomeBinding((ConstraintLayout) rootView, viewPagerStories);
    }
    // Reached only through the break, when id still holds R.id.view_pager_stories.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
