/*
 * Binds the views of the fragment_xp layout to typed fields, so callers reach each widget without
 * repeated lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * resolves every required id under that root and passes the views to the private constructor only
 * when all are found. A single absent id aborts with an exception naming it. The instance holds
 * nothing but final references, so once returned it stays tied to the tree it was bound to.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

/**
 * Every field is assigned exactly once, in the constructor, and none can be reassigned, so a
 * binding always refers to the views of one inflated tree. Working with a newly inflated tree
 * means calling bind or inflate again.
 */
public final class FragmentXpBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot. bind fills it by
   * casting the view it was given, so it is the same object the caller passed in, not a child
   * found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public widget field below is typed to match the view class it is read as in bind. bind
   * assigns it by findViewById, so it is the root itself or one of its descendants.
   */
  @NonNull
  public final ConstraintLayout clWaysToEarnXp;

  @NonNull
  public final ConstraintLayout clXpApp;

  @NonNull
  public final ConstraintLayout clXpWeb;

  @NonNull
  public final ConstraintLayout header;

  /**
   * Declared as plain View, so only generic View operations are available on these three lines
   * without a cast.
   */
  @NonNull
  public final View hzLine1;

  @NonNull
  public final View hzLine2;

  @NonNull
  public final View hzLine3;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final ImageView imgCloseOpen;

  @NonNull
  public final ImageView imgRankImage;

  @NonNull
  public final ImageView imgStreakText;

  @NonNull
  public final ImageView imgXp2;

  @NonNull
  public final ProgressBar progressBarProgress;

  /**
   * This class attaches no adapter to either list; connecting data to them is left to the caller.
   */
  @NonNull
  public final RecyclerView rvDailyXpStreak;

  @NonNull
  public final RecyclerView rvWaysToEarnXp;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textView56;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView txtCurrentLvlValue;

  @NonNull
  public final TextView txtDailyActivityXp;

  @NonNull
  public final TextView txtDailyXpStreakBonus;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtLevelValue;

  @NonNull
  public final TextView txtNextLvl;

  @NonNull
  public final TextView txtNextLvlValue;

  @NonNull
  public final TextView txtProgressPercent;

  @NonNull
  public final TextView txtRankName;

  @NonNull
  public final TextView txtTotalXp;

  @NonNull
  public final TextView txtTotalXpSubTitle;

  @NonNull
  public final TextView txtTotalXpValue;

  @NonNull
  public final TextView txtXPEarnedToday;

  @NonNull
  public final TextView txtXPEarnedTodayValue;

  @NonNull
  public final TextView txtXpApp;

  @NonNull
  public final TextView txtXpAppValue;

  @NonNull
  public final TextView txtXpExplained;

  @NonNull
  public final TextView txtXpNote;

  @NonNull
  public final TextView txtXpStreakBonus;

  @NonNull
  public final TextView txtXpStreakDay;

  @NonNull
  public final TextView txtXpWeb;

  @NonNull
  public final TextView txtXpWebValue;

  @NonNull
  public final TextView xpToday;

  @NonNull
  public final TextView xpTodayValue;

  /**
   * Only called from bind, which has already rejected every null lookup. The parameter order must
   * match the argument order in bind exactly: many parameters share the type TextView, so a swap
   * would still compile but store the wrong widget in a field.
   */
  private FragmentXpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWaysToEarnXp, @NonNull ConstraintLayout clXpApp,
      @NonNull ConstraintLayout clXpWeb, @NonNull ConstraintLayout header, @NonNull View hzLine1,
      @NonNull View hzLine2, @NonNull View hzLine3, @NonNull ImageButton imgBtnBack,
      @NonNull ImageView imgCloseOpen, @NonNull ImageView imgRankImage,
      @NonNull ImageView imgStreakText, @NonNull ImageView imgXp2,
      @NonNull ProgressBar progressBarProgress, @NonNull RecyclerView rvDailyXpStreak,
      @NonNull RecyclerView rvWaysToEarnXp, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView textView56, @NonNull TextView textView7, @NonNull TextView txtCurrentLvlValue,
      @NonNull TextView txtDailyActivityXp, @NonNull TextView txtDailyXpStreakBonus,
      @NonNull TextView txtLevel, @NonNull TextView txtLevelValue, @NonNull TextView txtNextLvl,
      @NonNull TextView txtNextLvlValue, @NonNull TextView txtProgressPercent,
      @NonNull TextView txtRankName, @NonNull TextView txtTotalXp,
      @NonNull TextView txtTotalXpSubTitle, @NonNull TextView txtTotalXpValue,
      @NonNull TextView txtXPEarnedToday, @NonNull TextView txtXPEarnedTodayValue,
      @NonNull TextView txtXpApp, @NonNull TextView txtXpAppValue, @NonNull TextView txtXpExplained,
      @NonNull TextView txtXpNote, @NonNull TextView txtXpStreakBonus,
      @NonNull TextView txtXpStreakDay, @NonNull TextView txtXpWeb,
      @NonNull TextView txtXpWebValue, @NonNull TextView xpToday, @NonNull TextView xpTodayValue) {
    this.rootView = rootView;
    this.clWaysToEarnXp = clWaysToEarnXp;
    this.clXpApp = clXpApp;
    this.clXpWeb = clXpWeb;
    this.header = header;
    this.hzLine1 = hzLine1;
    this.hzLine2 = hzLine2;
    this.hzLine3 = hzLine3;
    this.imgBtnBack = imgBtnBack;
    this.imgCloseOpen = imgCloseOpen;
    this.imgRankImage = imgRankImage;
    this.imgStreakText = imgStreakText;
    this.imgXp2 = imgXp2;
    this.progressBarProgress = progressBarProgress;
    this.rvDailyXpStreak = rvDailyXpStreak;
    this.rvWaysToEarnXp = rvWaysToEarnXp;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textView56 = textView56;
    this.textView7 = textView7;
    this.txtCurrentLvlValue = txtCurrentLvlValue;
    this.txtDailyActivityXp = txtDailyActivityXp;
    this.txtDailyXpStreakBonus = txtDailyXpStreakBonus;
    this.txtLevel = txtLevel;
    this.txtLevelValue = txtLevelValue;
    this.txtNextLvl = txtNextLvl;
    this.txtNextLvlValue = txtNextLvlValue;
    this.txtProgressPercent = txtProgressPercent;
    this.txtRankName = txtRankName;
    this.txtTotalXp = txtTotalXp;
    this.txtTotalXpSubTitle = txtTotalXpSubTitle;
    this.txtTotalXpValue = txtTotalXpValue;
    this.txtXPEarnedToday = txtXPEarnedToday;
    this.txtXPEarnedTodayValue = txtXPEarnedTodayValue;
    this.txtXpApp = txtXpApp;
    this.txtXpAppValue = txtXpAppValue;
    this.txtXpExplained = txtXpExplained;
    this.txtXpNote = txtXpNote;
    this.txtXpStreakBonus = txtXpStreakBonus;
    this.txtXpStreakDay = txtXpStreakDay;
    this.txtXpWeb = txtXpWeb;
    this.txtXpWebValue = txtXpWebValue;
    this.xpToday = xpToday;
    this.xpTodayValue = xpTodayValue;
  }

  /**
   * Returns the view bind received, already cast to ConstraintLayout. No lookup happens here, so
   * repeated calls yield the same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent. With a null root, LayoutInflater drops the layout_ attributes
   * declared on the XML root, so the returned root has no layout parameters until something adds
   * it to a parent.
   */
  @NonNull
  public static FragmentXpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout parameters suited to it.
    // Attachment is always requested as false here and done by hand below, so the inflater returns
    // the new root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_xp, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if an id is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentXpBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step. When a lookup fails, the block is left with id
    // still set to that id, and the code after the block turns it into the error message. Example:
    // if clXpApp is absent, the clWaysToEarnXp lookup succeeds, id becomes R.id.clXpApp, the null
    // check breaks out, and the exception names clXpApp.
    int id;
    // Labeled block used as an early exit. Each break skips the constructor call and falls through
    // to the throw, so no binding is created with a null field. Lookups run in a fixed order, so
    // when several ids are missing only the first one in this order is reported.
    missingId: {
      id = R.id.clWaysToEarnXp;
      // findViewById checks the root and then searches its descendants, returning the first match.
      // If an id occurs more than once under the root, the view bound is whichever the search
      // reaches first.
      ConstraintLayout clWaysToEarnXp = rootView.findViewById(id);
      if (clWaysToEarnXp == null) {
        break missingId;
      }

      id = R.id.clXpApp;
      ConstraintLayout clXpApp = rootView.findViewById(id);
      if (clXpApp == null) {
        break missingId;
      }

      id = R.id.clXpWeb;
      ConstraintLayout clXpWeb = rootView.findViewById(id);
      if (clXpWeb == null) {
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

      id = R.id.hzLine3;
      View hzLine3 = rootView.findViewById(id);
      if (hzLine3 == null) {
        break missingId;
      }

      id = R.id.imgBtnBack;
      ImageButton imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.imgCloseOpen;
      ImageView imgCloseOpen = rootView.findViewById(id);
      if (imgCloseOpen == null) {
        break missingId;
      }

      id = R.id.imgRankImage;
      ImageView imgRankImage = rootView.findViewById(id);
      if (imgRankImage == null) {
        break missingId;
      }

      id = R.id.imgStreakText;
      ImageView imgStreakText = rootView.findViewById(id);
      if (imgStreakText == null) {
        break missingId;
      }

      id = R.id.imgXp2;
      ImageView imgXp2 = rootView.findViewById(id);
      if (imgXp2 == null) {
        break missingId;
      }

      id = R.id.progressBarProgress;
      ProgressBar progressBarProgress = rootView.findViewById(id);
      if (progressBarProgress == null) {
        break missingId;
      }

      id = R.id.rvDailyXpStreak;
      RecyclerView rvDailyXpStreak = rootView.findViewById(id);
      if (rvDailyXpStreak == null) {
        break missingId;
      }

      id = R.id.rvWaysToEarnXp;
      RecyclerView rvWaysToEarnXp = rootView.findViewById(id);
      if (rvWaysToEarnXp == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textView56;
      TextView textView56 = rootView.findViewById(id);
      if (textView56 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.txtCurrentLvlValue;
      TextView txtCurrentLvlValue = rootView.findViewById(id);
      if (txtCurrentLvlValue == null) {
        break missingId;
      }

      id = R.id.txtDailyActivityXp;
      TextView txtDailyActivityXp = rootView.findViewById(id);
      if (txtDailyActivityXp == null) {
        break missingId;
      }

      id = R.id.txtDailyXpStreakBonus;
      TextView txtDailyXpStreakBonus = rootView.findViewById(id);
      if (txtDailyXpStreakBonus == null) {
        break missingId;
      }

      id = R.id.txtLevel;
      TextView txtLevel = rootView.findViewById(id);
      if (txtLevel == null) {
        break missingId;
      }

      id = R.id.txtLevelValue;
      TextView txtLevelValue = rootView.findViewById(id);
      if (txtLevelValue == null) {
        break missingId;
      }

      id = R.id.txtNextLvl;
      TextView txtNextLvl = rootView.findViewById(id);
      if (txtNextLvl == null) {
        break missingId;
      }

      id = R.id.txtNextLvlValue;
      TextView txtNextLvlValue = rootView.findViewById(id);
      if (txtNextLvlValue == null) {
        break missingId;
      }

      id = R.id.txtProgressPercent;
      TextView txtProgressPercent = rootView.findViewById(id);
      if (txtProgressPercent == null) {
        break missingId;
      }

      id = R.id.txtRankName;
      TextView txtRankName = rootView.findViewById(id);
      if (txtRankName == null) {
        break missingId;
      }

      id = R.id.txtTotalXp;
      TextView txtTotalXp = rootView.findViewById(id);
      if (txtTotalXp == null) {
        break missingId;
      }

      id = R.id.txtTotalXpSubTitle;
      TextView txtTotalXpSubTitle = rootView.findViewById(id);
      if (txtTotalXpSubTitle == null) {
        break missingId;
      }

      id = R.id.txtTotalXpValue;
      TextView txtTotalXpValue = rootView.findViewById(id);
      if (txtTotalXpValue == null) {
        break missingId;
      }

      id = R.id.txtXPEarnedToday;
      TextView txtXPEarnedToday = rootView.findViewById(id);
      if (txtXPEarnedToday == null) {
        break missingId;
      }

      id = R.id.txtXPEarnedTodayValue;
      TextView txtXPEarnedTodayValue = rootView.findViewById(id);
      if (txtXPEarnedTodayValue == null) {
        break missingId;
      }

      id = R.id.txtXpApp;
      TextView txtXpApp = rootView.findViewById(id);
      if (txtXpApp == null) {
        break missingId;
      }

      id = R.id.txtXpAppValue;
      TextView txtXpAppValue = rootView.findViewById(id);
      if (txtXpAppValue == null) {
        break missingId;
      }

      id = R.id.txtXpExplained;
      TextView txtXpExplained = rootView.findViewById(id);
      if (txtXpExplained == null) {
        break missingId;
      }

      id = R.id.txtXpNote;
      TextView txtXpNote = rootView.findViewById(id);
      if (txtXpNote == null) {
        break missingId;
      }

      id = R.id.txtXpStreakBonus;
      TextView txtXpStreakBonus = rootView.findViewById(id);
      if (txtXpStreakBonus == null) {
        break missingId;
      }

      id = R.id.txtXpStreakDay;
      TextView txtXpStreakDay = rootView.findViewById(id);
      if (txtXpStreakDay == null) {
        break missingId;
      }

      id = R.id.txtXpWeb;
      TextView txtXpWeb = rootView.findViewById(id);
      if (txtXpWeb == null) {
        break missingId;
      }

      id = R.id.txtXpWebValue;
      TextView txtXpWebValue = rootView.findViewById(id);
      if (txtXpWebValue == null) {
        break missingId;
      }

      id = R.id.xpToday;
      TextView xpToday = rootView.findViewById(id);
      if (xpToday == null) {
        break missingId;
      }

      id = R.id.xpTodayValue;
      TextView xpTodayValue = rootView.findViewById(id);
      if (xpTodayValue == null) {
        break missingId;
      }

      // Reached only after all 42 lookups have succeeded. The root is cast to ConstraintLayout
      // without a check, so a layout whose top-level element is another type fails here with
      // ClassCastException.
      return new FragmentXpBinding((ConstraintLayout) rootView, clWaysToEarnXp, clXpApp, clXpWeb,
          header, hzLine1, hzLine2, hzLine3, imgBtnBack, imgCloseOpen, imgRankImage, imgStreakText,
          imgXp2, progressBarProgress, rvDailyXpStreak, rvWaysToEarnXp, swipeRefreshLayout,
          textView56, textView7, txtCurrentLvlValue, txtDailyActivityXp, txtDailyXpStreakBonus,
          txtLevel, txtLevelValue, txtNextLvl, txtNextLvlValue, txtProgressPercent, txtRankName,
          txtTotalXp, txtTotalXpSubTitle, txtTotalXpValue, txtXPEarnedToday,
          txtXPEarnedTodayValue, txtXpApp, txtXpAppValue, txtXpExplained, txtXpNote,
          txtXpStreakBonus, txtXpStreakDay, txtXpWeb, txtXpWebValue, xpToday, xpTodayValue);
    }
    // Converts the failing id to its full resource name, in package:type/entry form, resolved
    // through the root's resources, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout that lacks a view this binding requires as an unchecked
    // NullPointerException carrying that name, instead of returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
