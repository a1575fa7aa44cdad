/*
 * Binds a top-video card from rv_top_videos_item with a CardView root, two image views and seven
 * text views. Six of the text views form pairs, one plain and one Value, for pips earned, uploaded
 * and views, and the seventh is the title. inflate builds the card and hands it to bind, which
 * resolves all nine children and returns a holder whose fields are never null. The first missing
 * id stops binding with an exception.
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
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class RvTopVideosItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgNotFound;

  @NonNull
  public final ImageView imgVideoThumbnail;

  /**
   * Pips earned, uploaded and views each have a plain view and a Value view, and bind requires
   * both views of every pair.
   */
  @NonNull
  public final TextView txtPipsEarned;

  @NonNull
  public final TextView txtPipsEarnedValue;

  @NonNull
  public final TextView txtUploaded;

  @NonNull
  public final TextView txtUploadedValue;

  @NonNull
  public final TextView txtVideoTitle;

  @NonNull
  public final TextView txtViews;

  @NonNull
  public final TextView txtViewsValue;

  /**
   * Private, and bind is the only caller, after every lookup has succeeded.
   */
  private RvTopVideosItemBinding(@NonNull CardView rootView, @NonNull ImageView imgNotFound,
      @NonNull ImageView imgVideoThumbnail, @NonNull TextView txtPipsEarned,
      @NonNull TextView txtPipsEarnedValue, @NonNull TextView txtUploaded,
      @NonNull TextView txtUploadedValue, @NonNull TextView txtVideoTitle,
      @NonNull TextView txtViews, @NonNull TextView txtViewsValue) {
    this.rootView = rootView;
    this.imgNotFound = imgNotFound;
    this.imgVideoThumbnail = imgVideoThumbnail;
    this.txtPipsEarned = txtPipsEarned;
    this.txtPipsEarnedValue = txtPipsEarnedValue;
    this.txtUploaded = txtUploaded;
    this.txtUploadedValue = txtUploadedValue;
    this.txtVideoTitle = txtVideoTitle;
    this.txtViews = txtViews;
    this.txtViewsValue = txtViewsValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvTopVideosItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvTopVideosItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. When attachToParent is true, addView attaches the
    // card afterwards, and a null parent would then throw.
    View root = inflater.inflate(R.layout.rv_top_videos_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvTopVideosItemBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in declaration order. If imgNotFound and imgVideoThumbnail are found but
    // txtPipsEarned is missing, the break leaves id at R.id.txtPipsEarned and the six later
    // lookups are skipped.
    missingId: {
      id = R.id.imgNotFound;
      ImageView imgNotFound = rootView.findViewById(id);
      if (imgNotFound == null) {
        break missingId;
      }

      id = R.id.imgVideoThumbnail;
      ImageView imgVideoThumbnail = rootView.findViewById(id);
      if (imgVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.txtPipsEarned;
      TextView txtPipsEarned = rootView.findViewById(id);
      if (txtPipsEarned == null) {
        break missingId;
      }

      id = R.id.txtPipsEarnedValue;
      TextView txtPipsEarnedValue = rootView.findViewById(id);
      if (txtPipsEarnedValue == null) {
        break missingId;
      }

      id = R.id.txtUploaded;
      TextView txtUploaded = rootView.findViewById(id);
      if (txtUploaded == null) {
        break missingId;
      }

      id = R.id.txtUploadedValue;
      TextView txtUploadedValue = rootView.findViewById(id);
      if (txtUploadedValue == null) {
        break missingId;
      }

      id = R.id.txtVideoTitle;
      TextView txtVideoTitle = rootView.findViewById(id);
      if (txtVideoTitle == null) {
        break missingId;
      }

      id = R.id.txtViews;
      TextView txtViews = rootView.findViewById(id);
      if (txtViews == null) {
        break missingId;
      }

      id = R.id.txtViewsValue;
      TextView txtViewsValue = rootView.findViewById(id);
      if (txtViewsValue == null) {
        break missingId;
      }

      // The root must be a CardView. Any other root type throws ClassCastException at this cast,
      // after all children were found.
      return new RvTopVideosItemBinding((CardView) rootView, imgNotFound, imgVideoThumbnail,
          txtPipsEarned, txtPipsEarnedValue, txtUploaded, txtUploadedValue, txtVideoTitle, txtViews,
          txtViewsValue);
    }
    // getResourceName resolves the saved id, so the message ends in the missing entry, for example
    // id/txtViewsValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
