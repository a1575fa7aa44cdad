/*
 * Gives typed access to the eight child views of the dialog_challenge_created_success layout: a
 * button, an image, four text views and two plain views. inflate turns the layout into views, and
 * bind collects the children by id into one immutable holder whose fields are all non-null. A
 * layout lacking any of them fails fast in bind with the missing id's resource name.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class DialogChallengeCreatedSuccessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnViewMyChallenge;

    @NonNull
    public final ImageView imageView61;

    @NonNull
    public final View line2;

    @NonNull
    public final TextView textView67;

    @NonNull
    public final TextView textView68;

    @NonNull
    public final TextView textView69;

    @NonNull
    public final TextView tvClose;

    @NonNull
    public final View view7;

    /**
     * Private so that only bind creates instances, and only once every lookup has succeeded, which
     * is what lets every public field be marked non-null.
     */
    private DialogChallengeCreatedSuccessBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnViewMyChallenge, @NonNull ImageView imageView61, @NonNull View line2,
            @NonNull TextView textView67, @NonNull TextView textView68, @NonNull TextView textView69,
            @NonNull TextView tvClose, @NonNull View view7) {
        this.rootView = rootView;
        this.btnViewMyChallenge = btnViewMyChallenge;
        this.imageView61 = imageView61;
        this.line2 = line2;
        this.textView67 = textView67;
        this.textView68 = textView68;
        this.textView69 = textView69;
        this.tvClose = tvClose;
        this.view7 = view7;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChallengeCreatedSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // unattached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChallengeCreatedSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_challenge_created_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChallengeCreatedSuccessBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing view can be reported.
        int id;
        // Each lookup stores its id before searching, so a null result breaks out with id still
        // naming that view. If textView68 were absent, the first four checks pass, id is left at
        // R.id.textView68, the views after it are never searched, and the message below reports
        // that name.
        missingId: {
            id = R.id.btnViewMyChallenge;
            Button btnViewMyChallenge = rootView.findViewById(id);
            if (btnViewMyChallenge == null) {
                break missingId;
            }

            id = R.id.imageView61;
            ImageView imageView61 = rootView.findViewById(id);
            if (imageView61 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = rootView.findViewById(id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.textView67;
            TextView textView67 = rootView.findViewById(id);
            if (textView67 == null) {
                break missingId;
            }

            id = R.id.textView68;
            TextView textView68 = rootView.findViewById(id);
            if (textView68 == null) {
                break missingId;
            }

            id = R.id.textView69;
            TextView textView69 = rootView.findViewById(id);
            if (textView69 == null) {
                break missingId;
            }

            id = R.id.tvClose;
            TextView tvClose = rootView.findViewById(id);
            if (tvClose == null) {
                break missingId;
            }

            id = R.id.view7;
            View view7 = rootView.findViewById(id);
            if (view7 == null) {
                break missingId;
            }

            // Reached only when all eight lookups found a view; the cast requires the layout's
            // root element to be a ConstraintLayout, otherwise a ClassCastException is thrown
            // here.
            return new DialogChallengeCreatedSuccessBinding((ConstraintLayout) rootView,
                    btnViewMyChallenge, imageView61, line2, textView67, textView68, textView69,
                    tvClose, view7);
        }
        // getResourceName turns the numeric id into its package:type/entry name so the exception
        // text is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
