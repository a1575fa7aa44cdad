/*
 * Holds the awards list and two text views of the player Awards tab under a ConstraintLayout root.
 * inflate turns fragment_player_awards_tab into views and passes the root to bind. bind resolves
 * each of the three ids and throws on the first one missing, so every field is non-null once a
 * holder exists.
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

public final class FragmentPlayerAwardsTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAwards;

  @NonNull
  public final TextView txtAwardsExplain;

  @NonNull
  public final TextView txtNoAwards;

  private FragmentPlayerAwardsTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAwards, @NonNull TextView txtAwardsExplain,
      @NonNull TextView txtNoAwards) {
    this.rootView = rootView;
    this.rvAwards = rvAwards;
    this.txtAwardsExplain = txtAwardsExplain;
    this.txtNoAwards = txtNoAwards;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerAwardsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerAwardsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; any attaching is done by addView below, so the
    // value returned is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_player_awards_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerAwardsTabBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.rvAwards;
      RecyclerView rvAwards = rootView.findViewById(id);
      if (rvAwards == null) {
        break missingId;
      }

      id = R.id.txtAwardsExplain;
      TextView txtAwardsExplain = rootView.findViewById(id);
      if (txtAwardsExplain == null) {
        break missingId;
      }

      id = R.id.txtNoAwards;
      TextView txtNoAwards = rootView.findViewById(id);
      if (txtNoAwards == null) {
        break missingId;
      }

      // The cast assumes the top view of the layout is a ConstraintLayout.
      return new FragmentPlayerAwardsTabBinding((ConstraintLayout) rootView, rvAwards,
          txtAwardsExplain, txtNoAwards);
    }
    // Only reached through a break, so id holds the first id in check order that had no view, for
    // example R.id.txtAwardsExplain when rvAwards was found but that text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
