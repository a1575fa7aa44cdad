/*
 * Wraps the item_xp_layout view tree, rooted at a ConstraintLayout, in typed fields: layout aids
 * (a barrier, two groups, a guideline), a divider view, text views for app and web earnings and
 * bonuses, and a topic label. inflate creates the tree and passes it to bind. bind finds each
 * child by ID and throws a NullPointerException naming the first one missing, so a binding is
 * never built with a null field.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class ItemXpLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Group groupApp;

  @NonNull
  public final Group groupWeb;

  @NonNull
  public final Guideline guideline2;

  /**
   * Declared as a plain View, so any view type with this ID passes the lookup.
   */
  @NonNull
  public final View hzLine;

  @NonNull
  public final TextView txtAppBonus;

  @NonNull
  public final TextView txtAppEarned;

  @NonNull
  public final TextView txtWebBonus;

  @NonNull
  public final TextView txtWebEarned;

  @NonNull
  public final TextView txtXpTopic;

  private ItemXpLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Group groupApp, @NonNull Group groupWeb, @NonNull Guideline guideline2,
      @NonNull View hzLine, @NonNull TextView txtAppBonus, @NonNull TextView txtAppEarned,
      @NonNull TextView txtWebBonus, @NonNull TextView txtWebEarned,
      @NonNull TextView txtXpTopic) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.groupApp = groupApp;
    this.groupWeb = groupWeb;
    this.guideline2 = guideline2;
    this.hzLine = hzLine;
    this.txtAppBonus = txtAppBonus;
    this.txtAppEarned = txtAppEarned;
    this.txtWebBonus = txtWebBonus;
    this.txtWebEarned = txtWebEarned;
    this.txtXpTopic = txtXpTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the new root, not parent; attachment is handled by
    // the if below.
    View root = inflater.inflate(R.layout.item_xp_layout, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXpLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so when a lookup returns null and breaks out, id
    // names the view that was not found.
    missingId: {
      id = R.id.barrier;
      // The lookup result is cast to the declared type on assignment; a view with this ID but
      // another class throws ClassCastException instead of reaching the missing-ID path.
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.groupApp;
      Group groupApp = rootView.findViewById(id);
      if (groupApp == null) {
        break missingId;
      }

      id = R.id.groupWeb;
      Group groupWeb = rootView.findViewById(id);
      if (groupWeb == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.hzLine;
      View hzLine = rootView.findViewById(id);
      if (hzLine == null) {
        break missingId;
      }

      // Resource entries mix styles: txt_app_bonus, txt_web_bonus and txt_xp_topic use underscores
      // while the other IDs are camel case, so the reported name may differ from the field name.
      id = R.id.txt_app_bonus;
      TextView txtAppBonus = rootView.findViewById(id);
      if (txtAppBonus == null) {
        break missingId;
      }

      id = R.id.txtAppEarned;
      TextView txtAppEarned = rootView.findViewById(id);
      if (txtAppEarned == null) {
        break missingId;
      }

      id = R.id.txt_web_bonus;
      TextView txtWebBonus = rootView.findViewById(id);
      if (txtWebBonus == null) {
        break missingId;
      }

      id = R.id.txtWebEarned;
      TextView txtWebEarned = rootView.findViewById(id);
      if (txtWebEarned == null) {
        break missingId;
      }

      id = R.id.txt_xp_topic;
      TextView txtXpTopic = rootView.findViewById(id);
      if (txtXpTopic == null) {
        break missingId;
      }

      return new ItemXpLayoutBinding((ConstraintLayout) rootView, barrier, groupApp, groupWeb,
          guideline2, hzLine, txtAppBonus, txtAppEarned, txtWebBonus, txtWebEarned, txtXpTopic);
    }
    // Builds the message from the full resource name, e.g. one ending in id/txt_web_bonus when the
    // web bonus text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
