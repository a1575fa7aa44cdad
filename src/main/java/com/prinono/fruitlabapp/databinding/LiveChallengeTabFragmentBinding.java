/*
 * Holds typed references to a challenge list RecyclerView and to an included no-data layout, under
 * a ConstraintLayout root. The included layout is wrapped in its own binding. inflate delegates to
 * bind, which resolves the include first and then the list, and throws a NullPointerException
 * naming the first id it cannot find.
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

/**
 * A view binding class for the layout layout/live_challenge_tab_fragment.xml
 */
public final class LiveChallengeTabFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ArcadeNoDataFoundLayoutBinding noGameData;

  @NonNull
  public final RecyclerView rvChallengeList;

  private LiveChallengeTabFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ArcadeNoDataFoundLayoutBinding noGameData,
      @NonNull RecyclerView rvChallengeList) {
    this.rootView = rootView;
    this.noGameData = noGameData;
    this.rvChallengeList = rvChallengeList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveChallengeTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveChallengeTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done afterwards, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.live_challenge_tab_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveChallengeTabFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Breaking out of this block skips the constructor and leaves id set to the lookup that
    // failed.
    missingId: {
      id = R.id.no_game_data;
      View noGameData = rootView.findViewById(id);
      if (noGameData == null) {
        break missingId;
      }
      // The included layout's root is handed to its own binding class, and the field keeps that
      // binding rather than the raw view.
      ArcadeNoDataFoundLayoutBinding binding_noGameData = ArcadeNoDataFoundLayoutBinding.bind(noGameData);

      id = R.id.rvChallengeList;
      RecyclerView rvChallengeList = rootView.findViewById(id);
      if (rvChallengeList == null) {
        break missingId;
      }

      return new LiveChallengeTabFragmentBinding((ConstraintLayout) rootView, binding_noGameData,
          rvChallengeList);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
