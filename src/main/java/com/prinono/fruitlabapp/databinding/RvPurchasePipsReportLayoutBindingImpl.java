/*
 * Shows one PipsPurchasedBean in a card row. setPpb stores the bean, sets a dirty bit and asks for
 * a rebind, and the rebind pass, executeBindings, reads eight strings from the bean and writes
 * them into eight value TextViews. The constructor collects the inflated views into a 17-slot
 * array, passes them to the superclass and marks everything dirty, so the first pass runs even
 * before a bean is set. mDirtyFlags is read and changed only while holding the lock on this
 * object, so a setter on one thread and the bind pass on another see consistent flags.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinono.fruitlabapp.R;

public class RvPurchasePipsReportLayoutBindingImpl extends RvPurchasePipsReportLayoutBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that get no text from the bean to fixed slots 9 to 16 of the bindings
        // array; slots 0 to 8 hold the root card and the eight views written in executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.verticalLine, 9);
        sViewsWithIds.put(R.id.imgCoin, 10);
        sViewsWithIds.put(R.id.txtTransactionRef, 11);
        sViewsWithIds.put(R.id.txtType, 12);
        sViewsWithIds.put(R.id.txtTransactionAmnt, 13);
        sViewsWithIds.put(R.id.conversion_rate, 14);
        sViewsWithIds.put(R.id.txt_strip_session, 15);
        sViewsWithIds.put(R.id.txt_strip_intent_id, 16);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public RvPurchasePipsReportLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size, one past the highest slot, 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private RvPurchasePipsReportLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed here means no observable fields are watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[9]
            );
        // The root card and the eight value views have their tags cleared once they are held in
        // fields; the views in slots 9 to 16 are left as they are.
        this.conversionRateValue.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.txtDate.setTag(null);
        this.txtPipsValue.setTag(null);
        this.txtStripIntentIdValue.setTag(null);
        this.txtStripSessionValue.setTag(null);
        this.txtTransactionAmntValue.setTag(null);
        this.txtTransactionRefValue.setTag(null);
        this.txtTypeValue.setTag(null);
        setRootTag(root);
        // Marks the object dirty so the first pass writes every text; with no bean set yet, each
        // getter is skipped and null is written to all eight views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2); executeBindings tests the mask 0x3, so this alone makes
                // it rewrite all eight texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the ppb variable; any other id is refused with false so the caller knows
        // it was not taken.
        if (2 == variableId) {
            setPpb((com.prinono.fruitlabapp.model.transactionsReport.pipsPurchased.PipsPurchasedBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPpb(@Nullable com.prinono.fruitlabapp.model.transactionsReport.pipsPurchased.PipsPurchasedBean Ppb) {
        this.mPpb = Ppb;
        synchronized(this) {
            // Flag 0 (0x1) marks the bean as changed; storing null is allowed and makes the next
            // pass write null to all eight texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the flags and clears them under the lock, so a setPpb arriving during this
            // pass sets a fresh bit and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ppbPips = null;
        java.lang.String ppbConversionrate = null;
        java.lang.String ppbStripeSession = null;
        java.lang.String ppbRef = null;
        java.lang.String ppbStripeIntentId = null;
        java.lang.String ppbFormattedTransactionAmount = null;
        java.lang.String ppbType = null;
        java.lang.String ppbFormattedDateTime = null;
        // The bean is read once into a local so every getter below uses the same object even if
        // setPpb runs meanwhile.
        com.prinono.fruitlabapp.model.transactionsReport.pipsPurchased.PipsPurchasedBean ppb = mPpb;

        // 0x3 covers flag 0 (new bean) and flag 1 (invalidate); for example dirtyFlags 0x1 gives
        // 0x1 & 0x3 = 1, which is non-zero, so the bean is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean all eight strings stay null.
                if (ppb != null) {
                    // read ppb.pips
                    ppbPips = ppb.getPips();
                    // read ppb.conversionrate
                    ppbConversionrate = ppb.getConversionrate();
                    // read ppb.stripeSession
                    ppbStripeSession = ppb.getStripeSession();
                    // read ppb.ref
                    ppbRef = ppb.getRef();
                    // read ppb.stripeIntentId
                    ppbStripeIntentId = ppb.getStripeIntentId();
                    // read ppb.formattedTransactionAmount
                    ppbFormattedTransactionAmount = ppb.getFormattedTransactionAmount();
                    // read ppb.type
                    ppbType = ppb.getType();
                    // read ppb.formattedDateTime
                    ppbFormattedDateTime = ppb.getFormattedDateTime();
                }
        }
        // Same mask as above, so every pass that reads the bean also writes all eight texts, each
        // from its matching getter.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.conversionRateValue, ppbConversionrate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDate, ppbFormattedDateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPipsValue, ppbPips);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtStripIntentIdValue, ppbStripeIntentId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtStripSessionValue, ppbStripeSession);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTransactionAmntValue, ppbFormattedTransactionAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTransactionRefValue, ppbRef);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTypeValue, ppbType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ppb
        flag 1 (0x2L): null
    flag mapping end*/
}
