/*
 * Concrete binding for the image post item: it splits the inflated view tree into six slots,
 * records what has changed in a bit mask, and on executeBindings pushes the current post into the
 * included post-info binding. setPost and invalidateAll only set bits and request a rebind.
 * executeBindings later reads and clears the bits under the lock, then acts on them. The included
 * binding receives the same lifecycle owner, and its pending work counts toward
 * hasPendingBindings.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prinono.fruitlabapp.R;

public class RvImagePostItemNewBindingImpl extends RvImagePostItemNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in all: 0 is the root, 1 is the included layout, and 2 to 5 are views found by
        // id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits under the view in slot 0, and its binding goes into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"item_generic_post_layout"},
            new int[] {1},
            new int[] {R.layout.item_generic_post_layout});
        // Maps each view id to its slot, so mapBindings places these views at indexes 2 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_image_holder, 2);
        sViewsWithIds.put(R.id.viewPagerImages, 3);
        sViewsWithIds.put(R.id.iv_single_pic, 4);
        sViewsWithIds.put(R.id.tabIndicator, 5);
    }

    public RvImagePostItemNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree and fills a six-entry array, which the private
        // constructor then casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RvImagePostItemNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the included binding, which is observed as local field 0
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (com.prinono.fruitlabapp.databinding.ItemGenericPostLayoutBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        // Clears the tag on the root before setRootTag stores this binding on the root view.
        this.constrainLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes the post, even if it is still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 rather than OR-ing it in replaces any pending bits;
                // executeBindings' 0x6 test still catches it.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, so it rebinds all of its own fields too.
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
        // An included binding with work still pending counts as pending for this one, even when
        // its own flags are clear.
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
            // Any other id returns false, telling the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setPost(@Nullable com.prinono.fruitlabapp.model.userPosts.Post Post) {
        this.mPost = Post;
        synchronized(this) {
            // Bit 0x2 marks the post as changed. Because notifyPropertyChanged uses the same id 1,
            // observers of this binding learn of it too.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout observes lifecycle-aware data under the same
        // owner.
        layoutPostInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding; any other id is ignored and reported as
                // unchanged.
                return onChangeLayoutPostInfo((com.prinono.fruitlabapp.databinding.ItemGenericPostLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutPostInfo(com.prinono.fruitlabapp.databinding.ItemGenericPostLayoutBinding LayoutPostInfo, int fieldId) {
        // 0 means any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 makes hasPendingBindings true, but executeBindings tests only 0x6,
                    // so it does not re-push the post.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the same lock that setPost uses, so a post set
            // during the copy either falls in this pass or leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prinono.fruitlabapp.model.userPosts.Post post = mPost;
        // Example: after setPost the flags are 0x2, and 0x2 & 0x6 = 0x2, so the post is pushed;
        // after invalidateAll they are 0x4, which also passes; with only 0x1 the result is 0 and
        // the push is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            this.layoutPostInfo.setPost(post);
        }
        // Runs the included binding's own pending work on every pass, whether or not the post was
        // pushed.
        executeBindingsOn(layoutPostInfo);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that value with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutPostInfo
        flag 1 (0x2L): post
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
