/*
 * Holds typed references to the views of the fragment_category_practice layout: a header, back
 * button, RecyclerView, SwipeRefreshLayout and title label under a ConstraintLayout root. The
 * inflate overloads create the tree and hand its root to bind, which looks up each of the five
 * views by id in field order and throws on the first one missing. All fields are final and set
 * once by the private constructor, so bind and inflate are the only ways to get an instance.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class FragmentCategoryPracticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final RecyclerView rvCategoryPracticeLists;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView txtCategoryPracticeHeader;

  private FragmentCategoryPracticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout header, @NonNull ImageButton imgBtnBack,
      @NonNull RecyclerView rvCategoryPracticeLists,
      @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView txtCategoryPracticeHeader) {
    this.rootView = rootView;
    this.header = header;
    this.imgBtnBack = imgBtnBack;
    this.rvCategoryPracticeLists = rvCategoryPracticeLists;
    this.swipeRefresh = swipeRefresh;
    this.txtCategoryPracticeHeader = txtCategoryPracticeHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attach, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root and not the
    // parent; the addView below then attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_category_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryPracticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.header;
      ConstraintLayout header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }

      id = R.id.imgBtnBack;
      ImageButton imgBtnBack = rootView.findViewById(R.id.imgBtnBack);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.rvCategoryPracticeLists;
      RecyclerView rvCategoryPracticeLists = rootView.findViewById(R.id.rvCategoryPracticeLists);
      if (rvCategoryPracticeLists == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      // swipeRefresh is a SwipeRefreshLayout found by id inside the root, not the root itself, so
      // if it is absent it is reported by name like any other view.
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.txtCategoryPracticeHeader;
      TextView txtCategoryPracticeHeader = rootView.findViewById(R.id.txtCategoryPracticeHeader);
      if (txtCategoryPracticeHeader == null) {
        break missingId;
      }

      return new FragmentCategoryPracticeBinding((ConstraintLayout) rootView, header, imgBtnBack,
          rvCategoryPracticeLists, swipeRefresh, txtCategoryPracticeHeader);
    }
    // Reachable only through a break, and each break comes after id is set, so the name is that of
    // the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
