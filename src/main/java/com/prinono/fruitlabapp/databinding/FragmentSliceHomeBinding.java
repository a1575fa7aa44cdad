/*
 * Wraps the fragment_slice_home layout and exposes its root and three child views as final fields.
 * inflate inflates the layout, optionally attaches it to a parent, and passes the root to bind.
 * bind finds each child by id in order and builds the instance only if none is null. Otherwise it
 * throws a NullPointerException naming the first id it did not find.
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

public final class FragmentSliceHomeBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout and returned as is by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeVideoPostDetailPage;

  @NonNull
  public final TextView textView82;

  /**
   * Found through the id view_pager_stories; the field name is that id in camel case.
   */
  @NonNull
  public final ViewPager2 viewPagerStories;

  private FragmentSliceHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeVideoPostDetailPage, @NonNull TextView textView82,
      @NonNull ViewPager2 viewPagerStories) {
    this.rootView = rootView;
    this.closeVideoPostDetailPage = closeVideoPostDetailPage;
    this.textView82 = textView82;
    this.viewPagerStories = viewPagerStories;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSliceHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSliceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call so that root is the layout root. Attaching, when
    // asked, happens next.
    View root = inflater.inflate(R.layout.fragment_slice_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSliceHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before each search, so after a break it holds the id whose view was null,
    // and the lookups after it never run.
    missingId: {
      id = R.id.closeVideoPostDetailPage;
      ImageView closeVideoPostDetailPage = rootView.findViewById(id);
      if (closeVideoPostDetailPage == null) {
        break missingId;
      }

      id = R.id.textView82;
      TextView textView82 = rootView.findViewById(id);
      if (textView82 == null) {
        break missingId;
      }

      // The lookup uses the underscored id name; renaming the field does not change the id
      // searched for.
      id = R.id.view_pager_stories;
      ViewPager2 viewPagerStories = rootView.findViewById(id);
      if (viewPagerStories == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentSliceHomeBinding((ConstraintLayout) rootView, closeVideoPostDetailPage,
          textView82, viewPagerStories);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
