/*
 * Gives typed, final references to the three required children of the game players tab layout,
 * whose root is a ConstraintLayout. inflate builds the tree from
 * R.layout.fragment_game_players_tab and passes it to bind, which looks each child up by id in a
 * fixed order and throws a NullPointerException naming the first one missing.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;
import com.prinono.fruitlabapp.view.loader.LazyLoader;

public final class FragmentGamePlayersTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LazyLoader dataLoaderImage;

  @NonNull
  public final LazyLoader loaderImage;

  @NonNull
  public final RecyclerView rvGamePlayersList;

  /**
   * Reached only from bind once all three lookups succeed, so no field of a returned binding is
   * null.
   */
  private FragmentGamePlayersTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull LazyLoader dataLoaderImage, @NonNull LazyLoader loaderImage,
      @NonNull RecyclerView rvGamePlayersList) {
    this.rootView = rootView;
    this.dataLoaderImage = dataLoaderImage;
    this.loaderImage = loaderImage;
    this.rvGamePlayersList = rvGamePlayersList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamePlayersTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamePlayersTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_game_players_tab, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamePlayersTabBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.dataLoaderImage;
      LazyLoader dataLoaderImage = rootView.findViewById(id);
      if (dataLoaderImage == null) {
        break missingId;
      }

      id = R.id.loaderImage;
      LazyLoader loaderImage = rootView.findViewById(id);
      if (loaderImage == null) {
        break missingId;
      }

      id = R.id.rvGamePlayersList;
      RecyclerView rvGamePlayersList = rootView.findViewById(id);
      if (rvGamePlayersList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new FragmentGamePlayersTabBinding((ConstraintLayout) rootView, dataLoaderImage,
          loaderImage, rvGamePlayersList);
    }
    // id still holds the value set just before the failed lookup, so the message names that view's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
