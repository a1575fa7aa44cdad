/*
 * Gives typed access to the single RecyclerView of the dialog_channels layout, with a
 * ConstraintLayout as the root the binding exposes. inflate builds the views, and bind finds the
 * list by id, returning a binding or throwing with the id's resource name when the layout has no
 * such view.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class DialogChannelsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvChannel;

    private DialogChannelsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvChannel) {
        this.rootView = rootView;
        this.rvChannel = rvChannel;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChannelsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChannelsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the returned view is the layout root that bind casts; attaching,
        // when asked, happens on the next line and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_channels, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChannelsBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing view can be reported.
        int id;
        missingId: {
            id = R.id.rvChannel;
            RecyclerView rvChannel = rootView.findViewById(id);
            if (rvChannel == null) {
                break missingId;
            }

            // Only reached with a non-null rvChannel; the root must be a ConstraintLayout for this
            // cast to succeed.
            return new DialogChannelsBinding((ConstraintLayout) rootView, rvChannel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
