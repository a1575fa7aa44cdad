/*
 * Declares typed references to the views of the fragment_player_rank_tab layout for use with the
 * data binding library. Unlike the ViewBinding holders beside it, this class is abstract and
 * extends ViewDataBinding. Its inflate and bind overloads pass the layout id and a binding
 * component to the library, which builds the instance, instead of looking views up by id here. The
 * overloads without a component use DataBindingUtil.getDefaultComponent(), while the deprecated
 * ones take the component explicitly.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinono.fruitlabapp.R;

/**
 * Being abstract, it cannot be instantiated itself, so the non-null object the static methods
 * return is an instance of a subclass created inside the library calls.
 */
public abstract class FragmentPlayerRankTabBinding extends ViewDataBinding {
  @NonNull
  public final Button btnMessage;

  @NonNull
  public final ConstraintLayout clLvlGroup;

  @NonNull
  public final CardView cvAllTimeChains;

  @NonNull
  public final CardView cvPipsDonated;

  @NonNull
  public final CardView cvPipsEarned;

  @NonNull
  public final CardView cvRankTab;

  @NonNull
  public final CardView cvTotalDonations;

  @NonNull
  public final CardView cvVideo;

  @NonNull
  public final CardView cvViews;

  @NonNull
  public final ImageView imgCoin;

  @NonNull
  public final ImageView imgPipsEarnNotVisible;

  @NonNull
  public final ImageView imgPipsEarnedVisibility;

  @NonNull
  public final ImageView imgRankImage;

  @NonNull
  public final ProgressBar progressBarProgress;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView txtAllTimeChains;

  @NonNull
  public final TextView txtCurrentLvlValue;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtLevelValue;

  @NonNull
  public final TextView txtNextLvl;

  @NonNull
  public final TextView txtNextLvlValue;

  @NonNull
  public final TextView txtPipsDonated;

  @NonNull
  public final TextView txtPipsEarned;

  @NonNull
  public final TextView txtPipsValue;

  @NonNull
  public final TextView txtProgressPercent;

  @NonNull
  public final TextView txtRankName;

  @NonNull
  public final TextView txtTodayXp;

  @NonNull
  public final TextView txtTotalDonations;

  @NonNull
  public final TextView txtVideo;

  @NonNull
  public final TextView txtViewsValue;

  @NonNull
  public final TextView txtXp;

  @NonNull
  public final TextView txtXpTodayValue;

  @NonNull
  public final TextView txtXpValue;

  /**
   * Protected so only subclasses construct it; the first three arguments go to ViewDataBinding,
   * and the 33 view arguments are stored as given.
   */
  protected FragmentPlayerRankTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnMessage, ConstraintLayout clLvlGroup, CardView cvAllTimeChains,
      CardView cvPipsDonated, CardView cvPipsEarned, CardView cvRankTab, CardView cvTotalDonations,
      CardView cvVideo, CardView cvViews, ImageView imgCoin, ImageView imgPipsEarnNotVisible,
      ImageView imgPipsEarnedVisibility, ImageView imgRankImage, ProgressBar progressBarProgress,
      TextView textView7, TextView txtAllTimeChains, TextView txtCurrentLvlValue, TextView txtLevel,
      TextView txtLevelValue, TextView txtNextLvl, TextView txtNextLvlValue, TextView txtPipsDonated,
      TextView txtPipsEarned, TextView txtPipsValue, TextView txtProgressPercent,
      TextView txtRankName, TextView txtTodayXp, TextView txtTotalDonations, TextView txtVideo,
      TextView txtViewsValue, TextView txtXp, TextView txtXpTodayValue, TextView txtXpValue) {
    // Java requires the super call first; it receives the binding component, the root view and the
    // local field count that ViewDataBinding keeps.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMessage = btnMessage;
    this.clLvlGroup = clLvlGroup;
    this.cvAllTimeChains = cvAllTimeChains;
    this.cvPipsDonated = cvPipsDonated;
    this.cvPipsEarned = cvPipsEarned;
    this.cvRankTab = cvRankTab;
    this.cvTotalDonations = cvTotalDonations;
    this.cvVideo = cvVideo;
    this.cvViews = cvViews;
    this.imgCoin = imgCoin;
    this.imgPipsEarnNotVisible = imgPipsEarnNotVisible;
    this.imgPipsEarnedVisibility = imgPipsEarnedVisibility;
    this.imgRankImage = imgRankImage;
    this.progressBarProgress = progressBarProgress;
    this.textView7 = textView7;
    this.txtAllTimeChains = txtAllTimeChains;
    this.txtCurrentLvlValue = txtCurrentLvlValue;
    this.txtLevel = txtLevel;
    this.txtLevelValue = txtLevelValue;
    this.txtNextLvl = txtNextLvl;
    this.txtNextLvlValue = txtNextLvlValue;
    this.txtPipsDonated = txtPipsDonated;
    this.txtPipsEarned = txtPipsEarned;
    this.txtPipsValue = txtPipsValue;
    this.txtProgressPercent = txtProgressPercent;
    this.txtRankName = txtRankName;
    this.txtTodayXp = txtTodayXp;
    this.txtTotalDonations = txtTotalDonations;
    this.txtVideo = txtVideo;
    this.txtViewsValue = txtViewsValue;
    this.txtXp = txtXp;
    this.txtXpTodayValue = txtXpTodayValue;
    this.txtXpValue = txtXpValue;
  }

  @NonNull
  public static FragmentPlayerRankTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayerRankTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the ViewBinding holders, attachToRoot is handed straight to the library, which
    // decides how to attach; the layout id tells it which tree to inflate.
    return ViewDataBinding.<FragmentPlayerRankTabBinding>inflateInternal(inflater, R.layout.fragment_player_rank_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlayerRankTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the overload that takes a component, which inflates with no parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayerRankTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root gets no layout params from a container until the caller adds it
    // somewhere.
    return ViewDataBinding.<FragmentPlayerRankTabBinding>inflateInternal(inflater, R.layout.fragment_player_rank_tab, null, false, component);
  }

  @NonNull
  public static FragmentPlayerRankTabBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component, so the view must come from the
    // rank tab layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayerRankTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The library call returns a general ViewDataBinding for the given layout id, hence the cast
    // to this type.
    return (FragmentPlayerRankTabBinding)bind(component, view, R.layout.fragment_player_rank_tab);
  }
}
