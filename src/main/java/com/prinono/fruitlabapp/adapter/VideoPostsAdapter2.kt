/*
 * Shows a feed of posts in one of three row layouts (video, image, fact), picked from each post's
 * posttype. Binding fills each row's data-binding views, tag and description spans, and click
 * listeners; every user action is forwarded to onClickListener or onTagListener. A video row gets
 * a new ExoPlayer each time it is attached to the window. That player is registered in
 * activeExoPlayerList under the post's pos, prepared 500 ms later through the holder's handler,
 * and released when the row is detached. setVideoPostData must set holder.post before attach,
 * because attach reads it for the map key and player setup. The shared isMute flag sets each new
 * player's volume, and pauseAndReleaseExoPlayer and resumeAndPlayExoPlayer let the host stop every
 * attached player and later replay the ones that were playing.
 */
package com.prinono.fruitlabapp.adapter

import android.content.Context
import android.graphics.drawable.Animatable
import android.media.AudioManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.util.valueIterator
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.aghajari.zoomhelper.ZoomHelper
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.ItemGenericPostLayoutBinding
import com.prinono.fruitlabapp.databinding.RvFactPostItemBinding
import com.prinono.fruitlabapp.databinding.RvImagePostItemNewBinding
import com.prinono.fruitlabapp.databinding.RvVideoPostItem2NewBinding
import com.prinono.fruitlabapp.model.User
import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.utility.FACT_POST
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.IMAGES_POST
import com.prinono.fruitlabapp.utility.PatternEditableBuilder
import com.prinono.fruitlabapp.utility.PostAdapterClick
import com.prinono.fruitlabapp.utility.ProgressTrackerRunnable
import com.prinono.fruitlabapp.utility.VIDEO_POST
import com.prinono.fruitlabapp.utility.buildMediaSource
import com.prinono.fruitlabapp.utility.getPlayBackListener
import com.prinono.fruitlabapp.utility.loadControl
import com.prinono.fruitlabapp.utility.navigateToTrendingTagScreen
import com.prinono.fruitlabapp.utility.setPostDimension
import com.prinono.fruitlabapp.utility.setPostDimensionPhotoPost
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.tabs.TabLayoutMediator

import java.util.TreeSet

import timber.log.Timber

/**
 * fragment provides the context, the Glide scope and the binding lifecycle owner. posts is the
 * live backing list that refreshAdapter appends to and removePostItem removes from.
 * isFromPlayerPostTab reaches the binders as showCompareView.
 */
class VideoPostsAdapter2(
    val fragment: Fragment,
    private val reqManager: RequestManager,
    var posts: MutableList<Post>,
    private val loggedInUser: User?,
    private val onClickListener: (Post, PostAdapterClick) -> Unit,
    private val onTagListener: (String, Boolean) -> Unit,
    private val isFromPlayerPostTab: Boolean = false
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Per-row video state. exoPlayer is created in onViewAttachedToWindow and released in
     * onViewDetachedFromWindow, and post is set in setVideoPostData. Both handlers are bound to
     * the looper of the thread that builds the holder, and Looper.myLooper()!! throws if that
     * thread has none.
     */
    class VideoPostViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RvVideoPostItem2NewBinding.bind(itemView)
        var exoPlayer: ExoPlayer? = null
        var runnable: Runnable? = null
        /**
         * Runs the deferred player setup; detach cancels it with removeCallbacksAndMessages(null).
         */
        var handler: Handler = Handler(Looper.myLooper()!!)
        var playBackListener: Player.Listener? = null
        /**
         * Handed to ProgressTrackerRunnable to drive the duration text, and cleared through
         * purgeHandler.
         */
        var timerHandler: Handler = Handler(Looper.myLooper()!!)
        var timerRunnable: ProgressTrackerRunnable? = null
        var post: Post? = null
        fun getItemView(): View {
            return itemView
        }
    }

    class FactPostViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The fact layout's binding, filled by setFactPostViewHolder.
         */
        val binding = RvFactPostItemBinding.bind(itemView)
        var exoPlayer: ExoPlayer? = null
        var runnable: Runnable? = null
        var handler: Handler = Handler(Looper.myLooper()!!)
        var playBackListener: Player.Listener? = null
        var post: Post? = null
        fun getItemView(): View {
            return itemView
        }
    }

    class ImagePostViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RvImagePostItemNewBinding.bind(itemView)
        /**
         * Kept so a rebind of a reused holder can detach the old mediator before attaching a new
         * one.
         */
        var tabMediator: TabLayoutMediator? = null
        fun getItemView(): View {
            return itemView
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItemViewTypes(position)
    }


    /**
     * VIDEO_POST maps to 1, IMAGES_POST to 2 and FACT_POST to 3. Any other type gives 0, which
     * onCreateViewHolder inflates as a fact row but onBindViewHolder matches to no branch, so that
     * row stays unbound.
     */
    private fun getItemViewTypes(position: Int): Int {
        return when (posts[position].posttype) {
            VIDEO_POST -> VIEW_TYPE_VIDEO
            IMAGES_POST -> VIEW_TYPE_IMAGE
            FACT_POST -> VIEW_TYPE_FACT
            else -> 0
        }
    }

    /**
     * Inflates with attachToRoot false, since RecyclerView adds the view itself; unknown view
     * types get the fact layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            VIEW_TYPE_FACT -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.rv_fact_post_item, parent, false)
                FactPostViewHolder(view)
            }
            VIEW_TYPE_IMAGE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.rv_image_post_item_new, parent, false)
                ImagePostViewHolder(view)
            }
            VIEW_TYPE_VIDEO -> {
                val viewVid = LayoutInflater.from(parent.context)
                    .inflate(R.layout.rv_video_post_item2_new, parent, false)
                VideoPostViewHolder(viewVid)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.rv_fact_post_item, parent, false)
                FactPostViewHolder(view)
            }
        }
    }

    override fun getItemCount(): Int {
        return posts.size
    }


    /**
     * The casts hold because onCreateViewHolder built the holder class that matches each view
     * type.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        when (viewHolder.itemViewType) {
            VIEW_TYPE_VIDEO -> {
                setVideoPostData(
                    viewHolder as VideoPostViewHolder,
                    position,
                    loggedInUser,
                    isFromPlayerPostTab
                )
            }

            VIEW_TYPE_IMAGE -> {
                setImagePostData(
                    viewHolder as ImagePostViewHolder,
                    position,
                    loggedInUser,
                    isFromPlayerPostTab
                )
            }

            VIEW_TYPE_FACT -> {
                setFactPostViewHolder(
                    viewHolder as FactPostViewHolder,
                    position,
                    loggedInUser,
                    isFromPlayerPostTab
                )
            }
        }
    }
    /**
     * Players of the video rows currently attached, keyed by post.pos (the adapter position stored
     * at bind). Entries are added on attach and removed on detach, and pause and resume iterate
     * over them; 10 is only the initial capacity.
     */
    private val activeExoPlayerList: SparseArray<ExoPlayerInstance> = SparseArray(10)

    /**
     * One mute state shared by every row: bind picks the speaker icon from it, initializePlayer
     * picks the starting volume, and the audio button flips it. Because it starts true, new
     * players start at volume 0.
     */
    var isMute: Boolean = true

    /**
     * isPlaying is set to true by pauseAndReleaseExoPlayer when the player was playing at that
     * moment, and resumeAndPlayExoPlayer reads it to choose which posts to autoplay.
     */
    data class ExoPlayerInstance(
        val holder: RecyclerView.ViewHolder,
        val exoplayer: ExoPlayer,
        var isPlaying: Boolean = false
    )

    /**
     * For video rows, sets up a fresh player every time the view comes on screen, since the
     * previous one was released on detach. For image rows, registers the zoomable view.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)

        if (holder is VideoPostViewHolder) {
            ZoomHelper.addZoomableView(holder.binding.playerView)
            Timber.tag("OnViewAttachedToWindow").i("$ OnAttach Video View at position " + holder.post?.pos + " is " + holder.post)
            // A new player on each attach, using the shared loadControl; it stays null if the
            // fragment has no context.
            holder.exoPlayer =
                fragment.context?.let { SimpleExoPlayer.Builder(it).setLoadControl(loadControl).build() }
            Timber.i("onViewAttachedToWindow -> $activeExoPlayerList")

            // Registered only when the holder has a post, so pause and resume can reach only
            // players that were registered here.
            holder.post?.let {
                activeExoPlayerList.put(
                    it.pos,
                    ExoPlayerInstance(holder, holder.exoPlayer as SimpleExoPlayer)
                )
            }
            // Builds the playback listener around the mCover cover image, then configures the
            // player. It returns without setup if the post is gone, and any exception is only
            // logged.
            holder.runnable = Runnable {

                try {
                    holder.playBackListener =
                        getPlayBackListener(holder.binding.mCover)
                    holder.playBackListener?.let {
                        initializePlayer(
                            holder.exoPlayer as SimpleExoPlayer,
                            holder.binding.playerView,
                            holder.post ?: return@Runnable,
                            it
                        )
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }

            // The wrapper reads holder.runnable when it runs, not when it is posted. A row
            // detached within 500 ms has this callback removed and never prepares its player.
            holder.handler.postDelayed(
                Runnable { holder.runnable?.run() },
                500
            )

            // Tracks progress into txtDuration on timerHandler; its callback reports a RecordView
            // click for the row's post.
            holder.timerRunnable = ProgressTrackerRunnable(
                holder.exoPlayer as SimpleExoPlayer,
                holder.timerHandler,
                holder.binding.txtDuration,
                holder.post
            ) {
                holder.post?.let { onClickListener(it, PostAdapterClick.RecordView) }
            }
            // Starts the slices animation if the drawable is animatable; detach stops it.
            if (holder.binding.ivSlices.drawable is Animatable) {
                (holder.binding.ivSlices.drawable as Animatable).start()
            }
        }

        /**
         * binding.post was set by setImagePostData before the view is attached. Exactly one image
         * makes the single ImageView zoomable; any other count, including an unknown one, uses the
         * pager.
         */
        if (holder is ImagePostViewHolder) {
            val contentCount = holder.binding.post?.postImages?.let { it.size };
            if(contentCount != null  && contentCount == 1){
                ZoomHelper.addZoomableView(holder.binding.ivSinglePic);
            }
            else{
                ZoomHelper.addZoomableView(holder.binding.viewPagerImages);
            }
        }
    }

    /**
     * Undoes onViewAttachedToWindow. The order matters: unregister from the map, show the cover
     * again, cancel the pending setup, remove the listener, and only then release the player.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is VideoPostViewHolder) {
            Timber.i("onViewDetachFromWindow -> $activeExoPlayerList")
            holder.post?.let {
                activeExoPlayerList.remove(it.pos)
            }

            ZoomHelper.removeZoomableView(holder.binding.playerView)
            // The cover is shown again so the row shows an image instead of a blank player until
            // its next player renders.
            holder.binding.mCover.visibility = View.VISIBLE
            // Passing null removes every pending callback on this handler, including the delayed
            // player setup.
            holder.handler.removeCallbacksAndMessages(null)
            holder.playBackListener?.let {
                holder.exoPlayer?.removeListener(it)
            }
            holder.exoPlayer?.release()

            // Stops the progress tracker so it no longer updates this row.
            holder.timerRunnable?.purgeHandler()
            if (holder.binding.ivSlices.drawable is Animatable) {
                (holder.binding.ivSlices.drawable as Animatable).stop()
            }
            // Hidden on detach.
            holder.binding.tvSlices.visibility = View.GONE
        }

        // Both views are removed because attach may have added either one, depending on the image
        // count.
        if (holder is ImagePostViewHolder) {
            ZoomHelper.removeZoomableView(holder.binding.viewPagerImages);
            ZoomHelper.removeZoomableView(holder.binding.ivSinglePic);
        }
    }

    /**
     * Clears Glide requests on recycle so a late image load for the old post cannot land in a
     * reused view. The pager adapter is dropped so the old post's pages are not kept.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is VideoPostViewHolder) {
            ZoomHelper.removeZoomableView(holder.binding.playerView)
            reqManager.clear(holder.binding.mCover)
            Timber.tag("onViewRecycled").i("OnDetach Video View at position " + holder.post?.pos + " is " + holder.post)

        }
        if (holder is ImagePostViewHolder) {
            ZoomHelper.removeZoomableView(holder.binding.viewPagerImages);
            reqManager.clear(holder.binding.viewPagerImages)
            holder.binding.viewPagerImages.adapter = null
        }
    }

    /**
     * Assigns the logged-in user to the shared Post object itself. The description line is hidden
     * for facts; the fact text comes from post.message.
     */
    private fun setFactPostViewHolder(
        viewHolder: FactPostViewHolder,
        position: Int,
        loggedInUser: User?,
        showCompareView: Boolean
    ) {
        val post = posts[position]
        post.user = loggedInUser
        viewHolder.binding.post = post
        viewHolder.binding.txtFacts.text = post.message
        viewHolder.binding.layoutPostInfo.txtDescription.invalidate()
        viewHolder.binding.layoutPostInfo.txtDescription.visibility = View.GONE
        setFactTags(post, viewHolder)
        setClickListeners(viewHolder, post, showCompareView)
    }

    /**
     * Text is reset to "" first because the TextView may hold tags from a reused holder. Each tag
     * becomes its own "#tag " span over the whole string, trailing space included. For example,
     * tags ["fruit","lab"] give "#fruit #lab " with two spans, and tapping one calls
     * onTagListener("fruit", true).
     */
    private fun setFactTags(post: Post, viewHolder: FactPostViewHolder) {
        if (post.tags.isEmpty()) {
            viewHolder.binding.layoutPostInfo.txtTags.visibility = View.GONE
        } else {
            viewHolder.binding.layoutPostInfo.txtTags.visibility = View.VISIBLE
            viewHolder.binding.layoutPostInfo.txtTags.text = ""
            if (!post.tags.isNullOrEmpty()) {
                for (tag in post.tags) {
                    val spannableString = SpannableString("#${tag} ")
                    val clickableSpan = object : ClickableSpan() {
                        override fun onClick(v: View) {
                            onTagListener(tag ?: "", true)
                        }

                        // Tags are drawn in captionGray2 without the default link underline; the
                        // color is skipped when the fragment has no context.
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            fragment.context?.let {
                                ds.color = ContextCompat.getColor(it, R.color.captionGray2)
                            }
                            ds.isUnderlineText = false
                        }
                    }

                    spannableString.setSpan(clickableSpan, 0, spannableString.length, SPAN_INCLUSIVE_EXCLUSIVE)
                    spannableString.trim()
                    viewHolder.binding.layoutPostInfo.txtTags.append(spannableString)
                    // A ClickableSpan only receives taps when the TextView has LinkMovementMethod.
                    viewHolder.binding.layoutPostInfo.txtTags.movementMethod = LinkMovementMethod.getInstance()
                }
            }
        }
    }

    /**
     * Builds tag spans for the video layout the same way setFactTags does for facts.
     */
    private fun setVideoTags(post: Post, viewHolder: VideoPostViewHolder) {
        if (post.tags.isEmpty()) {
            viewHolder.binding.layoutPostInfo.txtTags.visibility = View.GONE
        } else {
            viewHolder.binding.layoutPostInfo.txtTags.visibility = View.VISIBLE
            viewHolder.binding.layoutPostInfo.txtTags.text = ""
            if (!post.tags.isNullOrEmpty()) {
                for (tag in post.tags) {
                    val spannableString = SpannableString("#${tag} ")
                    val clickableSpan = object : ClickableSpan() {
                        override fun onClick(v: View) {
                            onTagListener(tag ?: "", true)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            fragment.context?.let {
                                ds.color = ContextCompat.getColor(it, R.color.captionGray2)
                            }
                            ds.isUnderlineText = false
                        }
                    }

                    spannableString.setSpan(clickableSpan, 0, spannableString.length, SPAN_INCLUSIVE_EXCLUSIVE)
                    spannableString.trim()
                    viewHolder.binding.layoutPostInfo.txtTags.append(spannableString)
                    viewHolder.binding.layoutPostInfo.txtTags.movementMethod = LinkMovementMethod.getInstance()
                }
            }
        }
    }

    /**
     * Builds tag spans for the image layout the same way setFactTags does for facts.
     */
    private fun setImageTags(post: Post, viewHolder: ImagePostViewHolder) {
        if (post.tags.isEmpty()) {
            viewHolder.binding.layoutPostInfo.txtTags.visibility = View.GONE
        } else {
            viewHolder.binding.layoutPostInfo.txtTags.visibility = View.VISIBLE
            viewHolder.binding.layoutPostInfo.txtTags.text = ""
            if (!post.tags.isNullOrEmpty()) {
                for (tag in post.tags) {
                    val spannableString = SpannableString("#${tag} ")
                    val clickableSpan = object : ClickableSpan() {
                        override fun onClick(v: View) {
                            onTagListener(tag ?: "", true)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            fragment.context?.let {
                                ds.color = ContextCompat.getColor(it, R.color.captionGray2)
                            }
                            ds.isUnderlineText = false
                        }
                    }

                    spannableString.setSpan(clickableSpan, 0, spannableString.length, SPAN_INCLUSIVE_EXCLUSIVE)
                    spannableString.trim()
                    viewHolder.binding.layoutPostInfo.txtTags.append(spannableString)
                    viewHolder.binding.layoutPostInfo.txtTags.movementMethod = LinkMovementMethod.getInstance()
                }
            }
        }
    }

    /**
     * Orders multiple images by the single character just before each URL's last '.'. For example,
     * ".../a_2.jpg" gets key 2 and ".../b_1.jpg" gets key 1, so imgList becomes [b_1, a_2]. A URL
     * without a digit there is skipped and leaves a null slot at the end, and equal digits keep
     * the later URL. For "img10.jpg" the key is 0.
     */
    private fun setImagePostData(
        viewHolder: ImagePostViewHolder,
        position: Int,
        loggedInUser: User?,
        showCompareView: Boolean
    ) {
        val post = posts[position]
        val sizeInArray = posts[position].postImages.size;
        var layoutCallingType = 1;
        // Sized to the image count; slots stay null until filled.
        val imgList = arrayOfNulls<String>(sizeInArray)
        val imgUrlMap: MutableMap<Int, String> = HashMap()
        // A single image is used as is, with no ordering step.
        if (posts[position].postImages.size == 1) {
            imgList[0] = posts[position].postImages[0]
        } else {
            try {
                Timber.d(posts[position].postImages.toString())
                // Images are ordered by the digit right before the file extension
                for (imgUrl in posts[position].postImages) {
                    // For a URL with no '.', lastIndexOf gives -1 and the index -2 throws. The
                    // catch below then leaves the list as filled so far. A null URL yields "null",
                    // which is not all digits.
                    val charIndex = imgUrl?.let { it[it.lastIndexOf('.') - 1] }
                    if (TextUtils.isDigitsOnly(charIndex.toString())) {
                        val integer = charIndex.toString().toInt()

                        if (imgUrl != null) {
                            imgUrlMap[integer] = imgUrl
                        }
                    }
                }
                var count = 0
                // TreeSet sorts the keys in ascending order, so imgList is filled from index 0 in
                // digit order.
                val treeKeys: TreeSet<Int> = TreeSet(imgUrlMap.keys)
                for (mapKeyValue in treeKeys) {
                    Timber.d("${count}" + " ->>>>>>>" + imgUrlMap[mapKeyValue])
                    imgList[count] = imgUrlMap[mapKeyValue]
                    count++
                }
            } catch (ex: Exception) {
            }
        }

        // 0 means a single image and 1 means a pager, for setPostDimensionPhotoPost's sizing.
        layoutCallingType = if (sizeInArray == 1) 0 else 1;
        setPostDimensionPhotoPost(
            layoutCallingType,
            post,
            viewHolder.binding.rlImageHolder,
            viewHolder.binding.ivSinglePic
        )

        if (sizeInArray == 1) {
            viewHolder.binding.ivSinglePic.visibility = View.VISIBLE;
            // INVISIBLE, not GONE, so the hidden view keeps its space in the layout.
            viewHolder.binding.viewPagerImages.visibility = View.INVISIBLE;

            GlideApp.with(fragment).load(imgList[0]).apply(
                RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH)
            )
                .into(viewHolder.binding.ivSinglePic);
            viewHolder.binding.tabIndicator.visibility = View.INVISIBLE;
            // Local to this bind and captured by the click lambda. The first tap switches to
            // FIT_CENTER, the next back to CENTER_CROP, and so on; the image is reloaded after
            // each change.
            var toggleCrop = true;
            viewHolder.binding.ivSinglePic.setOnClickListener {
                Timber.i("Toggle crop test");
                viewHolder.binding.ivSinglePic.scaleType = if (toggleCrop) {
                    Timber.i("Toggle crop test ${toggleCrop}");
                    toggleCrop = false;
                    ImageView.ScaleType.FIT_CENTER
                } else {
                    Timber.i("Toggle crop test ${toggleCrop}")
                    toggleCrop = true;
                    ImageView.ScaleType.CENTER_CROP
                }
                GlideApp.with(fragment).load(imgList[0]).apply(
                    RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.HIGH)
                )
                    .into(viewHolder.binding.ivSinglePic);
            };
        } else {
            viewHolder.binding.ivSinglePic.visibility = View.INVISIBLE;
            viewHolder.binding.viewPagerImages.visibility = View.VISIBLE;
            viewHolder.binding.tabIndicator.visibility = View.VISIBLE;
            val imgAdapter: ImageSliderAdapter =
                ImageSliderAdapter(imgList.toMutableList(), reqManager)
            viewHolder.binding.viewPagerImages.adapter =
                imgAdapter

            // sizeInArray can be 0 in this branch, and ViewPager2 rejects 0 as an offscreen limit.
            // Otherwise every page is kept loaded.
            if (sizeInArray != 0) viewHolder.binding.viewPagerImages.offscreenPageLimit =
                sizeInArray

            // The strategy leaves each tab unconfigured, so the indicator only marks the page
            // count and the current page.
            val tabStrategy =
                TabLayoutMediator.TabConfigurationStrategy { _, _ -> }

            // The holder may be reused, so the previous mediator is detached before a new one ties
            // the tabs to the pager.
            viewHolder.tabMediator?.detach()
            val mediator: TabLayoutMediator = TabLayoutMediator(
                viewHolder.binding.tabIndicator, viewHolder.binding.viewPagerImages,
                tabStrategy
            )
            mediator.attach()
            viewHolder.tabMediator = mediator
        }

        viewHolder.binding.post = post.apply {
            this.user = loggedInUser
        }
        viewHolder.binding.layoutPostInfo.txtDescription.invalidate()
        // The description is capped at two lines for this row layout.
        viewHolder.binding.layoutPostInfo.txtDescription.maxLines = 2

        // Shown only when the message is non-blank. A tapped "#tag" opens the trending tag screen
        // without the '#', and a tapped "@name" calls onTagListener(name, false).
        if (post.message != null && post.message!!.trim().isNotEmpty()) {
            viewHolder.binding.layoutPostInfo.txtDescription.visibility = View.VISIBLE
            viewHolder.binding.layoutPostInfo.txtDescription.text = post.message
            viewHolder.binding.layoutPostInfo.txtDescription.setSpanClickListener(object :
                PatternEditableBuilder.SpannableClickedListener {
                override fun onSpanClicked(text: String?) {
                    Timber.i("$text clicked")
                    when (text?.get(0)) {
                        '#' -> {
                            navigateToTrendingTagScreen(fragment, text.orEmpty().removePrefix("#"))
                        }
                        '@' -> {
                            onTagListener(text.orEmpty().removePrefix("@"), false)
                        }
                    }
                }
            })
        } else {
            viewHolder.binding.layoutPostInfo.txtDescription.visibility = View.GONE
        }
        setImageTags(post, viewHolder)
        setClickListeners(viewHolder, post, showCompareView)

    }

    /**
     * Listeners are set only when both the post's type and the holder's class match; a mismatch
     * leaves the row's listeners untouched.
     */
    private fun setClickListeners(
        viewHolder: RecyclerView.ViewHolder,
        post: Post,
        showCompareView: Boolean
    ) {
        when (post.posttype) {
            VIDEO_POST -> {
                if (viewHolder is VideoPostViewHolder) {
                    // The icon is switched before isMute flips. Unmuting sets this row's player
                    // volume to the current music stream volume index, and muting sets it to 0.
                    // Only this row's player changes; other rows pick up isMute when their player
                    // is next initialized.
                    viewHolder.binding.ivAudioControl.setOnClickListener {
                        viewHolder.binding.ivAudioControl.setImageDrawable(
                            ContextCompat.getDrawable(
                                viewHolder.binding.ivAudioControl.context,
                                if (isMute) R.drawable.un_mute else R.drawable.mute
                            )
                        )
                        if (isMute) {
                            val player = (viewHolder.binding.playerView.player is SimpleExoPlayer)
                            (viewHolder.binding.playerView.player as? SimpleExoPlayer)?.volume =
                                (fragment.context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager).getStreamVolume(
                                    AudioManager.STREAM_MUSIC
                                ).toFloat()
                            isMute = false
                        } else {
                            val player = (viewHolder.binding.playerView.player is SimpleExoPlayer)
                            (viewHolder.binding.playerView.player as? SimpleExoPlayer)?.volume = 0F
                            isMute = true
                        }
                    }

                    // Every registered player is stopped and released first. For feedType 1, the
                    // player's currentPosition (or 1 if there is no player) is saved as
                    // durationPlayed before WatchVideoBtn is sent; any other feed type sends
                    // Slices.
                    viewHolder.binding.rlPlayerView.setOnClickListener {
                        Timber.i("OnClick PlayerView $post")
                        if (post.feedType == 1) {
                            pauseAndReleaseExoPlayer()
                            post.durationPlayed = viewHolder.exoPlayer?.currentPosition ?: 1
                            Timber.i("Duration Played on click %s", post.durationPlayed)
                            onClickListener(post, PostAdapterClick.WatchVideoBtn)
                        } else {
                            pauseAndReleaseExoPlayer()
                            onClickListener(post, PostAdapterClick.Slices)
                        }
                    }

                    viewHolder.binding.llSlices.setOnClickListener {
                        onClickListener(post, PostAdapterClick.Slices)
                    }

                    setGenericOnClickListener(viewHolder.binding.layoutPostInfo, post, showCompareView)
                }
            }

            IMAGES_POST -> {
                if (viewHolder is ImagePostViewHolder) {
                    setGenericOnClickListener(viewHolder.binding.layoutPostInfo, post, showCompareView)
                }
            }

            FACT_POST -> {
                if (viewHolder is FactPostViewHolder) {
                    setGenericOnClickListener(viewHolder.binding.layoutPostInfo, post, showCompareView)
                }
            }
        }
    }

    /**
     * Wires the shared post-info bar for every row type. The avatar and name use
     * playerClickNavigationLogic, while the other buttons send their matching PostAdapterClick.
     */
    private fun setGenericOnClickListener(layoutPostInfo: ItemGenericPostLayoutBinding, post: Post, showCompareView: Boolean) {
        layoutPostInfo.ivPlayerImg.setOnClickListener {
            playerClickNavigationLogic(showCompareView, post)
        }

        layoutPostInfo.tvPlayerName.setOnClickListener {
            playerClickNavigationLogic(showCompareView, post)
        }

        layoutPostInfo.ivOption.setOnClickListener {
            onClickListener(post, PostAdapterClick.Option)
        }

        layoutPostInfo.llFollow.setOnClickListener {
            onClickListener(post, PostAdapterClick.FollowBtn)
        }

        // post.user was set to loggedInUser at bind, so it is null exactly when no user is logged
        // in; comments then report NoLoggedInUser.
        layoutPostInfo.llComment.setOnClickListener {
            if (post.user != null) {
                onClickListener(post, PostAdapterClick.Comments)
            } else {
                onClickListener(post, PostAdapterClick.NoLoggedInUser)
            }
        }

        layoutPostInfo.llChallenge.setOnClickListener {
            onClickListener(post, PostAdapterClick.Challenge)
        }

        layoutPostInfo.llShare.setOnClickListener {
            onClickListener(post, PostAdapterClick.Share)
        }

        // An owner cannot repost: the button is dimmed to 0.3 and its listener removed. Like stays
        // tappable but does nothing for an owner.
        if (!post.isPostOwner) {
            layoutPostInfo.llRepost.alpha = 1f
            layoutPostInfo.llRepost.setOnClickListener { onClickListener(post, PostAdapterClick.Repost) }
        } else {
            layoutPostInfo.llRepost.alpha = 0.3f
            layoutPostInfo.llRepost.setOnClickListener(null)
        }

        layoutPostInfo.llLike.setOnClickListener {
            if (!post.isPostOwner) {
                onClickListener(post, PostAdapterClick.Like)
            }
        }
    }

    /**
     * Players keep running when showCompareView (passed here as isFromPlayerPostTab) is true;
     * otherwise all players are stopped before navigating.
     */
    private fun playerClickNavigationLogic(isFromPlayerPostTab: Boolean, post: Post) {
        if (!isFromPlayerPostTab) pauseAndReleaseExoPlayer()
        onClickListener(post, PostAdapterClick.Player)
    }

    /**
     * Saves position into post.pos, which attach later uses as the map key. The post is also
     * stored on the holder for the deferred player setup.
     */
    private fun setVideoPostData(
        viewHolder: VideoPostViewHolder,
        position: Int,
        loggedInUser: User?,
        showCompareView: Boolean
    ) {
        val post = posts[position].apply {
            pos = position
            user = loggedInUser
        }
        viewHolder.post = post
        viewHolder.binding.post = post

        viewHolder.binding.layoutPostInfo.txtDescription.invalidate()
        viewHolder.binding.layoutPostInfo.txtDescription.maxLines = 2
        if (post.description != null && post.description!!.trim().isNotEmpty()) {
            viewHolder.binding.layoutPostInfo.txtDescription.visibility = View.VISIBLE
            viewHolder.binding.layoutPostInfo.txtDescription.text = post.description
            viewHolder.binding.layoutPostInfo.txtDescription.setSpanClickListener(object :
                PatternEditableBuilder.SpannableClickedListener {
                override fun onSpanClicked(text: String?) {
                    Timber.i("$text clicked")
                    when (text?.get(0)) {
                        '#' -> {
                            navigateToTrendingTagScreen(fragment, text.orEmpty().removePrefix("#"))
                        }
                        '@' -> {
                            onTagListener(text.orEmpty().removePrefix("@"), false)
                        }
                    }
                }
            })
        } else {
            viewHolder.binding.layoutPostInfo.txtDescription.visibility = View.GONE
        }

        // Pending binding updates are applied right away, so the view changes made below start
        // from the bound state.
        viewHolder.binding.lifecycleOwner = fragment
        viewHolder.binding.executePendingBindings()
        setClickListeners(viewHolder, post, showCompareView)
        setPostDimension(post.isSquare, post.postOrientation, viewHolder.binding.rlPlayerView)

        // Square posts and orientation "S" crop the cover, and "L" fits it inside the view. "P"
        // and any other orientation keep the cover's current scaleType and visibility.
        if (post.isSquare == 1) {
            viewHolder.binding.mCover.visibility = View.VISIBLE
            viewHolder.binding.mCover.scaleType = ImageView.ScaleType.CENTER_CROP
        } else {
            when (post.postOrientation) {
                "S" -> {
                    viewHolder.binding.mCover.scaleType = ImageView.ScaleType.CENTER_CROP
                    viewHolder.binding.mCover.visibility = View.VISIBLE
                }

                "P" -> {

                }

                "L" -> {
                    viewHolder.binding.mCover.scaleType = ImageView.ScaleType.FIT_CENTER
                    viewHolder.binding.mCover.visibility = View.VISIBLE
                }
            }
        }
        // The cover image is loaded by Glide from the video URL itself.
        reqManager.load(post.fullVideoPath)
            .into(viewHolder.binding.mCover)
        // The icon mirrors the shared isMute state: mute while muted, un_mute otherwise.
        viewHolder.binding.ivAudioControl.setImageDrawable(
            ContextCompat.getDrawable(
                viewHolder.binding.ivAudioControl.context,
                if (isMute) R.drawable.mute else R.drawable.un_mute
            )
        )
        setVideoTags(post, viewHolder)
    }

    /**
     * Lets the row at position 0 autoplay only once for the life of this adapter.
     */
    var firstTime = true
    /**
     * Loops the video, attaches the listener and the view, then, if a video path exists, sets the
     * volume from isMute and prepares without playing. Playback starts only when post.autoplay is
     * set, which is consumed here, or for the first setup at position 0. Without a path, the
     * player is attached to the view but gets no media.
     */
    private fun initializePlayer(
        exoplayer: ExoPlayer?,
        playerView: PlayerView,
        post: Post,
        listener: Player.Listener
    ) {
        exoplayer?.repeatMode = Player.REPEAT_MODE_ALL
        exoplayer?.addListener(listener)
        playerView.player = exoplayer
        post.fullVideoPath?.let {
            val uri = Uri.parse(it)
            val source = buildMediaSource(uri)
            exoplayer?.audioComponent?.volume = if (isMute) 0f else (fragment.context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager).getStreamVolume(
                AudioManager.STREAM_MUSIC
            ).toFloat()
            exoplayer?.addMediaSource(source)
            exoplayer?.prepare()
            exoplayer?.playWhenReady = false

            if (post.autoplay) {
                Timber.i("AutoPlay triggered.")
                post.autoplay = false
                exoplayer?.playWhenReady = true
            }

            if (post.pos == 0 && firstTime) {
                exoplayer?.playWhenReady = true
                firstTime = false
            }
        }
    }

    /**
     * Marks each player that is playing at this moment, then stops and releases it and purges its
     * progress timer. Entries stay in the map until their views detach, and the isPlaying flags
     * are never reset here.
     */
    fun pauseAndReleaseExoPlayer() {
        Timber.tag("pauseAndReleaseExoPlay").i("paused and released Exoplayer")
        for (exoList: ExoPlayerInstance in activeExoPlayerList.valueIterator()) {
            if (exoList.exoplayer.isPlaying) exoList.isPlaying = true
            exoList.exoplayer.stop()
            exoList.exoplayer.release()
            (exoList.holder as? VideoPostViewHolder)?.timerRunnable?.purgeHandler()
        }
        Timber.tag("pauseAndReleaseExoPlay").i(" paused and released Exoplayer $activeExoPlayerList")
    }

    /**
     * Sets autoplay on the posts whose player was marked as playing, then requests a full rebind;
     * initializePlayer consumes the flag.
     */
    fun resumeAndPlayExoPlayer() {
        Timber.i("ResumeExoplayer")
        for (exoList: ExoPlayerInstance in activeExoPlayerList.valueIterator()) {
            if (exoList.isPlaying) {
                if (exoList.holder is VideoPostViewHolder)
                    (exoList.holder as VideoPostViewHolder).post?.autoplay = true
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Appends the new posts to the existing list rather than replacing it; null adds nothing, and
     * the whole list is redrawn.
     */
    fun refreshAdapter(newPosts: List<Post>?) {
        if (newPosts != null) {
            for (i: Post in newPosts) {
                this.posts.add(i)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * The post is located with indexOf, which compares with equals, and only that row is animated
     * out.
     */
    fun removePostItem(post: Post) {
        val index = this.posts.indexOf(post)
        this.posts.removeAt(index)
        notifyItemRemoved(index)
    }

    /**
     * View type codes returned by getItemViewType; 0 is used for unknown post types.
     */
    companion object {
        private const val VIEW_TYPE_FACT = 3
        private const val VIEW_TYPE_IMAGE = 2
        private const val VIEW_TYPE_VIDEO = 1
    }
}
