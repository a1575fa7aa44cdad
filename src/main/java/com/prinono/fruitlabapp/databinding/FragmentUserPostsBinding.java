/*
 * Binds the views of fragment_user_posts into typed final fields, with a ConstraintLayout as the
 * root. inflate builds the hierarchy without letting the inflater attach it, adds it to parent
 * when asked, and then calls bind. bind checks each required ID in order and either constructs the
 * binding or throws, naming the first absent ID. The constructor is private, so every instance has
 * passed those checks.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;
import com.prinono.fruitlabapp.view.loader.LazyLoader;

public final class FragmentUserPostsBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class. clUserPosts is a separate
   * lookup and findViewById checks the view itself first, so it may be the root itself or a
   * descendant carrying that ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clUserPosts;

  /**
   * Field names are derived from layout IDs written in mixed styles: dataLoaderImage comes from
   * data_loader_image, while loaderImage comes from loaderImage. Search the layout by the ID used
   * in bind, not by the field name.
   */
  @NonNull
  public final LazyLoader dataLoaderImage;

  @NonNull
  public final RelativeLayout dummyHeader;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView imgAppLogo;

  @NonNull
  public final ImageView imgArcade;

  @NonNull
  public final ImageView imgNotification;

  @NonNull
  public final ImageView imgPips;

  @NonNull
  public final ImageView imgXp;

  @NonNull
  public final LazyLoader loaderImage;

  @NonNull
  public final RecyclerView rvUserPosts;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView txtArcadeCount;

  @NonNull
  public final TextView txtNotificationCount;

  @NonNull
  public final TextView txtPipsCount;

  @NonNull
  public final TextView txtXpCount;

  /**
   * Parameters follow the same order as the argument list in bind. Swapping two of the same type,
   * such as the two LazyLoader fields, would still compile and wire the wrong views.
   */
  private FragmentUserPostsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUserPosts, @NonNull LazyLoader dataLoaderImage,
      @NonNull RelativeLayout dummyHeader, @NonNull ConstraintLayout header,
      @NonNull ImageView imgAppLogo, @NonNull ImageView imgArcade, @NonNull ImageView imgNotification,
      @NonNull ImageView imgPips, @NonNull ImageView imgXp, @NonNull LazyLoader loaderImage,
      @NonNull RecyclerView rvUserPosts, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView txtArcadeCount, @NonNull TextView txtNotificationCount,
      @NonNull TextView txtPipsCount, @NonNull TextView txtXpCount) {
    this.rootView = rootView;
    this.clUserPosts = clUserPosts;
    this.dataLoaderImage = dataLoaderImage;
    this.dummyHeader = dummyHeader;
    this.header = header;
    this.imgAppLogo = imgAppLogo;
    this.imgArcade = imgArcade;
    this.imgNotification = imgNotification;
    this.imgPips = imgPips;
    this.imgXp = imgXp;
    this.loaderImage = loaderImage;
    this.rvUserPosts = rvUserPosts;
    this.swipeRefresh = swipeRefresh;
    this.txtArcadeCount = txtArcadeCount;
    this.txtNotificationCount = txtNotificationCount;
    this.txtPipsCount = txtPipsCount;
    this.txtXpCount = txtXpCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserPostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters. The inflater is told not to attach, so root
    // stays the layout's own root view, which is the one bind casts and searches.
    View root = inflater.inflate(R.layout.fragment_user_posts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserPostsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block to the error code after it. Only the path through
    // every lookup reaches the return inside.
    missingId: {
      id = R.id.clUserPosts;
      ConstraintLayout clUserPosts = rootView.findViewById(R.id.clUserPosts);
      if (clUserPosts == null) {
        break missingId;
      }

      id = R.id.data_loader_image;
      LazyLoader dataLoaderImage = rootView.findViewById(R.id.data_loader_image);
      if (dataLoaderImage == null) {
        break missingId;
      }

      id = R.id.dummy_header;
      RelativeLayout dummyHeader = rootView.findViewById(R.id.dummy_header);
      if (dummyHeader == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }

      id = R.id.img_app_logo;
      ImageView imgAppLogo = rootView.findViewById(R.id.img_app_logo);
      if (imgAppLogo == null) {
        break missingId;
      }

      id = R.id.img_arcade;
      ImageView imgArcade = rootView.findViewById(R.id.img_arcade);
      if (imgArcade == null) {
        break missingId;
      }

      id = R.id.imgNotification;
      ImageView imgNotification = rootView.findViewById(R.id.imgNotification);
      if (imgNotification == null) {
        break missingId;
      }

      id = R.id.imgPips;
      ImageView imgPips = rootView.findViewById(R.id.imgPips);
      if (imgPips == null) {
        break missingId;
      }

      id = R.id.imgXp;
      ImageView imgXp = rootView.findViewById(R.id.imgXp);
      if (imgXp == null) {
        break missingId;
      }

      id = R.id.loaderImage;
      LazyLoader loaderImage = rootView.findViewById(R.id.loaderImage);
      if (loaderImage == null) {
        break missingId;
      }

      id = R.id.rvUserPosts;
      RecyclerView rvUserPosts = rootView.findViewById(R.id.rvUserPosts);
      if (rvUserPosts == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      // The generic findViewById casts on assignment, so a view with this ID that is not a
      // SwipeRefreshLayout throws ClassCastException instead of being reported as missing.
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.txtArcadeCount;
      TextView txtArcadeCount = rootView.findViewById(R.id.txtArcadeCount);
      if (txtArcadeCount == null) {
        break missingId;
      }

      id = R.id.txtNotificationCount;
      TextView txtNotificationCount = rootView.findViewById(R.id.txtNotificationCount);
      if (txtNotificationCount == null) {
        break missingId;
      }

      id = R.id.txt_pips_count;
      TextView txtPipsCount = rootView.findViewById(R.id.txt_pips_count);
      if (txtPipsCount == null) {
        break missingId;
      }

      id = R.id.txt_xp_count;
      TextView txtXpCount = rootView.findViewById(R.id.txt_xp_count);
      if (txtXpCount == null) {
        break missingId;
      }

      // The root cast happens only after every child lookup has succeeded. A wrong root type
      // therefore surfaces as ClassCastException, while a missing child surfaces as the exception
      // below.
      return new FragmentUserPostsBinding((ConstraintLayout) rootView, clUserPosts, dataLoaderImage,
          dummyHeader, header, imgAppLogo, imgArcade, imgNotification, imgPips, imgXp, loaderImage,
          rvUserPosts, swipeRefresh, txtArcadeCount, txtNotificationCount, txtPipsCount, txtXpCount);
    }
    // id still holds the last ID assigned before the break. For example, if only rvUserPosts is
    // absent, the lookups before it succeed, id is R.id.rvUserPosts, and the message ends with
    // id/rvUserPosts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
