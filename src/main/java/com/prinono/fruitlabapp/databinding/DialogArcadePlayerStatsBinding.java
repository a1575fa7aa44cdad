/*
 * Holds typed references to the views of the dialog_arcade_player_stats layout: a CardView root, a
 * Guideline, a divider, two image views and sixteen text views. Callers get an instance either
 * from one of the two inflate methods or by passing an inflated tree to bind. Both paths end in
 * bind, which resolves each id in a fixed order and passes the results to the private constructor.
 * Each instance wraps only the views of the one tree it was built from, and its fields do not
 * change after construction.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class DialogArcadePlayerStatsBinding implements ViewBinding {
    /**
     * Root of the tree, private and reachable only through getRoot; bind casts the view it is
     * given to CardView, so the layout's top element must be a CardView.
     */
    @NonNull
    private final CardView rootView;

    /**
     * Like every public field here, it is final, set once in the constructor and non-null whenever
     * bind returns normally.
     */
    @NonNull
    public final Guideline centerGuideline;

    /**
     * Typed as plain View, so any view class under R.id.divider satisfies the lookup and no
     * narrower methods are available through this field.
     */
    @NonNull
    public final View divider;

    /**
     * The layout view must be a ShapeableImageView or a subclass; findViewById's generic result is
     * cast to this type in bind, so another class fails there with ClassCastException.
     */
    @NonNull
    public final ShapeableImageView imgAvatar;

    @NonNull
    public final ImageView imgUserType;

    @NonNull
    public final TextView txtBestScore;

    @NonNull
    public final TextView txtBestScoreValue;

    @NonNull
    public final TextView txtClose;

    @NonNull
    public final TextView txtGame;

    @NonNull
    public final TextView txtGameValue;

    @NonNull
    public final TextView txtGamesPlayedValue;

    @NonNull
    public final TextView txtMonthlyAvgScore;

    @NonNull
    public final TextView txtMonthlyAvgScoreValue;

    @NonNull
    public final TextView txtMonthlyBestScore;

    @NonNull
    public final TextView txtMonthlyBestScoreValue;

    @NonNull
    public final TextView txtPlayerName;

    @NonNull
    public final TextView txtTodayBestScore;

    @NonNull
    public final TextView txtTodayBestScoreValue;

    @NonNull
    public final TextView txtTotalPlayed;

    /**
     * The field and the R.id constant it is read from share this spelling, so an id change in the
     * layout must be matched by the R.id reference in bind.
     */
    @NonNull
    public final TextView txtWinLossRation;

    @NonNull
    public final TextView txtWinLossRationValue;

    /**
     * Private, so instances come only from bind after every lookup has succeeded; it only stores
     * the references, in parameter order.
     */
    private DialogArcadePlayerStatsBinding(@NonNull CardView rootView, @NonNull Guideline centerGuideline,
            @NonNull View divider, @NonNull ShapeableImageView imgAvatar, @NonNull ImageView imgUserType,
            @NonNull TextView txtBestScore, @NonNull TextView txtBestScoreValue, @NonNull TextView txtClose,
            @NonNull TextView txtGame, @NonNull TextView txtGameValue, @NonNull TextView txtGamesPlayedValue,
            @NonNull TextView txtMonthlyAvgScore, @NonNull TextView txtMonthlyAvgScoreValue,
            @NonNull TextView txtMonthlyBestScore, @NonNull TextView txtMonthlyBestScoreValue,
            @NonNull TextView txtPlayerName, @NonNull TextView txtTodayBestScore,
            @NonNull TextView txtTodayBestScoreValue, @NonNull TextView txtTotalPlayed,
            @NonNull TextView txtWinLossRation, @NonNull TextView txtWinLossRationValue) {
        this.rootView = rootView;
        this.centerGuideline = centerGuideline;
        this.divider = divider;
        this.imgAvatar = imgAvatar;
        this.imgUserType = imgUserType;
        this.txtBestScore = txtBestScore;
        this.txtBestScoreValue = txtBestScoreValue;
        this.txtClose = txtClose;
        this.txtGame = txtGame;
        this.txtGameValue = txtGameValue;
        this.txtGamesPlayedValue = txtGamesPlayedValue;
        this.txtMonthlyAvgScore = txtMonthlyAvgScore;
        this.txtMonthlyAvgScoreValue = txtMonthlyAvgScoreValue;
        this.txtMonthlyBestScore = txtMonthlyBestScore;
        this.txtMonthlyBestScoreValue = txtMonthlyBestScoreValue;
        this.txtPlayerName = txtPlayerName;
        this.txtTodayBestScore = txtTodayBestScore;
        this.txtTodayBestScoreValue = txtTodayBestScoreValue;
        this.txtTotalPlayed = txtTotalPlayed;
        this.txtWinLossRation = txtWinLossRation;
        this.txtWinLossRationValue = txtWinLossRationValue;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        // Returns the top view that callers place on screen; all public fields were found by
        // searching within this same tree.
        return rootView;
    }

    @NonNull
    public static DialogArcadePlayerStatsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the inflater builds no LayoutParams from a container, so the
        // root's layout attributes apply only once a caller attaches it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogArcadePlayerStatsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching: the parent is still passed so the inflater
        // can create LayoutParams suited to it, and attaching happens separately so that root is
        // the layout's own top view rather than the parent, which inflate returns when it attaches
        // itself.
        View root = inflater.inflate(R.layout.dialog_arcade_player_stats, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent, because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns only after every lookup succeeds; the first view that findViewById cannot find in
     * the tree ends the labelled block with id still holding its value. Example: if txtClose is
     * missing, the six lookups before it succeed, id equals R.id.txtClose at the break, and the
     * exception names that resource. A view that is found but has the wrong class fails earlier,
     * with ClassCastException.
     */
    @NonNull
    public static DialogArcadePlayerStatsBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so its last value survives the break and reaches the
        // error path below.
        int id;
        // Each lookup records its id so a missing view can be named in the exception
        missingId: {
            id = R.id.centerGuideline;
            Guideline centerGuideline = rootView.findViewById(id);
            if (centerGuideline == null) {
                break missingId;
            }
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.imgAvatar;
            ShapeableImageView imgAvatar = rootView.findViewById(id);
            if (imgAvatar == null) {
                break missingId;
            }
            id = R.id.imgUserType;
            ImageView imgUserType = rootView.findViewById(id);
            if (imgUserType == null) {
                break missingId;
            }
            id = R.id.txtBestScore;
            TextView txtBestScore = rootView.findViewById(id);
            if (txtBestScore == null) {
                break missingId;
            }
            id = R.id.txtBestScoreValue;
            TextView txtBestScoreValue = rootView.findViewById(id);
            if (txtBestScoreValue == null) {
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
            id = R.id.txtGamesPlayedValue;
            TextView txtGamesPlayedValue = rootView.findViewById(id);
            if (txtGamesPlayedValue == null) {
                break missingId;
            }
            id = R.id.txtMonthlyAvgScore;
            TextView txtMonthlyAvgScore = rootView.findViewById(id);
            if (txtMonthlyAvgScore == null) {
                break missingId;
            }
            id = R.id.txtMonthlyAvgScoreValue;
            TextView txtMonthlyAvgScoreValue = rootView.findViewById(id);
            if (txtMonthlyAvgScoreValue == null) {
                break missingId;
            }
            id = R.id.txtMonthlyBestScore;
            TextView txtMonthlyBestScore = rootView.findViewById(id);
            if (txtMonthlyBestScore == null) {
                break missingId;
            }
            id = R.id.txtMonthlyBestScoreValue;
            TextView txtMonthlyBestScoreValue = rootView.findViewById(id);
            if (txtMonthlyBestScoreValue == null) {
                break missingId;
            }
            id = R.id.txtPlayerName;
            TextView txtPlayerName = rootView.findViewById(id);
            if (txtPlayerName == null) {
                break missingId;
            }
            id = R.id.txtTodayBestScore;
            TextView txtTodayBestScore = rootView.findViewById(id);
            if (txtTodayBestScore == null) {
                break missingId;
            }
            id = R.id.txtTodayBestScoreValue;
            TextView txtTodayBestScoreValue = rootView.findViewById(id);
            if (txtTodayBestScoreValue == null) {
                break missingId;
            }
            id = R.id.txtTotalPlayed;
            TextView txtTotalPlayed = rootView.findViewById(id);
            if (txtTotalPlayed == null) {
                break missingId;
            }
            id = R.id.txtWinLossRation;
            TextView txtWinLossRation = rootView.findViewById(id);
            if (txtWinLossRation == null) {
                break missingId;
            }
            id = R.id.txtWinLossRationValue;
            TextView txtWinLossRationValue = rootView.findViewById(id);
            if (txtWinLossRationValue == null) {
                break missingId;
            }
            // Reached only when no lookup broke out; the cast throws ClassCastException if
            // rootView is not a CardView.
            return new DialogArcadePlayerStatsBinding((CardView) rootView, centerGuideline, divider, imgAvatar,
                    imgUserType, txtBestScore, txtBestScoreValue, txtClose, txtGame, txtGameValue, txtGamesPlayedValue,
                    txtMonthlyAvgScore, txtMonthlyAvgScoreValue, txtMonthlyBestScore, txtMonthlyBestScoreValue,
                    txtPlayerName, txtTodayBestScore, txtTodayBestScoreValue, txtTotalPlayed, txtWinLossRation,
                    txtWinLossRationValue);
        }
        // getResourceName gives the qualified form package:type/entry, so the message shows a
        // readable id name instead of the raw integer.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
