/*
 * Gives typed access to the 25 required child views of the daily_bonus_fragment layout, with its
 * ConstraintLayout root. The children include two RecyclerViews, a SwipeRefreshLayout, a nested
 * ConstraintLayout and many text and image views. Both inflate overloads inflate the layout and
 * pass the root to bind. bind looks up every id in a fixed order and builds the holder only when
 * all of them are present. If any is absent, bind throws a NullPointerException naming the first
 * one missing, so a caller either gets a fully populated holder or none at all.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class DailyBonusFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adsAvailableInfo;

  /**
   * A ConstraintLayout nested inside the root; bind only checks that it exists, not what it
   * contains.
   */
  @NonNull
  public final ConstraintLayout header;

  /**
   * hzLine1 and hzLine2 are typed as plain View, so the layout may declare any view class for them
   * without breaking the assignment in bind.
   */
  @NonNull
  public final View hzLine1;

  @NonNull
  public final View hzLine2;

  @NonNull
  public final ImageView imageView29;

  @NonNull
  public final ImageView imageView30;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final ImageView imgDailyBonus;

  /**
   * Declared as AppCompatImageView, unlike the other images, so the assignment in bind throws
   * ClassCastException if the layout's imgHelp is not that class or a subclass.
   */
  @NonNull
  public final AppCompatImageView imgHelp;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgLeftBottom;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView imgRightBottom;

  /**
   * Both lists are only located here; this class sets no adapter or layout manager on them.
   */
  @NonNull
  public final RecyclerView rvPipsBonus;

  @NonNull
  public final RecyclerView rvXpBonus;

  /**
   * Found like the other children; this binding neither sets a refresh listener nor reads refresh
   * state.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView txtDailyXp;

  @NonNull
  public final TextView txtDailyXp2;

  @NonNull
  public final TextView txtDailyXpExplained;

  @NonNull
  public final TextView txtDailyXpValue;

  @NonNull
  public final TextView txtPipBonus;

  @NonNull
  public final TextView txtPipBonusDescription;

  @NonNull
  public final TextView txtTotalDailyXpBonus;

  @NonNull
  public final TextView txtTotalDailyXpBonusValue;

  @NonNull
  public final TextView txtXpBonusDescription;

  /**
   * Takes 26 views, the root first and then the children in field order; being private, it runs
   * only once bind has found every one of them.
   */
  private DailyBonusFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adsAvailableInfo, @NonNull ConstraintLayout header, @NonNull View hzLine1,
      @NonNull View hzLine2, @NonNull ImageView imageView29, @NonNull ImageView imageView30,
      @NonNull ImageButton imgBtnBack, @NonNull ImageView imgDailyBonus,
      @NonNull AppCompatImageView imgHelp, @NonNull ImageView imgLeft,
      @NonNull ImageView imgLeftBottom, @NonNull ImageView imgRight,
      @NonNull ImageView imgRightBottom, @NonNull RecyclerView rvPipsBonus,
      @NonNull RecyclerView rvXpBonus, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView txtDailyXp, @NonNull TextView txtDailyXp2,
      @NonNull TextView txtDailyXpExplained, @NonNull TextView txtDailyXpValue,
      @NonNull TextView txtPipBonus, @NonNull TextView txtPipBonusDescription,
      @NonNull TextView txtTotalDailyXpBonus, @NonNull TextView txtTotalDailyXpBonusValue,
      @NonNull TextView txtXpBonusDescription) {
    this.rootView = rootView;
    this.adsAvailableInfo = adsAvailableInfo;
    this.header = header;
    this.hzLine1 = hzLine1;
    this.hzLine2 = hzLine2;
    this.imageView29 = imageView29;
    this.imageView30 = imageView30;
    this.imgBtnBack = imgBtnBack;
    this.imgDailyBonus = imgDailyBonus;
    this.imgHelp = imgHelp;
    this.imgLeft = imgLeft;
    this.imgLeftBottom = imgLeftBottom;
    this.imgRight = imgRight;
    this.imgRightBottom = imgRightBottom;
    this.rvPipsBonus = rvPipsBonus;
    this.rvXpBonus = rvXpBonus;
    this.swipeRefresh = swipeRefresh;
    this.txtDailyXp = txtDailyXp;
    this.txtDailyXp2 = txtDailyXp2;
    this.txtDailyXpExplained = txtDailyXpExplained;
    this.txtDailyXpValue = txtDailyXpValue;
    this.txtPipBonus = txtPipBonus;
    this.txtPipBonusDescription = txtPipBonusDescription;
    this.txtTotalDailyXpBonus = txtTotalDailyXpBonus;
    this.txtTotalDailyXpBonusValue = txtTotalDailyXpBonusValue;
    this.txtXpBonusDescription = txtXpBonusDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind cast, so getRoot and the child fields always belong to one
    // view tree.
    return rootView;
  }

  @NonNull
  public static DailyBonusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the XML root's layout_ attributes are dropped and the view starts
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyBonusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the inflater returns the layout root rather than
    // parent. The explicit addView then attaches it, which throws if the flag is true while parent
    // is null.
    View root = inflater.inflate(R.layout.daily_bonus_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyBonusFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in the order below, so the first absent id decides the error: with both header
    // and hzLine2 missing, only header is reported.
    missingId: {
      // id is reassigned before each lookup so that, after a break, it still holds the id that
      // failed.
      id = R.id.adsAvailableInfo;
      TextView adsAvailableInfo = rootView.findViewById(id);
      if (adsAvailableInfo == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.hzLine1;
      View hzLine1 = rootView.findViewById(id);
      if (hzLine1 == null) {
        break missingId;
      }

      id = R.id.hzLine2;
      View hzLine2 = rootView.findViewById(id);
      if (hzLine2 == null) {
        break missingId;
      }

      id = R.id.imageView29;
      ImageView imageView29 = rootView.findViewById(id);
      if (imageView29 == null) {
        break missingId;
      }

      id = R.id.imageView30;
      ImageView imageView30 = rootView.findViewById(id);
      if (imageView30 == null) {
        break missingId;
      }

      id = R.id.imgBtnBack;
      ImageButton imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      // The ids mix snake_case and camelCase (img_daily_bonus here, imgHelp next), while the
      // fields are all camelCase; each lookup uses the id exactly as spelled in the layout.
      id = R.id.img_daily_bonus;
      ImageView imgDailyBonus = rootView.findViewById(id);
      if (imgDailyBonus == null) {
        break missingId;
      }

      id = R.id.imgHelp;
      AppCompatImageView imgHelp = rootView.findViewById(id);
      if (imgHelp == null) {
        break missingId;
      }

      id = R.id.img_left;
      ImageView imgLeft = rootView.findViewById(id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_left_bottom;
      ImageView imgLeftBottom = rootView.findViewById(id);
      if (imgLeftBottom == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = rootView.findViewById(id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.img_right_bottom;
      ImageView imgRightBottom = rootView.findViewById(id);
      if (imgRightBottom == null) {
        break missingId;
      }

      id = R.id.rv_pips_bonus;
      RecyclerView rvPipsBonus = rootView.findViewById(id);
      if (rvPipsBonus == null) {
        break missingId;
      }

      id = R.id.rv_xp_bonus;
      RecyclerView rvXpBonus = rootView.findViewById(id);
      if (rvXpBonus == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.txt_daily_xp;
      TextView txtDailyXp = rootView.findViewById(id);
      if (txtDailyXp == null) {
        break missingId;
      }

      id = R.id.txt_daily_xp2;
      TextView txtDailyXp2 = rootView.findViewById(id);
      if (txtDailyXp2 == null) {
        break missingId;
      }

      id = R.id.txtDailyXpExplained;
      TextView txtDailyXpExplained = rootView.findViewById(id);
      if (txtDailyXpExplained == null) {
        break missingId;
      }

      id = R.id.txt_daily_xp_value;
      TextView txtDailyXpValue = rootView.findViewById(id);
      if (txtDailyXpValue == null) {
        break missingId;
      }

      id = R.id.txt_pip_bonus;
      TextView txtPipBonus = rootView.findViewById(id);
      if (txtPipBonus == null) {
        break missingId;
      }

      id = R.id.txt_pip_bonus_description;
      TextView txtPipBonusDescription = rootView.findViewById(id);
      if (txtPipBonusDescription == null) {
        break missingId;
      }

      id = R.id.txt_total_daily_xp_bonus;
      TextView txtTotalDailyXpBonus = rootView.findViewById(id);
      if (txtTotalDailyXpBonus == null) {
        break missingId;
      }

      id = R.id.txt_total_daily_xp_bonus_value;
      TextView txtTotalDailyXpBonusValue = rootView.findViewById(id);
      if (txtTotalDailyXpBonusValue == null) {
        break missingId;
      }

      id = R.id.txt_xp_bonus_description;
      TextView txtXpBonusDescription = rootView.findViewById(id);
      if (txtXpBonusDescription == null) {
        break missingId;
      }

      // All 25 children were found, but the cast can still throw ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new DailyBonusFragmentBinding((ConstraintLayout) rootView, adsAvailableInfo, header,
          hzLine1, hzLine2, imageView29, imageView30, imgBtnBack, imgDailyBonus, imgHelp, imgLeft,
          imgLeftBottom, imgRight, imgRightBottom, rvPipsBonus, rvXpBonus, swipeRefresh,
          txtDailyXp, txtDailyXp2, txtDailyXpExplained, txtDailyXpValue, txtPipBonus,
          txtPipBonusDescription, txtTotalDailyXpBonus, txtTotalDailyXpBonusValue,
          txtXpBonusDescription);
    }
    // getResourceName can itself throw Resources.NotFoundException for an id these resources do
    // not know, and that exception would then replace the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example "Missing required view with ID:
    // com.prinono.fruitlabapp:id/header".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
