/*
 * Binds one shop product row from rv_shop_product_item, holding its purchase button, image card,
 * thumbnail and six text views. inflate creates the row and hands the root to bind, which resolves
 * each view in a fixed order and builds the immutable holder. Callers then fill the exposed fields
 * directly. Nothing is cached between calls, so each bind does a fresh search of the view tree.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class RvShopProductItemBinding implements ViewBinding {
  /**
   * The row's top-level view. bind casts the root to LinearLayout, so a layout whose root is
   * another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPurchase;

  @NonNull
  public final CardView cvImage;

  @NonNull
  public final ImageView imgProductThumbnail;

  @NonNull
  public final TextView txtBrandName;

  @NonNull
  public final TextView txtDisplayPrice;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtOrPips;

  @NonNull
  public final TextView txtPipsValue;

  @NonNull
  public final TextView txtProductName;

  /**
   * Private so instances come only from bind, which passes every argument only after checking it
   * is non-null.
   */
  private RvShopProductItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnPurchase,
      @NonNull CardView cvImage, @NonNull ImageView imgProductThumbnail,
      @NonNull TextView txtBrandName, @NonNull TextView txtDisplayPrice, @NonNull TextView txtInfo,
      @NonNull TextView txtOrPips, @NonNull TextView txtPipsValue,
      @NonNull TextView txtProductName) {
    this.rootView = rootView;
    this.btnPurchase = btnPurchase;
    this.cvImage = cvImage;
    this.imgProductThumbnail = imgProductThumbnail;
    this.txtBrandName = txtBrandName;
    this.txtDisplayPrice = txtDisplayPrice;
    this.txtInfo = txtInfo;
    this.txtOrPips = txtOrPips;
    this.txtPipsValue = txtPipsValue;
    this.txtProductName = txtProductName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvShopProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvShopProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the root is added with
    // parent.addView instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_shop_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvShopProductItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null. With btnPurchase present but
    // cvImage absent, the block breaks with id equal to R.id.cvImage and the remaining seven
    // lookups never run.
    missingId: {
      id = R.id.btnPurchase;
      Button btnPurchase = rootView.findViewById(id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.cvImage;
      CardView cvImage = rootView.findViewById(id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.imgProductThumbnail;
      ImageView imgProductThumbnail = rootView.findViewById(id);
      if (imgProductThumbnail == null) {
        break missingId;
      }

      id = R.id.txtBrandName;
      TextView txtBrandName = rootView.findViewById(id);
      if (txtBrandName == null) {
        break missingId;
      }

      id = R.id.txtDisplayPrice;
      TextView txtDisplayPrice = rootView.findViewById(id);
      if (txtDisplayPrice == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      TextView txtInfo = rootView.findViewById(id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txtOrPips;
      TextView txtOrPips = rootView.findViewById(id);
      if (txtOrPips == null) {
        break missingId;
      }

      id = R.id.txtPipsValue;
      TextView txtPipsValue = rootView.findViewById(id);
      if (txtPipsValue == null) {
        break missingId;
      }

      id = R.id.txtProductName;
      TextView txtProductName = rootView.findViewById(id);
      if (txtProductName == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast comes after the lookups, so a
      // missing view is reported before a wrong root type.
      return new RvShopProductItemBinding((LinearLayout) rootView, btnPurchase, cvImage,
          imgProductThumbnail, txtBrandName, txtDisplayPrice, txtInfo, txtOrPips, txtPipsValue,
          txtProductName);
    }
    // Resolves the stored id to its resource name, which the NullPointerException below carries in
    // its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
