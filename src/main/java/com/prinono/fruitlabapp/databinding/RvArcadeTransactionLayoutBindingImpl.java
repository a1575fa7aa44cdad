/*
 * Concrete binding for the arcade transaction row that copies four string properties of an
 * ArcadeTransactionBean into four TextViews. setPpb or setVariable stores the bean and sets one
 * dirty bit, and invalidateAll sets the other. executeBindings, run by the binding framework after
 * requestRebind, clears the bits under the lock and, if either was set, reads the bean and writes
 * the texts. Every read and write of mDirtyFlags is synchronized on this object.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinono.fruitlabapp.R;

public class RvArcadeTransactionLayoutBindingImpl extends RvArcadeTransactionLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so nothing is passed for them to mapBindings.
        sIncludes = null;
        // Maps the views without binding expressions to their slots in the bindings array, 5 to 8,
        // after slot 0 for the root and 1 to 4 for the text views that receive bean values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.verticalLine, 5);
        sViewsWithIds.put(R.id.imgCoin, 6);
        sViewsWithIds.put(R.id.txtTransactionRef, 7);
        sViewsWithIds.put(R.id.txtType, 8);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public RvArcadeTransactionLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 9 slots, one per index used below, 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RvArcadeTransactionLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        // Slot 0 is the CardView root of the row.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Tags on the root and the four bound text views are cleared once those views have been
        // collected into slots.
        this.mboundView0.setTag(null);
        this.txtDate.setTag(null);
        this.txtPipsValue.setTag(null);
        this.txtTransactionRefValue.setTag(null);
        this.txtTypeValue.setTag(null);
        // Marks the root so a later bind on the same view can find this binding.
        setRootTag(root);
        // Sets the 0x2 bit and requests a rebind so the first pass writes the texts even before a
        // bean is set; with ppb still null all four texts are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed, which replaces the all-ones starting value; 0x2 alone still
                // passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means any dirty bit is set; this class has no nested bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the variable id this class handles, the same one passed to notifyPropertyChanged in
        // setPpb; any other id is ignored and reported with false.
        if (2 == variableId) {
            setPpb((com.prinono.fruitlabapp.model.transactionsReport.arcade.ArcadeTransactionBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPpb(@Nullable com.prinono.fruitlabapp.model.transactionsReport.arcade.ArcadeTransactionBean Ppb) {
        this.mPpb = Ppb;
        synchronized(this) {
            // OR keeps a pending 0x2 bit from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are notified first, then the rebind is scheduled; the texts change
        // only when executeBindings runs.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so no field change ever needs a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setPpb during the pass sets fresh bits
        // and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prinono.fruitlabapp.model.transactionsReport.arcade.ArcadeTransactionBean ppb = mPpb;
        java.lang.String ppbGameName = null;
        java.lang.String ppbChallengeId = null;
        java.lang.String ppbPips = null;
        java.lang.String ppbFormattedDateTime = null;

        // 0x3 covers both the ppb bit and the invalidateAll bit; e.g. flags of 0x1 after setPpb
        // give 0x1 & 0x3 = 1, so the texts are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves all four strings null, which clears the texts instead of
                // failing.
                if (ppb != null) {
                    // read ppb.gameName
                    ppbGameName = ppb.getGameName();
                    // read ppb.challengeId
                    ppbChallengeId = ppb.getChallengeId();
                    // read ppb.pips
                    ppbPips = ppb.getPips();
                    // read ppb.formattedDateTime
                    ppbFormattedDateTime = ppb.getFormattedDateTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each getter's value is written unchanged: formatted date time, pips, challenge id
            // and game name go to txtDate, txtPipsValue, txtTransactionRefValue and txtTypeValue.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDate, ppbFormattedDateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPipsValue, ppbPips);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTransactionRefValue, ppbChallengeId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTypeValue, ppbGameName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ppb
        flag 1 (0x2L): null
    flag mapping end*/
}
