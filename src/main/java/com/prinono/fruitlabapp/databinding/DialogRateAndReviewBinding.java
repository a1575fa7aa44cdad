/*
 * Gives typed, final references to the thirteen child views of the dialog_rate_and_review layout,
 * whose root is a CardView. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated root to bind. Both paths end in bind, which looks up every
 * view by id and only then calls the private constructor. The object holds no mutable state: each
 * field is set once, and getRoot hands back the view the others sit under.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class DialogRateAndReviewBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind gets it by casting the view it was given, so
   * it is the same object the caller passed in.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final EditText edtWriteReview;

  @NonNull
  public final ImageView imgIcon;

  /**
   * Nothing in this class sets an adapter or layout manager on this list, so the caller must
   * attach both before it shows any items.
   */
  @NonNull
  public final RecyclerView rvRateStar;

  @NonNull
  public final TextView txtChooseStar;

  @NonNull
  public final TextView txtClose;

  @NonNull
  public final TextView txtGame;

  @NonNull
  public final TextView txtGameValue;

  @NonNull
  public final TextView txtReviewWordCount;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtWriteReview;

  /**
   * Private, so instances come only from bind, which makes sure every argument was found in the
   * view tree and is non-null.
   */
  private DialogRateAndReviewBinding(@NonNull CardView rootView, @NonNull Button btnSubmit,
      @NonNull View divider, @NonNull View divider2, @NonNull EditText edtWriteReview,
      @NonNull ImageView imgIcon, @NonNull RecyclerView rvRateStar, @NonNull TextView txtChooseStar,
      @NonNull TextView txtClose, @NonNull TextView txtGame, @NonNull TextView txtGameValue,
      @NonNull TextView txtReviewWordCount, @NonNull TextView txtTitle,
      @NonNull TextView txtWriteReview) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.divider = divider;
    this.divider2 = divider2;
    this.edtWriteReview = edtWriteReview;
    this.imgIcon = imgIcon;
    this.rvRateStar = rvRateStar;
    this.txtChooseStar = txtChooseStar;
    this.txtClose = txtClose;
    this.txtGame = txtGame;
    this.txtGameValue = txtGameValue;
    this.txtReviewWordCount = txtReviewWordCount;
    this.txtTitle = txtTitle;
    this.txtWriteReview = txtWriteReview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere until the caller adds it.
   */
  @NonNull
  public static DialogRateAndReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and attaching is done here by hand afterwards.
   * Passing parent still lets the inflater build layout params that fit that parent, while the
   * returned view stays the layout's own root rather than parent, which bind needs. Example:
   * inflate(i, group, true) adds the card to group and binds the card. parent must be non-null
   * when attachToParent is true.
   */
  @NonNull
  public static DialogRateAndReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rate_and_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each required id in a fixed order and stops at the
   * first one not found. Example: if btnSubmit, divider and divider2 exist but edtWriteReview does
   * not, id ends as R.id.edtWriteReview, the later lookups never run, and the exception names that
   * id.
   */
  @NonNull
  public static DialogRateAndReviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.edtWriteReview;
      EditText edtWriteReview = rootView.findViewById(id);
      if (edtWriteReview == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.rvRateStar;
      RecyclerView rvRateStar = rootView.findViewById(id);
      if (rvRateStar == null) {
        break missingId;
      }

      id = R.id.txtChooseStar;
      TextView txtChooseStar = rootView.findViewById(id);
      if (txtChooseStar == null) {
        break missingId;
      }

      id = R.id.txtClose;
      TextView txtClose = rootView.findViewById(id);
      if (txtClose == null) {
        break missingId;
      }

      id = R.id.txtGame;
      TextView txtGame = rootView.findViewById(id);
      if (txtGame == null) {
        break missingId;
      }

      id = R.id.txtGameValue;
      TextView txtGameValue = rootView.findViewById(id);
      if (txtGameValue == null) {
        break missingId;
      }

      id = R.id.txtReviewWordCount;
      TextView txtReviewWordCount = rootView.findViewById(id);
      if (txtReviewWordCount == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtWriteReview;
      TextView txtWriteReview = rootView.findViewById(id);
      if (txtWriteReview == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded, so no field of the new binding is null;
      // rootView must itself be the CardView root, because it is cast without a check.
      return new DialogRateAndReviewBinding((CardView) rootView, btnSubmit, divider, divider2,
          edtWriteReview, imgIcon, rvRateStar, txtChooseStar, txtClose, txtGame, txtGameValue,
          txtReviewWordCount, txtTitle, txtWriteReview);
    }
    // getResourceName turns the int id into its full package:type/entry name so the message is
    // readable; it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any required view therefore fails at bind time rather than when a field
    // is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
