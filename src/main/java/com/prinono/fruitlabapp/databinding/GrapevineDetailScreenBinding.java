/*
 * Holds typed references to the views of the grapevine_detail_screen layout, whose root must be a
 * RelativeLayout. Either inflate overload turns the layout into a view tree and passes it to bind.
 * bind looks up eighteen child views by id and hands them, with the root, to the private
 * constructor. Because the constructor runs only after every lookup succeeds, each public field is
 * set once and is never null on a binding that exists. A missing view instead ends bind with a
 * NullPointerException naming its id.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 */
public final class GrapevineDetailScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnWatchFullVideo;

  @NonNull
  public final ScrollView grapeContainer;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final ImageView imgTwitchLive;

  @NonNull
  public final ImageView mCover;

  @NonNull
  public final View placeholder;

  /**
   * findViewById is generic, so the assignment casts to PlayerView; the layout must hold that
   * exact player class at R.id.playerView or the lookup throws ClassCastException.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView tvPips;

  @NonNull
  public final TextView tvPublishedDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtGameName;

  @NonNull
  public final Button uploadEntryBtn;

  /**
   * Stores the root and each child in the order bind found them and checks nothing itself, relying
   * on bind to have rejected nulls.
   */
  private GrapevineDetailScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnWatchFullVideo, @NonNull ScrollView grapeContainer,
      @NonNull ConstraintLayout header, @NonNull ImageView imgAvatar, @NonNull ImageButton imgBtnBack,
      @NonNull ImageView imgTwitchLive, @NonNull ImageView mCover, @NonNull View placeholder,
      @NonNull PlayerView playerView, @NonNull ProgressBar progressBar, @NonNull TextView textView10,
      @NonNull TextView tvPips, @NonNull TextView tvPublishedDate, @NonNull TextView tvTitle,
      @NonNull TextView txtDescription, @NonNull TextView txtDuration, @NonNull TextView txtGameName,
      @NonNull Button uploadEntryBtn) {
    this.rootView = rootView;
    this.btnWatchFullVideo = btnWatchFullVideo;
    this.grapeContainer = grapeContainer;
    this.header = header;
    this.imgAvatar = imgAvatar;
    this.imgBtnBack = imgBtnBack;
    this.imgTwitchLive = imgTwitchLive;
    this.mCover = mCover;
    this.placeholder = placeholder;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.textView10 = textView10;
    this.tvPips = tvPips;
    this.tvPublishedDate = tvPublishedDate;
    this.tvTitle = tvTitle;
    this.txtDescription = txtDescription;
    this.txtDuration = txtDuration;
    this.txtGameName = txtGameName;
    this.uploadEntryBtn = uploadEntryBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrapevineDetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false, so the inflater
    // builds no layout params from the root's layout_ attributes and the caller must add the root
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrapevineDetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is passed only so the inflater can build the root's layout params
    // from its layout_ attributes; false keeps the inflater from attaching it, so attaching
    // happens only in the branch below.
    View root = inflater.inflate(R.layout.grapevine_detail_screen, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // The same lookups run whether or not the root was attached, because findViewById searches
    // only the root and its descendants.
    return bind(root);
  }

  @NonNull
  public static GrapevineDetailScreenBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its id.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the failing id; the block cannot end normally because its last statement returns.
    missingId: {
      // id is written before each lookup so a break reports this exact view; e.g. if
      // btnWatchFullVideo is found but grapeContainer is not, id is R.id.grapeContainer when the
      // block is left.
      id = R.id.btnWatchFullVideo;
      Button btnWatchFullVideo = rootView.findViewById(id);
      if (btnWatchFullVideo == null) {
        break missingId;
      }

      id = R.id.grapeContainer;
      ScrollView grapeContainer = rootView.findViewById(id);
      if (grapeContainer == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      // The layout id is imgBtn_back while the field is imgBtnBack; the lookup depends only on the
      // id.
      id = R.id.imgBtn_back;
      ImageButton imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.imgTwitchLive;
      ImageView imgTwitchLive = rootView.findViewById(id);
      if (imgTwitchLive == null) {
        break missingId;
      }

      id = R.id.mCover;
      ImageView mCover = rootView.findViewById(id);
      if (mCover == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View placeholder = rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.tvPips;
      TextView tvPips = rootView.findViewById(id);
      if (tvPips == null) {
        break missingId;
      }

      id = R.id.tvPublishedDate;
      TextView tvPublishedDate = rootView.findViewById(id);
      if (tvPublishedDate == null) {
        break missingId;
      }

      // Likewise the layout id tv_title is stored in the field tvTitle.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = rootView.findViewById(id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtDuration;
      TextView txtDuration = rootView.findViewById(id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txtGameName;
      TextView txtGameName = rootView.findViewById(id);
      if (txtGameName == null) {
        break missingId;
      }

      id = R.id.uploadEntryBtn;
      Button uploadEntryBtn = rootView.findViewById(id);
      if (uploadEntryBtn == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a RelativeLayout; any other root type throws
      // ClassCastException even after all lookups pass.
      return new GrapevineDetailScreenBinding((RelativeLayout) rootView, btnWatchFullVideo,
          grapeContainer, header, imgAvatar, imgBtnBack, imgTwitchLive, mCover, placeholder,
          playerView, progressBar, textView10, tvPips, tvPublishedDate, tvTitle, txtDescription,
          txtDuration, txtGameName, uploadEntryBtn);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // points to the exact view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
