/*
 * Holds typed references to the root and twenty-four child views of the fragment_confirm_and_pay
 * layout, so callers reach them as fields instead of repeated ID lookups. Both inflate overloads
 * build the view tree and hand its root to bind, which finds each child by ID and creates the
 * binding only when all are present. bind can also be called directly on a tree inflated
 * elsewhere. The object shares no state beyond the views it wraps, and none of its fields change
 * after construction.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class FragmentConfirmAndPayBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the view it receives to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set only by the private constructor. bind calls that
   * constructor only after every lookup returned non-null, so no field of a built binding is null.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnPayWithPips;

  @NonNull
  public final ConstraintLayout clPipsPaymentLayout;

  @NonNull
  public final CardView cvImage;

  @NonNull
  public final CardView cvPipsInfo;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final ImageView imgProductThumbnail;

  @NonNull
  public final ScrollView scrollViewConfirmAndPay;

  @NonNull
  public final TextView txtBrandName;

  @NonNull
  public final TextView txtDisclaimer1;

  @NonNull
  public final TextView txtDisclaimer2;

  @NonNull
  public final TextView txtNoteDelivery;

  @NonNull
  public final TextView txtPips;

  @NonNull
  public final TextView txtPipsAfterPurchase;

  @NonNull
  public final TextView txtPipsAfterPurchaseValue;

  @NonNull
  public final TextView txtPipsBalance;

  @NonNull
  public final TextView txtPipsBalanceValue;

  @NonNull
  public final TextView txtPipsToPay;

  @NonNull
  public final TextView txtPipsToPayValue;

  @NonNull
  public final TextView txtPriceInPips;

  @NonNull
  public final TextView txtPriceToDisplay;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so bind is the only way to create an instance. It stores its arguments as given and
   * checks nothing itself.
   */
  private FragmentConfirmAndPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnPayWithPips,
      @NonNull ConstraintLayout clPipsPaymentLayout, @NonNull CardView cvImage,
      @NonNull CardView cvPipsInfo, @NonNull ConstraintLayout header, @NonNull ImageButton imgBtnBack,
      @NonNull ImageView imgProductThumbnail, @NonNull ScrollView scrollViewConfirmAndPay,
      @NonNull TextView txtBrandName, @NonNull TextView txtDisclaimer1,
      @NonNull TextView txtDisclaimer2, @NonNull TextView txtNoteDelivery, @NonNull TextView txtPips,
      @NonNull TextView txtPipsAfterPurchase, @NonNull TextView txtPipsAfterPurchaseValue,
      @NonNull TextView txtPipsBalance, @NonNull TextView txtPipsBalanceValue,
      @NonNull TextView txtPipsToPay, @NonNull TextView txtPipsToPayValue,
      @NonNull TextView txtPriceInPips, @NonNull TextView txtPriceToDisplay,
      @NonNull TextView txtProductName, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPayWithPips = btnPayWithPips;
    this.clPipsPaymentLayout = clPipsPaymentLayout;
    this.cvImage = cvImage;
    this.cvPipsInfo = cvPipsInfo;
    this.header = header;
    this.imgBtnBack = imgBtnBack;
    this.imgProductThumbnail = imgProductThumbnail;
    this.scrollViewConfirmAndPay = scrollViewConfirmAndPay;
    this.txtBrandName = txtBrandName;
    this.txtDisclaimer1 = txtDisclaimer1;
    this.txtDisclaimer2 = txtDisclaimer2;
    this.txtNoteDelivery = txtNoteDelivery;
    this.txtPips = txtPips;
    this.txtPipsAfterPurchase = txtPipsAfterPurchase;
    this.txtPipsAfterPurchaseValue = txtPipsAfterPurchaseValue;
    this.txtPipsBalance = txtPipsBalance;
    this.txtPipsBalanceValue = txtPipsBalanceValue;
    this.txtPipsToPay = txtPipsToPay;
    this.txtPipsToPayValue = txtPipsToPayValue;
    this.txtPriceInPips = txtPriceInPips;
    this.txtPriceToDisplay = txtPriceToDisplay;
    this.txtProductName = txtProductName;
    this.viewDivider = viewDivider;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes that need a parent's LayoutParams are
   * not applied. Use the three-argument form when the container is known.
   */
  @NonNull
  public static FragmentConfirmAndPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmAndPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create LayoutParams suited to the
    // parent without adding the view yet. The root is then added here only on request, so the
    // value passed to bind is always the inflated root rather than the parent. attachToParent set
    // to true requires a non-null parent, otherwise addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_confirm_and_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation always goes through bind, so a layout lacking any required ID fails here with the
    // same exception as a direct bind call.
    return bind(root);
  }

  /**
   * Looks up the required views under rootView in field order, storing each ID in id before its
   * lookup. When a view is missing, id therefore still names it after the break. The search stops
   * at the first gap, so only one ID is reported even if several are absent. Example: if every
   * view through txtPips exists but txtPipsAfterPurchase does not, the block exits with id equal
   * to R.id.txtPipsAfterPurchase.
   */
  @NonNull
  public static FragmentConfirmAndPayBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view; its ID is named in the error below.
    int id;
    // The labeled block lets any failed check jump past the constructor call straight to the error
    // path, with no nested ifs or flag variable.
    missingId: {
      id = R.id.btnCancel;
      // findViewById is generic, so a view found under this ID that is not a Button fails with
      // ClassCastException at this assignment rather than reaching the missing-view error.
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnPayWithPips;
      Button btnPayWithPips = rootView.findViewById(id);
      if (btnPayWithPips == null) {
        break missingId;
      }

      id = R.id.clPipsPaymentLayout;
      ConstraintLayout clPipsPaymentLayout = rootView.findViewById(id);
      if (clPipsPaymentLayout == null) {
        break missingId;
      }

      id = R.id.cvImage;
      CardView cvImage = rootView.findViewById(id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.cvPipsInfo;
      CardView cvPipsInfo = rootView.findViewById(id);
      if (cvPipsInfo == null) {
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

      id = R.id.imgProductThumbnail;
      ImageView imgProductThumbnail = rootView.findViewById(id);
      if (imgProductThumbnail == null) {
        break missingId;
      }

      id = R.id.scrollViewConfirmAndPay;
      ScrollView scrollViewConfirmAndPay = rootView.findViewById(id);
      if (scrollViewConfirmAndPay == null) {
        break missingId;
      }

      id = R.id.txtBrandName;
      TextView txtBrandName = rootView.findViewById(id);
      if (txtBrandName == null) {
        break missingId;
      }

      id = R.id.txtDisclaimer1;
      TextView txtDisclaimer1 = rootView.findViewById(id);
      if (txtDisclaimer1 == null) {
        break missingId;
      }

      id = R.id.txtDisclaimer2;
      TextView txtDisclaimer2 = rootView.findViewById(id);
      if (txtDisclaimer2 == null) {
        break missingId;
      }

      id = R.id.txtNoteDelivery;
      TextView txtNoteDelivery = rootView.findViewById(id);
      if (txtNoteDelivery == null) {
        break missingId;
      }

      id = R.id.txtPips;
      TextView txtPips = rootView.findViewById(id);
      if (txtPips == null) {
        break missingId;
      }

      id = R.id.txtPipsAfterPurchase;
      TextView txtPipsAfterPurchase = rootView.findViewById(id);
      if (txtPipsAfterPurchase == null) {
        break missingId;
      }

      id = R.id.txtPipsAfterPurchaseValue;
      TextView txtPipsAfterPurchaseValue = rootView.findViewById(id);
      if (txtPipsAfterPurchaseValue == null) {
        break missingId;
      }

      id = R.id.txtPipsBalance;
      TextView txtPipsBalance = rootView.findViewById(id);
      if (txtPipsBalance == null) {
        break missingId;
      }

      id = R.id.txtPipsBalanceValue;
      TextView txtPipsBalanceValue = rootView.findViewById(id);
      if (txtPipsBalanceValue == null) {
        break missingId;
      }

      id = R.id.txtPipsToPay;
      TextView txtPipsToPay = rootView.findViewById(id);
      if (txtPipsToPay == null) {
        break missingId;
      }

      id = R.id.txtPipsToPayValue;
      TextView txtPipsToPayValue = rootView.findViewById(id);
      if (txtPipsToPayValue == null) {
        break missingId;
      }

      id = R.id.txtPriceInPips;
      TextView txtPriceInPips = rootView.findViewById(id);
      if (txtPriceInPips == null) {
        break missingId;
      }

      id = R.id.txtPriceToDisplay;
      TextView txtPriceToDisplay = rootView.findViewById(id);
      if (txtPriceToDisplay == null) {
        break missingId;
      }

      id = R.id.txtProductName;
      TextView txtProductName = rootView.findViewById(id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      // Typed as plain View, so any widget carrying this ID passes.
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded. If the root passed in is not a
      // ConstraintLayout, this cast throws ClassCastException instead.
      return new FragmentConfirmAndPayBinding((ConstraintLayout) rootView, btnCancel, btnPayWithPips,
          clPipsPaymentLayout, cvImage, cvPipsInfo, header, imgBtnBack, imgProductThumbnail,
          scrollViewConfirmAndPay, txtBrandName, txtDisclaimer1, txtDisclaimer2, txtNoteDelivery,
          txtPips, txtPipsAfterPurchase, txtPipsAfterPurchaseValue, txtPipsBalance,
          txtPipsBalanceValue, txtPipsToPay, txtPipsToPayValue, txtPriceInPips, txtPriceToDisplay,
          txtProductName, viewDivider);
    }
    // getResourceName turns the numeric ID into its package:id/entry form, so the message ends
    // with a readable name such as id/txtPipsAfterPurchase. For an ID unknown to the resources it
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller either receives a fully populated binding
    // or gets no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
