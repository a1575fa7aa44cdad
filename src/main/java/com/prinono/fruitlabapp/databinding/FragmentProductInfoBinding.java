/*
 * Binds an inflated fragment_product_info tree to a ConstraintLayout root and thirteen required
 * child views held in typed, final fields. inflate builds the tree and calls bind, bind looks up
 * each child under the root and checks it, and only when all are found does it call the private
 * constructor. A missing view aborts the whole binding with an exception that names the view, so
 * any instance has every field set.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class FragmentProductInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPurchase;

  @NonNull
  public final ConstraintLayout headerProductInfo;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final RecyclerView rvProductGallery;

  @NonNull
  public final ScrollView scrollProductInfo;

  @NonNull
  public final TextView txtBrandName;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtDescriptionValue;

  @NonNull
  public final TextView txtDisplayPrice;

  @NonNull
  public final TextView txtOrPips;

  @NonNull
  public final TextView txtPipsValue;

  @NonNull
  public final TextView txtProductName;

  /**
   * Typed as plain View, so any widget class carrying this id passes the lookup; only its presence
   * is checked, never its kind.
   */
  @NonNull
  public final View viewHorizontalDivider;

  private FragmentProductInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPurchase,
      @NonNull ConstraintLayout headerProductInfo, @NonNull ImageButton imgBtnBack,
      @NonNull RecyclerView rvProductGallery, @NonNull ScrollView scrollProductInfo,
      @NonNull TextView txtBrandName, @NonNull TextView txtDescription,
      @NonNull TextView txtDescriptionValue, @NonNull TextView txtDisplayPrice,
      @NonNull TextView txtOrPips, @NonNull TextView txtPipsValue, @NonNull TextView txtProductName,
      @NonNull View viewHorizontalDivider) {
    // Assignments only; the views arrive already found and non-null from bind.
    this.rootView = rootView;
    this.btnPurchase = btnPurchase;
    this.headerProductInfo = headerProductInfo;
    this.imgBtnBack = imgBtnBack;
    this.rvProductGallery = rvProductGallery;
    this.scrollProductInfo = scrollProductInfo;
    this.txtBrandName = txtBrandName;
    this.txtDescription = txtDescription;
    this.txtDescriptionValue = txtDescriptionValue;
    this.txtDisplayPrice = txtDisplayPrice;
    this.txtOrPips = txtOrPips;
    this.txtPipsValue = txtPipsValue;
    this.txtProductName = txtProductName;
    this.viewHorizontalDivider = viewHorizontalDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so root layout_ attributes from the XML are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the root's layout params come from that parent while the
    // root stays detached until the check below.
    View root = inflater.inflate(R.layout.fragment_product_info, parent, false);
    if (attachToParent) {
      // A true flag requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnPurchase;
      // The assignment casts to the requested type, so a view under this id that is not a Button
      // throws ClassCastException instead of taking the missing-view path.
      Button btnPurchase = rootView.findViewById(id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.headerProductInfo;
      ConstraintLayout headerProductInfo = rootView.findViewById(id);
      if (headerProductInfo == null) {
        break missingId;
      }

      id = R.id.imgBtnBack;
      ImageButton imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.rvProductGallery;
      RecyclerView rvProductGallery = rootView.findViewById(id);
      if (rvProductGallery == null) {
        break missingId;
      }

      id = R.id.scrollProductInfo;
      ScrollView scrollProductInfo = rootView.findViewById(id);
      if (scrollProductInfo == null) {
        break missingId;
      }

      id = R.id.txtBrandName;
      TextView txtBrandName = rootView.findViewById(id);
      if (txtBrandName == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = rootView.findViewById(id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtDescriptionValue;
      TextView txtDescriptionValue = rootView.findViewById(id);
      if (txtDescriptionValue == null) {
        break missingId;
      }

      id = R.id.txtDisplayPrice;
      TextView txtDisplayPrice = rootView.findViewById(id);
      if (txtDisplayPrice == null) {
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

      id = R.id.viewHorizontalDivider;
      // Any View subclass is accepted here, matching the field type, so this lookup can fail only
      // when the id is absent.
      View viewHorizontalDivider = rootView.findViewById(id);
      if (viewHorizontalDivider == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; a different root class throws
      // ClassCastException here after every child was found.
      return new FragmentProductInfoBinding((ConstraintLayout) rootView, btnPurchase,
          headerProductInfo, imgBtnBack, rvProductGallery, scrollProductInfo, txtBrandName,
          txtDescription, txtDescriptionValue, txtDisplayPrice, txtOrPips, txtPipsValue,
          txtProductName, viewHorizontalDivider);
    }
    // Reached only through break, so id names the first view not found, and getResourceName
    // expands it to the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
