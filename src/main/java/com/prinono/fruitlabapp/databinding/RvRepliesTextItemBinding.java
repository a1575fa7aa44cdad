/*
 * Gives direct access to the ten views of the rv_replies_text_item layout: four TextViews, three
 * ImageViews, a LinearLayout, a CardView and a LazyLoader, under a ConstraintLayout root. inflate
 * creates the layout and passes its root to bind. bind looks up every view by id, returning a
 * binding only when all ten exist and otherwise throwing with the name of the first absent id. The
 * fields are final and set once, so a binding stays tied to the views it was built from.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;
import com.prinono.fruitlabapp.view.loader.LazyLoader;

public final class RvRepliesTextItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvGIF;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgGIF;

  @NonNull
  public final ImageView imgUserType;

  @NonNull
  public final LinearLayout llMessageArea;

  @NonNull
  public final LazyLoader loaderGIf;

  @NonNull
  public final TextView txtDateTime;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtReplay;

  @NonNull
  public final TextView txtUserName;

  private RvRepliesTextItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvGIF,
      @NonNull ImageView imgAvatar, @NonNull ImageView imgGIF, @NonNull ImageView imgUserType,
      @NonNull LinearLayout llMessageArea, @NonNull LazyLoader loaderGIf,
      @NonNull TextView txtDateTime, @NonNull TextView txtMessage, @NonNull TextView txtReplay,
      @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.cvGIF = cvGIF;
    this.imgAvatar = imgAvatar;
    this.imgGIF = imgGIF;
    this.imgUserType = imgUserType;
    this.llMessageArea = llMessageArea;
    this.loaderGIf = loaderGIf;
    this.txtDateTime = txtDateTime;
    this.txtMessage = txtMessage;
    this.txtReplay = txtReplay;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvRepliesTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the root is left unattached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvRepliesTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind expects; the
    // root is added to parent by hand instead, and a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.rv_replies_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvRepliesTextItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // cvGIF is checked first and txtUserName last, so if several views are absent the message
    // names the earliest missing one in this order.
    missingId: {
      id = R.id.cvGIF;
      CardView cvGIF = rootView.findViewById(id);
      if (cvGIF == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgGIF;
      ImageView imgGIF = rootView.findViewById(id);
      if (imgGIF == null) {
        break missingId;
      }

      id = R.id.imgUserType;
      ImageView imgUserType = rootView.findViewById(id);
      if (imgUserType == null) {
        break missingId;
      }

      id = R.id.llMessageArea;
      LinearLayout llMessageArea = rootView.findViewById(id);
      if (llMessageArea == null) {
        break missingId;
      }

      id = R.id.loaderGIf;
      // LazyLoader is looked up like any other view; findViewById returns it typed as assigned, so
      // a view of a different class under this id would fail with ClassCastException.
      LazyLoader loaderGIf = rootView.findViewById(id);
      if (loaderGIf == null) {
        break missingId;
      }

      id = R.id.txtDateTime;
      TextView txtDateTime = rootView.findViewById(id);
      if (txtDateTime == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtReplay;
      TextView txtReplay = rootView.findViewById(id);
      if (txtReplay == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      TextView txtUserName = rootView.findViewById(id);
      if (txtUserName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new RvRepliesTextItemBinding((ConstraintLayout) rootView, cvGIF, imgAvatar, imgGIF,
          imgUserType, llMessageArea, loaderGIf, txtDateTime, txtMessage, txtReplay, txtUserName);
    }
    // The numeric id is turned into its resource name so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
