/*
 * Gives typed references to the views of the arcade leaderboard layout, built from
 * R.layout.fragment_arcade_leaderboard by inflate, or from an existing tree by bind. bind resolves
 * each ID beneath a SwipeRefreshLayout root in a fixed order and wraps the included no-data layout
 * in its own ArcadeNoDataFoundLayoutBinding. It stops with a NullPointerException naming the first
 * ID it cannot find. All fields are final and set once in the private constructor, and getRoot
 * returns the same SwipeRefreshLayout that is also exposed as swipeRefresh.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentArcadeLeaderboardBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    /**
     * group2nd, group3rd and groupTop3 are ConstraintLayout Groups. They draw nothing themselves
     * but reference other views by ID, and bind requires each one to be present.
     */
    @NonNull
    public final Group group2nd;

    @NonNull
    public final Group group3rd;

    @NonNull
    public final Group groupTop3;

    @NonNull
    public final ConstraintLayout header;

    @NonNull
    public final View hrzLine1;

    @NonNull
    public final ImageButton imgBtnBack;

    @NonNull
    public final ImageView imgFilter;

    @NonNull
    public final ShapeableImageView imgRank1;

    @NonNull
    public final ShapeableImageView imgRank2;

    @NonNull
    public final ShapeableImageView imgRank3;

    /**
     * This field is a second binding object over the included layout, not a View, so the included
     * layout's views are reached through it.
     */
    @NonNull
    public final ArcadeNoDataFoundLayoutBinding layoutNoDataFound;

    @NonNull
    public final RecyclerView rvArcadeLeaderBoard;

    /**
     * This is the same object as rootView. bind takes it from the root itself rather than by ID
     * lookup, so getRoot() and this field always refer to one SwipeRefreshLayout.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView textTopCount;

    @NonNull
    public final TextView txt1stName;

    @NonNull
    public final TextView txt2ndName;

    @NonNull
    public final TextView txt3rdName;

    @NonNull
    public final TextView txtCategoryPracticeHeader;

    @NonNull
    public final TextView txtGame;

    @NonNull
    public final TextView txtGameValue;

    @NonNull
    public final TextView txtRank;

    @NonNull
    public final TextView txtRank2;

    @NonNull
    public final TextView txtRank3;

    @NonNull
    public final TextView txtWinLoss1;

    @NonNull
    public final TextView txtWinLoss2;

    @NonNull
    public final TextView txtWinLoss3;

    /**
     * The constructor receives the nested binding rather than the raw included view for
     * layoutNoDataFound. It performs no checks and relies on bind for them.
     */
    private FragmentArcadeLeaderboardBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull Group group2nd, @NonNull Group group3rd, @NonNull Group groupTop3,
            @NonNull ConstraintLayout header, @NonNull View hrzLine1, @NonNull ImageButton imgBtnBack,
            @NonNull ImageView imgFilter, @NonNull ShapeableImageView imgRank1,
            @NonNull ShapeableImageView imgRank2, @NonNull ShapeableImageView imgRank3,
            @NonNull ArcadeNoDataFoundLayoutBinding layoutNoDataFound,
            @NonNull RecyclerView rvArcadeLeaderBoard, @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull TextView textTopCount, @NonNull TextView txt1stName,
            @NonNull TextView txt2ndName, @NonNull TextView txt3rdName,
            @NonNull TextView txtCategoryPracticeHeader, @NonNull TextView txtGame,
            @NonNull TextView txtGameValue, @NonNull TextView txtRank, @NonNull TextView txtRank2,
            @NonNull TextView txtRank3, @NonNull TextView txtWinLoss1, @NonNull TextView txtWinLoss2,
            @NonNull TextView txtWinLoss3) {
        this.rootView = rootView;
        this.group2nd = group2nd;
        this.group3rd = group3rd;
        this.groupTop3 = groupTop3;
        this.header = header;
        this.hrzLine1 = hrzLine1;
        this.imgBtnBack = imgBtnBack;
        this.imgFilter = imgFilter;
        this.imgRank1 = imgRank1;
        this.imgRank2 = imgRank2;
        this.imgRank3 = imgRank3;
        this.layoutNoDataFound = layoutNoDataFound;
        this.rvArcadeLeaderBoard = rvArcadeLeaderBoard;
        this.swipeRefresh = swipeRefresh;
        this.textTopCount = textTopCount;
        this.txt1stName = txt1stName;
        this.txt2ndName = txt2ndName;
        this.txt3rdName = txt3rdName;
        this.txtCategoryPracticeHeader = txtCategoryPracticeHeader;
        this.txtGame = txtGame;
        this.txtGameValue = txtGameValue;
        this.txtRank = txtRank;
        this.txtRank2 = txtRank2;
        this.txtRank3 = txtRank3;
        this.txtWinLoss1 = txtWinLoss1;
        this.txtWinLoss2 = txtWinLoss2;
        this.txtWinLoss3 = txtWinLoss3;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentArcadeLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attachment, so the caller must place getRoot() into a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentArcadeLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so root is the layout's own top view rather than parent.
        // Attaching, when asked, happens on the next line.
        View root = inflater.inflate(R.layout.fragment_arcade_leaderboard, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this throws NullPointerException
            // before any binding is attempted.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentArcadeLeaderboardBinding bind(@NonNull View rootView) {
        // id tracks the ID last searched, and the error path after the labelled block turns it
        // into a resource name.
        int id;
        missingId: {
            id = R.id.group_2nd;
            Group group2nd = rootView.findViewById(id);
            if (group2nd == null) {
                break missingId;
            }

            id = R.id.group_3rd;
            Group group3rd = rootView.findViewById(id);
            if (group3rd == null) {
                break missingId;
            }

            id = R.id.group_top3;
            Group groupTop3 = rootView.findViewById(id);
            if (groupTop3 == null) {
                break missingId;
            }

            id = R.id.header;
            ConstraintLayout header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }

            id = R.id.hrzLine1;
            View hrzLine1 = rootView.findViewById(id);
            if (hrzLine1 == null) {
                break missingId;
            }

            id = R.id.imgBtnBack;
            ImageButton imgBtnBack = rootView.findViewById(id);
            if (imgBtnBack == null) {
                break missingId;
            }

            id = R.id.imgFilter;
            ImageView imgFilter = rootView.findViewById(id);
            if (imgFilter == null) {
                break missingId;
            }

            id = R.id.imgRank1;
            ShapeableImageView imgRank1 = rootView.findViewById(id);
            if (imgRank1 == null) {
                break missingId;
            }

            id = R.id.imgRank2;
            ShapeableImageView imgRank2 = rootView.findViewById(id);
            if (imgRank2 == null) {
                break missingId;
            }

            id = R.id.imgRank3;
            ShapeableImageView imgRank3 = rootView.findViewById(id);
            if (imgRank3 == null) {
                break missingId;
            }

            // Found by the ID on the include itself. A null here is reported as
            // layout_no_data_found, not as any view inside the included layout.
            id = R.id.layout_no_data_found;
            View layoutNoDataFound = rootView.findViewById(id);
            if (layoutNoDataFound == null) {
                break missingId;
            }
            // Any failure inside this nested bind happens before the remaining lookups below, and
            // it comes from that class rather than from this method's error path.
            ArcadeNoDataFoundLayoutBinding binding_layoutNoDataFound = ArcadeNoDataFoundLayoutBinding.bind(layoutNoDataFound);

            id = R.id.rv_arcade_leader_board;
            RecyclerView rvArcadeLeaderBoard = rootView.findViewById(id);
            if (rvArcadeLeaderBoard == null) {
                break missingId;
            }

            // There is no lookup and no null check here: the root is taken directly as the refresh
            // layout. A root of another type therefore throws ClassCastException at this point,
            // partway through the lookups, rather than at the final constructor call.
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

            id = R.id.textTopCount;
            TextView textTopCount = rootView.findViewById(id);
            if (textTopCount == null) {
                break missingId;
            }

            id = R.id.txt_1stName;
            TextView txt1stName = rootView.findViewById(id);
            if (txt1stName == null) {
                break missingId;
            }

            id = R.id.txt_2ndName;
            TextView txt2ndName = rootView.findViewById(id);
            if (txt2ndName == null) {
                break missingId;
            }

            id = R.id.txt_3rdName;
            TextView txt3rdName = rootView.findViewById(id);
            if (txt3rdName == null) {
                break missingId;
            }

            id = R.id.txtCategoryPracticeHeader;
            TextView txtCategoryPracticeHeader = rootView.findViewById(id);
            if (txtCategoryPracticeHeader == null) {
                break missingId;
            }

            id = R.id.txtGame;
            TextView txtGame = rootView.findViewById(id);
            if (txtGame == null) {
                break missingId;
            }

            id = R.id.txtGameValue;
            TextView txtGameValue = rootView.findViewById(id);
            if (txtGameValue == null) {
                break missingId;
            }

            id = R.id.txtRank;
            TextView txtRank = rootView.findViewById(id);
            if (txtRank == null) {
                break missingId;
            }

            id = R.id.txtRank2;
            TextView txtRank2 = rootView.findViewById(id);
            if (txtRank2 == null) {
                break missingId;
            }

            id = R.id.txtRank3;
            TextView txtRank3 = rootView.findViewById(id);
            if (txtRank3 == null) {
                break missingId;
            }

            id = R.id.txtWinLoss1;
            TextView txtWinLoss1 = rootView.findViewById(id);
            if (txtWinLoss1 == null) {
                break missingId;
            }

            id = R.id.txtWinLoss2;
            TextView txtWinLoss2 = rootView.findViewById(id);
            if (txtWinLoss2 == null) {
                break missingId;
            }

            id = R.id.txtWinLoss3;
            TextView txtWinLoss3 = rootView.findViewById(id);
            if (txtWinLoss3 == null) {
                break missingId;
            }

            // The first constructor argument is the same object as swipeRefresh, cast a second
            // time, so both fields hold one reference.
            return new FragmentArcadeLeaderboardBinding((SwipeRefreshLayout) rootView, group2nd,
                    group3rd, groupTop3, header, hrzLine1, imgBtnBack, imgFilter, imgRank1, imgRank2,
                    imgRank3, binding_layoutNoDataFound, rvArcadeLeaderBoard, swipeRefresh,
                    textTopCount, txt1stName, txt2ndName, txt3rdName, txtCategoryPracticeHeader,
                    txtGame, txtGameValue, txtRank, txtRank2, txtRank3, txtWinLoss1, txtWinLoss2,
                    txtWinLoss3);
        }
        // Reached only by a break, so id is the ID whose lookup returned null. For example, a
        // missing R.id.txt_1stName gives a message ending in id/txt_1stName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
