/*
 * Holds a typed reference to the single ImageView in the item_daily_bonus_button layout, whose
 * root is a LinearLayout. inflate builds the tree and passes its root to bind, which fails with a
 * NullPointerException naming btn_daily_xp if that view is absent.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class ItemDailyBonusButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDailyXp;

  private ItemDailyBonusButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnDailyXp) {
    this.rootView = rootView;
    this.btnDailyXp = btnDailyXp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyBonusButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyBonusButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout's own root comes back. Passing parent still
    // lets the inflater build layout params for it.
    View root = inflater.inflate(R.layout.item_daily_bonus_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyBonusButtonBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_daily_xp;
      ImageView btnDailyXp = rootView.findViewById(id);
      if (btnDailyXp == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root passed in is not a LinearLayout.
      return new ItemDailyBonusButtonBinding((LinearLayout) rootView, btnDailyXp);
    }
    // Reached only when the single lookup returned null, so id is btn_daily_xp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
