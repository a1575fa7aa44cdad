/*
 * Binds a player view model's current post to the views of the slices video layout and keeps them
 * in step as the post changes. The constructor resolves all 32 views once. After that, dirty bits
 * in mDirtyFlags record what changed: 0x1 when the observed post LiveData emits, 0x2 when a new
 * view model is set, and 0x4 for a full invalidation. Each trigger requests a rebind.
 * executeBindings then takes and clears those bits under the object's lock, reads the post through
 * the view model, and pushes its fields into text, visibility, image and like views. A null view
 * model or null post still runs that pass, which leaves texts null and counts at zero.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinono.fruitlabapp.R;

public class SlicesVideoLayoutBindingImpl extends SlicesVideoLayoutBinding  {

    /**
     * Null because the layout has no included bindings for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slot in the bindings array. Slots 11 to 31 are found through this
     * table; slots 0 to 10, the views that receive bound values, are found by mapBindings itself.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView54, 11);
        sViewsWithIds.put(R.id.imageView35, 12);
        sViewsWithIds.put(R.id.rl_mute_control, 13);
        sViewsWithIds.put(R.id.iv_audio_info, 14);
        sViewsWithIds.put(R.id.constraintLayout6, 15);
        sViewsWithIds.put(R.id.ll_like, 16);
        sViewsWithIds.put(R.id.ll_repost, 17);
        sViewsWithIds.put(R.id.img_dislike, 18);
        sViewsWithIds.put(R.id.ll_comment, 19);
        sViewsWithIds.put(R.id.imgComment, 20);
        sViewsWithIds.put(R.id.ll_share, 21);
        sViewsWithIds.put(R.id.imgShare, 22);
        sViewsWithIds.put(R.id.tv_share, 23);
        sViewsWithIds.put(R.id.iv_slices, 24);
        sViewsWithIds.put(R.id.playerView, 25);
        sViewsWithIds.put(R.id.imageView48, 26);
        sViewsWithIds.put(R.id.txt_follow, 27);
        sViewsWithIds.put(R.id.txt_description, 28);
        sViewsWithIds.put(R.id.txtTags, 29);
        sViewsWithIds.put(R.id.progressBar, 30);
        sViewsWithIds.put(R.id.groupSliceOverlay, 31);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root and fills a 32-slot array, one slot per view index used below,
     * before the private constructor casts each slot.
     */
    public SlicesVideoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the number of observed fields, matching the single localFieldId 0
     * used for the post LiveData. Each bindings[n] cast must match the view type at that index, or
     * a ClassCastException is thrown.
     */
    private SlicesVideoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[31]
            , (android.widget.ImageView) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[26]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[14]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[21]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[25]
            , (android.widget.ProgressBar) bindings[30]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (com.prinono.fruitlabapp.utility.ExpandableTextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[29]
            );
        // Clears the tag on each view that carries a bound value, including the root, since
        // mapBindings has already used those tags to locate the views.
        this.imgLike.setTag(null);
        this.ivPlayerImg.setTag(null);
        this.llFollow.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvComment.setTag(null);
        this.tvDislike.setTag(null);
        this.tvLike.setTag(null);
        this.tvPlayerName.setTag(null);
        this.tvTitle.setTag(null);
        this.tvViews.setTag(null);
        this.txtPublishedDate.setTag(null);
        // Links the root view back to this binding, so a later lookup of the binding from the view
        // returns this object.
        setRootTag(root);
        // Until this point mDirtyFlags holds every bit from its initializer; this sets the
        // full-invalidation bit and schedules the first pass.
        invalidateAll();
    }

    /**
     * Replaces the pending bits with 0x4 rather than adding to them, which the 0x7 mask in
     * executeBindings treats like any other change. The lock keeps this write from interleaving
     * with the read-and-clear in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit remains set. The layout has no child bindings, so only this
     * object's flags matter.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 5, the view model, is handled here. Any other id returns false so the
     * caller can tell it was ignored, and a value of the wrong type for id 5 fails on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the viewModel variable
        if (5 == variableId) {
            setViewModel((com.prinono.fruitlabapp.viewModel.PlayerActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before setting bit 0x2, so the rebind that follows reads the new reference.
     * The LiveData observer moves to the new model's ldVideoInfo on the next executeBindings, not
     * here.
     */
    @Override
    public void setViewModel(@Nullable com.prinono.fruitlabapp.viewModel.PlayerActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * localFieldId 0 is the post LiveData registered in executeBindings; returning true asks for a
     * rebind, and any other id is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLdVideoInfo((androidx.lifecycle.MutableLiveData<com.prinono.fruitlabapp.model.userPosts.Post>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only for a value change and returns false otherwise, so other notifications
     * request no rebind.
     */
    private boolean onChangeViewModelLdVideoInfo(androidx.lifecycle.MutableLiveData<com.prinono.fruitlabapp.model.userPosts.Post> ViewModelLdVideoInfo, int fieldId) {
        // 0 stands for any change of the observed value
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Every view is rewritten whenever any trigger bit is set, because one post supplies all of
     * the values.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen in one locked step, so a change arriving during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null, 0 or false; these are the values written when the view model or
        // the post is missing.
        java.lang.String viewModelLdVideoInfoTitle = null;
        com.prinono.fruitlabapp.viewModel.PlayerActivityViewModel viewModel = mViewModel;
        java.lang.String viewModelLdVideoInfoPublished = null;
        java.lang.String viewModelLdVideoInfoFlatLikesToString = null;
        int viewModelLdVideoInfoFlatTotalReposts = 0;
        java.lang.String viewModelLdVideoInfoFlatTotalRepostsToString = null;
        java.lang.String viewModelLdVideoInfoFlatTotalComments = null;
        androidx.lifecycle.MutableLiveData<com.prinono.fruitlabapp.model.userPosts.Post> viewModelLdVideoInfo = null;
        java.lang.String viewModelLdVideoInfoUserImage = null;
        boolean viewModelLdVideoInfoTitleEmpty = false;
        int followLogicViewModelLdVideoInfoFollowLogicVISIBLEJavaLangObjectNullBooleanFalse = 0;
        java.lang.String viewModelLdVideoInfoFlatNoOfViews = null;
        com.prinono.fruitlabapp.model.userPosts.Post viewModelLdVideoInfoGetValue = null;
        java.lang.String viewModelLdVideoInfoDisplayname = null;
        int viewModelLdVideoInfoCutype = 0;
        int dynamicVisibilityDynamicTxtTitleEmptyViewModelLdVideoInfoTitleEmptyGONEViewModelLdVideoInfoTitleEmptyViewVISIBLE = 0;

        // 0x7 covers the post-change, view-model-change and full-invalidation bits, and any one of
        // them recomputes every value.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.ldVideoInfo
                    viewModelLdVideoInfo = viewModel.getLdVideoInfo();
                }
                // Registers the observer on the current LiveData at field 0 and replaces any
                // earlier registration, so a swapped-out view model stops driving this layout. A
                // null here removes the registration.
                updateLiveDataRegistration(0, viewModelLdVideoInfo);


                if (viewModelLdVideoInfo != null) {
                    // read viewModel.ldVideoInfo.getValue()
                    viewModelLdVideoInfoGetValue = viewModelLdVideoInfo.getValue();
                }


                // With a null post every field below keeps its default: texts are cleared, the
                // repost text is "0", the title stays visible and the follow layout gets 0, which
                // is View.VISIBLE.
                if (viewModelLdVideoInfoGetValue != null) {
                    // read viewModel.ldVideoInfo.getValue().published
                    viewModelLdVideoInfoPublished = viewModelLdVideoInfoGetValue.getPublished();
                    // read viewModel.ldVideoInfo.getValue().displayname
                    viewModelLdVideoInfoDisplayname = viewModelLdVideoInfoGetValue.getDisplayname();
                    // read viewModel.ldVideoInfo.getValue().flatNoOfViews
                    viewModelLdVideoInfoFlatNoOfViews = viewModelLdVideoInfoGetValue.getFlatNoOfViews();
                    // read viewModel.ldVideoInfo.getValue().flatTotalReposts
                    viewModelLdVideoInfoFlatTotalReposts = viewModelLdVideoInfoGetValue.getFlatTotalReposts();
                    // read viewModel.ldVideoInfo.getValue().flatTotalComments
                    viewModelLdVideoInfoFlatTotalComments = viewModelLdVideoInfoGetValue.getFlatTotalComments();
                    // read viewModel.ldVideoInfo.getValue().flatLikes
                    java.math.BigInteger viewModelLdVideoInfoFlatLikes = viewModelLdVideoInfoGetValue.getFlatLikes();
                    // Likes arrive as a BigInteger and are turned into decimal text; a null count
                    // gives null text rather than the string "null".
                    viewModelLdVideoInfoFlatLikesToString = viewModelLdVideoInfoFlatLikes != null ? viewModelLdVideoInfoFlatLikes.toString() : null;
                    // read viewModel.ldVideoInfo.getValue().title
                    viewModelLdVideoInfoTitle = viewModelLdVideoInfoGetValue.getTitle();
                    // read viewModel.ldVideoInfo.getValue().cutype
                    viewModelLdVideoInfoCutype = viewModelLdVideoInfoGetValue.getCutype();
                    // read viewModel.ldVideoInfo.getValue().followLogic
                    followLogicViewModelLdVideoInfoFollowLogicVISIBLEJavaLangObjectNullBooleanFalse = viewModelLdVideoInfoGetValue.getFollowLogic();
                    // read viewModel.ldVideoInfo.getValue().userImage
                    viewModelLdVideoInfoUserImage = viewModelLdVideoInfoGetValue.getUserImage();
                }
                // Runs even without a post, so the repost text is "0" rather than null; a count of
                // 12 becomes "12".
                viewModelLdVideoInfoFlatTotalRepostsToString = java.lang.String.valueOf(viewModelLdVideoInfoFlatTotalReposts);


                // A null title counts as not empty, so only an empty string hides the title.
                if (viewModelLdVideoInfoTitle != null) {
                    // read viewModel.ldVideoInfo.getValue().title.isEmpty()
                    viewModelLdVideoInfoTitleEmpty = viewModelLdVideoInfoTitle.isEmpty();
                }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelLdVideoInfoTitleEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.ldVideoInfo.getValue().title.isEmpty() ? View.GONE : View.VISIBLE
                dynamicVisibilityDynamicTxtTitleEmptyViewModelLdVideoInfoTitleEmptyGONEViewModelLdVideoInfoTitleEmptyViewVISIBLE = ((viewModelLdVideoInfoTitleEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // All values are applied together. The helpers receive a null post or null strings when no
        // post is present.
        if ((dirtyFlags & 0x7L) != 0) {

            // likeLogic receives the whole post rather than single fields, together with two true
            // flags.
            com.prinono.fruitlabapp.utility.PostLogicsBinder.likeLogic(this.imgLike, viewModelLdVideoInfoGetValue, true, true);
            // Both helpers act on ivPlayerImg: cutype is passed for its styling, and the user
            // image URL is loaded with no placeholder or error drawable.
            com.prinono.fruitlabapp.utility.ImageBinder.setUserTextColorByType(this.ivPlayerImg, viewModelLdVideoInfoCutype);
            com.prinono.fruitlabapp.utility.ImageBinder.loadRemoteImage(this.ivPlayerImg, viewModelLdVideoInfoUserImage, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null);
            // followLogic is an int passed straight to setVisibility, so the post must hold
            // View.VISIBLE, INVISIBLE or GONE.
            this.llFollow.setVisibility(followLogicViewModelLdVideoInfoFollowLogicVISIBLEJavaLangObjectNullBooleanFalse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComment, viewModelLdVideoInfoFlatTotalComments);
            // The repost count is the text shown in tvDislike.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDislike, viewModelLdVideoInfoFlatTotalRepostsToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLike, viewModelLdVideoInfoFlatLikesToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlayerName, viewModelLdVideoInfoDisplayname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelLdVideoInfoTitle);
            // Visibility follows the isEmpty check: "" gives GONE, and any other text or null
            // gives VISIBLE.
            this.tvTitle.setVisibility(dynamicVisibilityDynamicTxtTitleEmptyViewModelLdVideoInfoTitleEmptyGONEViewModelLdVideoInfoTitleEmptyViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvViews, viewModelLdVideoInfoFlatNoOfViews);
            com.prinono.fruitlabapp.utility.PostLogicsBinder.publishedDateNTime(this.txtPublishedDate, viewModelLdVideoInfoPublished);
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
