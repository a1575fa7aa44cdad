/*
 * Gives typed, final references to the views of the game review tab layout, whose root is a
 * NestedScrollView. inflate builds the tree from R.layout.fragment_game_review_tab and passes it
 * to bind, which looks up twenty-six required children by id in a fixed order and throws a
 * NullPointerException naming the first one missing. One child, found under R.id.no_review_data,
 * is not stored as a plain view: bind wraps it in an ArcadeNoDataFoundLayoutBinding and stores
 * that in the noReviewData field. The private constructor runs only after every lookup has
 * succeeded.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

/**
 * Instances exist only through bind, and every field is final, so a binding stays tied to the one
 * tree it was created for.
 */
public final class FragmentGameReviewTabBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnRate;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final View hrzLine1;

  @NonNull
  public final LinearLayout ll1star;

  @NonNull
  public final LinearLayout ll2star;

  @NonNull
  public final LinearLayout ll3star;

  @NonNull
  public final LinearLayout ll4star;

  @NonNull
  public final LinearLayout ll5star;

  /**
   * Holds the binding built from the view found under R.id.no_review_data rather than that view
   * itself; note the id is spelled no_review_data while the field is noReviewData.
   */
  @NonNull
  public final ArcadeNoDataFoundLayoutBinding noReviewData;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final ProgressBar progressBar4;

  @NonNull
  public final ProgressBar progressBar5;

  @NonNull
  public final RecyclerView rvGameRatings;

  @NonNull
  public final RecyclerView rvGameReview;

  @NonNull
  public final AppCompatSpinner spinnerGameReview;

  @NonNull
  public final TextView txt1StarReview;

  @NonNull
  public final TextView txt2StarReview;

  @NonNull
  public final TextView txt3StarReview;

  @NonNull
  public final TextView txt4StarReview;

  @NonNull
  public final TextView txt5StarReview;

  @NonNull
  public final TextView txtReview;

  @NonNull
  public final TextView txtReview2;

  @NonNull
  public final TextView txtSortBy;

  @NonNull
  public final Guideline verticalGuideline;

  /**
   * Parameters follow the same order as the lookups in bind; only bind calls this, with all
   * twenty-six values non-null.
   */
  private FragmentGameReviewTabBinding(@NonNull NestedScrollView rootView, @NonNull Button btnRate,
      @NonNull ConstraintLayout constraintLayout4, @NonNull View hrzLine1,
      @NonNull LinearLayout ll1star, @NonNull LinearLayout ll2star, @NonNull LinearLayout ll3star,
      @NonNull LinearLayout ll4star, @NonNull LinearLayout ll5star,
      @NonNull ArcadeNoDataFoundLayoutBinding noReviewData, @NonNull ProgressBar progressBar1,
      @NonNull ProgressBar progressBar2, @NonNull ProgressBar progressBar3,
      @NonNull ProgressBar progressBar4, @NonNull ProgressBar progressBar5,
      @NonNull RecyclerView rvGameRatings, @NonNull RecyclerView rvGameReview,
      @NonNull AppCompatSpinner spinnerGameReview, @NonNull TextView txt1StarReview,
      @NonNull TextView txt2StarReview, @NonNull TextView txt3StarReview,
      @NonNull TextView txt4StarReview, @NonNull TextView txt5StarReview,
      @NonNull TextView txtReview, @NonNull TextView txtReview2, @NonNull TextView txtSortBy,
      @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.btnRate = btnRate;
    this.constraintLayout4 = constraintLayout4;
    this.hrzLine1 = hrzLine1;
    this.ll1star = ll1star;
    this.ll2star = ll2star;
    this.ll3star = ll3star;
    this.ll4star = ll4star;
    this.ll5star = ll5star;
    this.noReviewData = noReviewData;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.progressBar4 = progressBar4;
    this.progressBar5 = progressBar5;
    this.rvGameRatings = rvGameRatings;
    this.rvGameReview = rvGameReview;
    this.spinnerGameReview = spinnerGameReview;
    this.txt1StarReview = txt1StarReview;
    this.txt2StarReview = txt2StarReview;
    this.txt3StarReview = txt3StarReview;
    this.txt4StarReview = txt4StarReview;
    this.txt5StarReview = txt5StarReview;
    this.txtReview = txtReview;
    this.txtReview2 = txtReview2;
    this.txtSortBy = txtSortBy;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameReviewTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no layout params are built for the root from its
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameReviewTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root afterwards keeps attaching under this
    // method's own flag; a null parent with attachToParent true throws from addView.
    View root = inflater.inflate(R.layout.fragment_game_review_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameReviewTabBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // id is reassigned before each lookup so a break leaves it holding the id that failed; only
      // the first missing view in this order is reported.
      id = R.id.btnRate;
      Button btnRate = rootView.findViewById(id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = rootView.findViewById(id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.hrzLine1;
      View hrzLine1 = rootView.findViewById(id);
      if (hrzLine1 == null) {
        break missingId;
      }

      id = R.id.ll1star;
      LinearLayout ll1star = rootView.findViewById(id);
      if (ll1star == null) {
        break missingId;
      }

      id = R.id.ll2star;
      LinearLayout ll2star = rootView.findViewById(id);
      if (ll2star == null) {
        break missingId;
      }

      id = R.id.ll3star;
      LinearLayout ll3star = rootView.findViewById(id);
      if (ll3star == null) {
        break missingId;
      }

      id = R.id.ll4star;
      LinearLayout ll4star = rootView.findViewById(id);
      if (ll4star == null) {
        break missingId;
      }

      id = R.id.ll5star;
      LinearLayout ll5star = rootView.findViewById(id);
      if (ll5star == null) {
        break missingId;
      }

      id = R.id.no_review_data;
      // Looked up as a plain View, since only its existence is checked here; its content is bound
      // on the next line.
      View noReviewData = rootView.findViewById(id);
      if (noReviewData == null) {
        break missingId;
      }
      // Runs only after the null check above, so the other binding never receives null; if it
      // throws, that exception leaves this method directly instead of going through the
      // missing-view report, and the lookups below are never tried.
      ArcadeNoDataFoundLayoutBinding binding_noReviewData = ArcadeNoDataFoundLayoutBinding.bind(noReviewData);

      // The progress bars, and the numbered text views after them, are checked in numeric order,
      // so with several of a group missing the lowest-numbered one is named.
      id = R.id.progressBar1;
      ProgressBar progressBar1 = rootView.findViewById(id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = rootView.findViewById(id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = rootView.findViewById(id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.progressBar4;
      ProgressBar progressBar4 = rootView.findViewById(id);
      if (progressBar4 == null) {
        break missingId;
      }

      id = R.id.progressBar5;
      ProgressBar progressBar5 = rootView.findViewById(id);
      if (progressBar5 == null) {
        break missingId;
      }

      id = R.id.rvGameRatings;
      RecyclerView rvGameRatings = rootView.findViewById(id);
      if (rvGameRatings == null) {
        break missingId;
      }

      id = R.id.rvGameReview;
      RecyclerView rvGameReview = rootView.findViewById(id);
      if (rvGameReview == null) {
        break missingId;
      }

      id = R.id.spinnerGameReview;
      AppCompatSpinner spinnerGameReview = rootView.findViewById(id);
      if (spinnerGameReview == null) {
        break missingId;
      }

      id = R.id.txt1StarReview;
      TextView txt1StarReview = rootView.findViewById(id);
      if (txt1StarReview == null) {
        break missingId;
      }

      id = R.id.txt2StarReview;
      TextView txt2StarReview = rootView.findViewById(id);
      if (txt2StarReview == null) {
        break missingId;
      }

      id = R.id.txt3StarReview;
      TextView txt3StarReview = rootView.findViewById(id);
      if (txt3StarReview == null) {
        break missingId;
      }

      id = R.id.txt4StarReview;
      TextView txt4StarReview = rootView.findViewById(id);
      if (txt4StarReview == null) {
        break missingId;
      }

      id = R.id.txt5StarReview;
      TextView txt5StarReview = rootView.findViewById(id);
      if (txt5StarReview == null) {
        break missingId;
      }

      id = R.id.txtReview;
      TextView txtReview = rootView.findViewById(id);
      if (txtReview == null) {
        break missingId;
      }

      id = R.id.txtReview2;
      TextView txtReview2 = rootView.findViewById(id);
      if (txtReview2 == null) {
        break missingId;
      }

      id = R.id.txtSortBy;
      TextView txtSortBy = rootView.findViewById(id);
      if (txtSortBy == null) {
        break missingId;
      }

      // A Guideline is a View subclass, so it is found and null-checked like the others even
      // though it is never drawn.
      id = R.id.verticalGuideline;
      Guideline verticalGuideline = rootView.findViewById(id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeeded; the nested binding, not the raw view,
      // is passed in the noReviewData slot.
      return new FragmentGameReviewTabBinding((NestedScrollView) rootView, btnRate,
          constraintLayout4, hrzLine1, ll1star, ll2star, ll3star, ll4star, ll5star,
          binding_noReviewData, progressBar1, progressBar2, progressBar3, progressBar4, progressBar5,
          rvGameRatings, rvGameReview, spinnerGameReview, txt1StarReview, txt2StarReview,
          txt3StarReview, txt4StarReview, txt5StarReview, txtReview, txtReview2, txtSortBy,
          verticalGuideline);
    }
    // A missing rate button, for example, yields "Missing required view with ID:
    // com.prinono.fruitlabapp:id/btnRate".
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the failed id, as in the example above, so the
    // missing view can be matched to the layout file.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
