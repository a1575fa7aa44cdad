/*
 * Binds the child views of the rv_message_link_item layout to typed final fields, under a
 * ConstraintLayout root. Both inflate overloads end in bind, which looks up each id under the root
 * in a fixed order. It stops at the first view it cannot find and throws a NullPointerException
 * that names that view. Only when every lookup succeeds does bind cast the root and pass all views
 * to the private constructor, so a returned binding never holds a null field. The binding keeps no
 * other state, and getRoot returns the same layout it was built from.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;
import com.prinono.fruitlabapp.view.loader.LazyLoader;

public final class RvMessageLinkItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvGIF;

  @NonNull
  public final CardView cvLinkPreview;

  @NonNull
  public final RelativeLayout imageView;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgGIF;

  @NonNull
  public final ImageView imgMsg;

  @NonNull
  public final ImageView imgUserType;

  @NonNull
  public final RelativeLayout layoutDescription;

  @NonNull
  public final ImageView linkImg;

  @NonNull
  public final TextView linkSubtitle;

  @NonNull
  public final TextView linkTitle;

  @NonNull
  public final LazyLoader loaderGIf;

  @NonNull
  public final LazyLoader loaderLinkPreview;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView txtDateTime;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final ImageView videoLink;

  @NonNull
  public final View view6;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so all fields refer
   * to views from the same tree.
   */
  private RvMessageLinkItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvGIF,
      @NonNull CardView cvLinkPreview, @NonNull RelativeLayout imageView,
      @NonNull ImageView imgAvatar, @NonNull ImageView imgGIF, @NonNull ImageView imgMsg,
      @NonNull ImageView imgUserType, @NonNull RelativeLayout layoutDescription,
      @NonNull ImageView linkImg, @NonNull TextView linkSubtitle, @NonNull TextView linkTitle,
      @NonNull LazyLoader loaderGIf, @NonNull LazyLoader loaderLinkPreview,
      @NonNull TextView message, @NonNull TextView txtDateTime, @NonNull TextView txtUserName,
      @NonNull ImageView videoLink, @NonNull View view6) {
    this.rootView = rootView;
    this.cvGIF = cvGIF;
    this.cvLinkPreview = cvLinkPreview;
    this.imageView = imageView;
    this.imgAvatar = imgAvatar;
    this.imgGIF = imgGIF;
    this.imgMsg = imgMsg;
    this.imgUserType = imgUserType;
    this.layoutDescription = layoutDescription;
    this.linkImg = linkImg;
    this.linkSubtitle = linkSubtitle;
    this.linkTitle = linkTitle;
    this.loaderGIf = loaderGIf;
    this.loaderLinkPreview = loaderLinkPreview;
    this.message = message;
    this.txtDateTime = txtDateTime;
    this.txtUserName = txtUserName;
    this.videoLink = videoLink;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvMessageLinkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvMessageLinkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; the parent, if
    // given, only supplies layout params here, and the explicit addView below does any attaching.
    View root = inflater.inflate(R.layout.rv_message_link_item, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * findViewById searches the given view and its descendants, so this works on any root whose
   * subtree holds all the ids below.
   */
  @NonNull
  public static RvMessageLinkItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out to the throw after the block, with id still
    // holding the id it just tried, and only a run that reaches the return skips the throw.
    missingId: {
      id = R.id.cvGIF;
      CardView cvGIF = rootView.findViewById(R.id.cvGIF);
      if (cvGIF == null) {
        break missingId;
      }

      id = R.id.cvLinkPreview;
      CardView cvLinkPreview = rootView.findViewById(R.id.cvLinkPreview);
      if (cvLinkPreview == null) {
        break missingId;
      }

      // The field imageView is looked up under the resource id image_view, not under a matching
      // name.
      id = R.id.image_view;
      RelativeLayout imageView = rootView.findViewById(R.id.image_view);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = rootView.findViewById(R.id.imgAvatar);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgGIF;
      ImageView imgGIF = rootView.findViewById(R.id.imgGIF);
      if (imgGIF == null) {
        break missingId;
      }

      id = R.id.imgMsg;
      ImageView imgMsg = rootView.findViewById(R.id.imgMsg);
      if (imgMsg == null) {
        break missingId;
      }

      id = R.id.imgUserType;
      ImageView imgUserType = rootView.findViewById(R.id.imgUserType);
      if (imgUserType == null) {
        break missingId;
      }

      id = R.id.layoutDescription;
      RelativeLayout layoutDescription = rootView.findViewById(R.id.layoutDescription);
      if (layoutDescription == null) {
        break missingId;
      }

      id = R.id.linkImg;
      ImageView linkImg = rootView.findViewById(R.id.linkImg);
      if (linkImg == null) {
        break missingId;
      }

      id = R.id.linkSubtitle;
      TextView linkSubtitle = rootView.findViewById(R.id.linkSubtitle);
      if (linkSubtitle == null) {
        break missingId;
      }

      id = R.id.linkTitle;
      TextView linkTitle = rootView.findViewById(R.id.linkTitle);
      if (linkTitle == null) {
        break missingId;
      }

      id = R.id.loaderGIf;
      LazyLoader loaderGIf = rootView.findViewById(R.id.loaderGIf);
      if (loaderGIf == null) {
        break missingId;
      }

      id = R.id.loaderLinkPreview;
      LazyLoader loaderLinkPreview = rootView.findViewById(R.id.loaderLinkPreview);
      if (loaderLinkPreview == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(R.id.message);
      if (message == null) {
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

      id = R.id.videoLink;
      ImageView videoLink = rootView.findViewById(R.id.videoLink);
      if (videoLink == null) {
        break missingId;
      }

      id = R.id.view6;
      // view6 is typed as a plain View, so a view of any class with this id passes the lookup.
      View view6 = rootView.findViewById(R.id.view6);
      if (view6 == null) {
        break missingId;
      }

      // Every local is non-null by this point; the cast requires the root itself to be a
      // ConstraintLayout, or a ClassCastException is thrown instead.
      return new RvMessageLinkItemBinding((ConstraintLayout) rootView, cvGIF, cvLinkPreview,
          imageView, imgAvatar, imgGIF, imgMsg, imgUserType, layoutDescription, linkImg,
          linkSubtitle, linkTitle, loaderGIf, loaderLinkPreview, message, txtDateTime, txtUserName,
          videoLink, view6);
    }
    // Resolves the id to its full name, for example "com.prinono.fruitlabapp:id/cvGIF", so the
    // message names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if cvGIF and cvLinkPreview are found but image_view is not, id was last set to
    // R.id.image_view before the break, so the exception reports that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
