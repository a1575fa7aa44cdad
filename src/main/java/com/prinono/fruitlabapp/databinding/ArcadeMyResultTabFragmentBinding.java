/*
 * Binds the views of the arcade_my_result_tab_fragment layout to typed final fields. inflate
 * creates the view tree and passes its root to bind, which checks each required child ID in a
 * fixed order and throws a NullPointerException that names the first one not found. One child,
 * layout_no_data_found, is the root of an included layout. bind wraps it in a nested
 * ArcadeNoDataFoundLayoutBinding, exposed as layoutNoDataFound, so its own children are reached
 * through that object. The root itself must be a SwipeRefreshLayout and is also exposed as
 * swipeRefresh.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

/**
 * An immutable holder for the views. It is built only by bind, so all fields are set and non-null.
 */
public final class ArcadeMyResultTabFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView imageView64;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final ImageView imgPips;

  /**
   * Stored as a nested binding rather than a raw View, so callers use the included layout's typed
   * fields instead of searching inside it.
   */
  @NonNull
  public final ArcadeNoDataFoundLayoutBinding layoutNoDataFound;

  @NonNull
  public final TextView lblPipsWon;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final Group myInfoForGame;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textView62;

  @NonNull
  public final TextView textView71;

  @NonNull
  public final TextView textView74;

  @NonNull
  public final TextView textView76;

  @NonNull
  public final TextView txtHighScore;

  @NonNull
  public final TextView txtPipsEarned;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final TextView txtTotalPlayed;

  @NonNull
  public final TextView txtWinLossRatio;

  @NonNull
  public final TextView txtXpEarned;

  /**
   * Private, so that only bind, after all of its checks pass, can create an instance.
   */
  private ArcadeMyResultTabFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView imageView64, @NonNull ImageView imgFilter, @NonNull ImageView imgPips,
      @NonNull ArcadeNoDataFoundLayoutBinding layoutNoDataFound, @NonNull TextView lblPipsWon,
      @NonNull View line1, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
      @NonNull Group myInfoForGame, @NonNull RecyclerView rvResult,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textView62,
      @NonNull TextView textView71, @NonNull TextView textView74, @NonNull TextView textView76,
      @NonNull TextView txtHighScore, @NonNull TextView txtPipsEarned, @NonNull TextView txtTotal,
      @NonNull TextView txtTotalPlayed, @NonNull TextView txtWinLossRatio,
      @NonNull TextView txtXpEarned) {
    this.rootView = rootView;
    this.imageView64 = imageView64;
    this.imgFilter = imgFilter;
    this.imgPips = imgPips;
    this.layoutNoDataFound = layoutNoDataFound;
    this.lblPipsWon = lblPipsWon;
    this.line1 = line1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.myInfoForGame = myInfoForGame;
    this.rvResult = rvResult;
    this.swipeRefresh = swipeRefresh;
    this.textView62 = textView62;
    this.textView71 = textView71;
    this.textView74 = textView74;
    this.textView76 = textView76;
    this.txtHighScore = txtHighScore;
    this.txtPipsEarned = txtPipsEarned;
    this.txtTotal = txtTotal;
    this.txtTotalPlayed = txtTotalPlayed;
    this.txtWinLossRatio = txtWinLossRatio;
    this.txtXpEarned = txtXpEarned;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArcadeMyResultTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The root's XML layout parameters therefore have
    // no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArcadeMyResultTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach. That way the returned view is the layout root that bind
    // expects, not the parent.
    View root = inflater.inflate(R.layout.arcade_my_result_tab_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArcadeMyResultTabFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.imageView64;
      ImageView imageView64 = rootView.findViewById(id);
      if (imageView64 == null) {
        break missingId;
      }

      id = R.id.imgFilter;
      ImageView imgFilter = rootView.findViewById(id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.img_pips;
      ImageView imgPips = rootView.findViewById(id);
      if (imgPips == null) {
        break missingId;
      }

      id = R.id.layout_no_data_found;
      // Typed as a plain View, because here it is only checked for existence. The lookup of its
      // children is left to the nested bind.
      View layoutNoDataFound = rootView.findViewById(id);
      if (layoutNoDataFound == null) {
        break missingId;
      }
      // Runs as soon as the include is found. Any failure in the nested bind therefore surfaces
      // before lbl_pips_won and the later IDs of this layout are checked.
      ArcadeNoDataFoundLayoutBinding binding_layoutNoDataFound = ArcadeNoDataFoundLayoutBinding.bind(layoutNoDataFound);

      id = R.id.lbl_pips_won;
      TextView lblPipsWon = rootView.findViewById(id);
      if (lblPipsWon == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = rootView.findViewById(id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.my_info_for_game;
      // A ConstraintLayout Group that controls the visibility of the views it references. It is
      // required like any other child.
      Group myInfoForGame = rootView.findViewById(id);
      if (myInfoForGame == null) {
        break missingId;
      }

      id = R.id.rvResult;
      RecyclerView rvResult = rootView.findViewById(id);
      if (rvResult == null) {
        break missingId;
      }

      // A direct cast with no ID lookup. A root of another class throws ClassCastException here
      // rather than the missing-view exception.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.textView62;
      TextView textView62 = rootView.findViewById(id);
      if (textView62 == null) {
        break missingId;
      }

      id = R.id.textView71;
      TextView textView71 = rootView.findViewById(id);
      if (textView71 == null) {
        break missingId;
      }

      id = R.id.textView74;
      TextView textView74 = rootView.findViewById(id);
      if (textView74 == null) {
        break missingId;
      }

      id = R.id.textView76;
      TextView textView76 = rootView.findViewById(id);
      if (textView76 == null) {
        break missingId;
      }

      id = R.id.txt_high_score;
      TextView txtHighScore = rootView.findViewById(id);
      if (txtHighScore == null) {
        break missingId;
      }

      id = R.id.txt_pips_earned;
      TextView txtPipsEarned = rootView.findViewById(id);
      if (txtPipsEarned == null) {
        break missingId;
      }

      id = R.id.txt_total;
      TextView txtTotal = rootView.findViewById(id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.txtTotalPlayed;
      TextView txtTotalPlayed = rootView.findViewById(id);
      if (txtTotalPlayed == null) {
        break missingId;
      }

      id = R.id.txtWinLossRatio;
      TextView txtWinLossRatio = rootView.findViewById(id);
      if (txtWinLossRatio == null) {
        break missingId;
      }

      id = R.id.txt_xp_earned;
      TextView txtXpEarned = rootView.findViewById(id);
      if (txtXpEarned == null) {
        break missingId;
      }

      // Reached only when every check passed. It passes the nested binding rather than the raw
      // include view, and the root twice, as rootView and as swipeRefresh.
      return new ArcadeMyResultTabFragmentBinding((SwipeRefreshLayout) rootView, imageView64,
          imgFilter, imgPips, binding_layoutNoDataFound, lblPipsWon, line1, linearLayout2,
          linearLayout3, myInfoForGame, rvResult, swipeRefresh, textView62, textView71, textView74,
          textView76, txtHighScore, txtPipsEarned, txtTotal, txtTotalPlayed, txtWinLossRatio,
          txtXpEarned);
    }
    // Converts the ID of the first failed lookup into its resource name so the message is
    // readable. getResourceName throws NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, so callers never see null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
