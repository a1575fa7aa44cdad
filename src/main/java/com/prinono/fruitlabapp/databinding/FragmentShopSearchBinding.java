/*
 * Holds typed references to the views of the fragment_shop_search layout, so callers get each view
 * once instead of searching for it every time. A caller either uses inflate, which inflates the
 * layout and passes its root to bind, or calls bind on a view already inflated from that layout.
 * bind looks up the six child views by resource id in a fixed order. It builds an instance only
 * when all six are found; otherwise it throws a NullPointerException that names the first id it
 * could not find. Every field is final and is set once in the private constructor.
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

public final class FragmentShopSearchBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearSearch;

  @NonNull
  public final LazyLoader dataLoaderImage;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final RecyclerView rvShopProducts;

  private FragmentShopSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clearSearch, @NonNull LazyLoader dataLoaderImage,
      @NonNull EditText editSearch, @NonNull ConstraintLayout header,
      @NonNull ImageButton imgBtnBack, @NonNull RecyclerView rvShopProducts) {
    this.rootView = rootView;
    this.clearSearch = clearSearch;
    this.dataLoaderImage = dataLoaderImage;
    this.editSearch = editSearch;
    this.header = header;
    this.imgBtnBack = imgBtnBack;
    this.rvShopProducts = rvShopProducts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root. Attach is always
    // false, so the call returns the layout root itself and bind never receives the parent.
    View root = inflater.inflate(R.layout.fragment_shop_search, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the search. A break therefore leaves id holding the
    // first view not found, and the later lookups are skipped.
    missingId: {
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

      id = R.id.rvShopProducts;
      RecyclerView rvShopProducts = rootView.findViewById(id);
      if (rvShopProducts == null) {
        break missingId;
      }

      // If rootView is not a ConstraintLayout, this cast throws ClassCastException even though
      // every child was found.
      return new FragmentShopSearchBinding((ConstraintLayout) rootView, clearSearch,
          dataLoaderImage, editSearch, header, imgBtnBack, rvShopProducts);
    }
    // getResourceName turns the int id into its package:type/entry form so the message shows a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
