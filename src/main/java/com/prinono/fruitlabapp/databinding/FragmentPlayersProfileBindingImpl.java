/*
 * Keeps the players profile views in step with a PlayersPageViewModel. It locates the views once,
 * observes the model's player-info LiveData and, on each rebind, sets visibilities, the background
 * image and the follow controls from the current PlayersGeneralInformation. Setters and change
 * callbacks only OR bits into mDirtyFlags under a lock and request a rebind. executeBindings later
 * takes and clears those bits, and if any of the low three is set, it recomputes every bound value
 * from scratch. The LiveData is the only observed field, at local slot 0, which is why the
 * superclass receives 1 as its field count and onFieldChange handles only id 0.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prinono.fruitlabapp.R;

public class FragmentPlayersProfileBindingImpl extends FragmentPlayersProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to their slots in the bindings array that mapBindings fills. These are
     * slots 12 to 54, which executeBindings never writes to. Slots 0 to 11 are the twelve views it
     * does update, and each of those has its tag cleared in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.htab_appbar, 12);
        sViewsWithIds.put(R.id.htab_collapse_toolbar, 13);
        sViewsWithIds.put(R.id.imageView63, 14);
        sViewsWithIds.put(R.id.clPlayersStats, 15);
        sViewsWithIds.put(R.id.txtPlayerName1, 16);
        sViewsWithIds.put(R.id.txtMemberSince, 17);
        sViewsWithIds.put(R.id.imgCountry, 18);
        sViewsWithIds.put(R.id.imgAvatarProfile, 19);
        sViewsWithIds.put(R.id.imgUserType, 20);
        sViewsWithIds.put(R.id.img_message, 21);
        sViewsWithIds.put(R.id.img_donate, 22);
        sViewsWithIds.put(R.id.img_challenge, 23);
        sViewsWithIds.put(R.id.cl_bio, 24);
        sViewsWithIds.put(R.id.txtBioStatus, 25);
        sViewsWithIds.put(R.id.txtNoStatus, 26);
        sViewsWithIds.put(R.id.btnUpdateStatus, 27);
        sViewsWithIds.put(R.id.cl_player_info, 28);
        sViewsWithIds.put(R.id.llPipsBalance, 29);
        sViewsWithIds.put(R.id.view2, 30);
        sViewsWithIds.put(R.id.txtPipsBalance, 31);
        sViewsWithIds.put(R.id.llXpToday, 32);
        sViewsWithIds.put(R.id.txtXpTodayValue, 33);
        sViewsWithIds.put(R.id.txtXpToday, 34);
        sViewsWithIds.put(R.id.txtFollowersValue, 35);
        sViewsWithIds.put(R.id.txtFollowers, 36);
        sViewsWithIds.put(R.id.txtChainsValue, 37);
        sViewsWithIds.put(R.id.txtChains, 38);
        sViewsWithIds.put(R.id.txtPostsValue, 39);
        sViewsWithIds.put(R.id.txtPosts, 40);
        sViewsWithIds.put(R.id.txtFollowingValue, 41);
        sViewsWithIds.put(R.id.txtFollowing, 42);
        sViewsWithIds.put(R.id.clPlaylist, 43);
        sViewsWithIds.put(R.id.clNoPlaylist, 44);
        sViewsWithIds.put(R.id.txtNoPlaylist, 45);
        sViewsWithIds.put(R.id.txtCreatePlaylist, 46);
        sViewsWithIds.put(R.id.clplaylist, 47);
        sViewsWithIds.put(R.id.ivPlaylist, 48);
        sViewsWithIds.put(R.id.playlist, 49);
        sViewsWithIds.put(R.id.rvPlaylist, 50);
        sViewsWithIds.put(R.id.tabLayout, 51);
        sViewsWithIds.put(R.id.toolbar, 52);
        sViewsWithIds.put(R.id.swipe_refresh, 53);
        sViewsWithIds.put(R.id.viewPager, 54);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView8;

    /**
     * 55 slots cover indices 0 to 54. Passing a null sIncludes means mapBindings resolves no
     * included layouts.
     */
    public FragmentPlayersProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the matching superclass parameter expects, in the same order. A
     * view of another type fails here with ClassCastException. The 1 is the count of observed
     * fields, matching the single LiveData registered at slot 0.
     */
    private FragmentPlayersProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (com.google.android.material.appbar.AppBarLayout) bindings[12]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[13]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[49]
            , (androidx.recyclerview.widget.RecyclerView) bindings[50]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[53]
            , (com.google.android.material.tabs.TabLayout) bindings[51]
            , (androidx.appcompat.widget.Toolbar) bindings[52]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.Button) bindings[46]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (androidx.viewpager2.widget.ViewPager2) bindings[54]
            );
        // Clears the tag on each of the slot 0 to 11 views found by mapBindings. View 8 is handled
        // below, once its private field is assigned.
        this.group.setTag(null);
        this.htabMaincontent.setTag(null);
        this.imgBtnBack.setTag(null);
        this.imgCreateChallenge.setTag(null);
        this.imgEditProfileImages.setTag(null);
        this.imgFollowAnimating.setTag(null);
        this.imgMenu.setTag(null);
        this.imgProfileBg.setTag(null);
        this.llFollow.setTag(null);
        // Slot 8 is bound but has no public field. executeBindings sets its visibility from the
        // no-status edit-button value.
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.txtEdit.setTag(null);
        this.txtFollow.setTag(null);
        // Tags the root with this binding, so later lookups by root view can return this same
        // instance.
        setRootTag(root);
        // Called last, after every field is stored, so the first pass (flag 0x4) finds all the
        // views in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that setVm and the change handler use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 6, telling the caller that the variable is not part
        // of this layout. A non-null value of another type throws ClassCastException at the cast.
        boolean variableSet = true;
        // 6 is the binding id of the "vm" variable
        if (6 == variableId) {
            setVm((com.prinono.fruitlabapp.viewModel.PlayersPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prinono.fruitlabapp.viewModel.PlayersPageViewModel Vm) {
        // mVm is written before the flag is set, so the rebind that reads mVm sees the new model.
        // Listeners for property 6 are told before the rebind is scheduled.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * ViewDataBinding calls this when an observed field reports a change. Local field 0 is the
     * LiveData registered in executeBindings, so any other id returns false and triggers nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmLdPlayerInfo((androidx.lifecycle.MutableLiveData<com.prinono.fruitlabapp.model.players.PlayersGeneralInformation>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole value, marks flag 0x1. Returning true makes
     * ViewDataBinding request a rebind.
     */
    private boolean onChangeVmLdPlayerInfo(androidx.lifecycle.MutableLiveData<com.prinono.fruitlabapp.model.players.PlayersGeneralInformation> VmLdPlayerInfo, int fieldId) {
        // 0 stands for a change of the whole value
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
        // Snapshots and clears mDirtyFlags in one locked step, so a change that arrives during
        // binding sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults of 0 equal View.VISIBLE. With a null model, LiveData or value, every
        // visibility set below becomes VISIBLE and the follow helpers receive null.
        int vmLdPlayerInfoVisibilityLogicForNonLoggedInUser = 0;
        com.prinono.fruitlabapp.viewModel.PlayersPageViewModel vm = mVm;
        int androidxDatabindingViewDataBindingSafeUnboxVmLdPlayerInfoIsEmptyVmLdPlayerInfoProfileBgImgViewGONEViewVISIBLEVmLdPlayerInfoIsEmptyVmLdPlayerInfoProfileBgImgViewGONEViewVISIBLE = 0;
        java.lang.String vmLdPlayerInfoProfileBgImg = null;
        int vmLdPlayerInfoVisibilityLogicCurrentPlayer = 0;
        android.graphics.drawable.Drawable noDrawable = null;
        boolean vmLdPlayerInfoProfileBgImgIsEmpty = false;
        com.prinono.fruitlabapp.model.players.PlayersGeneralInformation vmLdPlayerInfoGetValue = null;
        int vmLdPlayerInfoVisibilityLogicForStatusEditButton = 0;
        int vmLdPlayerInfoVisibilityLogicForStatusEditButtonNoStatus = 0;
        int vmLdPlayerInfoVisibilityLogicForChallenge = 0;
        androidx.lifecycle.MutableLiveData<com.prinono.fruitlabapp.model.players.PlayersGeneralInformation> vmLdPlayerInfo = null;
        int vmLdPlayerInfoVisibilityLogicOtherPlayer = 0;

        // 0x7 covers flags 0, 1 and 2, so a new model, a new LiveData value or a full invalidate
        // each rereads the whole chain from model to LiveData to value.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.ldPlayerInfo
                    vmLdPlayerInfo = vm.getLdPlayerInfo();
                }
                // Re-registers slot 0 on every pass, so when the model changes the old LiveData
                // stops being observed and the new one is watched. A null model leaves nothing
                // observed.
                updateLiveDataRegistration(0, vmLdPlayerInfo);


                if (vmLdPlayerInfo != null) {
                    // read vm.ldPlayerInfo.getValue()
                    vmLdPlayerInfoGetValue = vmLdPlayerInfo.getValue();
                }


                // All seven model fields are read together; if the value is null, each keeps its
                // default.
                if (vmLdPlayerInfoGetValue != null) {
                    // read vm.ldPlayerInfo.getValue().getVisibilityLogicForNonLoggedInUser()
                    vmLdPlayerInfoVisibilityLogicForNonLoggedInUser = vmLdPlayerInfoGetValue.getVisibilityLogicForNonLoggedInUser();
                    // read vm.ldPlayerInfo.getValue().getProfileBgImg()
                    vmLdPlayerInfoProfileBgImg = vmLdPlayerInfoGetValue.getProfileBgImg();
                    // read vm.ldPlayerInfo.getValue().getVisibilityLogicCurrentPlayer()
                    vmLdPlayerInfoVisibilityLogicCurrentPlayer = vmLdPlayerInfoGetValue.getVisibilityLogicCurrentPlayer();
                    // read vm.ldPlayerInfo.getValue().getVisibilityLogicForStatusEditButton()
                    vmLdPlayerInfoVisibilityLogicForStatusEditButton = vmLdPlayerInfoGetValue.getVisibilityLogicForStatusEditButton();
                    // read vm.ldPlayerInfo.getValue().getVisibilityLogicOtherPlayer()
                    vmLdPlayerInfoVisibilityLogicOtherPlayer = vmLdPlayerInfoGetValue.getVisibilityLogicOtherPlayer();
                    // read vm.ldPlayerInfo.getValue().getVisibilityLogicForChallenge()
                    vmLdPlayerInfoVisibilityLogicForChallenge = vmLdPlayerInfoGetValue.getVisibilityLogicForChallenge();
                    // read vm.ldPlayerInfo.getValue().getVisibilityLogicForStatusEditButtonNoStatus()
                    vmLdPlayerInfoVisibilityLogicForStatusEditButtonNoStatus = vmLdPlayerInfoGetValue.getVisibilityLogicForStatusEditButtonNoStatus();
                }


                // A null path skips isEmpty and leaves the flag false, so the background stays
                // VISIBLE (0). Only a non-null path of length zero gives GONE.
                if (vmLdPlayerInfoProfileBgImg != null) {
                    // read vm.ldPlayerInfo.getValue().getProfileBgImg().isEmpty()
                    vmLdPlayerInfoProfileBgImgIsEmpty = vmLdPlayerInfoProfileBgImg.isEmpty();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(vmLdPlayerInfoProfileBgImgIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read vm.ldPlayerInfo.getValue().getProfileBgImg().isEmpty() ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxVmLdPlayerInfoIsEmptyVmLdPlayerInfoProfileBgImgViewGONEViewVISIBLEVmLdPlayerInfoIsEmptyVmLdPlayerInfoProfileBgImgViewGONEViewVISIBLE = ((vmLdPlayerInfoProfileBgImgIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Model integers go straight to setVisibility with no mapping. The three follow helpers
        // run on every pass, even when the value is null.
        if ((dirtyFlags & 0x7L) != 0) {

            this.group.setVisibility(vmLdPlayerInfoVisibilityLogicOtherPlayer);
            this.imgBtnBack.setVisibility(vmLdPlayerInfoVisibilityLogicForNonLoggedInUser);
            this.imgCreateChallenge.setVisibility(vmLdPlayerInfoVisibilityLogicForChallenge);
            // The same current-player value drives both the edit-images icon and the menu button,
            // so the two always show or hide together.
            this.imgEditProfileImages.setVisibility(vmLdPlayerInfoVisibilityLogicCurrentPlayer);
            com.prinono.fruitlabapp.utility.PlayerPageLogicBinder.followLogicIcon(this.imgFollowAnimating, vmLdPlayerInfoGetValue);
            this.imgMenu.setVisibility(vmLdPlayerInfoVisibilityLogicCurrentPlayer);
            // Visibility is set before the load. loadRemoteImage still receives the path even when
            // it is null or empty, and gets null for both drawable arguments.
            this.imgProfileBg.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmLdPlayerInfoIsEmptyVmLdPlayerInfoProfileBgImgViewGONEViewVISIBLEVmLdPlayerInfoIsEmptyVmLdPlayerInfoProfileBgImgViewGONEViewVISIBLE);
            com.prinono.fruitlabapp.utility.ImageBinder.loadRemoteImage(this.imgProfileBg, vmLdPlayerInfoProfileBgImg, noDrawable, noDrawable);
            // llFollow and txtFollow go through the same followLogic helper with the same value,
            // which may be null.
            com.prinono.fruitlabapp.utility.PlayerPageLogicBinder.followLogic(this.llFollow, vmLdPlayerInfoGetValue);
            // The private slot 8 layout follows the no-status edit value, while txtEdit uses the
            // separate status edit value.
            this.mboundView8.setVisibility(vmLdPlayerInfoVisibilityLogicForStatusEditButtonNoStatus);
            this.txtEdit.setVisibility(vmLdPlayerInfoVisibilityLogicForStatusEditButton);
            com.prinono.fruitlabapp.utility.PlayerPageLogicBinder.followLogic(this.txtFollow, vmLdPlayerInfoGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.ldPlayerInfo
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
        flag 3 (0x8L): vm.ldPlayerInfo.getValue().getProfileBgImg().isEmpty() ? View.GONE : View.VISIBLE
        flag 4 (0x10L): vm.ldPlayerInfo.getValue().getProfileBgImg().isEmpty() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
