/*
 * Holds typed references to the views of the today_heroes_fragment layout after finding each one
 * by id. Both inflate overloads lead into bind. bind looks the views up in a fixed order and
 * builds the binding only if every one is present; the first absent id ends the search with a
 * NullPointerException naming that id. txtNoData is an included layout, so its root view is
 * wrapped in its own ArcadeNoDataFoundLayoutBinding rather than stored as a plain view.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Every field is final and set only by the private constructor, which bind alone calls, so the
 * references never change after binding.
 */
public final class TodayHeroesFragmentBinding implements ViewBinding {
    /**
     * The root view for this ViewBinding
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Guideline guideline10;
    @NonNull
    public final Guideline guideline6;
    @NonNull
    public final ShapeableImageView imgGame;
    @NonNull
    public final ImageView imgRefresh;
    @NonNull
    public final View line1;
    @NonNull
    public final RecyclerView rvTodayHeroes;
    @NonNull
    public final TextView textView41;
    @NonNull
    public final TextView textView43;
    @NonNull
    public final TextView textView44;
    @NonNull
    public final TextView textView45;
    @NonNull
    public final TextView txtGameName;
    /**
     * Include
     */
    @NonNull
    public final ArcadeNoDataFoundLayoutBinding txtNoData;
    @NonNull
    public final TextView txtUserName;

    private TodayHeroesFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guideline10, @NonNull Guideline guideline6,
            @NonNull ShapeableImageView imgGame, @NonNull ImageView imgRefresh,
            @NonNull View line1, @NonNull RecyclerView rvTodayHeroes,
            @NonNull TextView textView41, @NonNull TextView textView43, @NonNull TextView textView44,
            @NonNull TextView textView45, @NonNull TextView txtGameName,
            @NonNull ArcadeNoDataFoundLayoutBinding txtNoData, @NonNull TextView txtUserName) {
        this.rootView = rootView;
        this.guideline10 = guideline10;
        this.guideline6 = guideline6;
        this.imgGame = imgGame;
        this.imgRefresh = imgRefresh;
        this.line1 = line1;
        this.rvTodayHeroes = rvTodayHeroes;
        this.textView41 = textView41;
        this.textView43 = textView43;
        this.textView44 = textView44;
        this.textView45 = textView45;
        this.txtGameName = txtGameName;
        this.txtNoData = txtNoData;
        this.txtUserName = txtUserName;
    }

    /**
     * Returns the same root that bind received, typed as ConstraintLayout because bind casts it to
     * that type.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root's layout_ attributes are not resolved against any container
     * and the view is returned detached.
     */
    @NonNull
    public static TodayHeroesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates without attaching, and the parent only supplies layout parameters;
     * attachment happens through addView. Passing true with a null parent throws a
     * NullPointerException at addView.
     */
    @NonNull
    public static TodayHeroesFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.today_heroes_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup uses findViewById on the root, so a view may sit at any depth below it. The root
     * itself must be a ConstraintLayout, or the final cast throws.
     */
    @NonNull
    public static TodayHeroesFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.guideline10;
            Guideline guideline10 = rootView.findViewById(id);
            if (guideline10 == null) {
                break missingId;
            }

            id = R.id.guideline6;
            Guideline guideline6 = rootView.findViewById(id);
            if (guideline6 == null) {
                break missingId;
            }

            id = R.id.imgGame;
            ShapeableImageView imgGame = rootView.findViewById(id);
            if (imgGame == null) {
                break missingId;
            }

            id = R.id.imgRefresh;
            ImageView imgRefresh = rootView.findViewById(id);
            if (imgRefresh == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = rootView.findViewById(id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.rvTodayHeroes;
            RecyclerView rvTodayHeroes = rootView.findViewById(id);
            if (rvTodayHeroes == null) {
                break missingId;
            }

            id = R.id.textView41;
            TextView textView41 = rootView.findViewById(id);
            if (textView41 == null) {
                break missingId;
            }

            id = R.id.textView43;
            TextView textView43 = rootView.findViewById(id);
            if (textView43 == null) {
                break missingId;
            }

            id = R.id.textView44;
            TextView textView44 = rootView.findViewById(id);
            if (textView44 == null) {
                break missingId;
            }

            id = R.id.textView45;
            TextView textView45 = rootView.findViewById(id);
            if (textView45 == null) {
                break missingId;
            }

            id = R.id.txtGameName;
            TextView txtGameName = rootView.findViewById(id);
            if (txtGameName == null) {
                break missingId;
            }

            id = R.id.txtNoData;
            View txtNoData = rootView.findViewById(id);
            if (txtNoData == null) {
                break missingId;
            }
            // The include's root is bound here, inside the block, so a view missing from the
            // included layout fails in that bind call before txtUserName is checked.
            ArcadeNoDataFoundLayoutBinding binding_txtNoData = ArcadeNoDataFoundLayoutBinding.bind(txtNoData);

            id = R.id.txtUserName;
            TextView txtUserName = rootView.findViewById(id);
            if (txtUserName == null) {
                break missingId;
            }

            return new TodayHeroesFragmentBinding((ConstraintLayout) rootView, guideline10,
                    guideline6, imgGame, imgRefresh, line1, rvTodayHeroes, textView41, textView43,
                    textView44, textView45, txtGameName, binding_txtNoData, txtUserName);
        }
        // getResourceName turns the int id into its package:type/entry name, so a missing
        // rvTodayHeroes is reported by its resource name rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
