/*
 * Binds the fragment_dm_share layout to typed fields for an ImageView, an EditText and a
 * RecyclerView, resolved once so later code reads fields instead of repeating findViewById. The
 * inflate overloads create the view tree and pass its root to bind. bind throws if any of the
 * three ids is absent, and otherwise calls the private constructor.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class FragmentDmShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearSearch;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final RecyclerView rvConversations;

  private FragmentDmShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clearSearch, @NonNull EditText editSearch,
      @NonNull RecyclerView rvConversations) {
    this.rootView = rootView;
    this.clearSearch = clearSearch;
    this.editSearch = editSearch;
    this.rvConversations = rvConversations;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDmShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDmShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since attaching happens through addView after
    // inflation rather than inside inflate.
    View root = inflater.inflate(R.layout.fragment_dm_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDmShareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checked in the order clearSearch, editSearch, rvConversations. A layout missing both
    // editSearch and rvConversations fails with editSearch's name only.
    missingId: {
      id = R.id.clearSearch;
      ImageView clearSearch = rootView.findViewById(id);
      if (clearSearch == null) {
        break missingId;
      }

      id = R.id.editSearch;
      EditText editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.rvConversations;
      RecyclerView rvConversations = rootView.findViewById(id);
      if (rvConversations == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentDmShareBinding((ConstraintLayout) rootView, clearSearch, editSearch,
          rvConversations);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
