/*
 * Binds the dialog_shop_maitenance layout, a ConstraintLayout root with one required button,
 * btnBackToHome. The inflate methods create the tree and defer to bind, which finds the button by
 * id and throws a NullPointerException naming that id when it is absent.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class DialogShopMaitenanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBackToHome;

  private DialogShopMaitenanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBackToHome) {
    this.rootView = rootView;
    this.btnBackToHome = btnBackToHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShopMaitenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching stays off during inflation and addView is called afterwards when requested, so bind
   * gets the layout root rather than parent; parent must be non-null if attachToParent is true.
   */
  @NonNull
  public static DialogShopMaitenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_shop_maitenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShopMaitenanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnBackToHome;
      Button btnBackToHome = rootView.findViewById(id);
      if (btnBackToHome == null) {
        break missingId;
      }

      return new DialogShopMaitenanceBinding((ConstraintLayout) rootView, btnBackToHome);
    }
    // btnBackToHome is the only id ever assigned, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
