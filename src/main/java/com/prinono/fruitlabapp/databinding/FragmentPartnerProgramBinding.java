/*
 * Holds typed references to the views of the fragment_partner_program layout, so callers can reach
 * them without doing their own lookups. A caller either inflates the layout through one of the
 * inflate methods, both of which end in bind, or passes an already inflated view straight to bind.
 * bind looks up 27 views by id in a fixed order and builds an instance only when every one is
 * found. The first absent id stops the search and raises an exception that names it. All fields
 * are final, so the references never change for the life of the binding.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Every public field is non-null once bind returns, and each field's position in the constructor
 * matches its position in the argument list bind builds. Adding a view therefore means adding a
 * field, a parameter, a lookup and an argument, all in matching order.
 */
public final class FragmentPartnerProgramBinding implements ViewBinding {
  /**
   * This is the layout's top-level view, reached only through getRoot. bind casts whatever root it
   * receives to ConstraintLayout, so a layout whose top element is some other type fails at that
   * cast with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView3;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView imageView55;

  @NonNull
  public final ImageView imageView56;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final Button openRegisterTobePartner;

  @NonNull
  public final NestedScrollView scrollView2;

  @NonNull
  public final TextView textView100;

  @NonNull
  public final TextView textView101;

  @NonNull
  public final TextView textView102;

  @NonNull
  public final TextView textView103;

  @NonNull
  public final TextView textView104;

  @NonNull
  public final TextView textView105;

  @NonNull
  public final TextView textView106;

  @NonNull
  public final TextView textView107;

  @NonNull
  public final TextView textView108;

  @NonNull
  public final TextView textView109;

  @NonNull
  public final TextView textView110;

  @NonNull
  public final TextView textView86;

  @NonNull
  public final TextView textView88;

  @NonNull
  public final TextView textView94;

  @NonNull
  public final TextView textView95;

  @NonNull
  public final TextView textView96;

  @NonNull
  public final TextView textView97;

  @NonNull
  public final TextView textView98;

  @NonNull
  public final TextView textView99;

  @NonNull
  public final View view5;

  /**
   * Private, so bind is the only way to get an instance, and bind has already proven every
   * argument non-null before calling it. The constructor only stores references and does no checks
   * of its own.
   */
  private FragmentPartnerProgramBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView3, @NonNull ConstraintLayout header,
      @NonNull ImageView imageView55, @NonNull ImageView imageView56, @NonNull ImageButton imgBtnBack,
      @NonNull Button openRegisterTobePartner, @NonNull NestedScrollView scrollView2,
      @NonNull TextView textView100, @NonNull TextView textView101, @NonNull TextView textView102,
      @NonNull TextView textView103, @NonNull TextView textView104, @NonNull TextView textView105,
      @NonNull TextView textView106, @NonNull TextView textView107, @NonNull TextView textView108,
      @NonNull TextView textView109, @NonNull TextView textView110, @NonNull TextView textView86,
      @NonNull TextView textView88, @NonNull TextView textView94, @NonNull TextView textView95,
      @NonNull TextView textView96, @NonNull TextView textView97, @NonNull TextView textView98,
      @NonNull TextView textView99, @NonNull View view5) {
    this.rootView = rootView;
    this.cardView3 = cardView3;
    this.header = header;
    this.imageView55 = imageView55;
    this.imageView56 = imageView56;
    this.imgBtnBack = imgBtnBack;
    this.openRegisterTobePartner = openRegisterTobePartner;
    this.scrollView2 = scrollView2;
    this.textView100 = textView100;
    this.textView101 = textView101;
    this.textView102 = textView102;
    this.textView103 = textView103;
    this.textView104 = textView104;
    this.textView105 = textView105;
    this.textView106 = textView106;
    this.textView107 = textView107;
    this.textView108 = textView108;
    this.textView109 = textView109;
    this.textView110 = textView110;
    this.textView86 = textView86;
    this.textView88 = textView88;
    this.textView94 = textView94;
    this.textView95 = textView95;
    this.textView96 = textView96;
    this.textView97 = textView97;
    this.textView98 = textView98;
    this.textView99 = textView99;
    this.view5 = view5;
  }

  /**
   * Returns the exact view given to bind. A caller that used the one-argument inflate still has to
   * attach this view to a hierarchy itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentPartnerProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartnerProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below, so root is the layout's
    // own top view rather than the parent. Passing parent still lets the inflater build matching
    // layout params.
    View root = inflater.inflate(R.layout.fragment_partner_program, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Validation happens in bind even on this path. A layout missing a required id fails here,
    // after inflation, and if attachToParent was true the root is already inside parent by then.
    return bind(root);
  }

  @NonNull
  public static FragmentPartnerProgramBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The labeled block is a single exit for every failed lookup. Each miss breaks out with id
    // still holding the id just tried, and only a full pass reaches the return inside the block.
    // For example, if header is absent, id stays R.id.header, cardView3 (already found) is
    // dropped, and the code after the block reports header.
    missingId: {
      id = R.id.cardView3;
      // findViewById searches rootView itself and all its descendants, so a view nested at any
      // depth under the root satisfies the lookup, not only direct children.
      MaterialCardView cardView3 = rootView.findViewById(id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageView55;
      ImageView imageView55 = rootView.findViewById(id);
      if (imageView55 == null) {
        break missingId;
      }

      id = R.id.imageView56;
      ImageView imageView56 = rootView.findViewById(id);
      if (imageView56 == null) {
        break missingId;
      }

      id = R.id.imgBtnBack;
      ImageButton imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.openRegisterTobePartner;
      Button openRegisterTobePartner = rootView.findViewById(id);
      if (openRegisterTobePartner == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      NestedScrollView scrollView2 = rootView.findViewById(id);
      if (scrollView2 == null) {
        break missingId;
      }

      // The text views are checked in the string order of their names, so textView100 through
      // textView110 come before textView86. The order only decides which id is reported when
      // several are absent.
      id = R.id.textView100;
      TextView textView100 = rootView.findViewById(id);
      if (textView100 == null) {
        break missingId;
      }

      id = R.id.textView101;
      TextView textView101 = rootView.findViewById(id);
      if (textView101 == null) {
        break missingId;
      }

      id = R.id.textView102;
      TextView textView102 = rootView.findViewById(id);
      if (textView102 == null) {
        break missingId;
      }

      id = R.id.textView103;
      TextView textView103 = rootView.findViewById(id);
      if (textView103 == null) {
        break missingId;
      }

      id = R.id.textView104;
      TextView textView104 = rootView.findViewById(id);
      if (textView104 == null) {
        break missingId;
      }

      id = R.id.textView105;
      TextView textView105 = rootView.findViewById(id);
      if (textView105 == null) {
        break missingId;
      }

      id = R.id.textView106;
      TextView textView106 = rootView.findViewById(id);
      if (textView106 == null) {
        break missingId;
      }

      id = R.id.textView107;
      TextView textView107 = rootView.findViewById(id);
      if (textView107 == null) {
        break missingId;
      }

      id = R.id.textView108;
      TextView textView108 = rootView.findViewById(id);
      if (textView108 == null) {
        break missingId;
      }

      id = R.id.textView109;
      TextView textView109 = rootView.findViewById(id);
      if (textView109 == null) {
        break missingId;
      }

      id = R.id.textView110;
      TextView textView110 = rootView.findViewById(id);
      if (textView110 == null) {
        break missingId;
      }

      id = R.id.textView86;
      TextView textView86 = rootView.findViewById(id);
      if (textView86 == null) {
        break missingId;
      }

      id = R.id.textView88;
      TextView textView88 = rootView.findViewById(id);
      if (textView88 == null) {
        break missingId;
      }

      id = R.id.textView94;
      TextView textView94 = rootView.findViewById(id);
      if (textView94 == null) {
        break missingId;
      }

      id = R.id.textView95;
      TextView textView95 = rootView.findViewById(id);
      if (textView95 == null) {
        break missingId;
      }

      id = R.id.textView96;
      TextView textView96 = rootView.findViewById(id);
      if (textView96 == null) {
        break missingId;
      }

      id = R.id.textView97;
      TextView textView97 = rootView.findViewById(id);
      if (textView97 == null) {
        break missingId;
      }

      id = R.id.textView98;
      TextView textView98 = rootView.findViewById(id);
      if (textView98 == null) {
        break missingId;
      }

      id = R.id.textView99;
      TextView textView99 = rootView.findViewById(id);
      if (textView99 == null) {
        break missingId;
      }

      // view5 is typed as plain View, so any widget carrying this id passes, whatever its class.
      id = R.id.view5;
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      // Reaching this line means all 27 lookups succeeded.
      return new FragmentPartnerProgramBinding((ConstraintLayout) rootView, cardView3, header,
          imageView55, imageView56, imgBtnBack, openRegisterTobePartner, scrollView2, textView100,
          textView101, textView102, textView103, textView104, textView105, textView106, textView107,
          textView108, textView109, textView110, textView86, textView88, textView94, textView95,
          textView96, textView97, textView98, textView99, view5);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // names the missing view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is bound before this throw. Callers see a NullPointerException for any layout that
    // lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
