/*
 * Binds the fragment_donate_pips layout, exposing its twenty-four required child views as final,
 * non-null fields. They are a Button, a CheckBox, three EditTexts, eleven TextViews, two
 * ImageViews, an ImageButton, two ConstraintLayouts, a LinearLayoutCompat, a RecyclerView and a
 * SwipeRefreshLayout. Either inflate overload builds the tree and passes its root to bind. bind
 * looks each id up in a fixed order, throws naming the first that is absent, and calls the private
 * constructor only when all twenty-four were found. Because the constructor is private, every
 * instance has passed that full check.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class FragmentDonatePipsBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it typed as ConstraintLayout, narrowing ViewBinding's View
   * return type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDonatePips;

  @NonNull
  public final CheckBox checkBoxDonateAgree;

  /**
   * Separate from rootView even though both are ConstraintLayouts: rootView is the inflated root,
   * while this is whichever view carries the clDonatePips id.
   */
  @NonNull
  public final ConstraintLayout clDonatePips;

  @NonNull
  public final ImageView clearSearch;

  @NonNull
  public final EditText editDonateMessage;

  @NonNull
  public final EditText editEnterPipsValue;

  @NonNull
  public final EditText editSearchPlayer;

  /**
   * Found like any other child. findViewById also returns views whose visibility is GONE, so a
   * hidden label still satisfies bind, while one removed from the layout makes it throw.
   */
  @NonNull
  public final TextView errorPipsValue;

  @NonNull
  public final TextView errorSearchPlayer;

  @NonNull
  public final ConstraintLayout headerDonatePips;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final ImageView imgCoin;

  /**
   * Declared as the AppCompat LinearLayoutCompat, not the platform LinearLayout, so the view at
   * llPips must be that class or a subclass for bind to succeed.
   */
  @NonNull
  public final LinearLayoutCompat llPips;

  @NonNull
  public final RecyclerView rvPlayerSearch;

  /**
   * Kept as its concrete SwipeRefreshLayout type, so callers can reach its refresh API without
   * casting.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView txtDonateMessageCount;

  @NonNull
  public final TextView txtEnterPips;

  @NonNull
  public final TextView txtIAgree;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtPipsAvailable;

  @NonNull
  public final TextView txtPipsAvailableValue;

  @NonNull
  public final TextView txtSelectPlayer;

  @NonNull
  public final TextView txtSelectedPlayerName;

  @NonNull
  public final TextView txtTermsConditions;

  /**
   * Reached only from bind, after each of the twenty-four child arguments has been checked for
   * null. Argument order must match bind's call exactly, since many parameters share a type and a
   * swap would still compile.
   */
  private FragmentDonatePipsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDonatePips,
      @NonNull CheckBox checkBoxDonateAgree, @NonNull ConstraintLayout clDonatePips,
      @NonNull ImageView clearSearch, @NonNull EditText editDonateMessage,
      @NonNull EditText editEnterPipsValue, @NonNull EditText editSearchPlayer,
      @NonNull TextView errorPipsValue, @NonNull TextView errorSearchPlayer,
      @NonNull ConstraintLayout headerDonatePips, @NonNull ImageButton imgBtnBack,
      @NonNull ImageView imgCoin, @NonNull LinearLayoutCompat llPips,
      @NonNull RecyclerView rvPlayerSearch, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView txtDonateMessageCount, @NonNull TextView txtEnterPips,
      @NonNull TextView txtIAgree, @NonNull TextView txtMessage, @NonNull TextView txtPipsAvailable,
      @NonNull TextView txtPipsAvailableValue, @NonNull TextView txtSelectPlayer,
      @NonNull TextView txtSelectedPlayerName, @NonNull TextView txtTermsConditions) {
    this.rootView = rootView;
    this.btnDonatePips = btnDonatePips;
    this.checkBoxDonateAgree = checkBoxDonateAgree;
    this.clDonatePips = clDonatePips;
    this.clearSearch = clearSearch;
    this.editDonateMessage = editDonateMessage;
    this.editEnterPipsValue = editEnterPipsValue;
    this.editSearchPlayer = editSearchPlayer;
    this.errorPipsValue = errorPipsValue;
    this.errorSearchPlayer = errorSearchPlayer;
    this.headerDonatePips = headerDonatePips;
    this.imgBtnBack = imgBtnBack;
    this.imgCoin = imgCoin;
    this.llPips = llPips;
    this.rvPlayerSearch = rvPlayerSearch;
    this.swipeRefresh = swipeRefresh;
    this.txtDonateMessageCount = txtDonateMessageCount;
    this.txtEnterPips = txtEnterPips;
    this.txtIAgree = txtIAgree;
    this.txtMessage = txtMessage;
    this.txtPipsAvailable = txtPipsAvailable;
    this.txtPipsAvailableValue = txtPipsAvailableValue;
    this.txtSelectPlayer = txtSelectPlayer;
    this.txtSelectedPlayerName = txtSelectedPlayerName;
    this.txtTermsConditions = txtTermsConditions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDonatePipsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_ attributes are not applied, and the view is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDonatePipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout params and attaches afterwards through addView, so bind
    // always receives the layout root. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_donate_pips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDonatePipsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned just before every lookup, so at any break it holds the id that just
    // returned null. With both imgCoin and txtMessage absent, the break fires at imgCoin, and
    // txtMessage is never looked up.
    missingId: {
      id = R.id.btnDonatePips;
      // findViewById is generic, and its result is cast to the declared type. A view of the wrong
      // class at this id therefore throws ClassCastException instead of reaching the null check.
      Button btnDonatePips = rootView.findViewById(id);
      if (btnDonatePips == null) {
        break missingId;
      }

      id = R.id.checkBoxDonateAgree;
      CheckBox checkBoxDonateAgree = rootView.findViewById(id);
      if (checkBoxDonateAgree == null) {
        break missingId;
      }

      id = R.id.clDonatePips;
      ConstraintLayout clDonatePips = rootView.findViewById(id);
      if (clDonatePips == null) {
        break missingId;
      }

      id = R.id.clearSearch;
      ImageView clearSearch = rootView.findViewById(id);
      if (clearSearch == null) {
        break missingId;
      }

      id = R.id.editDonateMessage;
      EditText editDonateMessage = rootView.findViewById(id);
      if (editDonateMessage == null) {
        break missingId;
      }

      id = R.id.editEnterPipsValue;
      EditText editEnterPipsValue = rootView.findViewById(id);
      if (editEnterPipsValue == null) {
        break missingId;
      }

      id = R.id.editSearchPlayer;
      EditText editSearchPlayer = rootView.findViewById(id);
      if (editSearchPlayer == null) {
        break missingId;
      }

      id = R.id.errorPipsValue;
      TextView errorPipsValue = rootView.findViewById(id);
      if (errorPipsValue == null) {
        break missingId;
      }

      id = R.id.errorSearchPlayer;
      TextView errorSearchPlayer = rootView.findViewById(id);
      if (errorSearchPlayer == null) {
        break missingId;
      }

      id = R.id.headerDonatePips;
      ConstraintLayout headerDonatePips = rootView.findViewById(id);
      if (headerDonatePips == null) {
        break missingId;
      }

      id = R.id.imgBtnBack;
      ImageButton imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.imgCoin;
      ImageView imgCoin = rootView.findViewById(id);
      if (imgCoin == null) {
        break missingId;
      }

      id = R.id.llPips;
      LinearLayoutCompat llPips = rootView.findViewById(id);
      if (llPips == null) {
        break missingId;
      }

      id = R.id.rvPlayerSearch;
      RecyclerView rvPlayerSearch = rootView.findViewById(id);
      if (rvPlayerSearch == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.txtDonateMessageCount;
      TextView txtDonateMessageCount = rootView.findViewById(id);
      if (txtDonateMessageCount == null) {
        break missingId;
      }

      id = R.id.txtEnterPips;
      TextView txtEnterPips = rootView.findViewById(id);
      if (txtEnterPips == null) {
        break missingId;
      }

      id = R.id.txtIAgree;
      TextView txtIAgree = rootView.findViewById(id);
      if (txtIAgree == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtPipsAvailable;
      TextView txtPipsAvailable = rootView.findViewById(id);
      if (txtPipsAvailable == null) {
        break missingId;
      }

      id = R.id.txtPipsAvailableValue;
      TextView txtPipsAvailableValue = rootView.findViewById(id);
      if (txtPipsAvailableValue == null) {
        break missingId;
      }

      id = R.id.txtSelectPlayer;
      TextView txtSelectPlayer = rootView.findViewById(id);
      if (txtSelectPlayer == null) {
        break missingId;
      }

      id = R.id.txtSelectedPlayerName;
      TextView txtSelectedPlayerName = rootView.findViewById(id);
      if (txtSelectedPlayerName == null) {
        break missingId;
      }

      id = R.id.txtTermsConditions;
      TextView txtTermsConditions = rootView.findViewById(id);
      if (txtTermsConditions == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout throws ClassCastException
      // only after all child lookups have passed.
      return new FragmentDonatePipsBinding((ConstraintLayout) rootView, btnDonatePips,
          checkBoxDonateAgree, clDonatePips, clearSearch, editDonateMessage, editEnterPipsValue,
          editSearchPlayer, errorPipsValue, errorSearchPlayer, headerDonatePips, imgBtnBack, imgCoin,
          llPips, rvPlayerSearch, swipeRefresh, txtDonateMessageCount, txtEnterPips, txtIAgree,
          txtMessage, txtPipsAvailable, txtPipsAvailableValue, txtSelectPlayer, txtSelectedPlayerName,
          txtTermsConditions);
    }
    // getResourceName turns the failing numeric id into its resource name, so a missing
    // txtTermsConditions produces a message ending in id/txtTermsConditions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
