/*
 * Binds the fragment_direct_msg_tab layout, exposing its ConstraintLayout root plus an ImageView,
 * an EditText and a RecyclerView as final fields. inflate creates the tree and passes it to bind.
 * bind looks up each child by ID and either returns a fully populated binding or throws, naming
 * the first ID it could not find.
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

public final class FragmentDirectMsgTabBinding implements ViewBinding {
  /**
   * Set once and returned by getRoot. bind casts it to ConstraintLayout, so the layout's root must
   * be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearSearch;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final RecyclerView rvConversations;

  private FragmentDirectMsgTabBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentDirectMsgTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDirectMsgTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams here; the root is added afterwards if requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_direct_msg_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first records its ID in id, so a break leaves the failing ID there. Example: if
   * rvConversations is absent, the message ends with id/rvConversations.
   */
  @NonNull
  public static FragmentDirectMsgTabBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view; its ID is named in the error below.
    int id;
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
      // A view with this ID that is not a RecyclerView throws ClassCastException here rather than
      // producing the missing-view error.
      RecyclerView rvConversations = rootView.findViewById(id);
      if (rvConversations == null) {
        break missingId;
      }

      return new FragmentDirectMsgTabBinding((ConstraintLayout) rootView, clearSearch, editSearch,
          rvConversations);
    }
    // getResourceName throws Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
