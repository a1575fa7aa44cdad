/*
 * Binds a Post to the item_generic_post_layout views. setPost stores the post and marks it dirty,
 * and executeBindings later copies its fields into texts, images, visibility and enabled state.
 * The constructor locates the views once through mapBindings, which fills a 24-slot array: slots
 * 14 to 23 come from the ids in sViewsWithIds, and slots 0 to 13 from binding-tagged views. A
 * single long, mDirtyFlags, guarded by synchronized(this), carries pending work from the setters
 * to executeBindings: bit 0x1 means the post changed and bit 0x2 means a full rebind. Rank image,
 * avatar, colours, like state and date text are delegated to ImageBinder, StringBinder and
 * PostLogicsBinder.
 */
package com.prinono.fruitlabapp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prinono.fruitlabapp.R;
import com.prinono.fruitlabapp.model.userPosts.Post;
import com.prinono.fruitlabapp.utility.ImageBinder;
import com.prinono.fruitlabapp.utility.PostLogicsBinder;
import com.prinono.fruitlabapp.utility.StringBinder;

import java.math.BigInteger;

public class ItemGenericPostLayoutBindingImpl extends ItemGenericPostLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are reached only by id and no binding writes to them. They take slots 14 to
        // 23 because slots 0 to 13 are the views executeBindings updates, so the numbers must not
        // overlap.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_donate, 14);
        sViewsWithIds.put(R.id.ll_challenge, 15);
        sViewsWithIds.put(R.id.ll_share, 16);
        sViewsWithIds.put(R.id.ll_repost, 17);
        sViewsWithIds.put(R.id.ll_like, 18);
        sViewsWithIds.put(R.id.imageView48, 19);
        sViewsWithIds.put(R.id.txt_follow, 20);
        sViewsWithIds.put(R.id.txt_description, 21);
        sViewsWithIds.put(R.id.txtTags, 22);
        sViewsWithIds.put(R.id.iv_option, 23);
    }
    /**
     * Views that executeBindings writes to but the base class does not expose as public fields.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final TextView txtCommentCount;
    @NonNull
    private final ImageView ivLike;
    @NonNull
    private final TextView txtLikeCount;

    public ItemGenericPostLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the bindings array size, one slot for each index from 0 to 23 used in the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ItemGenericPostLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are tracked. Each slot is
        // cast to the type the base constructor expects, so if a layout change alters a view's
        // class, this line fails with ClassCastException.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[19]
            , (android.widget.ImageView) bindings[14]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
            , (android.widget.ImageView) bindings[23]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (com.prinono.fruitlabapp.utility.ExpandableTextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags that mapBindings used to find the views, so they don't stay on
        // the views.
        this.imgUserType.setTag(null);
        this.ivPlayerImg.setTag(null);
        this.llComment.setTag(null);
        this.llFollow.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtCommentCount = (TextView) bindings[2];
        this.txtCommentCount.setTag(null);
        this.ivLike = (ImageView) bindings[4];
        this.ivLike.setTag(null);
        this.txtLikeCount = (TextView) bindings[5];
        this.txtLikeCount.setTag(null);
        this.tvPlayerName.setTag(null);
        this.tvTitle.setTag(null);
        this.txtPlayerViews.setTag(null);
        this.txtPlayerViews2.setTag(null);
        this.txtPublishedDate.setTag(null);
        this.txtTitle.setTag(null);
        // setRootTag associates this binding with the root view, and invalidateAll then schedules
        // the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 alone is enough because executeBindings tests
                // the mask 0x3, and either bit rebinds every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each setPost
            // or invalidateAll until the next pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id this binding uses for the post variable. Any other id changes nothing and
        // returns false.
        if (1 == variableId) {
            // Throws ClassCastException if variable is not a Post; null passes the cast and binds
            // defaults.
            setPost((Post) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the post before flagging it, then notifies listeners with property id 1 and requests
     * a rebind. The views are updated later by executeBindings, not inside this call.
     */
    public void setPost(@Nullable Post Post) {
        this.mPost = Post;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so there is never a field change to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a setPost arriving during binding sets
        // fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when post is null: null strings and BigInteger, 0 ints and false
        // booleans. A null post therefore counts as posttype 0, which is not 1.
        String postRankImage = null;
        Post post = mPost;
        String postTitle = null;
        String postDisplayname = null;
        int postCutype = 0;
        boolean postCheckIsCommentAllowed = false;
        int postPostType = 0;
        int postFollowLogic = 0;
        String postUserImage = null;
        String postPublished = null;
        String postFlatTotalComments = null;
        BigInteger postFlatLikes = null;
        String postFlatNoOfViews = null;
        int postFlatTotalReposts = 0;
        String javaLangStringPostFlatTotalReposts = null;
        String postFlatLikesToString = null;
        boolean postPostTypeInt1 = false;
        boolean postPostTypeNotInt1 = false;
        int postPostTypeInt1ViewVISIBLEViewGONE = 0;
        int postPostTypeNotInt1ViewVISIBLEViewGONE = 0;

        // 0x3 covers both the post-changed bit and the full-rebind bit, so either one recomputes
        // every value.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null post skips all reads and keeps the defaults declared above.
                if (post != null) {
                    // read post.rankImage
                    postRankImage = post.getRankImage();
                    // read post.title
                    postTitle = post.getTitle();
                    // read post.displayname
                    postDisplayname = post.getDisplayname();
                    // read post.cutype
                    postCutype = post.getCutype();
                    // read post.checkIsCommentAllowed()
                    postCheckIsCommentAllowed = post.checkIsCommentAllowed();
                    // read post.posttype
                    postPostType = post.getPosttype();
                    // read post.userImage
                    postUserImage = post.getUserImage();
                    // read post.published
                    postPublished = post.getPublished();
                    // read post.followLogic
                    postFollowLogic = post.getFollowLogic();
                    // read post.flatTotalComments
                    postFlatTotalComments = post.getFlatTotalComments();
                    // read post.flatLikes
                    postFlatLikes = post.getFlatLikes();
                    // read post.flatNoOfViews
                    postFlatNoOfViews = post.getFlatNoOfViews();
                    // read post.flatTotalReposts
                    postFlatTotalReposts = post.getFlatTotalReposts();
                }


                // read post.posttype == 1
                postPostTypeInt1 = (postPostType) == (1);
                // read post.posttype != 1
                postPostTypeNotInt1 = (postPostType) != (1);
            // Records which side of posttype == 1 was taken, as bit 0x8 (true) or 0x4 (false), in
            // the local copy only. mDirtyFlags is not touched.
            if((dirtyFlags & 0x3L) != 0) {
                if(postPostTypeInt1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Likewise records posttype != 1 as bit 0x20 (true) or 0x10 (false) in the local copy.
            if((dirtyFlags & 0x3L) != 0) {
                if(postPostTypeNotInt1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read String.valueOf(post.flatTotalReposts)
                javaLangStringPostFlatTotalReposts = String.valueOf(postFlatTotalReposts);
                // read post.flatLikes.toString()
                postFlatLikesToString = (postFlatLikes != null) ? postFlatLikes.toString() : null;
                // read post.posttype != 1 ? View.VISIBLE : View.GONE
                postPostTypeNotInt1ViewVISIBLEViewGONE = ((postPostTypeNotInt1) ? (View.VISIBLE) : (View.GONE));
                // read post.posttype == 1 ? View.VISIBLE : View.GONE
                postPostTypeInt1ViewVISIBLEViewGONE = ((postPostTypeInt1) ? (View.VISIBLE) : (View.GONE));
        }

        // Every view is written whenever 0x3 matched. For example, posttype 1 makes tvTitle and
        // txtPlayerViews VISIBLE and txtPlayerViews2 GONE, while posttype 2 or a null post does
        // the reverse, so the two view counters never show together.
        if ((dirtyFlags & 0x3L) != 0) {

            // The same cutype value drives the styling of imgUserType, ivPlayerImg and
            // tvPlayerName, keeping all three consistent for one post.
            ImageBinder.setUserTextColorByType(imgUserType, postCutype);
            ImageBinder.loadRemoteImage(this.imgUserType, postRankImage, (Drawable) null, (Drawable) null);
            ImageBinder.setUserTextColorByType(ivPlayerImg, postCutype);
            // Passes the user_profile_normal drawable where the rank image above passes null.
            ImageBinder.loadRemoteImage(this.ivPlayerImg, postUserImage, AppCompatResources.getDrawable(ivPlayerImg.getContext(), R.drawable.user_profile_normal), (Drawable) null);
            this.llComment.setEnabled(postCheckIsCommentAllowed);
            // The follow value is used directly as a visibility constant, so it must be
            // View.VISIBLE, INVISIBLE or GONE. A null post gives 0, which is View.VISIBLE.
            this.llFollow.setVisibility(postFollowLogic);
            TextViewBindingAdapter.setText(this.txtCommentCount, postFlatTotalComments);
            // Passes the whole post, possibly null, rather than one of its fields; the two boolean
            // arguments are fixed.
            PostLogicsBinder.likeLogic(ivLike, post, true, false);
            // The BigInteger like count is shown as decimal text, and a null count sets null text.
            TextViewBindingAdapter.setText(this.txtLikeCount, postFlatLikesToString);
            TextViewBindingAdapter.setText(this.tvPlayerName, postDisplayname);
            StringBinder.setUserTextColorByType(tvPlayerName, postCutype);
            TextViewBindingAdapter.setText(this.tvTitle, postTitle);
            this.tvTitle.setVisibility(postPostTypeInt1ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.txtPlayerViews, postFlatNoOfViews);
            this.txtPlayerViews.setVisibility(postPostTypeInt1ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.txtPlayerViews2, postFlatNoOfViews);
            this.txtPlayerViews2.setVisibility(postPostTypeNotInt1ViewVISIBLEViewGONE);
            // Hands the raw published string to PostLogicsBinder, which decides how
            // txtPublishedDate displays it.
            PostLogicsBinder.publishedDateNTime(txtPublishedDate, postPublished);
            // txtTitle shows the repost count: 7 reposts gives "7", and a null post gives "0"
            // because the int default is converted.
            TextViewBindingAdapter.setText(this.txtTitle, javaLangStringPostFlatTotalReposts);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
