/*
 * Holds typed references to the views of the dialog_arcade_player_stats_new layout: a CardView
 * root, a Guideline, four divider views, three ShapeableImageViews, one ImageView and fifteen
 * TextViews. Instances come from inflate, which inflates and may attach the layout, or straight
 * from bind when a tree already exists. bind runs twenty-four findViewById lookups in a fixed
 * order, stops at the first absent view with an exception naming its id, and otherwise passes
 * every result to the private constructor. The binding keeps no state beyond these final
 * references to one tree.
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

public final class DialogArcadePlayerStatsNewBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot; bind's cast means the layout's top element must be a
     * CardView.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Guideline centerGuideline;

    /**
     * Plain View fields accept any view class under their ids, so only View methods are reachable
     * through them.
     */
    @NonNull
    public final View divider;

    /**
     * Names match the R.id constants read in bind, which include no divider2 for this layout.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider3;

    @NonNull
    public final View divider4;

    @NonNull
    public final ShapeableImageView imgAvatar;

    /**
     * Declared as ShapeableImageView, like imgAvatar and imgGame, so the layout views under these
     * ids must be that class or a subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final ShapeableImageView imgAvatarAnimBorder;

    @NonNull
    public final ShapeableImageView imgGame;

    @NonNull
    public final ImageView imgUserType;

    @NonNull
    public final TextView txtChallenge;

    @NonNull
    public final TextView txtChallengeValue;

    @NonNull
    public final TextView txtClose;

    @NonNull
    public final TextView txtDrawValue;

    @NonNull
    public final TextView txtGameValue;

    @NonNull
    public final TextView txtGamesPlayedValue;

    @NonNull
    public final TextView txtHighScoreValue;

    @NonNull
    public final TextView txtPlayerName;

    @NonNull
    public final TextView txtTotalPlayed;

    /**
     * Each numbered txtTotalPlayed field is a separate view with its own id and its own lookup in
     * bind; they share only the name prefix.
     */
    @NonNull
    public final TextView txtTotalPlayed2;

    @NonNull
    public final TextView txtTotalPlayed3;

    @NonNull
    public final TextView txtTotalPlayed4;

    @NonNull
    public final TextView txtTotalPlayed5;

    /**
     * The name differs from the id it is read from, R.id.txt_win_ratio, so a search for
     * txtWinRatio in the layout finds nothing.
     */
    @NonNull
    public final TextView txtWinRatio;

    @NonNull
    public final TextView txtWonValue;

    /**
     * Private, so instances come only from bind after all lookups have succeeded; it only stores
     * the references.
     */
    private DialogArcadePlayerStatsNewBinding(@NonNull CardView rootView, @NonNull Guideline centerGuideline,
            @NonNull View divider, @NonNull View divider1, @NonNull View divider3, @NonNull View divider4,
            @NonNull ShapeableImageView imgAvatar, @NonNull ShapeableImageView imgAvatarAnimBorder,
            @NonNull ShapeableImageView imgGame, @NonNull ImageView imgUserType,
            @NonNull TextView txtChallenge, @NonNull TextView txtChallengeValue, @NonNull TextView txtClose,
            @NonNull TextView txtDrawValue, @NonNull TextView txtGameValue,
            @NonNull TextView txtGamesPlayedValue, @NonNull TextView txtHighScoreValue,
            @NonNull TextView txtPlayerName, @NonNull TextView txtTotalPlayed,
            @NonNull TextView txtTotalPlayed2, @NonNull TextView txtTotalPlayed3,
            @NonNull TextView txtTotalPlayed4, @NonNull TextView txtTotalPlayed5,
            @NonNull TextView txtWinRatio, @NonNull TextView txtWonValue) {
        this.rootView = rootView;
        this.centerGuideline = centerGuideline;
        this.divider = divider;
        this.divider1 = divider1;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.imgAvatar = imgAvatar;
        this.imgAvatarAnimBorder = imgAvatarAnimBorder;
        this.imgGame = imgGame;
        this.imgUserType = imgUserType;
        this.txtChallenge = txtChallenge;
        this.txtChallengeValue = txtChallengeValue;
        this.txtClose = txtClose;
        this.txtDrawValue = txtDrawValue;
        this.txtGameValue = txtGameValue;
        this.txtGamesPlayedValue = txtGamesPlayedValue;
        this.txtHighScoreValue = txtHighScoreValue;
        this.txtPlayerName = txtPlayerName;
        this.txtTotalPlayed = txtTotalPlayed;
        this.txtTotalPlayed2 = txtTotalPlayed2;
        this.txtTotalPlayed3 = txtTotalPlayed3;
        this.txtTotalPlayed4 = txtTotalPlayed4;
        this.txtTotalPlayed5 = txtTotalPlayed5;
        this.txtWinRatio = txtWinRatio;
        this.txtWonValue = txtWonValue;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        // Returns the top view that callers place on screen; every public field was found within
        // this same tree.
        return rootView;
    }

    @NonNull
    public static DialogArcadePlayerStatsNewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no LayoutParams are built from a container, so the root's layout
        // attributes take effect only once a caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogArcadePlayerStatsNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so that root is the layout's own top view; the parent, when
        // given, still lets the inflater create LayoutParams of the parent's type before the
        // separate addView below.
        View root = inflater.inflate(R.layout.dialog_arcade_player_stats_new, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent, because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns only if all twenty-four lookups find a view; otherwise control leaves the labelled
     * block with id set to the first failing constant. Example: with only txtWonValue missing, the
     * twenty-three lookups before it succeed, the last break leaves id equal to R.id.txtWonValue,
     * and the exception names that resource. A view that is found but has the wrong class throws
     * ClassCastException at its assignment instead.
     */
    @NonNull
    public static DialogArcadePlayerStatsNewBinding bind(@NonNull View rootView) {
        // Declared before the labelled block so its value is still in scope when the error path
        // builds the message.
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
            id = R.id.divider1;
            View divider1 = rootView.findViewById(id);
            if (divider1 == null) {
                break missingId;
            }
            id = R.id.divider3;
            View divider3 = rootView.findViewById(id);
            if (divider3 == null) {
                break missingId;
            }
            id = R.id.divider4;
            View divider4 = rootView.findViewById(id);
            if (divider4 == null) {
                break missingId;
            }
            id = R.id.imgAvatar;
            ShapeableImageView imgAvatar = rootView.findViewById(id);
            if (imgAvatar == null) {
                break missingId;
            }
            id = R.id.imgAvatarAnimBorder;
            ShapeableImageView imgAvatarAnimBorder = rootView.findViewById(id);
            if (imgAvatarAnimBorder == null) {
                break missingId;
            }
            id = R.id.imgGame;
            ShapeableImageView imgGame = rootView.findViewById(id);
            if (imgGame == null) {
                break missingId;
            }
            id = R.id.imgUserType;
            ImageView imgUserType = rootView.findViewById(id);
            if (imgUserType == null) {
                break missingId;
            }
            id = R.id.txtChallenge;
            TextView txtChallenge = rootView.findViewById(id);
            if (txtChallenge == null) {
                break missingId;
            }
            id = R.id.txtChallengeValue;
            TextView txtChallengeValue = rootView.findViewById(id);
            if (txtChallengeValue == null) {
                break missingId;
            }
            id = R.id.txtClose;
            TextView txtClose = rootView.findViewById(id);
            if (txtClose == null) {
                break missingId;
            }
            id = R.id.txtDrawValue;
            TextView txtDrawValue = rootView.findViewById(id);
            if (txtDrawValue == null) {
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
            id = R.id.txtHighScoreValue;
            TextView txtHighScoreValue = rootView.findViewById(id);
            if (txtHighScoreValue == null) {
                break missingId;
            }
            id = R.id.txtPlayerName;
            TextView txtPlayerName = rootView.findViewById(id);
            if (txtPlayerName == null) {
                break missingId;
            }
            id = R.id.txtTotalPlayed;
            TextView txtTotalPlayed = rootView.findViewById(id);
            if (txtTotalPlayed == null) {
                break missingId;
            }
            id = R.id.txtTotalPlayed2;
            TextView txtTotalPlayed2 = rootView.findViewById(id);
            if (txtTotalPlayed2 == null) {
                break missingId;
            }
            id = R.id.txtTotalPlayed3;
            TextView txtTotalPlayed3 = rootView.findViewById(id);
            if (txtTotalPlayed3 == null) {
                break missingId;
            }
            id = R.id.txtTotalPlayed4;
            TextView txtTotalPlayed4 = rootView.findViewById(id);
            if (txtTotalPlayed4 == null) {
                break missingId;
            }
            id = R.id.txtTotalPlayed5;
            TextView txtTotalPlayed5 = rootView.findViewById(id);
            if (txtTotalPlayed5 == null) {
                break missingId;
            }
            // The only snake_case id in this lookup sequence; the local variable and field use
            // camelCase.
            id = R.id.txt_win_ratio;
            TextView txtWinRatio = rootView.findViewById(id);
            if (txtWinRatio == null) {
                break missingId;
            }
            id = R.id.txtWonValue;
            TextView txtWonValue = rootView.findViewById(id);
            if (txtWonValue == null) {
                break missingId;
            }
            // Reached only when no lookup broke out; the cast throws ClassCastException if
            // rootView is not a CardView.
            return new DialogArcadePlayerStatsNewBinding((CardView) rootView, centerGuideline, divider, divider1,
                    divider3, divider4, imgAvatar, imgAvatarAnimBorder, imgGame, imgUserType, txtChallenge,
                    txtChallengeValue, txtClose, txtDrawValue, txtGameValue, txtGamesPlayedValue, txtHighScoreValue,
                    txtPlayerName, txtTotalPlayed, txtTotalPlayed2, txtTotalPlayed3, txtTotalPlayed4, txtTotalPlayed5,
                    txtWinRatio, txtWonValue);
        }
        // getResourceName yields the qualified form package:type/entry, so the message names the
        // missing view rather than showing its integer id.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
