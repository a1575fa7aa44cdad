/*
 * Wraps the video_post_exo_controls layout and exposes only its root. bind does no child lookups;
 * it checks the root for null and casts it to ConstraintLayout.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class VideoPostExoControlsBinding implements ViewBinding {
    /**
     * The root view for this ViewBinding
     */
    @NonNull
    private final ConstraintLayout rootView;

    private VideoPostExoControlsBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoPostExoControlsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoPostExoControlsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand when attaching is requested; a true flag with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.video_post_exo_controls, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoPostExoControlsBinding bind(@NonNull View rootView) {
        // With no child lookups to fail first, this explicit check is what rejects a null root,
        // with a NullPointerException naming the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new VideoPostExoControlsBinding((ConstraintLayout) rootView);
    }
}
