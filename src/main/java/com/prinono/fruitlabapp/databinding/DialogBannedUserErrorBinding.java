/*
 * Gives typed access to the button and message text of the dialog_banned_user_error layout. Either
 * inflate overload builds the view tree from that layout and passes its root to bind. bind finds
 * each required child by id and returns a binding holding all of them, or throws naming the first
 * id it could not find. Callers show getRoot() and reach the children through the public fields.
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

public final class DialogBannedUserErrorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnBackToHome;

    @NonNull
    public final TextView msgTxt;

    private DialogBannedUserErrorBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBackToHome,
            @NonNull TextView msgTxt) {
        this.rootView = rootView;
        this.btnBackToHome = btnBackToHome;
        this.msgTxt = msgTxt;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBannedUserErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBannedUserErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the inflater returns the layout's own root rather than
        // the parent; bind needs that root to search under and to cast, and attaching is done by
        // hand just below. The parent still supplies layout params for the root. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_banned_user_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBannedUserErrorBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing view can be reported.
        int id;
        missingId: {
            id = R.id.btnBackToHome;
            Button btnBackToHome = rootView.findViewById(id);
            if (btnBackToHome == null) {
                break missingId;
            }

            id = R.id.msg_txt;
            TextView msgTxt = rootView.findViewById(id);
            if (msgTxt == null) {
                break missingId;
            }

            return new DialogBannedUserErrorBinding((ConstraintLayout) rootView, btnBackToHome,
                    msgTxt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
