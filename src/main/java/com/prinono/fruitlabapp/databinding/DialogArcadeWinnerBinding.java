/*
 * Holds typed references to the views of the dialog_arcade_winner layout: a CardView root, a
 * Guideline, a divider, four ImageViews, five ShapeableImageViews and five TextViews. inflate
 * builds the tree and optionally attaches it to a parent. Whether or not a caller inflated the
 * tree itself, bind checks sixteen ids in a fixed order and either constructs the binding or
 * throws for the first missing one. Each instance holds only these final references to a single
 * tree.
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

public final class DialogArcadeWinnerBinding implements ViewBinding {
    /**
     * Private and reachable through getRoot; bind casts the given view to CardView, so the
     * layout's top element must be one.
     */
    @NonNull
    private final CardView rootView;

    /**
     * Read from R.id.centerLine, a different id from the centerGuideline used by the player stats
     * bindings.
     */
    @NonNull
    public final Guideline centerLine;

    @NonNull
    public final View divider2;

    @NonNull
    public final ImageView imageView50;

    @NonNull
    public final ImageView imageView51;

    @NonNull
    public final ImageView imgAnimatedBg;

    @NonNull
    public final ShapeableImageView imgChallenger1;

    @NonNull
    public final ShapeableImageView imgChallenger1Border;

    @NonNull
    public final ShapeableImageView imgChallenger2;

    /**
     * Unlike imgChallenger1Border, the B here is lowercase, in both the field and the R.id
     * constant it is read from.
     */
    @NonNull
    public final ShapeableImageView imgChallenger2border;

    @NonNull
    public final ShapeableImageView imgGame;

    @NonNull
    public final TextView textView73;

    @NonNull
    public final TextView textView81;

    @NonNull
    public final TextView tvClose;

    @NonNull
    public final TextView txtGameValue2;

    @NonNull
    public final TextView txtPipWon;

    /**
     * Typed as ImageView despite the txt prefix, so TextView methods such as setText are not
     * available on it.
     */
    @NonNull
    public final ImageView txtVS;

    /**
     * Private, so instances come only from bind once every view has been found; it only stores the
     * references.
     */
    private DialogArcadeWinnerBinding(@NonNull CardView rootView, @NonNull Guideline centerLine,
            @NonNull View divider2, @NonNull ImageView imageView50,
            @NonNull ImageView imageView51, @NonNull ImageView imgAnimatedBg,
            @NonNull ShapeableImageView imgChallenger1, @NonNull ShapeableImageView imgChallenger1Border,
            @NonNull ShapeableImageView imgChallenger2, @NonNull ShapeableImageView imgChallenger2border,
            @NonNull ShapeableImageView imgGame, @NonNull TextView textView73,
            @NonNull TextView textView81, @NonNull TextView tvClose,
            @NonNull TextView txtGameValue2, @NonNull TextView txtPipWon,
            @NonNull ImageView txtVS) {
        this.rootView = rootView;
        this.centerLine = centerLine;
        this.divider2 = divider2;
        this.imageView50 = imageView50;
        this.imageView51 = imageView51;
        this.imgAnimatedBg = imgAnimatedBg;
        this.imgChallenger1 = imgChallenger1;
        this.imgChallenger1Border = imgChallenger1Border;
        this.imgChallenger2 = imgChallenger2;
        this.imgChallenger2border = imgChallenger2border;
        this.imgGame = imgGame;
        this.textView73 = textView73;
        this.textView81 = textView81;
        this.tvClose = tvClose;
        this.txtGameValue2 = txtGameValue2;
        this.txtPipWon = txtPipWon;
        this.txtVS = txtVS;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        // Returns the top view that callers show; every public field was found within this tree.
        return rootView;
    }

    @NonNull
    public static DialogArcadeWinnerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent no container LayoutParams are created, so the root's layout
        // attributes take effect only when a caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogArcadeWinnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so that root is the layout's own top view; the parent, when
        // given, still shapes its LayoutParams before the separate addView below.
        View root = inflater.inflate(R.layout.dialog_arcade_winner, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent, because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Succeeds only when all sixteen ids resolve; the first absent one ends the labelled block
     * with id holding its value. Example: if only txtVS is missing, fifteen lookups succeed, id
     * equals R.id.txtVS at the break, and the exception names that resource.
     */
    @NonNull
    public static DialogArcadeWinnerBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so its value survives the break and reaches the
        // error path.
        int id;
        // Each lookup records its id so a missing view can be named in the exception
        missingId: {
            id = R.id.centerLine;
            Guideline centerLine = rootView.findViewById(id);
            if (centerLine == null) {
                break missingId;
            }
            id = R.id.divider2;
            View divider2 = rootView.findViewById(id);
            if (divider2 == null) {
                break missingId;
            }
            id = R.id.imageView50;
            ImageView imageView50 = rootView.findViewById(id);
            if (imageView50 == null) {
                break missingId;
            }
            id = R.id.imageView51;
            ImageView imageView51 = rootView.findViewById(id);
            if (imageView51 == null) {
                break missingId;
            }
            id = R.id.imgAnimatedBg;
            ImageView imgAnimatedBg = rootView.findViewById(id);
            if (imgAnimatedBg == null) {
                break missingId;
            }
            id = R.id.imgChallenger1;
            ShapeableImageView imgChallenger1 = rootView.findViewById(id);
            if (imgChallenger1 == null) {
                break missingId;
            }
            id = R.id.imgChallenger1Border;
            ShapeableImageView imgChallenger1Border = rootView.findViewById(id);
            if (imgChallenger1Border == null) {
                break missingId;
            }
            id = R.id.imgChallenger2;
            ShapeableImageView imgChallenger2 = rootView.findViewById(id);
            if (imgChallenger2 == null) {
                break missingId;
            }
            id = R.id.imgChallenger2border;
            ShapeableImageView imgChallenger2border = rootView.findViewById(id);
            if (imgChallenger2border == null) {
                break missingId;
            }
            id = R.id.imgGame;
            ShapeableImageView imgGame = rootView.findViewById(id);
            if (imgGame == null) {
                break missingId;
            }
            id = R.id.textView73;
            TextView textView73 = rootView.findViewById(id);
            if (textView73 == null) {
                break missingId;
            }
            id = R.id.textView81;
            TextView textView81 = rootView.findViewById(id);
            if (textView81 == null) {
                break missingId;
            }
            id = R.id.tvClose;
            TextView tvClose = rootView.findViewById(id);
            if (tvClose == null) {
                break missingId;
            }
            id = R.id.txtGameValue2;
            TextView txtGameValue2 = rootView.findViewById(id);
            if (txtGameValue2 == null) {
                break missingId;
            }
            id = R.id.txtPipWon;
            TextView txtPipWon = rootView.findViewById(id);
            if (txtPipWon == null) {
                break missingId;
            }
            id = R.id.txtVS;
            ImageView txtVS = rootView.findViewById(id);
            if (txtVS == null) {
                break missingId;
            }
            // Reached only when no lookup broke out; the cast throws ClassCastException if
            // rootView is not a CardView.
            return new DialogArcadeWinnerBinding((CardView) rootView, centerLine, divider2, imageView50, imageView51,
                    imgAnimatedBg, imgChallenger1, imgChallenger1Border, imgChallenger2, imgChallenger2border,
                    imgGame, textView73, textView81, tvClose, txtGameValue2, txtPipWon, txtVS);
        }
        // getResourceName returns the package:type/entry form, giving the message a readable id
        // name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
