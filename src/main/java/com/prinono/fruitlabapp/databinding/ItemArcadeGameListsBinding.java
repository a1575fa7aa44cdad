/*
 * Binds the item_arcade_game_lists layout, whose root ConstraintLayout holds a RecyclerView, two
 * TextViews and a plain View, reached through final fields. Both inflate overloads inflate the
 * layout and pass its root to bind, which looks up the four ids in order and throws, naming the
 * first one missing, so a returned object holds no null view.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class ItemArcadeGameListsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line1;

  /**
   * No adapter is attached here; the caller must set one on this RecyclerView before it can show
   * items.
   */
  @NonNull
  public final RecyclerView rvGameList;

  @NonNull
  public final TextView txtGenreName;

  @NonNull
  public final TextView txtSeeMore;

  private ItemArcadeGameListsBinding(@NonNull ConstraintLayout rootView, @NonNull View line1,
      @NonNull RecyclerView rvGameList, @NonNull TextView txtGenreName,
      @NonNull TextView txtSeeMore) {
    this.rootView = rootView;
    this.line1 = line1;
    this.rvGameList = rvGameList;
    this.txtGenreName = txtGenreName;
    this.txtSeeMore = txtSeeMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArcadeGameListsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArcadeGameListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns this layout's root; when
    // parent is given, it still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.item_arcade_game_lists, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent; with attachToParent true and parent null, it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArcadeGameListsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      // The ids are checked in this order, so if line1 and txtSeeMore are both missing, the error
      // names line1.
      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.rvGameList;
      RecyclerView rvGameList = rootView.findViewById(id);
      if (rvGameList == null) {
        break missingId;
      }

      id = R.id.txtGenreName;
      TextView txtGenreName = rootView.findViewById(id);
      if (txtGenreName == null) {
        break missingId;
      }

      id = R.id.txtSeeMore;
      TextView txtSeeMore = rootView.findViewById(id);
      if (txtSeeMore == null) {
        break missingId;
      }

      // rootView must be the layout's ConstraintLayout root; any other root type makes this cast
      // throw ClassCastException.
      return new ItemArcadeGameListsBinding((ConstraintLayout) rootView, line1, rvGameList,
          txtGenreName, txtSeeMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
