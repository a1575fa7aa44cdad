/*
 * Exposes the three required views of the activity_splashscreen layout, an image view imgLogo and
 * two text views, under a ConstraintLayout root. bind finds them in the order imgLogo, textView84,
 * txtConnectingToServer. The first one that is absent ends the lookup with a NullPointerException
 * naming its id; otherwise bind builds a binding with all fields set.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class ActivitySplashscreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView textView84;

  @NonNull
  public final TextView txtConnectingToServer;

  private ActivitySplashscreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgLogo,
      @NonNull TextView textView84, @NonNull TextView txtConnectingToServer) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.textView84 = textView84;
    this.txtConnectingToServer = txtConnectingToServer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result; the caller decides where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splashscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashscreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so breaking out leaves id naming the view that was
      // just found missing.
      id = R.id.img_logo;
      ImageView imgLogo = rootView.findViewById(R.id.img_logo);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.textView84;
      TextView textView84 = rootView.findViewById(R.id.textView84);
      if (textView84 == null) {
        break missingId;
      }

      id = R.id.txtConnectingToServer;
      TextView txtConnectingToServer = rootView.findViewById(R.id.txtConnectingToServer);
      if (txtConnectingToServer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed. Only at this point, after
      // every lookup has passed, is the binding created.
      return new ActivitySplashscreenBinding((ConstraintLayout) rootView, imgLogo, textView84,
          txtConnectingToServer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
