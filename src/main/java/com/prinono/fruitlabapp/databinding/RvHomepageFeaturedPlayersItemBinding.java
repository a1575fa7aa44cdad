/*
 * Binds the rv_homepage_featured_players_item layout: two ShapeableImageViews, a plain image view
 * and a text view under a ConstraintLayout root. The inflate overloads create the layout and pass
 * the root to bind. bind resolves the four views in order and builds an immutable instance only if
 * all are found. Otherwise it throws a NullPointerException naming the first id it could not find.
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

import com.prinono.fruitlabapp.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class RvHomepageFeaturedPlayersItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ShapeableImageView, so the layout's view with this id must be that class or a
   * subclass.
   */
  @NonNull
  public final ShapeableImageView imgAvatar;

  @NonNull
  public final ShapeableImageView imgGame;

  /**
   * A plain ImageView, unlike the two shapeable images.
   */
  @NonNull
  public final ImageView imgUserType;

  @NonNull
  public final TextView txtPlayerName;

  /**
   * Private; bind passes only non-null views after every check has passed.
   */
  private RvHomepageFeaturedPlayersItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgAvatar, @NonNull ShapeableImageView imgGame,
      @NonNull ImageView imgUserType, @NonNull TextView txtPlayerName) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgGame = imgGame;
    this.imgUserType = imgUserType;
    this.txtPlayerName = txtPlayerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvHomepageFeaturedPlayersItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvHomepageFeaturedPlayersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always leaves the root detached, so addView below attaches it at most once.
    // Passing true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.rv_homepage_featured_players_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvHomepageFeaturedPlayersItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookups go avatar, game, user type, name. For example, with imgGame and txtPlayerName both
      // missing, only imgGame is reported.
      id = R.id.imgAvatar;
      // A view with this id whose class is not ShapeableImageView makes this assignment throw
      // ClassCastException.
      ShapeableImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgGame;
      ShapeableImageView imgGame = rootView.findViewById(id);
      if (imgGame == null) {
        break missingId;
      }

      id = R.id.imgUserType;
      ImageView imgUserType = rootView.findViewById(id);
      if (imgUserType == null) {
        break missingId;
      }

      id = R.id.txtPlayerName;
      TextView txtPlayerName = rootView.findViewById(id);
      if (txtPlayerName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new RvHomepageFeaturedPlayersItemBinding((ConstraintLayout) rootView, imgAvatar,
          imgGame, imgUserType, txtPlayerName);
    }
    // Reached only via break, with id naming the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
