/*
 * Holds typed references to a ViewPager2 and three pairs of text views, a label and a count each,
 * named created, incoming and started, under a ConstraintLayout root. inflate delegates to bind,
 * which checks all seven ids in a fixed order. A single missing view aborts the whole binding with
 * that view's resource name.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.prinono.fruitlabapp.R;

/**
 * A view binding class for the layout layout/my_challenge_tab_fragment.xml
 */
public final class MyChallengeTabFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCreated;

  @NonNull
  public final TextView tvIncoming;

  @NonNull
  public final TextView tvStarted;

  @NonNull
  public final TextView txtCreatedNum;

  @NonNull
  public final TextView txtIncomingNum;

  @NonNull
  public final TextView txtStartedNum;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null.
   */
  private MyChallengeTabFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCreated, @NonNull TextView tvIncoming, @NonNull TextView tvStarted,
      @NonNull TextView txtCreatedNum, @NonNull TextView txtIncomingNum,
      @NonNull TextView txtStartedNum, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tvCreated = tvCreated;
    this.tvIncoming = tvIncoming;
    this.tvStarted = tvStarted;
    this.txtCreatedNum = txtCreatedNum;
    this.txtIncomingNum = txtIncomingNum;
    this.txtStartedNum = txtStartedNum;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyChallengeTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyChallengeTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens on the next line, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.my_challenge_tab_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyChallengeTabFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failed lookup breaks out of this block with id still naming that view, so later lookups
    // are skipped.
    missingId: {
      id = R.id.tv_created;
      TextView tvCreated = rootView.findViewById(id);
      if (tvCreated == null) {
        break missingId;
      }

      id = R.id.tv_incoming;
      TextView tvIncoming = rootView.findViewById(id);
      if (tvIncoming == null) {
        break missingId;
      }

      id = R.id.tv_started;
      TextView tvStarted = rootView.findViewById(id);
      if (tvStarted == null) {
        break missingId;
      }

      id = R.id.txt_created_num;
      TextView txtCreatedNum = rootView.findViewById(id);
      if (txtCreatedNum == null) {
        break missingId;
      }

      id = R.id.txt_incoming_num;
      TextView txtIncomingNum = rootView.findViewById(id);
      if (txtIncomingNum == null) {
        break missingId;
      }

      id = R.id.txt_started_num;
      TextView txtStartedNum = rootView.findViewById(id);
      if (txtStartedNum == null) {
        break missingId;
      }

      // The pager is checked last, so if both a text view and the pager are absent, the text
      // view's id is the one reported.
      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast fails after all seven lookups have
      // succeeded.
      return new MyChallengeTabFragmentBinding((ConstraintLayout) rootView, tvCreated, tvIncoming,
          tvStarted, txtCreatedNum, txtIncomingNum, txtStartedNum, viewPager);
    }
    // Converts the recorded id into its resource name so the exception names the view instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
