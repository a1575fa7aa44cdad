/*
 * Wraps the views of R.layout.fragment_see_all_tags in one object, so callers reach the header,
 * back button, RecyclerView and header text through typed final fields instead of repeated
 * lookups. Both inflate overloads build the view tree and hand its root to bind. bind looks up
 * each required id under that root and either returns a filled binding or throws for the first id
 * it cannot find. The binding holds only view references, each set once in the private
 * constructor.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class FragmentSeeAllTagsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final RecyclerView rvTrendingTags;

  @NonNull
  public final TextView txtHeader;

  /**
   * Private, so bind is the only way to get an instance, and an instance exists only after all
   * four lookups returned non-null views.
   */
  private FragmentSeeAllTagsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout header, @NonNull ImageButton imgBtnBack,
      @NonNull RecyclerView rvTrendingTags, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.header = header;
    this.imgBtnBack = imgBtnBack;
    this.rvTrendingTags = rvTrendingTags;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeeAllTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeeAllTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent for layout parameters;
    // attaching happens separately below, which means attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_see_all_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeeAllTagsBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.header;
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imgBtnBack;
      ImageButton imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.rvTrendingTags;
      RecyclerView rvTrendingTags = rootView.findViewById(id);
      if (rvTrendingTags == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = rootView.findViewById(id);
      if (txtHeader == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; it runs only after
      // all four lookups succeed, so a wrong root type shows up as ClassCastException, not as the
      // missing-view message.
      return new FragmentSeeAllTagsBinding((ConstraintLayout) rootView, header, imgBtnBack,
          rvTrendingTags, txtHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
