/*
 * Gives typed access to the video_post_detail_page_exo_controls_new layout. It exposes the same
 * eight ids and view types as VideoPostDetailPageExoControlsBinding, so this layout must define
 * all eight as well. bind finds them in a fixed order under the root and returns a binding with
 * every field set, or stops at the first absent id and throws a NullPointerException naming it.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;
import com.google.android.exoplayer2.ui.DefaultTimeBar;

/**
 * Fields are final and assigned once by the private constructor, reached only through bind.
 */
public final class VideoPostDetailPageExoControlsNewBinding implements ViewBinding {
    /**
     * The root view for this ViewBinding
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView exoDuration;
    @NonNull
    public final ImageView exoPause;
    @NonNull
    public final ImageView exoPlay;
    @NonNull
    public final TextView exoPosition;
    @NonNull
    public final DefaultTimeBar exoProgress;
    @NonNull
    public final ImageView exoRe;
    @NonNull
    public final ImageView imgFullScreen;
    @NonNull
    public final TextView txtDivider;

    private VideoPostDetailPageExoControlsNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView exoDuration, @NonNull ImageView exoPause, @NonNull ImageView exoPlay,
            @NonNull TextView exoPosition, @NonNull DefaultTimeBar exoProgress,
            @NonNull ImageView exoRe, @NonNull ImageView imgFullScreen,
            @NonNull TextView txtDivider) {
        this.rootView = rootView;
        this.exoDuration = exoDuration;
        this.exoPause = exoPause;
        this.exoPlay = exoPlay;
        this.exoPosition = exoPosition;
        this.exoProgress = exoProgress;
        this.exoRe = exoRe;
        this.imgFullScreen = imgFullScreen;
        this.txtDivider = txtDivider;
    }

    /**
     * Hands back the ConstraintLayout that bind cast and stored.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the root keeps no layout parameters from a
     * container.
     */
    @NonNull
    public static VideoPostDetailPageExoControlsNewBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates unattached and adds the view by hand afterwards; asking to attach while
     * passing a null parent throws at addView.
     */
    @NonNull
    public static VideoPostDetailPageExoControlsNewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.video_post_detail_page_exo_controls_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups search the whole subtree under rootView, exo_duration first and txtDivider last. A
     * wrong view type at any id fails on assignment, and a non-ConstraintLayout root fails on the
     * final cast.
     */
    @NonNull
    public static VideoPostDetailPageExoControlsNewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.exo_duration;
            TextView exoDuration = rootView.findViewById(id);
            if (exoDuration == null) {
                break missingId;
            }

            id = R.id.exo_pause;
            ImageView exoPause = rootView.findViewById(id);
            if (exoPause == null) {
                break missingId;
            }

            id = R.id.exo_play;
            ImageView exoPlay = rootView.findViewById(id);
            if (exoPlay == null) {
                break missingId;
            }

            id = R.id.exo_position;
            TextView exoPosition = rootView.findViewById(id);
            if (exoPosition == null) {
                break missingId;
            }

            id = R.id.exo_progress;
            DefaultTimeBar exoProgress = rootView.findViewById(id);
            if (exoProgress == null) {
                break missingId;
            }

            id = R.id.exo_re;
            ImageView exoRe = rootView.findViewById(id);
            if (exoRe == null) {
                break missingId;
            }

            id = R.id.imgFullScreen;
            ImageView imgFullScreen = rootView.findViewById(id);
            if (imgFullScreen == null) {
                break missingId;
            }

            id = R.id.txtDivider;
            TextView txtDivider = rootView.findViewById(id);
            if (txtDivider == null) {
                break missingId;
            }

            return new VideoPostDetailPageExoControlsNewBinding((ConstraintLayout) rootView,
                    exoDuration, exoPause, exoPlay, exoPosition, exoProgress, exoRe, imgFullScreen,
                    txtDivider);
        }
        // Resolving the id to its resource name keeps the message readable; for example, an absent
        // time bar is reported by the name of its exo_progress resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
