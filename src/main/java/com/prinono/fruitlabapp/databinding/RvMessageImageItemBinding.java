/*
 * Binds the rv_message_image_item layout, a ConstraintLayout row for an image message. The row
 * holds a card, avatar, message image, sticker, user-type icon, two loaders and two text views.
 * inflate creates the row unattached, adds it to the parent only on request, and passes the root
 * to bind. bind looks up all nine children by id and stops at the first one missing, throwing with
 * that resource's name. The binding only holds these references and does nothing to the views.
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

public final class RvMessageImageItemBinding implements ViewBinding {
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

  /**
   * There are two separate loaders, one for the message image and one for the sticker, so each can
   * be shown on its own.
   */
  @NonNull
  public final LazyLoader loaderImage;

  @NonNull
  public final LazyLoader loaderSticker;

  @NonNull
  public final TextView txtDateTime;

  @NonNull
  public final TextView txtUserName;

  private RvMessageImageItemBinding(@NonNull ConstraintLayout rootView,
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
  public static RvMessageImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvMessageImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand, so the row itself is
    // returned; with attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.rv_message_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvMessageImageItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first failure breaks out of this block with id set to
    // that view's id.
    missingId: {
      id = R.id.cvImage;
      // findViewById searches the whole subtree, so the card may wrap imgMsg and still be found.
      CardView cvImage = rootView.findViewById(id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgMsg;
      ImageView imgMsg = rootView.findViewById(id);
      if (imgMsg == null) {
        break missingId;
      }

      id = R.id.imgSticker;
      ImageView imgSticker = rootView.findViewById(id);
      if (imgSticker == null) {
        break missingId;
      }

      id = R.id.imgUserType;
      ImageView imgUserType = rootView.findViewById(id);
      if (imgUserType == null) {
        break missingId;
      }

      id = R.id.loaderImage;
      // The lookup is typed as LazyLoader, so the view with this id must be of that class.
      LazyLoader loaderImage = rootView.findViewById(id);
      if (loaderImage == null) {
        break missingId;
      }

      id = R.id.loaderSticker;
      LazyLoader loaderSticker = rootView.findViewById(id);
      if (loaderSticker == null) {
        break missingId;
      }

      id = R.id.txtDateTime;
      TextView txtDateTime = rootView.findViewById(id);
      if (txtDateTime == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      TextView txtUserName = rootView.findViewById(id);
      if (txtUserName == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the cast requires a ConstraintLayout root.
      return new RvMessageImageItemBinding((ConstraintLayout) rootView, cvImage, imgAvatar,
          imgMsg, imgSticker, imgUserType, loaderImage, loaderSticker, txtDateTime,
          txtUserName);
    }
    // The numeric id is turned into its resource name so the error shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
