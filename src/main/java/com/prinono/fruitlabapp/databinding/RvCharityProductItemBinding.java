/*
 * Binds the rv_charity_product_item layout, exposing btnDonate, the cvImage CardView, the
 * imgProductThumbnail image and six text views under a ConstraintLayout root. Construction goes
 * from inflate to bind, which checks nine children in field order and throws naming the first one
 * absent. Otherwise it returns a holder whose final fields cannot be reassigned.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class RvCharityProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDonate;

  /**
   * CardView comes from the androidx cardview library. The layout must declare this id on that
   * class or a subclass for the cast in bind to succeed.
   */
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

  private RvCharityProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDonate, @NonNull CardView cvImage, @NonNull ImageView imgProductThumbnail,
      @NonNull TextView txtBrandName, @NonNull TextView txtDisplayPrice, @NonNull TextView txtInfo,
      @NonNull TextView txtOrPips, @NonNull TextView txtPipsValue, @NonNull TextView txtProductName) {
    this.rootView = rootView;
    this.btnDonate = btnDonate;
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvCharityProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the returned root has no parent
    // until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvCharityProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater generate layout params from the root element's
    // layout attributes, while leaving attachment to the addView call.
    View root = inflater.inflate(R.layout.rv_charity_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvCharityProductItemBinding bind(@NonNull View rootView) {
    // Tracks the identifier currently being resolved. It is read only after a break, to build the
    // error message.
    int id;
    missingId: {
      id = R.id.btnDonate;
      Button btnDonate = rootView.findViewById(id);
      if (btnDonate == null) {
        break missingId;
      }

      id = R.id.cvImage;
      CardView cvImage = rootView.findViewById(id);
      if (cvImage == null) {
        break missingId;
      }

      // The resource id uses snake case while the field uses camel case. If the thumbnail were
      // absent, the error would show the id name img_product_thumbnail, not the field name.
      id = R.id.img_product_thumbnail;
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

      return new RvCharityProductItemBinding((ConstraintLayout) rootView, btnDonate, cvImage,
          imgProductThumbnail, txtBrandName, txtDisplayPrice, txtInfo, txtOrPips, txtPipsValue,
          txtProductName);
    }
    // getResourceName yields a qualified name of the form package:id/entry, so a missing txtInfo
    // produces a message ending in id/txtInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
