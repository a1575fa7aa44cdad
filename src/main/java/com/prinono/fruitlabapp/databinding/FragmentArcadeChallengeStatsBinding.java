/*
 * Gives typed references to the views of the arcade challenge stats layout, so calling code can
 * reach them without looking each one up itself. Either inflate overload builds the view tree from
 * R.layout.fragment_arcade_challenge_stats and passes its root to bind. bind resolves every
 * required ID under that root in a fixed order, and only when all are found does it hand them to
 * the private constructor. Every field is final and set once, so an instance always points at the
 * same views, and getRoot returns the NestedScrollView at the top of that tree.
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

/**
 * Instances come only from the static inflate and bind methods, because the constructor is
 * private.
 */
public final class FragmentArcadeChallengeStatsBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. It is the view passed to bind, cast to
     * NestedScrollView, so it is also the tree in which every public field was found.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ConstraintLayout clReset;

    @NonNull
    public final ImageView clearPlayerSearch;

    @NonNull
    public final CardView cvInfo;

    @NonNull
    public final EditText edtPlayer;

    /**
     * A ConstraintLayout Group draws nothing; it holds references to other views by ID so their
     * visibility can be changed together. bind still requires it like any other view.
     */
    @NonNull
    public final Group grpPlayer;

    @NonNull
    public final View hrzLine;

    @NonNull
    public final View hrzLine1;

    @NonNull
    public final View hrzLine2;

    @NonNull
    public final View hrzLine3;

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

    @NonNull
    public final View line1;

    @NonNull
    public final RecyclerView rvPlayer;

    @NonNull
    public final AppCompatSpinner spinnerDaySort;

    @NonNull
    public final AppCompatSpinner spinnerGameName;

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
    public final TextView txtGame;

    @NonNull
    public final TextView txtLoss;

    @NonNull
    public final TextView txtLossPercentageValue;

    @NonNull
    public final TextView txtLossValue;

    @NonNull
    public final TextView txtMyStats;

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
     * A ConstraintLayout Guideline is an invisible anchor that other views are constrained to.
     * Because bind looks it up like every other field, removing it from the layout makes binding
     * fail.
     */
    @NonNull
    public final Guideline verticalGuideline;

    /**
     * The constructor only assigns and does no null checks of its own; it relies on bind having
     * rejected every missing view first. Many parameters share a type, such as the many TextViews,
     * so swapping two arguments in the call from bind would still compile but would bind the wrong
     * views.
     */
    private FragmentArcadeChallengeStatsBinding(@NonNull NestedScrollView rootView,
            @NonNull ConstraintLayout clReset, @NonNull ImageView clearPlayerSearch,
            @NonNull CardView cvInfo, @NonNull EditText edtPlayer, @NonNull Group grpPlayer,
            @NonNull View hrzLine, @NonNull View hrzLine1, @NonNull View hrzLine2,
            @NonNull View hrzLine3, @NonNull ShapeableImageView imgAvatarAnimBorder,
            @NonNull ImageView imgPip1, @NonNull ImageView imgPip2,
            @NonNull ShapeableImageView imgPlayer, @NonNull ImageView imgPlayerStats,
            @NonNull ImageView imgReset, @NonNull View line1, @NonNull RecyclerView rvPlayer,
            @NonNull AppCompatSpinner spinnerDaySort, @NonNull AppCompatSpinner spinnerGameName,
            @NonNull TextView txtAllPlayers, @NonNull TextView txtChallengePips,
            @NonNull TextView txtChallengePipsValue, @NonNull TextView txtChallenges,
            @NonNull TextView txtChallengesValue, @NonNull TextView txtGame,
            @NonNull TextView txtLoss, @NonNull TextView txtLossPercentageValue,
            @NonNull TextView txtLossValue, @NonNull TextView txtMyStats,
            @NonNull TextView txtPipLossValue, @NonNull TextView txtPipWon,
            @NonNull TextView txtPipWonPercentageValue, @NonNull TextView txtPipWonValue,
            @NonNull TextView txtPlayer, @NonNull TextView txtPlayerName,
            @NonNull TextView txtReset, @NonNull TextView txtWonPercentage,
            @NonNull TextView txtWonValue, @NonNull Guideline verticalGuideline) {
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
        this.line1 = line1;
        this.rvPlayer = rvPlayer;
        this.spinnerDaySort = spinnerDaySort;
        this.spinnerGameName = spinnerGameName;
        this.txtAllPlayers = txtAllPlayers;
        this.txtChallengePips = txtChallengePips;
        this.txtChallengePipsValue = txtChallengePipsValue;
        this.txtChallenges = txtChallenges;
        this.txtChallengesValue = txtChallengesValue;
        this.txtGame = txtGame;
        this.txtLoss = txtLoss;
        this.txtLossPercentageValue = txtLossPercentageValue;
        this.txtLossValue = txtLossValue;
        this.txtMyStats = txtMyStats;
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
     * Implements ViewBinding and returns the outermost view of the layout, which is the one to
     * place into a window or container.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attachment. No parent is used to build the root's layout
     * parameters, and the caller must add getRoot() to a container itself.
     */
    @NonNull
    public static FragmentArcadeChallengeStatsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. With attachToParent true and a null
     * parent, parent.addView throws NullPointerException before bind ever runs.
     */
    @NonNull
    public static FragmentArcadeChallengeStatsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attaching, so the returned View is the
        // layout's own root rather than parent. A non-null parent is still passed so it can supply
        // layout parameters for that root.
        View root = inflater.inflate(R.layout.fragment_arcade_challenge_stats, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflation keeps root pointing at the layout's top view,
            // which bind must be able to cast to NestedScrollView.
            parent.addView(root);
        }
        // If the layout lacks a required ID, the exception from bind surfaces here. By then, with
        // attachToParent true, the inflated view has already been added to parent.
        return bind(root);
    }

    /**
     * bind also works on a tree inflated elsewhere, provided rootView is itself a NestedScrollView
     * and every required ID exists somewhere in its subtree. Otherwise no instance is built.
     */
    @NonNull
    public static FragmentArcadeChallengeStatsBinding bind(@NonNull View rootView) {
        // id always holds the last ID looked up, so after a break it names the view that was not
        // found.
        int id;
        // The labelled block gives one exit for every missing view: each null check breaks to the
        // error path after the block, and the only normal way out is the return at its end.
        missingId: {
            // IDs are checked in the same order as the fields, and only the first absent one is
            // reported. For example, if both clReset and txtReset are missing, the message names
            // clReset.
            id = R.id.clReset;
            // findViewById searches rootView and all its descendants, so each view may sit at any
            // depth of the layout.
            ConstraintLayout clReset = rootView.findViewById(id);
            if (clReset == null) {
                break missingId;
            }

            id = R.id.clearPlayerSearch;
            ImageView clearPlayerSearch = rootView.findViewById(id);
            if (clearPlayerSearch == null) {
                break missingId;
            }

            // The ID is cv_info while the field is cvInfo, so searching the layout for the field
            // name will not find it, and an error message will show cv_info.
            id = R.id.cv_info;
            CardView cvInfo = rootView.findViewById(id);
            if (cvInfo == null) {
                break missingId;
            }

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

            id = R.id.line1;
            View line1 = rootView.findViewById(id);
            if (line1 == null) {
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

            id = R.id.spinnerGameName;
            AppCompatSpinner spinnerGameName = rootView.findViewById(id);
            if (spinnerGameName == null) {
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

            id = R.id.txtGame;
            TextView txtGame = rootView.findViewById(id);
            if (txtGame == null) {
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

            id = R.id.txtMyStats;
            TextView txtMyStats = rootView.findViewById(id);
            if (txtMyStats == null) {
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

            // The cast runs only after every lookup has succeeded. If the root is some other type,
            // it throws ClassCastException instead of the missing-view error.
            return new FragmentArcadeChallengeStatsBinding((NestedScrollView) rootView, clReset,
                    clearPlayerSearch, cvInfo, edtPlayer, grpPlayer, hrzLine, hrzLine1, hrzLine2,
                    hrzLine3, imgAvatarAnimBorder, imgPip1, imgPip2, imgPlayer, imgPlayerStats,
                    imgReset, line1, rvPlayer, spinnerDaySort, spinnerGameName, txtAllPlayers,
                    txtChallengePips, txtChallengePipsValue, txtChallenges, txtChallengesValue,
                    txtGame, txtLoss, txtLossPercentageValue, txtLossValue, txtMyStats,
                    txtPipLossValue, txtPipWon, txtPipWonPercentageValue, txtPipWonValue,
                    txtPlayer, txtPlayerName, txtReset, txtWonPercentage, txtWonValue,
                    verticalGuideline);
        }
        // Turns the numeric ID into its full resource name, in package:type/entry form, so the
        // message shows something readable instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view fails here, at bind time, rather than later at the first use of a field
        // that would otherwise be null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
