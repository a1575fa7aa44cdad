/*
 * Gives typed access to the views of the dialog_game_over layout: a background layout, an image,
 * two text views, a score text view and a button. Either inflate overload builds the tree and
 * defers to bind. bind finds every child by id and fails on the first one absent. The private
 * constructor only stores references, and getRoot returns the root ConstraintLayout the dialog
 * displays.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class DialogGameOverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDialogBg;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final ShapeableImageView shapeableImageView;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final Button tvBack;

  @NonNull
  public final TextView tvScore;

  private DialogGameOverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDialogBg, @NonNull RelativeLayout relativeLayout3,
      @NonNull ShapeableImageView shapeableImageView, @NonNull TextView textView47,
      @NonNull TextView textView51, @NonNull Button tvBack, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.clDialogBg = clDialogBg;
    this.relativeLayout3 = relativeLayout3;
    this.shapeableImageView = shapeableImageView;
    this.textView47 = textView47;
    this.textView51 = textView51;
    this.tvBack = tvBack;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameOverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the layout's own root and bind can search
    // it. addView below handles attaching when it is asked for.
    View root = inflater.inflate(R.layout.dialog_game_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameOverBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Each of the seven children, the background layout included, is found by id; none is taken
      // from the root itself.
      id = R.id.cl_dialog_bg;
      ConstraintLayout clDialogBg = rootView.findViewById(id);
      if (clDialogBg == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      RelativeLayout relativeLayout3 = rootView.findViewById(id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.shapeableImageView;
      ShapeableImageView shapeableImageView = rootView.findViewById(id);
      if (shapeableImageView == null) {
        break missingId;
      }

      id = R.id.textView47;
      TextView textView47 = rootView.findViewById(id);
      if (textView47 == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = rootView.findViewById(id);
      if (textView51 == null) {
        break missingId;
      }

      id = R.id.tv_back;
      Button tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      // The cast comes only after all seven lookups succeed, so a missing child is reported before
      // any ClassCastException from a root of the wrong type.
      return new DialogGameOverBinding((ConstraintLayout) rootView, clDialogBg, relativeLayout3,
          shapeableImageView, textView47, textView51, tvBack, tvScore);
    }
    // id still holds the id of the failed lookup. If tv_score is absent, for instance, the
    // exception message ends in id/tv_score.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
