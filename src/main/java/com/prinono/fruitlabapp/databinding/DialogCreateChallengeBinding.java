/*
 * Gives typed access to the 23 child views of the dialog_create_challenge layout, whose root is a
 * MaterialCardView. The children are a button, a nested ConstraintLayout, a constraint Group, a
 * RecyclerView, two spinners, three EditTexts, four ImageViews and ten TextViews. inflate builds
 * the tree, and bind resolves every child by id, in field order, into one immutable holder. Any
 * absent child stops the binding with an exception naming the first id that was not found, so a
 * caller never gets a partly filled binding.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;
import com.google.android.material.card.MaterialCardView;

public final class DialogCreateChallengeBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final Button btnCreateChallenge;

    /**
     * A ConstraintLayout nested inside the card, not the root itself; getRoot returns the
     * MaterialCardView.
     */
    @NonNull
    public final ConstraintLayout clCreateChallenge;

    @NonNull
    public final ImageView clearPlayerSearch;

    @NonNull
    public final EditText edtOpponent;

    /**
     * A ConstraintLayout Group helper; it is looked up like any view, and in ConstraintLayout a
     * Group's visibility is applied to the views it references.
     */
    @NonNull
    public final Group grpOpponent;

    @NonNull
    public final ImageView imageView59;

    @NonNull
    public final ImageView imgPipForWinInfo;

    @NonNull
    public final ImageView imgPipToChallengeInfo;

    @NonNull
    public final TextView lblOpponentError;

    @NonNull
    public final TextView lblPipsError;

    @NonNull
    public final TextView lblPipsForWinningError;

    @NonNull
    public final RecyclerView rvOpponent;

    /**
     * spinnerChallenge and spinnerGame are separate AppCompatSpinner instances with ids
     * spinner_challenge and spinner_game; the binding sets no adapter or selection on either.
     */
    @NonNull
    public final AppCompatSpinner spinnerChallenge;

    @NonNull
    public final AppCompatSpinner spinnerGame;

    @NonNull
    public final TextView textView60;

    @NonNull
    public final TextView textView61;

    @NonNull
    public final TextView textView63;

    @NonNull
    public final TextView textView64;

    @NonNull
    public final TextView textView65;

    @NonNull
    public final TextView textView66;

    @NonNull
    public final TextView tvClose;

    @NonNull
    public final EditText txtPipToChallenge;

    @NonNull
    public final EditText txtPipToWin;

    /**
     * Takes the root and the 23 children in the same order as the fields. bind is the only caller
     * and passes them in that order, so adding a view means updating the field, this signature,
     * the assignments and bind together.
     */
    private DialogCreateChallengeBinding(@NonNull MaterialCardView rootView,
            @NonNull Button btnCreateChallenge, @NonNull ConstraintLayout clCreateChallenge,
            @NonNull ImageView clearPlayerSearch, @NonNull EditText edtOpponent,
            @NonNull Group grpOpponent, @NonNull ImageView imageView59,
            @NonNull ImageView imgPipForWinInfo, @NonNull ImageView imgPipToChallengeInfo,
            @NonNull TextView lblOpponentError, @NonNull TextView lblPipsError,
            @NonNull TextView lblPipsForWinningError, @NonNull RecyclerView rvOpponent,
            @NonNull AppCompatSpinner spinnerChallenge, @NonNull AppCompatSpinner spinnerGame,
            @NonNull TextView textView60, @NonNull TextView textView61, @NonNull TextView textView63,
            @NonNull TextView textView64, @NonNull TextView textView65, @NonNull TextView textView66,
            @NonNull TextView tvClose, @NonNull EditText txtPipToChallenge,
            @NonNull EditText txtPipToWin) {
        this.rootView = rootView;
        this.btnCreateChallenge = btnCreateChallenge;
        this.clCreateChallenge = clCreateChallenge;
        this.clearPlayerSearch = clearPlayerSearch;
        this.edtOpponent = edtOpponent;
        this.grpOpponent = grpOpponent;
        this.imageView59 = imageView59;
        this.imgPipForWinInfo = imgPipForWinInfo;
        this.imgPipToChallengeInfo = imgPipToChallengeInfo;
        this.lblOpponentError = lblOpponentError;
        this.lblPipsError = lblPipsError;
        this.lblPipsForWinningError = lblPipsForWinningError;
        this.rvOpponent = rvOpponent;
        this.spinnerChallenge = spinnerChallenge;
        this.spinnerGame = spinnerGame;
        this.textView60 = textView60;
        this.textView61 = textView61;
        this.textView63 = textView63;
        this.textView64 = textView64;
        this.textView65 = textView65;
        this.textView66 = textView66;
        this.tvClose = tvClose;
        this.txtPipToChallenge = txtPipToChallenge;
        this.txtPipToWin = txtPipToWin;
    }

    @NonNull
    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCreateChallengeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the card root with no container layout params until
        // the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCreateChallengeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The call never attaches, so root is the card itself; with attachToParent true the next
        // step adds it, and parent must then be non-null.
        View root = inflater.inflate(R.layout.dialog_create_challenge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCreateChallengeBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing view can be reported.
        int id;
        // One label covers all 23 lookups: id is set just before each search, and a null result
        // breaks out with id unchanged, so the code after the block always knows which view was
        // absent.
        missingId: {
            id = R.id.btnCreateChallenge;
            Button btnCreateChallenge = rootView.findViewById(id);
            if (btnCreateChallenge == null) {
                break missingId;
            }

            // Layout ids written in snake case, such as cl_create_challenge, back camel-case
            // fields, so a failure message shows the layout's id name rather than the field name.
            id = R.id.cl_create_challenge;
            ConstraintLayout clCreateChallenge = rootView.findViewById(id);
            if (clCreateChallenge == null) {
                break missingId;
            }

            id = R.id.clearPlayerSearch;
            ImageView clearPlayerSearch = rootView.findViewById(id);
            if (clearPlayerSearch == null) {
                break missingId;
            }

            id = R.id.edtOpponent;
            EditText edtOpponent = rootView.findViewById(id);
            if (edtOpponent == null) {
                break missingId;
            }

            // A Group is found by id like any view; if it is absent, the binding fails the same
            // way as for a visible widget.
            id = R.id.grpOpponent;
            Group grpOpponent = rootView.findViewById(id);
            if (grpOpponent == null) {
                break missingId;
            }

            id = R.id.imageView59;
            ImageView imageView59 = rootView.findViewById(id);
            if (imageView59 == null) {
                break missingId;
            }

            id = R.id.imgPipForWinInfo;
            ImageView imgPipForWinInfo = rootView.findViewById(id);
            if (imgPipForWinInfo == null) {
                break missingId;
            }

            id = R.id.imgPipToChallengeInfo;
            ImageView imgPipToChallengeInfo = rootView.findViewById(id);
            if (imgPipToChallengeInfo == null) {
                break missingId;
            }

            id = R.id.lbl_opponent_error;
            TextView lblOpponentError = rootView.findViewById(id);
            if (lblOpponentError == null) {
                break missingId;
            }

            id = R.id.lbl_pips_error;
            TextView lblPipsError = rootView.findViewById(id);
            if (lblPipsError == null) {
                break missingId;
            }

            id = R.id.lbl_pips_for_winning_error;
            TextView lblPipsForWinningError = rootView.findViewById(id);
            if (lblPipsForWinningError == null) {
                break missingId;
            }

            // The binding gives rvOpponent no adapter or layout manager; callers must supply both
            // before it shows any rows.
            id = R.id.rvOpponent;
            RecyclerView rvOpponent = rootView.findViewById(id);
            if (rvOpponent == null) {
                break missingId;
            }

            id = R.id.spinner_challenge;
            AppCompatSpinner spinnerChallenge = rootView.findViewById(id);
            if (spinnerChallenge == null) {
                break missingId;
            }

            id = R.id.spinner_game;
            AppCompatSpinner spinnerGame = rootView.findViewById(id);
            if (spinnerGame == null) {
                break missingId;
            }

            // The labels are searched in the order textView60, 61, 63, 64, 65, 66; if textView63
            // and textView65 were both missing, the search stops at textView63 and that is the
            // only name reported.
            id = R.id.textView60;
            TextView textView60 = rootView.findViewById(id);
            if (textView60 == null) {
                break missingId;
            }

            id = R.id.textView61;
            TextView textView61 = rootView.findViewById(id);
            if (textView61 == null) {
                break missingId;
            }

            id = R.id.textView63;
            TextView textView63 = rootView.findViewById(id);
            if (textView63 == null) {
                break missingId;
            }

            id = R.id.textView64;
            TextView textView64 = rootView.findViewById(id);
            if (textView64 == null) {
                break missingId;
            }

            id = R.id.textView65;
            TextView textView65 = rootView.findViewById(id);
            if (textView65 == null) {
                break missingId;
            }

            id = R.id.textView66;
            TextView textView66 = rootView.findViewById(id);
            if (textView66 == null) {
                break missingId;
            }

            id = R.id.tv_close;
            TextView tvClose = rootView.findViewById(id);
            if (tvClose == null) {
                break missingId;
            }

            id = R.id.txtPipToChallenge;
            EditText txtPipToChallenge = rootView.findViewById(id);
            if (txtPipToChallenge == null) {
                break missingId;
            }

            id = R.id.txtPipToWin;
            EditText txtPipToWin = rootView.findViewById(id);
            if (txtPipToWin == null) {
                break missingId;
            }

            // Reached only after all 23 lookups returned non-null views; the root is cast to
            // MaterialCardView, so a layout whose root element is another type throws
            // ClassCastException here.
            return new DialogCreateChallengeBinding((MaterialCardView) rootView, btnCreateChallenge,
                    clCreateChallenge, clearPlayerSearch, edtOpponent, grpOpponent, imageView59,
                    imgPipForWinInfo, imgPipToChallengeInfo, lblOpponentError, lblPipsError,
                    lblPipsForWinningError, rvOpponent, spinnerChallenge, spinnerGame, textView60,
                    textView61, textView63, textView64, textView65, textView66, tvClose,
                    txtPipToChallenge, txtPipToWin);
        }
        // Resolves the failing id to its full resource name; for the case above, that is the entry
        // textView63 with its package and id type prefixed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
