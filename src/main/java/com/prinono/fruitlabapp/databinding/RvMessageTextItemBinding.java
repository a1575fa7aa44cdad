/*
 * Binds the rv_message_text_item layout, a ConstraintLayout with card, image, loader, progress,
 * text and WebView children, to eleven typed fields. Inflation goes through bind, which resolves
 * each id under the root in a fixed order. bind throws a NullPointerException naming the first id
 * that is missing. The constructor runs only after every lookup succeeds, so callers can use each
 * field without null checks. The instance keeps no other state, and getRoot hands back the root it
 * was bound to.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;
import com.prinono.fruitlabapp.view.loader.LazyLoader;

public final class RvMessageTextItemBinding implements ViewBinding {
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
  public final LazyLoader loaderGIf;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtDateTime;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtMessageAt;

  @NonNull
  public final TextView txtUserName;

  /**
   * The WebView is declared in the layout, so each inflation of this layout constructs a WebView
   * together with the rest of the row.
   */
  @NonNull
  public final WebView webView;

  /**
   * Called only from bind, once all eleven views have been found.
   */
  private RvMessageTextItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvGIF,
      @NonNull ImageView imgAvatar, @NonNull ImageView imgGIF, @NonNull ImageView imgUserType,
      @NonNull LazyLoader loaderGIf, @NonNull ProgressBar progressBar,
      @NonNull TextView txtDateTime, @NonNull TextView txtMessage, @NonNull TextView txtMessageAt,
      @NonNull TextView txtUserName, @NonNull WebView webView) {
    this.rootView = rootView;
    this.cvGIF = cvGIF;
    this.imgAvatar = imgAvatar;
    this.imgGIF = imgGIF;
    this.imgUserType = imgUserType;
    this.loaderGIf = loaderGIf;
    this.progressBar = progressBar;
    this.txtDateTime = txtDateTime;
    this.txtMessage = txtMessage;
    this.txtMessageAt = txtMessageAt;
    this.txtUserName = txtUserName;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvMessageTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvMessageTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent, when given, only supplies layout
    // params, and the step below decides whether to add the root.
    View root = inflater.inflate(R.layout.rv_message_text_item, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind then throws, the root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static RvMessageTextItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Example: if txtMessage is present but txtMessageAt is not, id was last set to
    // R.id.txtMessageAt before the break, so that is the id named in the exception.
    missingId: {
      id = R.id.cvGIF;
      CardView cvGIF = rootView.findViewById(R.id.cvGIF);
      if (cvGIF == null) {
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

      id = R.id.imgUserType;
      ImageView imgUserType = rootView.findViewById(R.id.imgUserType);
      if (imgUserType == null) {
        break missingId;
      }

      id = R.id.loaderGIf;
      LazyLoader loaderGIf = rootView.findViewById(R.id.loaderGIf);
      if (loaderGIf == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtDateTime;
      TextView txtDateTime = rootView.findViewById(R.id.txtDateTime);
      if (txtDateTime == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = rootView.findViewById(R.id.txtMessage);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtMessageAt;
      TextView txtMessageAt = rootView.findViewById(R.id.txtMessageAt);
      if (txtMessageAt == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      TextView txtUserName = rootView.findViewById(R.id.txtUserName);
      if (txtUserName == null) {
        break missingId;
      }

      id = R.id.webView;
      // The WebView is looked up last, so a missing one is reported only after the ten other views
      // were found.
      WebView webView = rootView.findViewById(R.id.webView);
      if (webView == null) {
        break missingId;
      }

      // Casting the root requires it to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new RvMessageTextItemBinding((ConstraintLayout) rootView, cvGIF, imgAvatar, imgGIF,
          imgUserType, loaderGIf, progressBar, txtDateTime, txtMessage, txtMessageAt, txtUserName,
          webView);
    }
    // getResourceName gives the full name, for example "com.prinono.fruitlabapp:id/webView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
