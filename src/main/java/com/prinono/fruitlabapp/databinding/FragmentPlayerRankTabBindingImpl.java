/*
 * Binds the player rank tab layout through the Android data binding library. A static table maps
 * each view ID to a slot number, mapBindings fills a 34-slot array from the inflated root using
 * that table, and the private constructor casts the slots into the typed views the superclass
 * holds. The layout has no variables or observed fields, so executeBindings copies no values into
 * the views. The only mutable state is mDirtyFlags, read and written while synchronized on this
 * binding: invalidateAll sets it and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinono.fruitlabapp.R;

public class FragmentPlayerRankTabBindingImpl extends FragmentPlayerRankTabBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slot 0 is not listed here; the
        // constructor reads the root from it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cvViews, 1);
        sViewsWithIds.put(R.id.txtViewsValue, 2);
        sViewsWithIds.put(R.id.cvPipsEarned, 3);
        sViewsWithIds.put(R.id.img_pips_earned_visibility, 4);
        sViewsWithIds.put(R.id.img_pips_earn_not_visible, 5);
        sViewsWithIds.put(R.id.txtPipsEarned, 6);
        sViewsWithIds.put(R.id.cvPipsDonated, 7);
        sViewsWithIds.put(R.id.txtPipsDonated, 8);
        sViewsWithIds.put(R.id.cvVideo, 9);
        sViewsWithIds.put(R.id.txtVideo, 10);
        sViewsWithIds.put(R.id.cvTotalDonations, 11);
        sViewsWithIds.put(R.id.txtTotalDonations, 12);
        sViewsWithIds.put(R.id.cvAllTimeChains, 13);
        sViewsWithIds.put(R.id.txtAllTimeChains, 14);
        sViewsWithIds.put(R.id.cvRankTab, 15);
        sViewsWithIds.put(R.id.imgRankImage, 16);
        sViewsWithIds.put(R.id.txtRankName, 17);
        sViewsWithIds.put(R.id.txtLevel, 18);
        sViewsWithIds.put(R.id.txtLevelValue, 19);
        sViewsWithIds.put(R.id.txtXp, 20);
        sViewsWithIds.put(R.id.txtXpValue, 21);
        sViewsWithIds.put(R.id.btnMessage, 22);
        sViewsWithIds.put(R.id.txtTodayXp, 23);
        sViewsWithIds.put(R.id.txtXpTodayValue, 24);
        sViewsWithIds.put(R.id.imgCoin, 25);
        sViewsWithIds.put(2131364041, 26);
        sViewsWithIds.put(R.id.clLvlGroup, 27);
        sViewsWithIds.put(R.id.textView7, 28);
        sViewsWithIds.put(R.id.txtCurrentLvlValue, 29);
        sViewsWithIds.put(R.id.progressBarProgress, 30);
        sViewsWithIds.put(R.id.txtNextLvl, 31);
        sViewsWithIds.put(R.id.txtNextLvlValue, 32);
        sViewsWithIds.put(R.id.txtProgressPercent, 33);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentPlayerRankTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 slots: the root at 0 plus the 33 table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentPlayerRankTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // handle. The casts follow the superclass parameter order, not slot order: bindings[22]
        // comes first because it is the Button registered as btnMessage.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ProgressBar) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's tag once mapping is done; setRootTag then stores this binding on the
        // root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nonzero means a rebind was requested and executeBindings has not yet cleared the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any ID, ignores the value and returns true, since the layout declares no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; with no variables there is nothing to write into views, and
        // hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty count
    private long mDirtyFlags = 0xffffffffffffffffL;
}
