/*
 * Keeps the included post item showing the Post currently held by the view model's ldVideoInfo
 * LiveData. A new view model, a LiveData emission or a full invalidation each set a bit in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock. When a relevant bit is set, it re-subscribes to the LiveData as local field 0, reads its
 * value and hands it to the child's setPost. Last, it runs the child's own bindings.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SingleFactFragmentBindingImpl extends SingleFactFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five binding slots: 0 is the ScrollView root, 1 the ConstraintLayout hosting
        // the include, 2 the included post item, and 3 and 4 the header and back button, which are
        // looked up by id only. Slot 1 declares that its include lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"rv_fact_post_item"},
            new int[] {2},
            new int[] {com.prinono.fruitlabapp.R.layout.rv_fact_post_item});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prinono.fruitlabapp.R.id.header, 3);
        sViewsWithIds.put(com.prinono.fruitlabapp.R.id.imgBtnBack, 4);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public SingleFactFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the five-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SingleFactFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 2 covers the two observed local fields: 0 is the ldVideoInfo LiveData and 1
        // is the included layout, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (com.prinono.fruitlabapp.databinding.RvFactPostItemBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clearing the mapping tags and then tagging the root with this binding lets a later bind
        // on the same root find this instance. invalidateAll then queues the first full bind.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so it replaces the all-ones starting value
                // with only the invalidation bit 0x8. That bit still falls inside the 0xd mask
                // that executeBindings tests.
                mDirtyFlags = 0x8L;
        }
        // The child keeps its own dirty state, so it is invalidated separately so that its views
        // are rebound too.
        layout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending here, because executeBindings
        // runs it through executeBindingsOn.
        if (layout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 5 returns false, which tells the caller the variable does not belong
        // to this layout. A value that is not a PlayerActivityViewModel fails the cast with a
        // ClassCastException.
        boolean variableSet = true;
        // 5 is the variable id of viewModel
        if (5 == variableId) {
            setViewModel((com.prinono.fruitlabapp.viewModel.PlayerActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.prinono.fruitlabapp.viewModel.PlayerActivityViewModel ViewModel) {

        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks the view model as replaced, and notifyPropertyChanged(5) informs
            // observers of this binding. The rebind is only requested here, not run inline.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLdVideoInfo((androidx.lifecycle.MutableLiveData<com.prinono.fruitlabapp.model.userPosts.Post>) object, fieldId);
            case 1 :
                return onChangeLayout((com.prinono.fruitlabapp.databinding.RvFactPostItemBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (field id 0), which is how a LiveData emission is reported, sets
     * bit 0x1 and returns true to trigger a rebind. Any other field id is ignored.
     */
    private boolean onChangeViewModelLdVideoInfo(androidx.lifecycle.MutableLiveData<com.prinono.fruitlabapp.model.userPosts.Post> ViewModelLdVideoInfo, int fieldId) {
        // 0 means all fields changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2 for a change reported by the included binding. That bit lies outside the 0xd
     * mask, so it never re-reads the post; it only lets executeBindingsOn refresh the child.
     */
    private boolean onChangeLayout(com.prinono.fruitlabapp.databinding.RvFactPostItemBinding Layout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a change that arrives mid-bind
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.prinono.fruitlabapp.model.userPosts.Post> viewModelLdVideoInfo = null;
        com.prinono.fruitlabapp.viewModel.PlayerActivityViewModel viewModel = mViewModel;
        com.prinono.fruitlabapp.model.userPosts.Post viewModelLdVideoInfoGetValue = null;

        // Mask 0xd covers bits 0x1, 0x4 and 0x8. For example, setViewModel leaves 0x4, and 0x4 &
        // 0xd = 4, so the post is re-read. A layout-only change leaves 0x2, and 0x2 & 0xd = 0, so
        // this block is skipped.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.ldVideoInfo
                    viewModelLdVideoInfo = viewModel.getLdVideoInfo();
                }
                // Slot 0 is re-registered on every relevant pass, so a swapped view model drops
                // the old LiveData and observes the new one. With a null model the slot is
                // unregistered and the post stays null.
                updateLiveDataRegistration(0, viewModelLdVideoInfo);


                if (viewModelLdVideoInfo != null) {
                    // read viewModel.ldVideoInfo.getValue()
                    viewModelLdVideoInfoGetValue = viewModelLdVideoInfo.getValue();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null view model or an empty LiveData pushes a null post into the child.
            this.layout.setPost(viewModelLdVideoInfoGetValue);
        }
        // The included layout's pending bindings run after its post has been set, so it binds with
        // the new value in this same pass.
        executeBindingsOn(layout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ldVideoInfo
        flag 1 (0x2L): layout
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
