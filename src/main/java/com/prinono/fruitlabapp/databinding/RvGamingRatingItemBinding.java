/*
 * Binds the rv_gaming_rating_item layout, which needs only one text view under a ConstraintLayout
 * root. The inflate overloads create the layout and pass its root to bind. bind either returns a
 * binding holding that text view or throws if the id is absent.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class RvGamingRatingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtRatingValue;

  /**
   * Private; instances come only from bind after the lookup succeeds.
   */
  private RvGamingRatingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtRatingValue) {
    this.rootView = rootView;
    this.txtRatingValue = txtRatingValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvGamingRatingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvGamingRatingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView below, so true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.rv_gaming_rating_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvGamingRatingItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // A view with this id but of a type other than TextView makes the assignment throw
      // ClassCastException instead of taking the break.
      id = R.id.txtRatingValue;
      TextView txtRatingValue = rootView.findViewById(id);
      if (txtRatingValue == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new RvGamingRatingItemBinding((ConstraintLayout) rootView, txtRatingValue);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
