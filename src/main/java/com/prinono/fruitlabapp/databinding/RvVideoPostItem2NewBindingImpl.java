/*
 * Keeps the current Post and a bitmask of dirty flags. On each rebind it pushes the post into the
 * included post-info holder and shows the slices row only when the post's feed type is 2. setPost
 * and invalidateAll set flags and request a rebind; executeBindings later takes and clears the
 * flags under the lock and applies only the parts they name. An inverse listener on the included
 * holder copies any post it reports back in through setPost, so the post flows both ways.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinono.fruitlabapp.R;

public class RvVideoPostItem2NewBindingImpl extends RvVideoPostItem2NewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eleven binding slots; slot 0, the root, holds an include of
        // item_generic_post_layout that fills slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"item_generic_post_layout"},
            new int[] {2},
            new int[] {R.layout.item_generic_post_layout});
        // Maps view ids to the slots 3 to 10 that they fill; slot 1, llSlices, is found without an
        // id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_player_view, 3);
        sViewsWithIds.put(R.id.playerView, 4);
        sViewsWithIds.put(R.id.mCover, 5);
        sViewsWithIds.put(R.id.iv_audio_control, 6);
        sViewsWithIds.put(R.id.txtDuration, 7);
        sViewsWithIds.put(R.id.iv_slices, 8);
        sViewsWithIds.put(R.id.tv_slices, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
    }
    // listeners
    private androidx.databinding.InverseBindingListener mOldEventPost;// State for inverse binding events for post.
    // Inverse Binding Event Handlers
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener layoutPostInfopost = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(1) {
        @Override
        public void onChange() {
            // Inverse of rvVideoPostItem2New.post
            //         is rvVideoPostItem2New.setPost((com.prinono.fruitlabapp.model.userPosts.Post) callbackArg_0)
            com.prinono.fruitlabapp.model.userPosts.Post callbackArg_0 = layoutPostInfo.getPost();
            // post
            com.prinono.fruitlabapp.model.userPosts.Post post = mPost;

            // Copies the included holder's post into this binding, which sets flag 0x2 and
            // schedules a rebind.
            setPost(callbackArg_0);
        }
    };

    /**
     * Every bit is set until the constructor's invalidateAll narrows the mask to 0x4.
     */
    private long mDirtyFlags = -1L;

    public RvVideoPostItem2NewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root tree and returns an array indexed by slot, which the private
        // constructor below unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RvVideoPostItem2NewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields; local field 0 is the included holder, handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (com.prinono.fruitlabapp.databinding.ItemGenericPostLayoutBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[4]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags that let mapBindings find these two views, which have no id entry.
        this.constrainLayout.setTag(null);
        this.llSlices.setTag(null);
        // Stores this binding on the root, so a later bind on the same view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x4 alone makes the next executeBindings reapply the post, the slices
                // visibility and the inverse listener.
                mDirtyFlags = 0x4L;
        }
        // The included holder is invalidated as well, because executeBindings ends by running its
        // bindings.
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
        // A pending rebind in the included holder also counts as pending here.
        if (layoutPostInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the binding id of the post variable
        if (1 == variableId) {
            setPost((com.prinono.fruitlabapp.model.userPosts.Post) variable);
        }
        else {
            // Any other id is ignored and reported as not set by returning false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPost(@Nullable com.prinono.fruitlabapp.model.userPosts.Post Post) {
        this.mPost = Post;
        synchronized(this) {
            // Flag 0x2 marks a new post; OR-ing keeps any flags already pending from earlier
            // calls.
            mDirtyFlags |= 0x2L;
        }
        // Property id 1 is the post variable, the same id that setVariable checks.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included holder gets the same owner, so both holders observe with one lifecycle.
        layoutPostInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included holder, counted in the parent constructor call.
                return onChangeLayoutPostInfo((com.prinono.fruitlabapp.databinding.ItemGenericPostLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutPostInfo(com.prinono.fruitlabapp.databinding.ItemGenericPostLayoutBinding LayoutPostInfo, int fieldId) {
        switch (fieldId) {
            // 0 stands for any property of the included binding
            case 0: {
                synchronized(this) {
                        // Sets flag 0x1 and returns true, which tells the framework a rebind is
                        // needed.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the mask in one locked step means flags set during this pass
            // start a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prinono.fruitlabapp.model.userPosts.Post post = mPost;
        int postFeedType = 0;
        int llSlicesViewVISIBLEViewGONE = 0;
        boolean postFeedTypeEqualsTwo = false;

        // 0x6 covers a new post (0x2) or invalidate-all (0x4); with a null post, postFeedType
        // stays 0.
        if ((dirtyFlags & 0x6L) != 0) {
                if (post != null) {
                    // read post.feedType
                    postFeedType = post.getFeedType();
                }


                // read post.feedType == 2
                postFeedTypeEqualsTwo = (postFeedType) == (2);
            if((dirtyFlags & 0x6L) != 0) {
                if(postFeedTypeEqualsTwo) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read post.feedType == 2 ? View.VISIBLE : View.GONE
            llSlicesViewVISIBLEViewGONE = ((postFeedTypeEqualsTwo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Worked example: feedType 2 gives VISIBLE, while feedType 3 or a null post gives GONE.
        if ((dirtyFlags & 0x6L) != 0) {
            this.layoutPostInfo.setPost(post);
            this.llSlices.setVisibility(llSlicesViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Done only on invalidate-all: it replaces mOldEventPost with layoutPostInfopost, so
            // post changes in the included holder flow back here.
            setBindingInverseListener(this.layoutPostInfo, mOldEventPost, layoutPostInfopost);
        }
        if ((dirtyFlags & 0x4L) != 0) {
                mOldEventPost = layoutPostInfopost;
        }
        // Runs the included holder's pending bindings now, so it shows the post set above within
        // this same pass.
        executeBindingsOn(layoutPostInfo);
    }
    // flag mapping
        // flag 0 (0x1L): layoutPostInfo
        // flag 1 (0x2L): post
        // flag 2 (0x4L): invalidate all
        // flag 3 (0x8L): post.feedType != 2
        // flag 4 (0x10L): post.feedType == 2
    // flag mapping end
}
