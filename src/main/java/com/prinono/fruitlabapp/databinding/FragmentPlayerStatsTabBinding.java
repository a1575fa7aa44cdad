/*
 * Gives typed, non-null access to the views of the player stats tab layout through the view
 * binding interface. Callers either inflate the layout with one of the inflate overloads or pass
 * an already inflated root to bind. Both paths end in bind, which looks up every required view by
 * ID, stops at the first one that is absent and reports it in a NullPointerException. Only when
 * all 37 lookups succeed does bind call the private constructor, which stores the views in public
 * final fields, so a caller holding an instance can use every field without null checks.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentPlayerStatsTabBinding implements ViewBinding {
  /**
   * Reached by callers only through getRoot, which the ViewBinding interface requires. Bind casts
   * the root to NestedScrollView only after every lookup has passed, so a root of another type
   * fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field below is set once in the constructor to a view found under the root, and
   * bind reaches the constructor only when none of its lookups returned null.
   */
  @NonNull
  public final ConstraintLayout clReset;

  @NonNull
  public final ImageView clearPlayerSearch;

  @NonNull
  public final CardView cvInfo;

  @NonNull
  public final EditText edtPlayer;

  /**
   * A ConstraintLayout Group, which drives the visibility of the views it references instead of
   * holding children of its own.
   */
  @NonNull
  public final Group grpPlayer;

  /**
   * The four horizontal lines are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View hrzLine;

  @NonNull
  public final View hrzLine1;

  @NonNull
  public final View hrzLine2;

  @NonNull
  public final View hrzLine3;

  /**
   * Both avatar views are Material ShapeableImageView rather than plain ImageView, so shape and
   * stroke setters can be called on them directly.
   */
  @NonNull
  public final ShapeableImageView imgAvatarAnimBorder;

  @NonNull
  public final ImageView imgPip1;

  @NonNull
  public final ImageView imgPip2;

  @NonNull
  public final ShapeableImageView imgPlayer;

  @NonNull
  public final ImageView imgPlayerStats;

  @NonNull
  public final ImageView imgReset;

  /**
   * Only the RecyclerView itself is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvPlayer;

  /**
   * Likewise the spinner is returned with no adapter attached by this class.
   */
  @NonNull
  public final AppCompatSpinner spinnerDaySort;

  @NonNull
  public final TextView txtAllPlayers;

  @NonNull
  public final TextView txtChallengePips;

  @NonNull
  public final TextView txtChallengePipsValue;

  @NonNull
  public final TextView txtChallenges;

  @NonNull
  public final TextView txtChallengesValue;

  @NonNull
  public final TextView txtGamesPlayed;

  @NonNull
  public final TextView txtGamesPlayedValue;

  @NonNull
  public final TextView txtLoss;

  @NonNull
  public final TextView txtLossPercentageValue;

  @NonNull
  public final TextView txtLossValue;

  @NonNull
  public final TextView txtPipLossValue;

  @NonNull
  public final TextView txtPipWon;

  @NonNull
  public final TextView txtPipWonPercentageValue;

  @NonNull
  public final TextView txtPipWonValue;

  @NonNull
  public final TextView txtPlayer;

  @NonNull
  public final TextView txtPlayerName;

  @NonNull
  public final TextView txtReset;

  @NonNull
  public final TextView txtWonPercentage;

  @NonNull
  public final TextView txtWonValue;

  /**
   * A Guideline only positions other views inside a ConstraintLayout and is not drawn.
   */
  @NonNull
  public final Guideline verticalGuideline;

  /**
   * Takes the root followed by the 37 views in field order; bind passes its locals in this order,
   * so adding a view means changing the field, this signature, the assignments and the call in
   * bind together.
   */
  private FragmentPlayerStatsTabBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clReset, @NonNull ImageView clearPlayerSearch,
      @NonNull CardView cvInfo, @NonNull EditText edtPlayer, @NonNull Group grpPlayer,
      @NonNull View hrzLine, @NonNull View hrzLine1, @NonNull View hrzLine2, @NonNull View hrzLine3,
      @NonNull ShapeableImageView imgAvatarAnimBorder, @NonNull ImageView imgPip1,
      @NonNull ImageView imgPip2, @NonNull ShapeableImageView imgPlayer,
      @NonNull ImageView imgPlayerStats, @NonNull ImageView imgReset, @NonNull RecyclerView rvPlayer,
      @NonNull AppCompatSpinner spinnerDaySort, @NonNull TextView txtAllPlayers,
      @NonNull TextView txtChallengePips, @NonNull TextView txtChallengePipsValue,
      @NonNull TextView txtChallenges, @NonNull TextView txtChallengesValue,
      @NonNull TextView txtGamesPlayed, @NonNull TextView txtGamesPlayedValue,
      @NonNull TextView txtLoss, @NonNull TextView txtLossPercentageValue,
      @NonNull TextView txtLossValue, @NonNull TextView txtPipLossValue,
      @NonNull TextView txtPipWon, @NonNull TextView txtPipWonPercentageValue,
      @NonNull TextView txtPipWonValue, @NonNull TextView txtPlayer,
      @NonNull TextView txtPlayerName, @NonNull TextView txtReset,
      @NonNull TextView txtWonPercentage, @NonNull TextView txtWonValue,
      @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.clReset = clReset;
    this.clearPlayerSearch = clearPlayerSearch;
    this.cvInfo = cvInfo;
    this.edtPlayer = edtPlayer;
    this.grpPlayer = grpPlayer;
    this.hrzLine = hrzLine;
    this.hrzLine1 = hrzLine1;
    this.hrzLine2 = hrzLine2;
    this.hrzLine3 = hrzLine3;
    this.imgAvatarAnimBorder = imgAvatarAnimBorder;
    this.imgPip1 = imgPip1;
    this.imgPip2 = imgPip2;
    this.imgPlayer = imgPlayer;
    this.imgPlayerStats = imgPlayerStats;
    this.imgReset = imgReset;
    this.rvPlayer = rvPlayer;
    this.spinnerDaySort = spinnerDaySort;
    this.txtAllPlayers = txtAllPlayers;
    this.txtChallengePips = txtChallengePips;
    this.txtChallengePipsValue = txtChallengePipsValue;
    this.txtChallenges = txtChallenges;
    this.txtChallengesValue = txtChallengesValue;
    this.txtGamesPlayed = txtGamesPlayed;
    this.txtGamesPlayedValue = txtGamesPlayedValue;
    this.txtLoss = txtLoss;
    this.txtLossPercentageValue = txtLossPercentageValue;
    this.txtLossValue = txtLossValue;
    this.txtPipLossValue = txtPipLossValue;
    this.txtPipWon = txtPipWon;
    this.txtPipWonPercentageValue = txtPipWonPercentageValue;
    this.txtPipWonValue = txtPipWonValue;
    this.txtPlayer = txtPlayer;
    this.txtPlayerName = txtPlayerName;
    this.txtReset = txtReset;
    this.txtWonPercentage = txtWonPercentage;
    this.txtWonValue = txtWonValue;
    this.verticalGuideline = verticalGuideline;
  }

  /**
   * Returns the root stored at construction, typed as NestedScrollView rather than View.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container until the
   * caller adds it somewhere.
   */
  @NonNull
  public static FragmentPlayerStatsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerStatsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a non-null parent still lets it build the root's
    // layout parameters, and attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_player_stats_tab, parent, false);
    // Passing true with a null parent throws NullPointerException here, since parent is used
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end here, so freshly inflated views go through the same lookups as a root
    // supplied by the caller.
    return bind(root);
  }

  /**
   * Works on any already inflated root; findViewById searches the root and all of its descendants.
   */
  @NonNull
  public static FragmentPlayerStatsTabBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break and names the view
    // that was not found.
    int id;
    // A labeled block, not a loop: any break jumps past the constructor call straight to the error
    // path. The label shares its name with the String declared after the block, which Java allows
    // because labels and variables are separate namespaces.
    missingId: {
      id = R.id.clReset;
      ConstraintLayout clReset = rootView.findViewById(id);
      if (clReset == null) {
        break missingId;
      }

      id = R.id.clearPlayerSearch;
      ImageView clearPlayerSearch = rootView.findViewById(id);
      if (clearPlayerSearch == null) {
        break missingId;
      }

      // The layout ID uses an underscore while the field is the camelCase cvInfo, so searching for
      // the field name will not find this ID.
      id = R.id.cv_info;
      CardView cvInfo = rootView.findViewById(id);
      if (cvInfo == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first null: if both edtPlayer and rvPlayer were
      // absent, only edtPlayer would be reported.
      id = R.id.edtPlayer;
      EditText edtPlayer = rootView.findViewById(id);
      if (edtPlayer == null) {
        break missingId;
      }

      id = R.id.grpPlayer;
      Group grpPlayer = rootView.findViewById(id);
      if (grpPlayer == null) {
        break missingId;
      }

      id = R.id.hrzLine;
      View hrzLine = rootView.findViewById(id);
      if (hrzLine == null) {
        break missingId;
      }

      id = R.id.hrzLine1;
      View hrzLine1 = rootView.findViewById(id);
      if (hrzLine1 == null) {
        break missingId;
      }

      id = R.id.hrzLine2;
      View hrzLine2 = rootView.findViewById(id);
      if (hrzLine2 == null) {
        break missingId;
      }

      id = R.id.hrzLine3;
      View hrzLine3 = rootView.findViewById(id);
      if (hrzLine3 == null) {
        break missingId;
      }

      id = R.id.imgAvatarAnimBorder;
      ShapeableImageView imgAvatarAnimBorder = rootView.findViewById(id);
      if (imgAvatarAnimBorder == null) {
        break missingId;
      }

      id = R.id.imgPip1;
      ImageView imgPip1 = rootView.findViewById(id);
      if (imgPip1 == null) {
        break missingId;
      }

      id = R.id.imgPip2;
      ImageView imgPip2 = rootView.findViewById(id);
      if (imgPip2 == null) {
        break missingId;
      }

      id = R.id.imgPlayer;
      ShapeableImageView imgPlayer = rootView.findViewById(id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = R.id.imgPlayerStats;
      ImageView imgPlayerStats = rootView.findViewById(id);
      if (imgPlayerStats == null) {
        break missingId;
      }

      id = R.id.imgReset;
      ImageView imgReset = rootView.findViewById(id);
      if (imgReset == null) {
        break missingId;
      }

      id = R.id.rvPlayer;
      RecyclerView rvPlayer = rootView.findViewById(id);
      if (rvPlayer == null) {
        break missingId;
      }

      id = R.id.spinnerDaySort;
      AppCompatSpinner spinnerDaySort = rootView.findViewById(id);
      if (spinnerDaySort == null) {
        break missingId;
      }

      id = R.id.txtAllPlayers;
      TextView txtAllPlayers = rootView.findViewById(id);
      if (txtAllPlayers == null) {
        break missingId;
      }

      id = R.id.txtChallengePips;
      TextView txtChallengePips = rootView.findViewById(id);
      if (txtChallengePips == null) {
        break missingId;
      }

      id = R.id.txtChallengePipsValue;
      TextView txtChallengePipsValue = rootView.findViewById(id);
      if (txtChallengePipsValue == null) {
        break missingId;
      }

      id = R.id.txtChallenges;
      TextView txtChallenges = rootView.findViewById(id);
      if (txtChallenges == null) {
        break missingId;
      }

      id = R.id.txtChallengesValue;
      TextView txtChallengesValue = rootView.findViewById(id);
      if (txtChallengesValue == null) {
        break missingId;
      }

      id = R.id.txtGamesPlayed;
      TextView txtGamesPlayed = rootView.findViewById(id);
      if (txtGamesPlayed == null) {
        break missingId;
      }

      id = R.id.txtGamesPlayedValue;
      TextView txtGamesPlayedValue = rootView.findViewById(id);
      if (txtGamesPlayedValue == null) {
        break missingId;
      }

      id = R.id.txtLoss;
      TextView txtLoss = rootView.findViewById(id);
      if (txtLoss == null) {
        break missingId;
      }

      id = R.id.txtLossPercentageValue;
      TextView txtLossPercentageValue = rootView.findViewById(id);
      if (txtLossPercentageValue == null) {
        break missingId;
      }

      id = R.id.txtLossValue;
      TextView txtLossValue = rootView.findViewById(id);
      if (txtLossValue == null) {
        break missingId;
      }

      id = R.id.txtPipLossValue;
      TextView txtPipLossValue = rootView.findViewById(id);
      if (txtPipLossValue == null) {
        break missingId;
      }

      id = R.id.txtPipWon;
      TextView txtPipWon = rootView.findViewById(id);
      if (txtPipWon == null) {
        break missingId;
      }

      id = R.id.txtPipWonPercentageValue;
      TextView txtPipWonPercentageValue = rootView.findViewById(id);
      if (txtPipWonPercentageValue == null) {
        break missingId;
      }

      id = R.id.txtPipWonValue;
      TextView txtPipWonValue = rootView.findViewById(id);
      if (txtPipWonValue == null) {
        break missingId;
      }

      id = R.id.txtPlayer;
      TextView txtPlayer = rootView.findViewById(id);
      if (txtPlayer == null) {
        break missingId;
      }

      id = R.id.txtPlayerName;
      TextView txtPlayerName = rootView.findViewById(id);
      if (txtPlayerName == null) {
        break missingId;
      }

      id = R.id.txtReset;
      TextView txtReset = rootView.findViewById(id);
      if (txtReset == null) {
        break missingId;
      }

      id = R.id.txtWonPercentage;
      TextView txtWonPercentage = rootView.findViewById(id);
      if (txtWonPercentage == null) {
        break missingId;
      }

      id = R.id.txtWonValue;
      TextView txtWonValue = rootView.findViewById(id);
      if (txtWonValue == null) {
        break missingId;
      }

      id = R.id.verticalGuideline;
      Guideline verticalGuideline = rootView.findViewById(id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // Reached only when all 37 lookups found a view, which is what makes the @NonNull
      // annotations on the fields hold.
      return new FragmentPlayerStatsTabBinding((NestedScrollView) rootView, clReset, clearPlayerSearch,
          cvInfo, edtPlayer, grpPlayer, hrzLine, hrzLine1, hrzLine2, hrzLine3, imgAvatarAnimBorder,
          imgPip1, imgPip2, imgPlayer, imgPlayerStats, imgReset, rvPlayer, spinnerDaySort,
          txtAllPlayers, txtChallengePips, txtChallengePipsValue, txtChallenges, txtChallengesValue,
          txtGamesPlayed, txtGamesPlayedValue, txtLoss, txtLossPercentageValue, txtLossValue,
          txtPipLossValue, txtPipWon, txtPipWonPercentageValue, txtPipWonValue, txtPlayer,
          txtPlayerName, txtReset, txtWonPercentage, txtWonValue, verticalGuideline);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message; it
    // throws Resources.NotFoundException itself if the ID is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A caller that wants to handle a layout lacking one of these views has to catch
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
