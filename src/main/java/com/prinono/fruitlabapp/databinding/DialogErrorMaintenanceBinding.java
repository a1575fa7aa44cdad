/*
 * Gives typed access to a button and two text views of the dialog_error_maintenance layout, whose
 * root is a ConstraintLayout. inflate builds the views from the layout, and bind resolves the
 * three children by id into an immutable holder. If any one is absent, bind throws with the
 * missing id's resource name.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class DialogErrorMaintenanceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnRetryAgain;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private: bind calls it only once all three views are found, which keeps every field
     * non-null.
     */
    private DialogErrorMaintenanceBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnRetryAgain, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnRetryAgain = btnRetryAgain;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogErrorMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogErrorMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, provides layout params for the root only; attachment is left to
        // the addView below so bind gets the layout root.
        View root = inflater.inflate(R.layout.dialog_error_maintenance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogErrorMaintenanceBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing view can be reported.
        int id;
        missingId: {
            id = R.id.btnRetryAgain;
            Button btnRetryAgain = rootView.findViewById(id);
            if (btnRetryAgain == null) {
                break missingId;
            }

            // The layout ids tv_message and tv_title back the fields tvMessage and tvTitle, so an
            // error for either shows the snake-case id name.
            id = R.id.tv_message;
            TextView tvMessage = rootView.findViewById(id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Cast to ConstraintLayout to match getRoot; another root element type throws
            // ClassCastException here.
            return new DialogErrorMaintenanceBinding((ConstraintLayout) rootView, btnRetryAgain,
                    tvMessage, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
