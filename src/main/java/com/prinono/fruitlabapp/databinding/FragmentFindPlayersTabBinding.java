/*
 * Wraps R.layout.fragment_find_players_tab and its three required views: an ImageView, an EditText
 * and a RecyclerView. inflate builds the layout and passes it to bind, which constructs the object
 * only when all three are found under the root.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class FragmentFindPlayersTabBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView clearSearch;

    @NonNull
    public final EditText editSearch;

    @NonNull
    public final RecyclerView rvFindPlayers;

    /**
     * Only bind calls this, so all three fields are always non-null.
     */
    private FragmentFindPlayersTabBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView clearSearch, @NonNull EditText editSearch,
            @NonNull RecyclerView rvFindPlayers) {
        this.rootView = rootView;
        this.clearSearch = clearSearch;
        this.editSearch = editSearch;
        this.rvFindPlayers = rvFindPlayers;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFindPlayersTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches by itself, so the inflater returns the layout root; attaching
     * happens only through addView when the flag is true, and then parent must be non-null.
     */
    @NonNull
    public static FragmentFindPlayersTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_find_players_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout, or the cast in the return throws ClassCastException
     * after all three lookups succeed.
     */
    @NonNull
    public static FragmentFindPlayersTabBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out with its id.
        int id;
        // The block ends normally only through its return, so what follows runs only after a
        // break.
        missingId: {
            id = R.id.clearSearch;
            ImageView clearSearch = rootView.findViewById(id);
            if (clearSearch == null) {
                break missingId;
            }

            id = R.id.editSearch;
            EditText editSearch = rootView.findViewById(id);
            if (editSearch == null) {
                break missingId;
            }

            id = R.id.rvFindPlayers;
            RecyclerView rvFindPlayers = rootView.findViewById(id);
            if (rvFindPlayers == null) {
                break missingId;
            }

            return new FragmentFindPlayersTabBinding((ConstraintLayout) rootView, clearSearch,
                    editSearch, rvFindPlayers);
        }
        // Names only the first missing view checked, e.g.
        // "com.prinono.fruitlabapp:id/rvFindPlayers" when both earlier lookups succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown at bind time, so a layout missing any of the three ids never yields an instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
