/*
 * Binds the imgly_widget_actionbar layout: a RelativeLayout root holding a CustomAcceptButton, a
 * nested RelativeLayout and the photo editor library's CancelTextButton. inflate produces the tree
 * and bind looks up the three children in a fixed order, acceptButton, actionBarTitleBox, then
 * cancelButton. When several are missing, the error names the first of these. Only a complete set
 * reaches the private constructor, so every field of a returned binding is non-null.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;
import com.prinono.fruitlabapp.utility.CustomAcceptButton;

import ly.img.android.pesdk.ui.widgets.buttons.CancelTextButton;

public final class ImglyWidgetActionbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's own CustomAcceptButton, so the layout must declare that class at this id; a
   * plain button there fails the cast at lookup.
   */
  @NonNull
  public final CustomAcceptButton acceptButton;

  /**
   * A RelativeLayout nested inside the RelativeLayout root, found by id like the two buttons.
   */
  @NonNull
  public final RelativeLayout actionBarTitleBox;

  @NonNull
  public final CancelTextButton cancelButton;

  private ImglyWidgetActionbarBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomAcceptButton acceptButton, @NonNull RelativeLayout actionBarTitleBox,
      @NonNull CancelTextButton cancelButton) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.actionBarTitleBox = actionBarTitleBox;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImglyWidgetActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImglyWidgetActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the root take layout params from it while attaching stays
    // under the flag below.
    View root = inflater.inflate(R.layout.imgly_widget_actionbar, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here, since addView is called on the parent directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImglyWidgetActionbarBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.acceptButton;
      CustomAcceptButton acceptButton = rootView.findViewById(id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.actionBarTitleBox;
      RelativeLayout actionBarTitleBox = rootView.findViewById(id);
      if (actionBarTitleBox == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      CancelTextButton cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      // The cast matches the type returned by getRoot; any other root type throws
      // ClassCastException.
      return new ImglyWidgetActionbarBinding((RelativeLayout) rootView, acceptButton,
          actionBarTitleBox, cancelButton);
    }
    // Reached only through a break, so id is the first of the three ids that had no view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
