/*
 * Binds a PlayerActivityViewModel's LiveData of Post to the landscape video detail views. Setting
 * the view model, or a change in that LiveData, raises a dirty bit and requests a rebind.
 * executeBindings then reads the current Post and pushes its fields into text setters, visibility
 * calls and image helpers. The mDirtyFlags bits are the state these paths share, and every read or
 * write of them happens inside synchronized(this). A null view model or a null Post still runs a
 * full pass, which leaves each view at the default value of its local.
 */
package com.prinono.fruitlabapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinono.fruitlabapp.R;
import com.prinono.fruitlabapp.viewModel.PlayerActivityViewModel;

/**
 * Keeps one observed field slot, for the view model's LiveData, plus one tagged text view that the
 * base class does not expose.
 */
public class LandscapeVideoDetailFragmentBindingImpl extends LandscapeVideoDetailFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included sub-layouts are declared, so mapBindings receives no include table.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 13 to 40 are found by id, and
        // slots 0 to 12 are filled from the layout's own tags, which is why mapBindings is asked
        // for 41 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_blend_top, 13);
        sViewsWithIds.put(R.id.iv_blend_bottom, 14);
        sViewsWithIds.put(R.id.closeVideoPostDetailPage, 15);
        sViewsWithIds.put(R.id.rl_description, 16);
        sViewsWithIds.put(R.id.sv_description, 17);
        sViewsWithIds.put(R.id.ll_description, 18);
        sViewsWithIds.put(R.id.txtTags, 19);
        sViewsWithIds.put(R.id.tv_title, 20);
        sViewsWithIds.put(R.id.imageView48, 21);
        sViewsWithIds.put(R.id.txt_follow, 22);
        sViewsWithIds.put(R.id.playerViewBg, 23);
        sViewsWithIds.put(R.id.playerView, 24);
        sViewsWithIds.put(R.id.progressBar, 25);
        sViewsWithIds.put(R.id.iv_replay, 26);
        sViewsWithIds.put(R.id.rl_play_pause_control, 27);
        sViewsWithIds.put(R.id.iv_play, 28);
        sViewsWithIds.put(R.id.iv_pause, 29);
        sViewsWithIds.put(R.id.ivExitFullScreen, 30);
        sViewsWithIds.put(R.id.controls, 31);
        sViewsWithIds.put(R.id.ll_donate, 32);
        sViewsWithIds.put(R.id.img_donate, 33);
        sViewsWithIds.put(R.id.ll_comments, 34);
        sViewsWithIds.put(R.id.ll_share, 35);
        sViewsWithIds.put(R.id.ll_repost, 36);
        sViewsWithIds.put(R.id.img_dislike, 37);
        sViewsWithIds.put(R.id.ll_like, 38);
        sViewsWithIds.put(R.id.groupAction, 39);
        sViewsWithIds.put(R.id.group_description, 40);
    }
    // views
    @NonNull
    private final TextView mboundView9;

    /**
     * Collects all 41 view slots from root, then hands the array to the private constructor, which
     * casts each slot to its field.
     */
    public LandscapeVideoDetailFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private LandscapeVideoDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed field slots and matches the single LiveData slot 0
        // handled in onFieldChange. Each later argument is a bindings entry cast to the view type
        // its field expects.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[15]
            , (com.google.android.exoplayer2.ui.PlayerControlView) bindings[31]
            , (androidx.constraintlayout.widget.Group) bindings[39]
            , (androidx.constraintlayout.widget.Group) bindings[40]
            , (com.airbnb.lottie.LottieAnimationView) bindings[21]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[28]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[35]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[24]
            , (android.view.View) bindings[23]
            , (android.widget.ProgressBar) bindings[25]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.ScrollView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.prinono.fruitlabapp.utility.ExpandableTextView) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[19]
            );
        this.clVideoPage.setTag(null);
        this.imgLike.setTag(null);
        this.ivFullScreen.setTag(null);
        this.ivPlayerImg.setTag(null);
        this.llFollow.setTag(null);
        // mboundView9 has no field in the base class, so it is held here; executeBindings writes
        // the total comments count into it.
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvDislike.setTag(null);
        this.tvLike.setTag(null);
        this.tvPlayerName.setTag(null);
        this.tvTitleFull.setTag(null);
        this.tvViews.setTag(null);
        this.txtDescription.setTag(null);
        this.txtPublishedDate.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Must stay after every field assignment, because it marks a full refresh and requests a
        // rebind that reads all these views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them: 0x4 alone is enough, because
                // executeBindings runs its whole body whenever any bit in 0x7 is set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial all-ones value that exists
            // before invalidateAll first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5, the same id setViewModel announces, is accepted. Any other id leaves
        // state untouched and returns false, so the caller knows the value was not applied.
        if (5 == variableId) {
            setViewModel((PlayerActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PlayerActivityViewModel ViewModel) {
        // The field is written before the flag so the next executeBindings reads the new model.
        // Null is allowed and yields a pass with default values.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks the view model itself as changed, and it falls inside the 0x7 mask tested
            // in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered in executeBindings; no other slot exists, so
        // any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLdVideoInfo((androidx.lifecycle.MutableLiveData<com.prinono.fruitlabapp.model.userPosts.Post>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLdVideoInfo(androidx.lifecycle.MutableLiveData<com.prinono.fruitlabapp.model.userPosts.Post> ViewModelLdVideoInfo, int fieldId) {
        // fieldId 0 is the LiveData's value change. Setting 0x1 makes the next pass re-read the
        // Post, and returning true asks the caller to schedule that rebind.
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
        // Copying and clearing under the lock means a change that arrives while bindings run sets
        // a fresh bit and triggers another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prinono.fruitlabapp.model.userPosts.Post viewModelLdVideoInfoGetValue = null;
        java.lang.String ldVideoInfoPublished = null;
        androidx.lifecycle.MutableLiveData<com.prinono.fruitlabapp.model.userPosts.Post> viewModelLdVideoInfo = null;
        java.lang.String ldVideoInfoDisplayname = null;
        int ldVideoInfoLandScapeFullScreenIconVisibility = 0;
        int ldVideoInfoFlatTotalRepostsInt0 = 0;
        java.math.BigInteger ldVideoInfoFlatLikes = null;
        com.prinono.fruitlabapp.viewModel.PlayerActivityViewModel viewModel = mViewModel;
        int viewModelLdVideoInfoGetValuePosttypeInt0IntLdVideoInfoGetValuePosttype0 = 0;
        java.lang.String ldVideoInfoFlatNoOfViews = null;
        java.lang.String stringValueOfViewModelLdVideoInfoGetValueFlatTotalReposts = null;
        java.lang.String ldVideoInfoFlatLikesToString = null;
        java.lang.String ldVideoInfoFlatTotalComments = null;
        java.lang.String ldVideoInfoTitle = null;
        int ldVideoInfoCutype = 0;
        int ldVideoInfoFollowLogic = 0;
        boolean viewModelLdVideoInfoGetValuePosttypeInt0Int8 = false;
        int viewModelLdVideoInfoGetValuePosttypeInt0Int8Int8 = 0;
        java.lang.String ldVideoInfoDescription = null;
        java.lang.String ldVideoInfoUserImage = null;

        // Any of the bits 0x1, 0x2 or 0x4 forces a full re-read, since every bound view depends on
        // the same Post.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getLdVideoInfo()
                    viewModelLdVideoInfo = viewModel.getLdVideoInfo();
                }
            // Registered again on every pass, so the LiveData of the current view model, or
            // nothing when the model is null, is the one whose changes reach onFieldChange.
            updateLiveDataRegistration(0, viewModelLdVideoInfo);


            if (viewModelLdVideoInfo != null) {
                // read viewModel.getLdVideoInfo().getValue()
                viewModelLdVideoInfoGetValue = viewModelLdVideoInfo.getValue();
            }


            // When the Post is null, every field keeps its default: text values stay null,
            // visibilities stay 0 (VISIBLE) and posttype stays 0.
            if (viewModelLdVideoInfoGetValue != null) {
                // read viewModel.ldVideoInfo.getValue().published
                ldVideoInfoPublished = viewModelLdVideoInfoGetValue.getPublished();
                // read viewModel.ldVideoInfo.getValue().displayname
                ldVideoInfoDisplayname = viewModelLdVideoInfoGetValue.getDisplayname();
                // read viewModel.ldVideoInfo.getValue().landScapeFullScreenIconVisibility
                ldVideoInfoLandScapeFullScreenIconVisibility = viewModelLdVideoInfoGetValue.getLandScapeFullScreenIconVisibility();
                // read viewModel.ldVideoInfo.getValue().flatNoOfViews
                ldVideoInfoFlatNoOfViews = viewModelLdVideoInfoGetValue.getFlatNoOfViews();
                // read viewModel.getLdVideoInfo().getValue().flatTotalReposts
                ldVideoInfoFlatTotalRepostsInt0 = viewModelLdVideoInfoGetValue.getFlatTotalReposts();
                // read viewModel.ldVideoInfo.getValue().flatTotalComments
                ldVideoInfoFlatTotalComments = viewModelLdVideoInfoGetValue.getFlatTotalComments();
                // read viewModel.ldVideoInfo.getValue().flatLikes
                ldVideoInfoFlatLikes = viewModelLdVideoInfoGetValue.getFlatLikes();
                // read viewModel.getLdVideoInfo().getValue().posttype
                viewModelLdVideoInfoGetValuePosttypeInt0IntLdVideoInfoGetValuePosttype0 = viewModelLdVideoInfoGetValue.getPosttype();
                // read viewModel.ldVideoInfo.getValue().title
                ldVideoInfoTitle = viewModelLdVideoInfoGetValue.getTitle();
                // read viewModel.ldVideoInfo.getValue().cutype
                ldVideoInfoCutype = viewModelLdVideoInfoGetValue.getCutype();
                // read viewModel.ldVideoInfo.getValue().followLogic
                ldVideoInfoFollowLogic = viewModelLdVideoInfoGetValue.getFollowLogic();
                // read viewModel.getLdVideoInfo().getValue().description
                ldVideoInfoDescription = viewModelLdVideoInfoGetValue.getDescription();
                // read viewModel.ldVideoInfo.getValue().userImage
                ldVideoInfoUserImage = viewModelLdVideoInfoGetValue.getUserImage();
            }


            // read String.valueOf(viewModel.getLdVideoInfo().getValue().flatTotalReposts)
            stringValueOfViewModelLdVideoInfoGetValueFlatTotalReposts = java.lang.String.valueOf(ldVideoInfoFlatTotalRepostsInt0);
            // read (viewModel.getLdVideoInfo().getValue().posttype == 3)
            viewModelLdVideoInfoGetValuePosttypeInt0Int8 = ((viewModelLdVideoInfoGetValuePosttypeInt0IntLdVideoInfoGetValuePosttype0) == (3));
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelLdVideoInfoGetValuePosttypeInt0Int8) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.ldVideoInfo.getValue().flatLikes.toString()
                ldVideoInfoFlatLikesToString = (ldVideoInfoFlatLikes) != null ? ldVideoInfoFlatLikes.toString() : null;
            // read viewModel.getLdVideoInfo().getValue().posttype == 3 ? View.GONE : View.VISIBLE
            viewModelLdVideoInfoGetValuePosttypeInt0Int8Int8 = ((viewModelLdVideoInfoGetValuePosttypeInt0Int8) ? (8) : (0));
        }
        // Example: a Post with flatTotalReposts 12 and posttype 3 gives tvDislike the text "12"
        // and gives txtDescription visibility 8 (GONE). With a null Post, tvDislike shows "0",
        // because the int default still goes through String.valueOf.
        if ((dirtyFlags & 0x7L) != 0) {

            // The helper receives the whole Post, which may be null, rather than a single field.
            com.prinono.fruitlabapp.utility.PostLogicsBinder.likeLogic(this.imgLike, viewModelLdVideoInfoGetValue, true, true);
            // The Post supplies this visibility int directly, so it has to be a View visibility
            // constant.
            this.ivFullScreen.setVisibility(ldVideoInfoLandScapeFullScreenIconVisibility);
            // Both helpers act on the same image view: one colours it by cutype, and the next
            // loads the user image with no placeholder or error drawable.
            com.prinono.fruitlabapp.utility.ImageBinder.setUserTextColorByType(this.ivPlayerImg, ldVideoInfoCutype);
            com.prinono.fruitlabapp.utility.ImageBinder.loadRemoteImage(this.ivPlayerImg, ldVideoInfoUserImage, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null);
            this.llFollow.setVisibility(ldVideoInfoFollowLogic);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, ldVideoInfoFlatTotalComments);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDislike, stringValueOfViewModelLdVideoInfoGetValueFlatTotalReposts);
            // flatLikes is a BigInteger converted to text only when non-null, so a missing count
            // gives null text instead of an exception.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLike, ldVideoInfoFlatLikesToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlayerName, ldVideoInfoDisplayname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleFull, ldVideoInfoTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvViews, ldVideoInfoFlatNoOfViews);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDescription, ldVideoInfoDescription);
            // A posttype of 3 hides the description (8); any other value, including the null-Post
            // default of 0, shows it (0).
            this.txtDescription.setVisibility(viewModelLdVideoInfoGetValuePosttypeInt0Int8Int8);
            // The helper receives the raw published value and formats it, rather than the value
            // being set as text directly.
            com.prinono.fruitlabapp.utility.PostLogicsBinder.publishedDateNTime(this.txtPublishedDate, ldVideoInfoPublished);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ldVideoInfo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
        flag 3 (0x8L): viewModel.ldVideoInfo.getValue().posttype == 3 ? View.GONE : View.VISIBLE
        flag 4 (0x10L): viewModel.ldVideoInfo.getValue().posttype == 3 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
