/*
 * Gives typed access to the btnAgree button and five text views of the dialog_community_rules
 * layout, whose root is a LinearLayout. inflate produces the view tree, and bind looks each child
 * up by id in a fixed order. It builds the binding only when all six are present and otherwise
 * throws with the resource name of the first one missing.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

/**
 * Instances hold references only; they add no listeners or text, which is left to the code that
 * shows the layout.
 */
public final class DialogCommunityRulesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnAgree;

    @NonNull
    public final TextView txtARSE;

    @NonNull
    public final TextView txtCADS;

    @NonNull
    public final TextView txtPADS;

    @NonNull
    public final TextView txtPipology;

    @NonNull
    public final TextView txtPiponomics;

    private DialogCommunityRulesBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgree,
            @NonNull TextView txtARSE, @NonNull TextView txtCADS, @NonNull TextView txtPADS,
            @NonNull TextView txtPipology, @NonNull TextView txtPiponomics) {
        this.rootView = rootView;
        this.btnAgree = btnAgree;
        this.txtARSE = txtARSE;
        this.txtCADS = txtCADS;
        this.txtPADS = txtPADS;
        this.txtPipology = txtPipology;
        this.txtPiponomics = txtPiponomics;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCommunityRulesBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment; the caller then uses getRoot()
        // as the view to show.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommunityRulesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the root's layout params; attaching is done
        // separately below so that bind always receives the layout root rather than the parent.
        View root = inflater.inflate(R.layout.dialog_community_rules, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommunityRulesBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing view can be reported.
        int id;
        // The searches run in the order btnAgree, txtARSE, txtCADS, txtPADS, txtPipology,
        // txtPiponomics; the first null stops the search, so if both txtCADS and txtPipology were
        // missing only txtCADS would be reported.
        missingId: {
            id = R.id.btnAgree;
            Button btnAgree = rootView.findViewById(id);
            if (btnAgree == null) {
                break missingId;
            }

            id = R.id.txtARSE;
            TextView txtARSE = rootView.findViewById(id);
            if (txtARSE == null) {
                break missingId;
            }

            id = R.id.txtCADS;
            TextView txtCADS = rootView.findViewById(id);
            if (txtCADS == null) {
                break missingId;
            }

            id = R.id.txtPADS;
            TextView txtPADS = rootView.findViewById(id);
            if (txtPADS == null) {
                break missingId;
            }

            id = R.id.txtPipology;
            TextView txtPipology = rootView.findViewById(id);
            if (txtPipology == null) {
                break missingId;
            }

            id = R.id.txtPiponomics;
            TextView txtPiponomics = rootView.findViewById(id);
            if (txtPiponomics == null) {
                break missingId;
            }

            // The root is cast to LinearLayout to match getRoot's return type; a layout with
            // another root element fails here with ClassCastException.
            return new DialogCommunityRulesBinding((LinearLayout) rootView, btnAgree, txtARSE,
                    txtCADS, txtPADS, txtPipology, txtPiponomics);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
