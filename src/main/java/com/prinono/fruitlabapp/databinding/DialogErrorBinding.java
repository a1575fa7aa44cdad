/*
 * Gives typed access to a button and two text views of the dialog_error layout, whose root is a
 * CardView. inflate builds the tree from that layout, and bind finds the three children by id. It
 * returns a binding that holds them, or throws with the name of the first id not found.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class DialogErrorBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Button btnAgree;

    @NonNull
    public final TextView txtMsg;

    @NonNull
    public final TextView txtTitle;

    private DialogErrorBinding(@NonNull CardView rootView, @NonNull Button btnAgree,
            @NonNull TextView txtMsg, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.btnAgree = btnAgree;
        this.txtMsg = txtMsg;
        this.txtTitle = txtTitle;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false so that the layout root comes back for bind to cast; the manual
        // addView below performs the attach when requested and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogErrorBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing view can be reported.
        int id;
        // Lookups go btnAgree, then txtMsg, then txtTitle; a missing txtMsg stops the search
        // before txtTitle is looked up, and the message names txtMsg.
        missingId: {
            id = R.id.btnAgree;
            Button btnAgree = rootView.findViewById(id);
            if (btnAgree == null) {
                break missingId;
            }

            id = R.id.txtMsg;
            TextView txtMsg = rootView.findViewById(id);
            if (txtMsg == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = rootView.findViewById(id);
            if (txtTitle == null) {
                break missingId;
            }

            // The root must be a CardView for this cast, matching what getRoot returns.
            return new DialogErrorBinding((CardView) rootView, btnAgree, txtMsg, txtTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
