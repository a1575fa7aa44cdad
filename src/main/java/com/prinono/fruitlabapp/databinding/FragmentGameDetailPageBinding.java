/*
 * Gives typed, final references to the views of the game detail page layout, whose root is a
 * NestedScrollView. Either inflate overload builds the view tree from
 * R.layout.fragment_game_detail_page and passes it to bind, and bind can also be called directly
 * on a tree inflated elsewhere. bind looks up fifteen required children by id in a fixed order and
 * stops at the first one not found, throwing a NullPointerException that names it. The constructor
 * is private and runs only once every lookup has succeeded, so no field of a finished binding is
 * null.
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
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.prinono.fruitlabapp.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentGameDetailPageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view object bind was given, cast
   * to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView imageGamesPips;

  @NonNull
  public final ImageView imageGamesView;

  @NonNull
  public final ImageView imageRating;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final ImageView imgGameBg;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView txtGameName;

  @NonNull
  public final TextView txtGameRating;

  @NonNull
  public final TextView txtRate;

  @NonNull
  public final TextView txtTotalPipsEarned;

  @NonNull
  public final TextView txtTotalViews;

  @NonNull
  public final View view2;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentGameDetailPageBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout header, @NonNull ImageView imageGamesPips,
      @NonNull ImageView imageGamesView, @NonNull ImageView imageRating,
      @NonNull ImageButton imgBtnBack, @NonNull ImageView imgGameBg,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TabLayout tabLayout,
      @NonNull TextView txtGameName, @NonNull TextView txtGameRating, @NonNull TextView txtRate,
      @NonNull TextView txtTotalPipsEarned, @NonNull TextView txtTotalViews, @NonNull View view2,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.header = header;
    this.imageGamesPips = imageGamesPips;
    this.imageGamesView = imageGamesView;
    this.imageRating = imageRating;
    this.imgBtnBack = imgBtnBack;
    this.imgGameBg = imgGameBg;
    this.swipeRefresh = swipeRefresh;
    this.tabLayout = tabLayout;
    this.txtGameName = txtGameName;
    this.txtGameRating = txtGameRating;
    this.txtRate = txtRate;
    this.txtTotalPipsEarned = txtTotalPipsEarned;
    this.txtTotalViews = txtTotalViews;
    this.view2 = view2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameDetailPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build the root's layout params; attaching is always
    // left to the check below rather than to LayoutInflater.
    View root = inflater.inflate(R.layout.fragment_game_detail_page, parent, false);
    // With attachToParent true the parent must not be null, or addView throws a
    // NullPointerException; the root is attached before bind runs, which does not change the
    // lookups because they search only the root's own subtree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameDetailPageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // id is set before every lookup, so when a break happens it still holds the id that failed;
      // if several views are missing, only the first in this order is reported.
      id = R.id.header;
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageGamesPips;
      ImageView imageGamesPips = rootView.findViewById(id);
      if (imageGamesPips == null) {
        break missingId;
      }

      id = R.id.imageGamesView;
      ImageView imageGamesView = rootView.findViewById(id);
      if (imageGamesView == null) {
        break missingId;
      }

      id = R.id.imageRating;
      ImageView imageRating = rootView.findViewById(id);
      if (imageRating == null) {
        break missingId;
      }

      id = R.id.imgBtnBack;
      ImageButton imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.imgGameBg;
      ImageView imgGameBg = rootView.findViewById(id);
      if (imgGameBg == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.txtGameName;
      TextView txtGameName = rootView.findViewById(id);
      if (txtGameName == null) {
        break missingId;
      }

      id = R.id.txtGameRating;
      TextView txtGameRating = rootView.findViewById(id);
      if (txtGameRating == null) {
        break missingId;
      }

      id = R.id.txtRate;
      TextView txtRate = rootView.findViewById(id);
      if (txtRate == null) {
        break missingId;
      }

      id = R.id.txtTotalPipsEarned;
      TextView txtTotalPipsEarned = rootView.findViewById(id);
      if (txtTotalPipsEarned == null) {
        break missingId;
      }

      id = R.id.txtTotalViews;
      TextView txtTotalViews = rootView.findViewById(id);
      if (txtTotalViews == null) {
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

      return new FragmentGameDetailPageBinding((NestedScrollView) rootView, header, imageGamesPips,
          imageGamesView, imageRating, imgBtnBack, imgGameBg, swipeRefresh, tabLayout, txtGameName,
          txtGameRating, txtRate, txtTotalPipsEarned, txtTotalViews, view2, viewPager);
    }
    // getResourceName gives the full resource name. A missing header, for example, yields "Missing
    // required view with ID: com.prinono.fruitlabapp:id/header".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
