/*
 * Holds typed references to the views of the arcade_all_result_fragment layout, whose root is a
 * ConstraintLayout. Either inflate overload inflates the layout and passes the root to bind. bind
 * looks up nine required children by ID in a fixed order and stops at the first absent one with a
 * NullPointerException that names it. The nested no-data layout is wrapped in its own
 * ArcadeNoDataFoundLayoutBinding, so its children are reached through layoutNoDataFound rather
 * than directly. All fields are final and set once in the private constructor, so an instance can
 * only come from bind.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class ArcadeAllResultFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final ImageView imgFilter;

  /**
   * Wraps the included view with ID layout_no_data_found; this binding is built only after that
   * view has been found.
   */
  @NonNull
  public final ArcadeNoDataFoundLayoutBinding layoutNoDataFound;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView txtCreate;

  @NonNull
  public final TextView txtPlaylistHeader;

  @NonNull
  public final TextView txtTotal;

  private ArcadeAllResultFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout header, @NonNull ImageButton imgBtnBack,
      @NonNull ImageView imgFilter, @NonNull ArcadeNoDataFoundLayoutBinding layoutNoDataFound,
      @NonNull RecyclerView rvResult, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView txtCreate, @NonNull TextView txtPlaylistHeader, @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.header = header;
    this.imgBtnBack = imgBtnBack;
    this.imgFilter = imgFilter;
    this.layoutNoDataFound = layoutNoDataFound;
    this.rvResult = rvResult;
    this.swipeRefresh = swipeRefresh;
    this.txtCreate = txtCreate;
    this.txtPlaylistHeader = txtPlaylistHeader;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArcadeAllResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArcadeAllResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so parent only supplies layout params
    // and the add is done explicitly below; when attachToParent is true, parent must not be null
    // or addView throws.
    View root = inflater.inflate(R.layout.arcade_all_result_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArcadeAllResultFragmentBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its ID can be reported.
    int id;
    // Labelled block: each failed lookup leaves id holding the missing resource, and the break
    // skips the return to reach the error path.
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

      id = R.id.imgFilter;
      ImageView imgFilter = rootView.findViewById(id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.layout_no_data_found;
      View layoutNoDataFound = rootView.findViewById(id);
      if (layoutNoDataFound == null) {
        break missingId;
      }
      // Binding the include here means any failure inside its own bind surfaces before the later
      // views are checked.
      ArcadeNoDataFoundLayoutBinding binding_layoutNoDataFound = ArcadeNoDataFoundLayoutBinding.bind(layoutNoDataFound);

      id = R.id.rvResult;
      RecyclerView rvResult = rootView.findViewById(id);
      if (rvResult == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.txtCreate;
      TextView txtCreate = rootView.findViewById(id);
      if (txtCreate == null) {
        break missingId;
      }

      id = R.id.txtPlaylistHeader;
      TextView txtPlaylistHeader = rootView.findViewById(id);
      if (txtPlaylistHeader == null) {
        break missingId;
      }

      id = R.id.txt_total;
      TextView txtTotal = rootView.findViewById(id);
      if (txtTotal == null) {
        break missingId;
      }

      return new ArcadeAllResultFragmentBinding((ConstraintLayout) rootView, header, imgBtnBack,
          imgFilter, binding_layoutNoDataFound, rvResult, swipeRefresh, txtCreate,
          txtPlaylistHeader, txtTotal);
    }
    // getResourceName turns the int ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
