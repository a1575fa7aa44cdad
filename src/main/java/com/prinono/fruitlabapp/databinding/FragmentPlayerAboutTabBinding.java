/*
 * Holds typed references to the views of the player About tab and builds them from the
 * fragment_player_about_tab layout. The inflate overloads turn the layout into a view tree and
 * hand its root to bind. bind looks up each child by id and throws on the first one that is
 * absent, so a holder exists only when all 30 child views were found. Callers then reach the views
 * through the public final fields and the NestedScrollView root through getRoot. The references
 * are set once by the private constructor and never reassigned.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Implementing ViewBinding lets generic code ask any binding for its top view through getRoot.
 */
public final class FragmentPlayerAboutTabBinding implements ViewBinding {
  /**
   * Private, unlike the child fields; its declared type matches the top view of the layout, which
   * bind casts to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A ConstraintLayout Barrier only positions other views, but it is looked up like the rest, and
   * bind fails if it is absent.
   */
  @NonNull
  public final Barrier barrierSocialMedia;

  @NonNull
  public final Button btnNoGamesIPlay;

  @NonNull
  public final Button btnNoPlatform;

  @NonNull
  public final Button btnNoVideoAboutMe;

  @NonNull
  public final Button btnUpdateBio;

  @NonNull
  public final ConstraintLayout clAboutPlayer;

  @NonNull
  public final ConstraintLayout clNoBio;

  @NonNull
  public final ConstraintLayout clNoGamesIPlay;

  @NonNull
  public final ConstraintLayout clNoPlatform;

  @NonNull
  public final ConstraintLayout clNoVideoAboutMe;

  @NonNull
  public final ImageView imgDiscord;

  @NonNull
  public final ImageView imgEditBio;

  @NonNull
  public final ImageView imgFacebook;

  @NonNull
  public final ImageView imgInstagram;

  @NonNull
  public final ImageView imgPaypal;

  @NonNull
  public final ImageView imgTwitch;

  @NonNull
  public final ImageView imgTwitter;

  @NonNull
  public final ImageView imgYoutube;

  /**
   * ExoPlayer's PlayerView; nothing in this class attaches or releases a player, it only keeps the
   * reference.
   */
  @NonNull
  public final PlayerView playerViewUserVideo;

  @NonNull
  public final RecyclerView rvGamesIPlay;

  @NonNull
  public final RecyclerView rvPlatform;

  @NonNull
  public final TextView txtBio;

  @NonNull
  public final TextView txtBioValue;

  @NonNull
  public final TextView txtGameIPlay;

  @NonNull
  public final TextView txtNoBio;

  @NonNull
  public final TextView txtNoGamesIPlay;

  @NonNull
  public final TextView txtNoPlatform;

  @NonNull
  public final TextView txtNoVideoAboutMe;

  @NonNull
  public final TextView txtPlatform;

  @NonNull
  public final TextView txtVideoAboutMe;

  /**
   * Private so instances come only from bind, which has null-checked every view before passing it;
   * the constructor itself only stores the arguments.
   */
  private FragmentPlayerAboutTabBinding(@NonNull NestedScrollView rootView,
      @NonNull Barrier barrierSocialMedia, @NonNull Button btnNoGamesIPlay,
      @NonNull Button btnNoPlatform, @NonNull Button btnNoVideoAboutMe, @NonNull Button btnUpdateBio,
      @NonNull ConstraintLayout clAboutPlayer, @NonNull ConstraintLayout clNoBio,
      @NonNull ConstraintLayout clNoGamesIPlay, @NonNull ConstraintLayout clNoPlatform,
      @NonNull ConstraintLayout clNoVideoAboutMe, @NonNull ImageView imgDiscord,
      @NonNull ImageView imgEditBio, @NonNull ImageView imgFacebook, @NonNull ImageView imgInstagram,
      @NonNull ImageView imgPaypal, @NonNull ImageView imgTwitch, @NonNull ImageView imgTwitter,
      @NonNull ImageView imgYoutube, @NonNull PlayerView playerViewUserVideo,
      @NonNull RecyclerView rvGamesIPlay, @NonNull RecyclerView rvPlatform, @NonNull TextView txtBio,
      @NonNull TextView txtBioValue, @NonNull TextView txtGameIPlay, @NonNull TextView txtNoBio,
      @NonNull TextView txtNoGamesIPlay, @NonNull TextView txtNoPlatform,
      @NonNull TextView txtNoVideoAboutMe, @NonNull TextView txtPlatform,
      @NonNull TextView txtVideoAboutMe) {
    this.rootView = rootView;
    this.barrierSocialMedia = barrierSocialMedia;
    this.btnNoGamesIPlay = btnNoGamesIPlay;
    this.btnNoPlatform = btnNoPlatform;
    this.btnNoVideoAboutMe = btnNoVideoAboutMe;
    this.btnUpdateBio = btnUpdateBio;
    this.clAboutPlayer = clAboutPlayer;
    this.clNoBio = clNoBio;
    this.clNoGamesIPlay = clNoGamesIPlay;
    this.clNoPlatform = clNoPlatform;
    this.clNoVideoAboutMe = clNoVideoAboutMe;
    this.imgDiscord = imgDiscord;
    this.imgEditBio = imgEditBio;
    this.imgFacebook = imgFacebook;
    this.imgInstagram = imgInstagram;
    this.imgPaypal = imgPaypal;
    this.imgTwitch = imgTwitch;
    this.imgTwitter = imgTwitter;
    this.imgYoutube = imgYoutube;
    this.playerViewUserVideo = playerViewUserVideo;
    this.rvGamesIPlay = rvGamesIPlay;
    this.rvPlatform = rvPlatform;
    this.txtBio = txtBio;
    this.txtBioValue = txtBioValue;
    this.txtGameIPlay = txtGameIPlay;
    this.txtNoBio = txtNoBio;
    this.txtNoGamesIPlay = txtNoGamesIPlay;
    this.txtNoPlatform = txtNoPlatform;
    this.txtNoVideoAboutMe = txtNoVideoAboutMe;
    this.txtPlatform = txtPlatform;
    this.txtVideoAboutMe = txtVideoAboutMe;
  }

  /**
   * The return type is narrowed from View to NestedScrollView, which a covariant override allows,
   * so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static FragmentPlayerAboutTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerAboutTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted: the parent is passed only so the
    // root gets layout params matching it, and LayoutInflater would otherwise return the parent
    // instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_player_about_tab, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, so it can also bind a view inflated elsewhere;
   * findViewById searches the root itself and all its descendants.
   */
  @NonNull
  public static FragmentPlayerAboutTabBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The lookup order decides which id is reported: if both txtBio and txtPlatform are missing,
    // the message names txtBio because txtBio is checked first.
    missingId: {
      // id is assigned before each lookup so that a break carries the id of the view that failed
      // out of the block.
      id = R.id.barrierSocialMedia;
      // findViewById returns null when no view in the tree has this id, which is the only failure
      // each check tests for.
      Barrier barrierSocialMedia = rootView.findViewById(id);
      if (barrierSocialMedia == null) {
        break missingId;
      }

      id = R.id.btnNoGamesIPlay;
      Button btnNoGamesIPlay = rootView.findViewById(id);
      if (btnNoGamesIPlay == null) {
        break missingId;
      }

      id = R.id.btnNoPlatform;
      Button btnNoPlatform = rootView.findViewById(id);
      if (btnNoPlatform == null) {
        break missingId;
      }

      id = R.id.btnNoVideoAboutMe;
      Button btnNoVideoAboutMe = rootView.findViewById(id);
      if (btnNoVideoAboutMe == null) {
        break missingId;
      }

      id = R.id.btnUpdateBio;
      Button btnUpdateBio = rootView.findViewById(id);
      if (btnUpdateBio == null) {
        break missingId;
      }

      id = R.id.clAboutPlayer;
      ConstraintLayout clAboutPlayer = rootView.findViewById(id);
      if (clAboutPlayer == null) {
        break missingId;
      }

      id = R.id.clNoBio;
      ConstraintLayout clNoBio = rootView.findViewById(id);
      if (clNoBio == null) {
        break missingId;
      }

      id = R.id.clNoGamesIPlay;
      ConstraintLayout clNoGamesIPlay = rootView.findViewById(id);
      if (clNoGamesIPlay == null) {
        break missingId;
      }

      id = R.id.clNoPlatform;
      ConstraintLayout clNoPlatform = rootView.findViewById(id);
      if (clNoPlatform == null) {
        break missingId;
      }

      id = R.id.clNoVideoAboutMe;
      ConstraintLayout clNoVideoAboutMe = rootView.findViewById(id);
      if (clNoVideoAboutMe == null) {
        break missingId;
      }

      id = R.id.imgDiscord;
      ImageView imgDiscord = rootView.findViewById(id);
      if (imgDiscord == null) {
        break missingId;
      }

      id = R.id.imgEditBio;
      ImageView imgEditBio = rootView.findViewById(id);
      if (imgEditBio == null) {
        break missingId;
      }

      id = R.id.imgFacebook;
      ImageView imgFacebook = rootView.findViewById(id);
      if (imgFacebook == null) {
        break missingId;
      }

      id = R.id.imgInstagram;
      ImageView imgInstagram = rootView.findViewById(id);
      if (imgInstagram == null) {
        break missingId;
      }

      id = R.id.imgPaypal;
      ImageView imgPaypal = rootView.findViewById(id);
      if (imgPaypal == null) {
        break missingId;
      }

      id = R.id.imgTwitch;
      ImageView imgTwitch = rootView.findViewById(id);
      if (imgTwitch == null) {
        break missingId;
      }

      id = R.id.imgTwitter;
      ImageView imgTwitter = rootView.findViewById(id);
      if (imgTwitter == null) {
        break missingId;
      }

      id = R.id.imgYoutube;
      ImageView imgYoutube = rootView.findViewById(id);
      if (imgYoutube == null) {
        break missingId;
      }

      id = R.id.playerViewUserVideo;
      PlayerView playerViewUserVideo = rootView.findViewById(id);
      if (playerViewUserVideo == null) {
        break missingId;
      }

      id = R.id.rvGamesIPlay;
      RecyclerView rvGamesIPlay = rootView.findViewById(id);
      if (rvGamesIPlay == null) {
        break missingId;
      }

      id = R.id.rvPlatform;
      RecyclerView rvPlatform = rootView.findViewById(id);
      if (rvPlatform == null) {
        break missingId;
      }

      id = R.id.txtBio;
      TextView txtBio = rootView.findViewById(id);
      if (txtBio == null) {
        break missingId;
      }

      id = R.id.txtBioValue;
      TextView txtBioValue = rootView.findViewById(id);
      if (txtBioValue == null) {
        break missingId;
      }

      id = R.id.txtGameIPlay;
      TextView txtGameIPlay = rootView.findViewById(id);
      if (txtGameIPlay == null) {
        break missingId;
      }

      id = R.id.txtNoBio;
      TextView txtNoBio = rootView.findViewById(id);
      if (txtNoBio == null) {
        break missingId;
      }

      id = R.id.txtNoGamesIPlay;
      TextView txtNoGamesIPlay = rootView.findViewById(id);
      if (txtNoGamesIPlay == null) {
        break missingId;
      }

      id = R.id.txtNoPlatform;
      TextView txtNoPlatform = rootView.findViewById(id);
      if (txtNoPlatform == null) {
        break missingId;
      }

      id = R.id.txtNoVideoAboutMe;
      TextView txtNoVideoAboutMe = rootView.findViewById(id);
      if (txtNoVideoAboutMe == null) {
        break missingId;
      }

      id = R.id.txtPlatform;
      TextView txtPlatform = rootView.findViewById(id);
      if (txtPlatform == null) {
        break missingId;
      }

      id = R.id.txtVideoAboutMe;
      TextView txtVideoAboutMe = rootView.findViewById(id);
      if (txtVideoAboutMe == null) {
        break missingId;
      }

      // Reached only when all 30 lookups succeeded; the cast requires the root itself to be a
      // NestedScrollView and throws ClassCastException otherwise.
      return new FragmentPlayerAboutTabBinding((NestedScrollView) rootView, barrierSocialMedia,
          btnNoGamesIPlay, btnNoPlatform, btnNoVideoAboutMe, btnUpdateBio, clAboutPlayer, clNoBio,
          clNoGamesIPlay, clNoPlatform, clNoVideoAboutMe, imgDiscord, imgEditBio, imgFacebook,
          imgInstagram, imgPaypal, imgTwitch, imgTwitter, imgYoutube, playerViewUserVideo,
          rvGamesIPlay, rvPlatform, txtBio, txtBioValue, txtGameIPlay, txtNoBio, txtNoGamesIPlay,
          txtNoPlatform, txtNoVideoAboutMe, txtPlatform, txtVideoAboutMe);
    }
    // Turns the numeric id into its full resource name, such as
    // "com.prinono.fruitlabapp:id/txtBio", so the message names the view rather than an int.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces only as this NullPointerException naming the view; no partly filled holder
    // is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
