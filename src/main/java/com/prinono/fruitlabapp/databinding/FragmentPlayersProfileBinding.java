/*
 * Declares the typed view holder for the players profile layout. Each public final field points at
 * one view of R.layout.fragment_players_profile, and the protected mVm slot holds the
 * PlayersPageViewModel that the layout reads. Callers get an instance from the static inflate
 * overloads, which inflate the layout, or from the bind overloads, which wrap a view that was
 * already inflated. All of these paths pass through ViewDataBinding, which returns the concrete
 * subclass. That subclass hands the located views to the constructor and implements setVm. The
 * views are fixed once the object is built, and in the shown subclass the model reference changes
 * only through setVm.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.prinono.fruitlabapp.R;
import com.prinono.fruitlabapp.viewModel.PlayersPageViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Abstract, so that dirty tracking, executeBindings and setVm live in a subclass. This type only
 * fixes the public view fields and the factory entry points that callers compile against.
 */
public abstract class FragmentPlayersProfileBinding extends ViewDataBinding {
  /**
   * Every view field below is final, marked non-null and set once in the constructor. Its declared
   * widget type must match the view in the layout, because the subclass casts its array slot to
   * exactly this type.
   */
  @NonNull
  public final Button btnUpdateStatus;

  @NonNull
  public final ConstraintLayout clBio;

  @NonNull
  public final ConstraintLayout clNoPlaylist;

  @NonNull
  public final ConstraintLayout clPlayerInfo;

  @NonNull
  public final ConstraintLayout clPlayersStats;

  @NonNull
  public final ConstraintLayout clPlaylist;

  /**
   * A separate view from clPlaylist above; the two names differ only in letter case.
   */
  @NonNull
  public final ConstraintLayout clplaylist;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so one
   * call shows or hides that set of views together.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final AppBarLayout htabAppbar;

  @NonNull
  public final CollapsingToolbarLayout htabCollapseToolbar;

  @NonNull
  public final CoordinatorLayout htabMaincontent;

  @NonNull
  public final ImageView imageView63;

  @NonNull
  public final ImageView imgAvatarProfile;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final ImageView imgChallenge;

  @NonNull
  public final ImageView imgCountry;

  @NonNull
  public final ImageButton imgCreateChallenge;

  @NonNull
  public final ImageView imgDonate;

  @NonNull
  public final ImageView imgEditProfileImages;

  /**
   * A Lottie animation view rather than a plain ImageView, despite its name.
   */
  @NonNull
  public final LottieAnimationView imgFollowAnimating;

  @NonNull
  public final ImageButton imgMenu;

  @NonNull
  public final ImageView imgMessage;

  @NonNull
  public final ImageView imgProfileBg;

  @NonNull
  public final ImageView imgUserType;

  @NonNull
  public final ImageView ivPlaylist;

  /**
   * Declared as a ConstraintLayout, although its name begins like the LinearLayout fields.
   */
  @NonNull
  public final ConstraintLayout llFollow;

  @NonNull
  public final LinearLayout llPipsBalance;

  @NonNull
  public final LinearLayout llXpToday;

  @NonNull
  public final TextView playlist;

  @NonNull
  public final RecyclerView rvPlaylist;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtBioStatus;

  @NonNull
  public final TextView txtChains;

  @NonNull
  public final TextView txtChainsValue;

  /**
   * A Button, not a plain TextView; code that treats it as a TextView still works, because Button
   * extends TextView.
   */
  @NonNull
  public final Button txtCreatePlaylist;

  @NonNull
  public final TextView txtEdit;

  @NonNull
  public final TextView txtFollow;

  @NonNull
  public final TextView txtFollowers;

  @NonNull
  public final TextView txtFollowersValue;

  @NonNull
  public final TextView txtFollowing;

  @NonNull
  public final TextView txtFollowingValue;

  @NonNull
  public final TextView txtMemberSince;

  @NonNull
  public final TextView txtNoPlaylist;

  @NonNull
  public final TextView txtNoStatus;

  @NonNull
  public final TextView txtPipsBalance;

  @NonNull
  public final TextView txtPipsBalanceValue;

  @NonNull
  public final TextView txtPlayerName1;

  @NonNull
  public final TextView txtPosts;

  @NonNull
  public final TextView txtPostsValue;

  @NonNull
  public final TextView txtXpToday;

  @NonNull
  public final TextView txtXpTodayValue;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected PlayersPageViewModel mVm;

  /**
   * Receives every view already located and cast by the subclass, in a fixed order that must match
   * the argument order there. _localFieldCount tells ViewDataBinding how many observed fields it
   * will track.
   */
  protected FragmentPlayersProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnUpdateStatus, ConstraintLayout clBio, ConstraintLayout clNoPlaylist,
      ConstraintLayout clPlayerInfo, ConstraintLayout clPlayersStats, ConstraintLayout clPlaylist,
      ConstraintLayout clplaylist, Group group, AppBarLayout htabAppbar,
      CollapsingToolbarLayout htabCollapseToolbar, CoordinatorLayout htabMaincontent,
      ImageView imageView63, ImageView imgAvatarProfile, ImageButton imgBtnBack,
      ImageView imgChallenge, ImageView imgCountry, ImageButton imgCreateChallenge,
      ImageView imgDonate, ImageView imgEditProfileImages, LottieAnimationView imgFollowAnimating,
      ImageButton imgMenu, ImageView imgMessage, ImageView imgProfileBg, ImageView imgUserType,
      ImageView ivPlaylist, ConstraintLayout llFollow, LinearLayout llPipsBalance,
      LinearLayout llXpToday, TextView playlist, RecyclerView rvPlaylist,
      SwipeRefreshLayout swipeRefresh, TabLayout tabLayout, Toolbar toolbar, TextView txtBioStatus,
      TextView txtChains, TextView txtChainsValue, Button txtCreatePlaylist, TextView txtEdit,
      TextView txtFollow, TextView txtFollowers, TextView txtFollowersValue, TextView txtFollowing,
      TextView txtFollowingValue, TextView txtMemberSince, TextView txtNoPlaylist,
      TextView txtNoStatus, TextView txtPipsBalance, TextView txtPipsBalanceValue,
      TextView txtPlayerName1, TextView txtPosts, TextView txtPostsValue, TextView txtXpToday,
      TextView txtXpTodayValue, ViewPager2 viewPager) {
    // Runs first, as Java requires, so the base class registers the root and sets up its observer
    // slots before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdateStatus = btnUpdateStatus;
    this.clBio = clBio;
    this.clNoPlaylist = clNoPlaylist;
    this.clPlayerInfo = clPlayerInfo;
    this.clPlayersStats = clPlayersStats;
    this.clPlaylist = clPlaylist;
    this.clplaylist = clplaylist;
    this.group = group;
    this.htabAppbar = htabAppbar;
    this.htabCollapseToolbar = htabCollapseToolbar;
    this.htabMaincontent = htabMaincontent;
    this.imageView63 = imageView63;
    this.imgAvatarProfile = imgAvatarProfile;
    this.imgBtnBack = imgBtnBack;
    this.imgChallenge = imgChallenge;
    this.imgCountry = imgCountry;
    this.imgCreateChallenge = imgCreateChallenge;
    this.imgDonate = imgDonate;
    this.imgEditProfileImages = imgEditProfileImages;
    this.imgFollowAnimating = imgFollowAnimating;
    this.imgMenu = imgMenu;
    this.imgMessage = imgMessage;
    this.imgProfileBg = imgProfileBg;
    this.imgUserType = imgUserType;
    this.ivPlaylist = ivPlaylist;
    this.llFollow = llFollow;
    this.llPipsBalance = llPipsBalance;
    this.llXpToday = llXpToday;
    this.playlist = playlist;
    this.rvPlaylist = rvPlaylist;
    this.swipeRefresh = swipeRefresh;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.txtBioStatus = txtBioStatus;
    this.txtChains = txtChains;
    this.txtChainsValue = txtChainsValue;
    this.txtCreatePlaylist = txtCreatePlaylist;
    this.txtEdit = txtEdit;
    this.txtFollow = txtFollow;
    this.txtFollowers = txtFollowers;
    this.txtFollowersValue = txtFollowersValue;
    this.txtFollowing = txtFollowing;
    this.txtFollowingValue = txtFollowingValue;
    this.txtMemberSince = txtMemberSince;
    this.txtNoPlaylist = txtNoPlaylist;
    this.txtNoStatus = txtNoStatus;
    this.txtPipsBalance = txtPipsBalance;
    this.txtPipsBalanceValue = txtPipsBalanceValue;
    this.txtPlayerName1 = txtPlayerName1;
    this.txtPosts = txtPosts;
    this.txtPostsValue = txtPostsValue;
    this.txtXpToday = txtXpToday;
    this.txtXpTodayValue = txtXpTodayValue;
    this.viewPager = viewPager;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind, so the views update in a
   * later pass, not inside this call.
   */
  public abstract void setVm(@Nullable PlayersPageViewModel vm);

  /**
   * Returns whatever setVm last stored, or null if it was never called or was last called with
   * null.
   */
  @Nullable
  public PlayersPageViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default DataBindingComponent. When attachToRoot is true, the inflated layout is added
   * to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentPlayersProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayersProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path with a parent ends here. inflateInternal inflates the fixed layout id and
    // returns the result cast to this type.
    return ViewDataBinding.<FragmentPlayersProfileBinding>inflateInternal(inflater, R.layout.fragment_players_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the layout's root parameters are not
   * resolved against any parent.
   */
  @NonNull
  public static FragmentPlayersProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayersProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parentless path: root is null and attachToRoot is false, whatever component is passed.
    return ViewDataBinding.<FragmentPlayersProfileBinding>inflateInternal(inflater, R.layout.fragment_players_profile, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the view must be the root of this layout for the
   * binding to be built.
   */
  public static FragmentPlayersProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayersProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is unchecked at compile time. The layout id decides which binding class
    // ViewDataBinding creates for the view.
    return (FragmentPlayersProfileBinding)bind(component, view, R.layout.fragment_players_profile);
  }
}
