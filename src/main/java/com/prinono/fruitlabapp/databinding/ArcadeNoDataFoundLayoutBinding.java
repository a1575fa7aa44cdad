/*
 * Binds the arcade_no_data_found_layout tree, rooted at a CardView, to its action button, image
 * and info text. inflate creates the tree and hands it to bind, which resolves the three children
 * by id and throws with the name of the first one absent. ArcadeXpLeaderboardFragmentBinding also
 * calls bind on the view it finds under no_data_found, so this class checks embedded copies of the
 * layout as well.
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

public final class ArcadeNoDataFoundLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final ImageView imageView33;

  @NonNull
  public final TextView txtInfo;

  private ArcadeNoDataFoundLayoutBinding(@NonNull CardView rootView, @NonNull Button btnAction,
      @NonNull ImageView imageView33, @NonNull TextView txtInfo) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.imageView33 = imageView33;
    this.txtInfo = txtInfo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArcadeNoDataFoundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArcadeNoDataFoundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root itself is returned; the addView below does the
    // attaching when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.arcade_no_data_found_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArcadeNoDataFoundLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnAction;
      Button btnAction = rootView.findViewById(id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.imageView33;
      ImageView imageView33 = rootView.findViewById(id);
      if (imageView33 == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      TextView txtInfo = rootView.findViewById(id);
      if (txtInfo == null) {
        break missingId;
      }

      // rootView must be a CardView; when called from the leaderboard binding, that is the view
      // found under no_data_found, not the leaderboard root.
      return new ArcadeNoDataFoundLayoutBinding((CardView) rootView, btnAction, imageView33,
          txtInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
