/*
 * Gives typed access to the six views of R.layout.fragment_followers_players: a header
 * ConstraintLayout, an ImageView, a LazyLoader, an EditText, an ImageButton and a RecyclerView.
 * inflate creates the layout and hands its root to bind. bind checks each id in a fixed order and
 * constructs the object only when all six are present, so every field of an instance is non-null.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;
import com.prinono.fruitlabapp.view.loader.LazyLoader;

public final class FragmentFollowersPlayersBinding implements ViewBinding {
  /**
   * The object bind received, cast to ConstraintLayout, and the one getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView clearSearch;

  @NonNull
  public final LazyLoader dataLoaderImage;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final RecyclerView rvPlayersList;

  /**
   * Private and reached only from bind's success path; it stores each argument unchanged.
   */
  private FragmentFollowersPlayersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull ImageView clearSearch,
      @NonNull LazyLoader dataLoaderImage, @NonNull EditText editSearch,
      @NonNull ImageButton imgBtnBack, @NonNull RecyclerView rvPlayersList) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.clearSearch = clearSearch;
    this.dataLoaderImage = dataLoaderImage;
    this.editSearch = editSearch;
    this.imgBtnBack = imgBtnBack;
    this.rvPlayersList = rvPlayersList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root gets no parent-generated layout params and stays detached.
   */
  @NonNull
  public static FragmentFollowersPlayersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowersPlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root rather than parent, and
    // bind works on that root.
    View root = inflater.inflate(R.layout.fragment_followers_players, parent, false);
    // attachToParent true with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast in the return throws ClassCastException after
   * all six lookups pass.
   */
  @NonNull
  public static FragmentFollowersPlayersBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The return at the end of this block is its only normal exit, so the statements after it run
    // only when a lookup failed.
    missingId: {
      id = R.id.clHeader;
      ConstraintLayout clHeader = rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.clearSearch;
      ImageView clearSearch = rootView.findViewById(id);
      if (clearSearch == null) {
        break missingId;
      }

      id = R.id.dataLoaderImage;
      LazyLoader dataLoaderImage = rootView.findViewById(id);
      if (dataLoaderImage == null) {
        break missingId;
      }

      id = R.id.editSearch;
      EditText editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.imgBtnBack;
      ImageButton imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.rvPlayersList;
      RecyclerView rvPlayersList = rootView.findViewById(id);
      if (rvPlayersList == null) {
        break missingId;
      }

      // Argument order has to match the constructor's parameter list one for one.
      return new FragmentFollowersPlayersBinding((ConstraintLayout) rootView, clHeader, clearSearch,
          dataLoaderImage, editSearch, imgBtnBack, rvPlayersList);
    }
    // Lookups run in declaration order. With clHeader and editSearch both missing, only
    // "com.prinono.fruitlabapp:id/clHeader" is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces in bind, before any caller can reach a missing view through a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
