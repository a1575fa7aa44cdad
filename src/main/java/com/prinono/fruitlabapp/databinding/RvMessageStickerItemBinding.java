/*
 * Binds the rv_message_sticker_item layout, whose root is a ConstraintLayout, to nine typed view
 * fields. Both inflate overloads end in bind. bind searches the tree for each id in turn and
 * throws a NullPointerException naming the first id it cannot find. Only when all nine are found
 * does it build the binding, so a returned instance never has a null field.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;
import com.prinono.fruitlabapp.view.loader.LazyLoader;

public final class RvMessageStickerItemBinding implements ViewBinding {
  /**
   * The inflated root, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvImage;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgMsg;

  @NonNull
  public final ImageView imgSticker;

  @NonNull
  public final ImageView imgUserType;

  @NonNull
  public final LazyLoader loaderImage;

  @NonNull
  public final LazyLoader loaderSticker;

  @NonNull
  public final TextView txtDateTime;

  @NonNull
  public final TextView txtUserName;

  /**
   * Reached only from bind, after all nine lookups have succeeded.
   */
  private RvMessageStickerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvImage, @NonNull ImageView imgAvatar, @NonNull ImageView imgMsg,
      @NonNull ImageView imgSticker, @NonNull ImageView imgUserType,
      @NonNull LazyLoader loaderImage, @NonNull LazyLoader loaderSticker,
      @NonNull TextView txtDateTime, @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.cvImage = cvImage;
    this.imgAvatar = imgAvatar;
    this.imgMsg = imgMsg;
    this.imgSticker = imgSticker;
    this.imgUserType = imgUserType;
    this.loaderImage = loaderImage;
    this.loaderSticker = loaderSticker;
    this.txtDateTime = txtDateTime;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvMessageStickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvMessageStickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is requested, so the parent is used only for layout
    // params and the add happens explicitly below.
    View root = inflater.inflate(R.layout.rv_message_sticker_item, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw after the root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static RvMessageStickerItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup jumps past the return to the throw, with id naming that view; if several
    // views are missing, the order of the checks decides which one is reported.
    missingId: {
      id = R.id.cvImage;
      CardView cvImage = rootView.findViewById(R.id.cvImage);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = rootView.findViewById(R.id.imgAvatar);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgMsg;
      ImageView imgMsg = rootView.findViewById(R.id.imgMsg);
      if (imgMsg == null) {
        break missingId;
      }

      id = R.id.imgSticker;
      ImageView imgSticker = rootView.findViewById(R.id.imgSticker);
      if (imgSticker == null) {
        break missingId;
      }

      id = R.id.imgUserType;
      ImageView imgUserType = rootView.findViewById(R.id.imgUserType);
      if (imgUserType == null) {
        break missingId;
      }

      id = R.id.loaderImage;
      LazyLoader loaderImage = rootView.findViewById(R.id.loaderImage);
      if (loaderImage == null) {
        break missingId;
      }

      id = R.id.loaderSticker;
      LazyLoader loaderSticker = rootView.findViewById(R.id.loaderSticker);
      if (loaderSticker == null) {
        break missingId;
      }

      id = R.id.txtDateTime;
      TextView txtDateTime = rootView.findViewById(R.id.txtDateTime);
      if (txtDateTime == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      TextView txtUserName = rootView.findViewById(R.id.txtUserName);
      if (txtUserName == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to pass.
      return new RvMessageStickerItemBinding((ConstraintLayout) rootView, cvImage, imgAvatar,
          imgMsg, imgSticker, imgUserType, loaderImage, loaderSticker, txtDateTime, txtUserName);
    }
    // getResourceName turns the int id into a full name such as
    // com.prinono.fruitlabapp:id/imgSticker for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
