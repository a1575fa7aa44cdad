/*
 * Binds the dialog_upload_rules layout, whose root is a CardView, exposing its agree button, alert
 * image and one text view as final fields. The inflate overloads create the tree and defer to
 * bind, which looks up the three children in a fixed order and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class DialogUploadRulesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final ImageView imageAlert;

  @NonNull
  public final TextView txtImportant;

  private DialogUploadRulesBinding(@NonNull CardView rootView, @NonNull Button btnAgree,
      @NonNull ImageView imageAlert, @NonNull TextView txtImportant) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.imageAlert = imageAlert;
    this.txtImportant = txtImportant;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind needs; attaching is
    // done separately below, and only then must parent be non-null.
    View root = inflater.inflate(R.layout.dialog_upload_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadRulesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnAgree;
      // Lookup order is btnAgree, imageAlert, txtImportant; if several are absent, only the first
      // in that order is reported.
      Button btnAgree = (Button) rootView.findViewById(id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.imageAlert;
      ImageView imageAlert = (ImageView) rootView.findViewById(id);
      if (imageAlert == null) {
        break missingId;
      }

      id = R.id.txtImportant;
      TextView txtImportant = (TextView) rootView.findViewById(id);
      if (txtImportant == null) {
        break missingId;
      }

      // Casting rootView to CardView throws ClassCastException when bind is handed a tree with a
      // different root type.
      return new DialogUploadRulesBinding((CardView) rootView, btnAgree, imageAlert, txtImportant);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
