/*
 * Implements the fact-post row binding. It maps the inflated views into nine slots, records which
 * inputs changed in a dirty-flag word, and in executeBindings copies the current Post into the
 * fact-number text, the message text and the included header binding. setPost and invalidateAll
 * only set flags and request a rebind. The later executeBindings call takes and clears the flags
 * under the lock and applies just the parts they select. A post changed inside the included header
 * flows back through an inverse listener into setPost, so both bindings hold the same Post.
 */
package com.prinono.fruitlabapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prinono.fruitlabapp.R;
import com.prinono.fruitlabapp.model.userPosts.Post;

public class RvFactPostItemBindingImpl extends RvFactPostItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The nine slots match the count given to mapBindings; the include declared on slot 0, the
        // root, puts the item_generic_post_layout binding into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"item_generic_post_layout"},
            new int[] {3},
            new int[] {R.layout.item_generic_post_layout});
        // Views that have IDs but no expressions take slots 4 to 8; slots 1 and 2 are the bound
        // text views the constructor reads by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_fact, 4);
        sViewsWithIds.put(R.id.playerView, 5);
        sViewsWithIds.put(R.id.img_fact_ph, 6);
        sViewsWithIds.put(R.id.txt_source, 7);
        sViewsWithIds.put(R.id.materialCardView, 8);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private InverseBindingListener mOldEventPost1846324610;
    // Inverse Binding Event Handlers
    private ViewDataBinding.PropertyChangedInverseListener layoutPostInfopost = new ViewDataBinding.PropertyChangedInverseListener(1){
        // Reads the header's post and passes it to setPost, which sets bit 0x2, notifies property
        // 1 and requests a rebind; that rebind then hands the same post back to layoutPostInfo.
        @Override
        public void onChange() {
            // Copies the post of the included layout back into this binding
            Post callbackArg_0 = layoutPostInfo.getPost();
            Post post = RvFactPostItemBindingImpl.this.mPost;
            RvFactPostItemBindingImpl impl = RvFactPostItemBindingImpl.this;
            if (impl != null) {
                impl.setPost(callbackArg_0);
            }
        }
    };
    // state: bit 0 layoutPostInfo, bit 1 post, bit 2 full rebind
    private long mDirtyFlags = -1L;

    public RvFactPostItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a nine-element array indexed by the slots
        // set up above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RvFactPostItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means one observed field, local ID 0, which onFieldChange maps
        // to layoutPostInfo.
        super(bindingComponent, root, 1
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (com.prinono.fruitlabapp.databinding.ItemGenericPostLayoutBinding) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        // setTag(null) clears the layout tags used to locate these views; setRootTag then attaches
        // this binding to the root so a later bind call can find it.
        this.constrainLayout.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.txtFacts.setTag(null);
        setRootTag(root);
        // Sets up the first full bind, so views are filled on the first executeBindings even
        // before any post is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces every earlier bit with 0x4, which
                // executeBindings treats as covering both the post fields and the listener
                // install.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, so its own views are rebound in the same
        // pass.
        layoutPostInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts too, even when this binding's own flags are
        // clear.
        if (layoutPostInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // ID 1 is also the property setPost notifies; any other ID is ignored and reported as not
        // set by returning false.
        if (1 == variableId) {
            setPost((com.prinono.fruitlabapp.model.userPosts.Post) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPost(@Nullable com.prinono.fruitlabapp.model.userPosts.Post Post) {
        this.mPost = Post;
        synchronized(this) {
            // Sets only the post bit; because the 0x4 bit stays clear, the next pass refreshes the
            // texts and header without reinstalling the inverse listener.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property 1 that the post changed, before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so observers in the included header follow the same lifecycle owner as this
        // row.
        layoutPostInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; changes reported for any other ID are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutPostInfo((com.prinono.fruitlabapp.databinding.ItemGenericPostLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutPostInfo(ItemGenericPostLayoutBinding LayoutPostInfo, int fieldId) {
        // Only field ID 0 sets bit 0x1; any other field ID returns false and leaves the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setPost that runs during this pass only sets
        // new bits, which the next pass picks up.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messagePostTxtFactsGetMessage = null;
        com.prinono.fruitlabapp.model.userPosts.Post postPost = mPost;
        java.lang.String factSNoString = null;
        java.math.BigInteger postFactSNo = null;

        // Mask 0x6 matches after setPost (0x2) or invalidateAll (0x4). Example: after setPost
        // alone dirtyFlags is 0x2, and 0x2 & 0x6 = 0x2, so the texts update while the 0x4 blocks
        // below are skipped; a pass flagged only with 0x1 skips this block.
        if ((dirtyFlags & 0x6L) != 0) {



                if (postPost != null) {
                    // read Post.message
                    messagePostTxtFactsGetMessage = postPost.getMessage();
                    // read Post.factSNo
                    postFactSNo = postPost.getFactSNo();
                }


                // A null post or a null factSNo leaves factSNoString null, and null is what the
                // formatter receives.
                if (postFactSNo != null) {
                    // read Post.factSNo.toString()
                    factSNoString = postFactSNo.toString();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The header gets the same Post object, or null when no post is set.
            this.layoutPostInfo.setPost(postPost);
            com.prinono.fruitlabapp.utility.StringBinder.setDecimalFormattedValue(this.mboundView2, factSNoString);
            TextViewBindingAdapter.setText(this.txtFacts, messagePostTxtFactsGetMessage);
        }
        // Only a full rebind swaps the inverse listener, passing the old one held in
        // mOldEventPost1846324610 so it is replaced by layoutPostInfopost.
        if ((dirtyFlags & 0x4L) != 0) {

            ViewDataBinding.setBindingInverseListener(this.layoutPostInfo, mOldEventPost1846324610, layoutPostInfopost);
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // Remembering the installed listener lets the next full rebind replace it.
                mOldEventPost1846324610 = layoutPostInfopost;
        }
        // Runs the header's pending bindings after its post is set, so the header updates in this
        // same pass.
        executeBindingsOn(layoutPostInfo);
    }
}
