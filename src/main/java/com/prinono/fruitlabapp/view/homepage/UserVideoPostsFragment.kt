/*
 * Shows a user-post video feed in a RecyclerView, with MoPub native ads mixed in, and auto-plays
 * the video that is most visible whenever scrolling stops. Posts come from UserPostsViewModel page
 * by page. VideoPostsAdapter2 holds the post list, and MoPubRecyclerAdapter wraps it and is the
 * adapter the list actually uses, so list positions count ads and are mapped back with
 * getOriginalPosition. RxBus events, CometChat presence callbacks and LiveData observers all
 * change posts in place through postsAdapter. tempPost is the one post that rating, repost, edit
 * and comment results are written into. Adapters and subscriptions are built in onViewCreated and
 * released in onDestroyView, so they live and die with the view.
 */
package com.prinono.fruitlabapp.view.homepage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.models.User
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.HomepageFeaturedPlayersAdapter
import com.prinono.fruitlabapp.adapter.VideoPostsAdapter2
import com.prinono.fruitlabapp.adapter.VideoPostsAdapter2.VideoPostViewHolder
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.databinding.FragmentUserPostsBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.search.TrendingTag
import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.rxBus.RxBus
import com.prinono.fruitlabapp.rxBus.RxEvent
import com.prinono.fruitlabapp.utility.AnimationType
import com.prinono.fruitlabapp.utility.FeedPostUpdate
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.GlideRequests
import com.prinono.fruitlabapp.utility.ParamType
import com.prinono.fruitlabapp.utility.VIDEO_POST
import com.prinono.fruitlabapp.utility.animateSlicesView
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.getUser
import com.prinono.fruitlabapp.utility.isUnreadNotification
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.navigateToPipsInfoScreen
import com.prinono.fruitlabapp.utility.navigateToSignInActivity
import com.prinono.fruitlabapp.utility.navigateToSlicesVideoPage
import com.prinono.fruitlabapp.utility.observeRepostResponse
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.utility.showNotificationCount
import com.prinono.fruitlabapp.utility.showSuccessDialog
import com.prinono.fruitlabapp.utility.updatePostForEdited
import com.prinono.fruitlabapp.utility.updatePostLikeDisLikeAndCommentCount
import com.prinono.fruitlabapp.utility.updatePostObjectInList
import com.prinono.fruitlabapp.utility.updateUserFollowUnFollowFromDb
import com.prinono.fruitlabapp.view.BaseActivity
import com.prinono.fruitlabapp.view.BaseFragment
import com.prinono.fruitlabapp.view.arcade.ArcadeHomeFragment
import com.prinono.fruitlabapp.view.custom_view.HeaderItemDecoration
import com.prinono.fruitlabapp.view.dailyXpBonus.XpFragment
import com.prinono.fruitlabapp.view.grapevine.GrapevineFragment
import com.prinono.fruitlabapp.view.notifications.NotificationsFragment
import com.prinono.fruitlabapp.view.player.PlayerProfileFragment
import com.prinono.fruitlabapp.view.trendingTags.TrendingTagsActivity
import com.prinono.fruitlabapp.viewModel.ActivitySharedViewModel
import com.prinono.fruitlabapp.viewModel.UserPostsViewModel
import com.mopub.common.MoPub
import com.mopub.nativeads.GooglePlayServicesAdRenderer
import com.mopub.nativeads.GooglePlayServicesViewBinder
import com.mopub.nativeads.MoPubNativeAdLoadedListener
import com.mopub.nativeads.MoPubNativeAdPositioning
import com.mopub.nativeads.MoPubRecyclerAdapter
import com.mopub.nativeads.MoPubStaticNativeAdRenderer
import com.mopub.nativeads.PangleAdRenderer
import com.mopub.nativeads.PangleAdViewBinder
import com.mopub.nativeads.ViewBinder
import io.reactivex.disposables.Disposable
import java.math.BigInteger
import timber.log.Timber

/**
 * Implements View.OnClickListener so the header icons share one onClick, where the view id picks
 * the branch.
 */
class UserVideoPostsFragment : BaseFragment(), View.OnClickListener {
    internal lateinit var binding: FragmentUserPostsBinding
    /**
     * Scoped to this fragment, so paging state and responses stay private to this feed; lazy means
     * it is created on first access, after the fragment is attached.
     */
    internal val userPostsViewModel: UserPostsViewModel by lazy {
        ViewModelProvider(this)[UserPostsViewModel::class.java]
    }
    /**
     * Scoped to the activity, so post edits made on other screens of the same activity reach this
     * feed; it stays null if no activity is attached on first access.
     */
    private val activitySharedViewModel: ActivitySharedViewModel? by lazy {
        activity?.let {
            ViewModelProvider(it)[ActivitySharedViewModel::class.java]
        }
    }

    /**
     * Glide requests bound to this fragment's lifecycle; the adapter uses it for images, and
     * onDestroyView pauses all of its requests.
     */
    internal val requestManager: GlideRequests by lazy {
        GlideApp.with(this)
    }

    private var homepageFeaturedPlayersAdapter: HomepageFeaturedPlayersAdapter? = null
    private var myMoPubAdapter: MoPubRecyclerAdapter? = null
    /**
     * RxBus subscriptions made in onViewCreated; each is disposed in onDestroyView and checked
     * again in onDestroy.
     */
    internal var notificationDisposable: Disposable? = null
    internal var moPubInitializerDisposable: Disposable? = null
    internal var isUserFollowingDisposable: Disposable? = null
    internal var isPostLikeDislikeDisposable: Disposable? = null

    /**
     * Paging cursor. With lastPage at -1, the check currentPage < lastPage fails, so no further
     * page is requested until a response sets both values.
     */
    internal var currentPage: Int = 0
    internal var lastPage: Int = -1

    /**
     * This is a recycler position, ads included, not an index into posts, or -1 before any
     * video was started.
     */
    var itemCurrentPos = -1
    /**
     * Set when a video holder is chosen on scroll idle and cleared when the most visible item is
     * not a video holder; onScrollStateChanged only writes it.
     */
    private var isVideoPlaying = false
    /**
     * Holder whose player was started last, so it can be paused when a different item becomes the
     * most visible; cleared in onDestroyView.
     */
    var vvhTemp: VideoPostViewHolder? = null
    /**
     * Count of ads in the wrapper (wrapper item count minus post count), refreshed on each idle
     * scroll when the wrapper has items.
     */
    private var adCount = 0
    private var mScrollState = 0
    /**
     * Gates pull-to-refresh; when false, a pull only stops the spinner and scrolls back to the
     * top.
     */
    internal var allowApiCall = false
    /**
     * Set before a next-page request so that repeated onScrolled calls at the list end do not send
     * duplicate requests.
     */
    internal var isInProgress = false
    internal var isNoMoreData = false
    internal var postsAdapter: VideoPostsAdapter2? = null
    /**
     * The same key is used to add the CometChat listener in onResume and to remove it in onPause,
     * so only one listener of this fragment is registered at a time.
     */
    private val listenerId = "UserVideoPostsFragment"
    /**
     * Assigned in onViewCreated before the scroll listener is attached; onScrolled reads it for
     * paging.
     */
    lateinit var linearLayoutManager: LinearLayoutManager

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUserPostsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The post that the latest rate, repost, remove-repost, edit or comment result applies to;
     * each handler changes it in place, then pushes it back into the list with
     * updatePostObjectInList.
     */
    var tempPost: Post? = null

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the fragment is created. On RESULT_OK it copies only flatTotalComments
     * from the returned "post" extra onto tempPost; other returned fields are ignored.
     */
    val reqContract: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                Timber.i("Contract Result ->" + result.data?.extras)
                val post = result.data?.extras?.getParcelable<Post>("post")
                Timber.i("Contract Result ->$post")
                // If the extra is missing, post is null and tempPost's comment count becomes null.
                tempPost?.flatTotalComments = post?.flatTotalComments
                updatePostObjectInList(postsAdapter, tempPost)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvUserPosts.addItemDecoration(HeaderItemDecoration(binding.dummyHeader))

        binding.imgNotification.setOnClickListener(this)
        binding.imgPips.setOnClickListener(this)
        binding.imgXp.setOnClickListener(this)
        binding.imgArcade.setOnClickListener(this)
        binding.imgAppLogo.setOnClickListener {
            // The logo opens the slices video page with a new Post that carries only feedType and
            // posttype, not a post taken from the list.
            navigateToSlicesVideoPage(
                Post().also {
                    it.feedType = 2
                    it.posttype = 1
                }
                , ParamType.HOME
            )
        }
        // Header icons are shown only for a stored user, before the list is set up.
        showUIForLoggedInUser()
        linearLayoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.rvUserPosts.layoutManager = linearLayoutManager
        // The list size does not follow the adapter's content changes, so RecyclerView can skip a
        // relayout on item updates.
        binding.rvUserPosts.setHasFixedSize(true)

        binding.rvUserPosts.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                mScrollState = newState
                // Playback is chosen only when scrolling has fully stopped and the fragment is
                // still attached; drags and flings only record the state.
                if (!isAdded || newState != RecyclerView.SCROLL_STATE_IDLE) return
                // With no posts there is nothing to play, so the listener ends early.
                if (postsAdapter?.posts == null || (postsAdapter?.posts?.size ?: 0) <= 0) return
                // The wrapper's count includes ads, so for example 12 wrapper items over 10 posts
                // gives a difference of 2.
                val withAdsCount = myMoPubAdapter?.itemCount ?: 0
                val totalPosts = postsAdapter?.posts?.size ?: 0
                var difference = 0
                if (withAdsCount > 0) {
                    difference = withAdsCount - totalPosts
                    adCount = difference
                }
                Timber.d("difference: $difference")
                Timber.d("withAdsCount: $withAdsCount")
                Timber.d("totalPosts: $totalPosts")

                // Maps each visible list position to the share of its height, from 0 to 100, that
                // is inside the list's on-screen rectangle.
                val layoutManager: LinearLayoutManager =
                    binding.rvUserPosts.layoutManager as LinearLayoutManager
                val firstVisibleItem: Int = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItem: Int = layoutManager.findLastVisibleItemPosition()
                val rvRect = Rect()
                binding.rvUserPosts.getGlobalVisibleRect(rvRect)
                val map: HashMap<Int, Int> = HashMap()

                // Positions come from the wrapper, so ad rows are measured too; only views with a
                // non-empty visible rectangle are added to the map.
                for (i in firstVisibleItem..lastVisibleItem) {
                    val rect = Rect()
                    if (layoutManager.findViewByPosition(i)
                            ?.getGlobalVisibleRect(rect) == true
                    ) {
                        // Visible part of the item as a percentage of its height
                        val intersectionHeight = when {
                            // item is cut off at the bottom of the list
                            rect.bottom >= rvRect.bottom -> {
                                // Bottom cut-off example: list bottom 1000, item top 800, height
                                // 400 gives 200 visible pixels, so 50 percent. The ?: return exits
                                // the whole listener if the view is gone.
                                val visibleHeight = rvRect.bottom - rect.top
                                if ((layoutManager.findViewByPosition(i)
                                        ?.height ?: return) > 0
                                ) (visibleHeight * 100) / (layoutManager.findViewByPosition(i)?.height
                                    ?: return) else 0
                            }
                            // item is cut off at the top of the list
                            else -> {
                                // Top cut-off example: item bottom 300, list top 100, height 400
                                // gives 50. A fully visible item lower in the list also takes this
                                // branch, for example bottom 900 gives 800 * 100 / 400 = 200,
                                // which the clamp below turns into 100.
                                val visibleHeight = rect.bottom - rvRect.top
                                val viewHeight =
                                    layoutManager.findViewByPosition(i)?.height ?: return
                                if (viewHeight > 0) (visibleHeight * 100) / viewHeight else 0
                            }
                        }
                        Timber.i("PercentFirst -> $intersectionHeight")
                        // Caps the value at 100 so several fully visible items tie instead of the
                        // lowest one winning.
                        val percentFinal = if (intersectionHeight <= 100) {
                            intersectionHeight
                        } else {
                            100
                        }
                        map[i] = percentFinal

                    }
                }
                Timber.w(map.toString())
                // The highest percentage wins; among equal values the map's iteration order
                // decides, and an empty map means nothing is played or paused.
                val maxEntry: Map.Entry<Int, Int>? =
                    map.maxByOrNull { it.value }
                Timber.d("Max val: " + maxEntry?.value)
                Timber.d("Max key : " + maxEntry?.key)

                maxEntry?.let {
                    // pos is only logged. Example: difference 2 and key 7 give 6. The real post
                    // index always comes from getOriginalPosition.
                    val pos = if (difference > 0) {
                        difference--
                        it.key - difference
                    } else {
                        it.key
                    }
                    Timber.d("newVideoIndex: $pos")
                    Timber.d("difference: $difference")

                    // Only video rows resolve to VideoPostViewHolder; an ad row or an off-screen
                    // holder gives null and goes to the pause branch.
                    val vvh =
                        binding.rvUserPosts.findViewHolderForAdapterPosition(it.key) as? VideoPostViewHolder

                    if (vvh != null) {
                        isVideoPlaying = true
                        Timber.d("Item Curr Pos : $itemCurrentPos")
                        Timber.d("newVideoIndex : $pos")

                        // A different winner than last time means switching videos; the same
                        // winner only resumes the held player.
                        if (itemCurrentPos != it.key) {
                            Timber.d("Video test : Playing new video=======")

                            // Stops the old player and clears its post's autoplay flag. The
                            // wrapper position is mapped back to the posts index, and any
                            // exception from that lookup is caught so the switch goes on.
                            if (vvhTemp != null && itemCurrentPos > -1) {
                                vvhTemp?.exoPlayer?.playWhenReady = false
                                try {
                                    // Each ?: return here leaves the scroll callback entirely, not
                                    // just this block, if an adapter has been released.
                                    Timber.i("Temp Position-> ${(myMoPubAdapter ?: return).getOriginalPosition(itemCurrentPos)}")
                                    (postsAdapter ?: return).posts!![
                                        (myMoPubAdapter ?: return).getOriginalPosition(
                                            itemCurrentPos
                                        )
                                    ].autoplay = false
                                } catch (e: Exception) {
                                }
                            }

                            vvhTemp = vvh


                            try {
                                Timber.e("start video ${it.key}")
                                Timber.e("Original position video ${myMoPubAdapter?.getOriginalPosition(it.key)}")

                                // Recorded before the lookups below, so even if they throw, the
                                // same key later counts as the current video and is only resumed.
                                itemCurrentPos = it.key
                                Timber.i("Post Data ${(postsAdapter ?: return).posts!![(myMoPubAdapter ?: return).getOriginalPosition(it.key)]}")

                                // When not muted, the player volume is set from the current music
                                // stream volume, converted to a float.
                                if (!postsAdapter!!.isMute) vvh.apply {
                                    exoPlayer?.volume = (this@UserVideoPostsFragment.context?.getSystemService(
                                        Context.AUDIO_SERVICE
                                    ) as AudioManager).getStreamVolume(
                                        AudioManager.STREAM_MUSIC
                                    ).toFloat()
                                }
                                // The mute icon is refreshed on every switch because the holder
                                // may have been bound while the mute state was different.
                                vvh.binding.ivAudioControl.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        vvh.binding.ivAudioControl.context,
                                        if (postsAdapter!!.isMute) R.drawable.mute else R.drawable.un_mute
                                    )
                                )

                                animateSlicesView(vvh)
                                vvh.exoPlayer?.playWhenReady = true

                                // Marks the newly playing post for autoplay by its posts index, so
                                // the adapter can see which post is active.
                                postsAdapter?.posts?.get(
                                    myMoPubAdapter?.getOriginalPosition(
                                        it.key
                                    )!!
                                )?.autoplay = true
                            } catch (e: Exception) {

                            }

                        } else {
                            Timber.d("Video test : Play same video>>>>>>>>>>")
                            // Resumes the held player, which may have been paused by onPause,
                            // onStop or a pause-branch scroll.
                            if(vvhTemp!=null){
                                vvhTemp?.exoPlayer?.playWhenReady = true
                            }
                        }
                    } else {
                        // The most visible item is not a video (for example an ad), so the current
                        // video is paused and its post loses the autoplay flag when its mapped
                        // index is valid.
                        vvhTemp?.exoPlayer?.playWhenReady = false
                        isVideoPlaying = false
                        try {
                            if (postsAdapter != null && itemCurrentPos >= 0 && (myMoPubAdapter ?: return).getOriginalPosition(
                                    itemCurrentPos
                                ) >= 0
                            ) {
                                (postsAdapter ?: return).posts!![(myMoPubAdapter ?: return).getOriginalPosition(itemCurrentPos)].autoplay =
                                    false
                            }
                        } catch (e: Exception) {
                        }
                        Timber.w("VideoViewHolder not Found ")

                    }


                }
            }


            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                //check for scroll down
                if (dy > 0) {
                    // The counts include ad rows because the layout manager sees the wrapper. The
                    // next page is requested once the last item has come into view.
                    val visibleItemCount = linearLayoutManager.childCount
                    val totalItemCount = linearLayoutManager.itemCount
                    val pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition()

                    if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                        // Requires no request in flight, data not marked exhausted, and a page
                        // left below lastPage. isInProgress stays true until something else resets
                        // it.
                        if (!isNoMoreData && !isInProgress && currentPage < lastPage) {
                            isInProgress = true
                            userPostsViewModel.getUserPosts(
                                currentPage + 1,
                                context?.getToken() ?: ""
                            )
                            binding.dataLoaderImage.startLoading()
                            binding.dataLoaderImage.visibility = View.VISIBLE
                        }

                    }
                }
            }
        })
        // The full-screen loader starts before page 1 is requested; the data loader at the bottom
        // is used only for later pages.
        binding.loaderImage.startLoading()
        binding.loaderImage.visibility = View.VISIBLE
        userPostsViewModel.getUserPosts(
            1,
            context?.getToken() ?: ""
        )

        // Bus subscriptions are disposed in onDestroyView and again checked in onDestroy.
        notificationDisposable = RxBus.listen(RxEvent.EventNotificationReceived::class.java)
            .doOnError { }
            .subscribe(
                {
                    // The event flag picks between showing the badge counts and hiding the
                    // notification count; the arcade count is only touched in the showing case.
                    if (it.notificationReceived) {
                        showNotificationCount(
                            context,
                            binding.txtNotificationCount, binding.txtArcadeCount
                        )
                    } else {
                        binding.txtNotificationCount.visibility = View.GONE
                    }
                },
                {

                }
            )

        // The GDPR consent check runs only after MoPub reports it has initialized, because it
        // needs MoPub's personal information manager.
        moPubInitializerDisposable = RxBus.listen(RxEvent.EventMoPubInitialized::class.java)
            .doOnError { }
            .subscribe(
                {
                    Timber.d("EventMoPubInitialized status ${it.isMoPubInitialized}")
                    if (it.isMoPubInitialized) {
                        applyGDPR()
                    }
                },
                {

                }
            )

        showOnBoardDialogFragment()
        // A refresh asks for page 1 again and invalidates the decorations so the header decoration
        // is redrawn for the new content.
        binding.swipeRefresh.setOnRefreshListener {
            if (allowApiCall) {
                binding.rvUserPosts.invalidateItemDecorations()
                userPostsViewModel.getUserPosts(
                    1,
                    requireActivity().getToken() ?: ""
                )
            } else {
                binding.swipeRefresh.isRefreshing = false
                binding.rvUserPosts.smoothScrollToPosition(0)
            }
        }

        isUserFollowingDisposable = RxBus.listen(RxEvent.EventIsUserFollowed::class.java)
            .doOnError { }
            .subscribe(
                {
                    // A follow change for a user id is applied to matching posts through the
                    // following repository, then shown through postsAdapter.
                    updateUserFollowUnFollowFromDb(
                        it.userId,
                        userPostsViewModel.usersFollowingRepository,
                        postsAdapter
                    )
                },
                {

                }
            )

        isPostLikeDislikeDisposable = RxBus.listen(RxEvent.EventPostUpdate::class.java)
            .doOnError { }
            .subscribe(
                {
                    // ACTION events update like, dislike and comment counts, EDIT events replace
                    // edited content, and any other value is ignored.
                    if (it.feedPostUpdate == FeedPostUpdate.ACTION) {
                        updatePostLikeDisLikeAndCommentCount(
                            it.post,
                            postsAdapter
                        )
                    } else if (it.feedPostUpdate == FeedPostUpdate.EDIT) {
                        updatePostForEdited(
                            it.post,
                            postsAdapter
                        )
                    }
                },
                {

                }
            )
        // All of these observers use viewLifecycleOwner, so they stop when the view is destroyed
        // and are added again when it is recreated.
        observeUserPostResponse()
        observeFollowUnFollowResponse()
        observeRateVideoResponse()
        observeReportPostResponse()
        observeUserIdFromSlugResponse()
        observePostItemChanges()
        // On a successful repost, the repost count of tempPost goes up by one and the post is
        // pushed back into the list; other statuses change nothing here.
        observeRepostResponse(userPostsViewModel){
            if (it==Status.Success){
                tempPost?.incrementFlatTotalRepost()
                updatePostObjectInList(postsAdapter, tempPost)
            }
        }
        observeRepostRemoveResponse()

    }

    /**
     * Removes tempPost from the list once the server confirms the repost was removed, then clears
     * tempPost so a later success cannot remove it again.
     */
    private fun observeRepostRemoveResponse() {
        userPostsViewModel.observeRemoveRepostResponse().observe(viewLifecycleOwner, Observer {
            // The loader is hidden on every emission first, so the Loading branch re-shows it and
            // Success or Error leaves it hidden.
            hideDotsLoadersDialog()
            Timber.i("observePostItemChanges $it")
            when (it.status) {
                Status.Success -> {

                    tempPost?.let {
                        postsAdapter?.removePostItem(it)
                        tempPost=null
                    }
                }
                Status.Error -> {
                    showErrorDialog(this@UserVideoPostsFragment, it.message) {
                    }
                }
                Status.Loading -> {
                    showDotsLoadersDialog()
                }
                else -> {}
            }

        })
    }

    /**
     * Activity-scoped post edits copy only message and allowComment onto tempPost. When tempPost
     * is null, nothing is changed and null is passed on.
     */
    private fun observePostItemChanges() {
        activitySharedViewModel?.let {
            it.observeLdPost()?.observe(viewLifecycleOwner, Observer {
                Timber.i("observePostItemChanges $it")
                tempPost?.message = it?.message
                tempPost?.allowComment = it?.allowComment

                updatePostObjectInList(postsAdapter, tempPost)
            })
        }
    }

    /**
     * Tracks chat presence for post owners. For VIDEO_POST posts videoOwnerId is matched, for all
     * others postOwnerId, ignoring case, and each match's online flag is set and its row redrawn.
     */
    private fun addUserListener() {
        CometChat.addUserListener(
            listenerId,
            object : CometChat.UserListener() {
                override fun onUserOnline(user: User) {
                    Timber.d("user online $user")
                    val postList: List<Post>? =
                        postsAdapter?.posts?.filter {
                            if (it.posttype == VIDEO_POST) {
                                it.videoOwnerId.equals(user.uid, true)
                            } else {
                                it.postOwnerId.equals(user.uid, true)
                            }
                        }

                    if (postList?.isNotEmpty() == true) {
                        postList.forEach {
                            it.userOnlineOnJuice = true
                            // The index is the position in the posts list that postsAdapter holds,
                            // found with indexOf; -1 (not found) skips the redraw.
                            val index: Int? =
                                if (postsAdapter?.posts != null) postsAdapter?.posts?.indexOf(it) else -1
                            if (index != null && index > -1) {
                                postsAdapter?.notifyItemChanged(index)
                            }
                        }
                    }
                }

                // Same matching as onUserOnline, but clears the online flag.
                override fun onUserOffline(user: User) {
                    Timber.d("user offline $user")
                    val postList: List<Post>? =
                        postsAdapter?.posts?.filter {
                            if (it.posttype == VIDEO_POST) {
                                it.videoOwnerId.equals(user.uid, true)
                            } else {
                                it.postOwnerId.equals(user.uid, true)
                            }
                        }
                    if (postList?.isNotEmpty() == true) {
                        postList.forEach {
                            it.userOnlineOnJuice = false
                            val index: Int? =
                                if (postsAdapter?.posts != null) postsAdapter?.posts?.indexOf(it) else -1
                            if (index != null && index > -1) {
                                postsAdapter?.notifyItemChanged(index)
                            }
                        }
                    }
                }

            }
        )
    }

    private fun observeUserPostResponse() {
        // Response handling, including paging state and the call to initUserPostsAdapter, is done
        // by UserPostResponseObserver, which is given this fragment.
        userPostsViewModel.observeUserPostResponse().observe(viewLifecycleOwner, UserPostResponseObserver<Post>(this@UserVideoPostsFragment))
    }

    /**
     * Page 1 or a missing adapter builds a new post adapter and ad wrapper with the given list;
     * any other page passes the list to refreshAdapter on the existing adapter. For page 1 with a
     * null list, the old adapter is refreshed with null.
     */
    internal fun initUserPostsAdapter(posts: MutableList<Post>?, page: Int) {
        if (postsAdapter == null || page == 1) {
            if (posts != null) {
                // Turns off item animations on this list before the new adapter is attached.
                binding.rvUserPosts.itemAnimator = null
                val user: com.prinono.fruitlabapp.model.User? = getUser(requireActivity())
                // An empty first page builds the adapters but does not change the list's
                // visibility.
                if (posts.size > 0) {
                    binding.rvUserPosts.visibility = View.VISIBLE
                }
                postsAdapter = VideoPostsAdapter2(
                    this@UserVideoPostsFragment,
                    requestManager,
                    posts,
                    user,
                    UserPostsAdapterClickHandler(this@UserVideoPostsFragment),
                    { tag: String, isHashTag: Boolean ->
                        if (isHashTag) {
                            val intent = Intent(activity, TrendingTagsActivity::class.java)
                            intent.putExtra(
                                "trending_tag",
                                TrendingTag(
                                    tag,
                                    ""
                                )
                            )
                            postsAdapter?.pauseAndReleaseExoPlayer()
                            startActivity(intent)
                        } else {
                            userPostsViewModel.getUserIdFromSlug(tag)
                        }
                    }
                )

                    // Ad slots are placed by MoPub's server-side positioning, so their count and
                    // positions are decided at run time; this is why all scroll positions have to
                    // be mapped.
                    val adPositioning =
                        MoPubNativeAdPositioning.serverPositioning()
                    // The wrapper takes the fresh postsAdapter; the ?: return cannot fire because
                    // it was assigned just above.
                    myMoPubAdapter = MoPubRecyclerAdapter(
                        requireActivity(),
                        postsAdapter ?: return, adPositioning
                    )

                    // Layout binders for three ad formats, MoPub static, Pangle and Google Play
                    // Services, each pointing at its own list-item layout.
                    val viewBinder: ViewBinder = ViewBinder.Builder(R.layout.native_ad_list_item)
                        .titleId(R.id.native_title)
                        .textId(R.id.native_text)
                        .mainImageId(R.id.native_main_image)
                        .iconImageId(R.id.native_icon_image)
                        .callToActionId(R.id.native_cta)
                        .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                        .sponsoredTextId(R.id.native_sponsored_text_view)
                        .build()
                    val moPubStaticdrenderer = MoPubStaticNativeAdRenderer(viewBinder)


                    val pangleViewBinder: PangleAdViewBinder =
                        PangleAdViewBinder.Builder(R.layout.native_ad_pangle_list_item)
                            .callToActionId(R.id.native_cta)
                            .decriptionTextId(R.id.native_text)
                            .iconImageId(R.id.native_icon_image)
                            .titleId(R.id.native_title)
                            .mediaViewIdId(R.id.native_main_image)
                            .build()
                    val pangleAdRenderer = PangleAdRenderer(pangleViewBinder)

                    val binder = GooglePlayServicesViewBinder
                        .Builder(R.layout.native_google_ads_list_item)
                        .titleId(R.id.native_title)
                        .textId(R.id.native_text)
                        .mediaLayoutId(R.id.native_media_layout)
                        .iconImageId(R.id.native_icon_image)
                        .callToActionId(R.id.native_cta)
                        .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                        .sponsoredTextId(R.id.native_sponsored_text_view)
                        .build()

                    val googlePlayServicesAdRenderer = GooglePlayServicesAdRenderer(binder)

                    // Each renderer is registered with the wrapper, which picks the one that fits
                    // each ad it receives.
                    myMoPubAdapter?.registerAdRenderer(moPubStaticdrenderer)
                    myMoPubAdapter?.registerAdRenderer(pangleAdRenderer)
                    myMoPubAdapter?.registerAdRenderer(googlePlayServicesAdRenderer)


                    // Ads are requested for this unit only after the renderers are registered.
                    myMoPubAdapter?.loadAds("YOUR_MOPUB_AD_UNIT_ID")

                    // The loaded callback only logs positions that really hold an ad; removals are
                    // ignored.
                    myMoPubAdapter?.setAdLoadedListener(object : MoPubNativeAdLoadedListener {
                        override fun onAdLoaded(position: Int) {
                            if (myMoPubAdapter != null) {
                                if (myMoPubAdapter!!.isAd(position)) {
                                    Timber.d("Ads loaded at $position")
                                }
                            }

                        }

                        override fun onAdRemoved(position: Int) {}
                    })

                    // The list shows the wrapper, not postsAdapter, so list positions and
                    // layout-manager counts include ads.
                    binding.rvUserPosts.adapter = myMoPubAdapter
                    myMoPubAdapter?.notifyDataSetChanged()
            } else {
                postsAdapter?.refreshAdapter(posts)
            }

        } else {
            postsAdapter?.refreshAdapter(posts)
        }
    }

    private fun observeFollowUnFollowResponse() {
        userPostsViewModel.observeFollowUnFollowResponse().observe(viewLifecycleOwner, FollowUnFollowObserver(this@UserVideoPostsFragment))
    }


    /**
     * On success, the rating and counts from likeStatus are copied onto tempPost; dislikes are
     * copied only when the like count is present, because the second let is nested in the first.
     */
    private fun observeRateVideoResponse() {
        userPostsViewModel.observeRateVideoResponse().observe(
            viewLifecycleOwner,
            Observer {
                when (it?.status) {
                    Status.Success -> {
                        val response = it.data
                        tempPost?.let { post ->
                            post.myRating = response?.likeStatus?.myRating.toString()
                            response?.likeStatus?.flatLikes?.toLong()?.let { likes ->
                                post.flatLikes = BigInteger.valueOf(likes)
                                response.likeStatus?.flatDislikes?.toLong()?.let { dislikes ->
                                    post.flatDislikes = BigInteger.valueOf(dislikes)
                                }
                            }
                        }
                        updatePostObjectInList(postsAdapter, tempPost)
                    }
                    Status.Error -> {
                        // Error code "100" is handled as an expired login and sends the user to
                        // sign in again; other errors are ignored.
                        if (it.errorCode == "100") {
                            requireActivity().loginAgainTokenExpired()
                        }
                    }
                    Status.Loading -> {
                    }
                    else -> {}
                }
            })
    }

    private fun observeReportPostResponse() {
        userPostsViewModel.observeReportPost().observe(
            viewLifecycleOwner,
            Observer {
                when (it?.status) {
                    Status.Success -> {
                        Timber.d("Result : ${it?.data}")
                        // Shows the server's message from a successful report in a dialog; its
                        // button does nothing.
                        requireActivity().showSuccessDialog(
                            it.data?.message,
                            "Ok"
                        ) {
                        }
                    }
                    Status.Error -> {
                        if (it.errorCode == "100") {
                            requireActivity().loginAgainTokenExpired()
                        }
                    }
                    Status.Loading -> {
                    }
                    else -> {}
                }
            }
        )
    }


    private fun observeUserIdFromSlugResponse() {
        userPostsViewModel.observeUserIdFromSlugResponse().observe(
            viewLifecycleOwner,
            Observer {
                // Hidden first on every emission, then shown again only for Loading; the isAdded
                // checks avoid requireActivity throwing after detach.
                if (isAdded) (requireActivity() as BaseActivity).hideDotsLoadersDialog()
                when (it?.status) {
                    Status.Success -> {
                        Timber.d("@username click success")
                        val fragment = PlayerProfileFragment()
                        val bundle = Bundle()
                        bundle.putString("uid", it.data?.id)
                        fragment.arguments = bundle
                        // Players are released before the profile screen for the resolved uid is
                        // added over this feed.
                        postsAdapter?.pauseAndReleaseExoPlayer()
                        (requireActivity() as FragmentCallback).addFragment(fragment)
                    }
                    Status.Error -> {
                        Timber.d("@username click error")
                    }
                    Status.Loading -> {
                        Timber.d("@username click Loading")
                        if (isAdded) (requireActivity() as BaseActivity).showDotsLoadersDialog()
                    }
                    else -> {}
                }
            }
        )
    }

    /**
     * Leaving the foreground stops any fling and releases the players; onResume is what resumes
     * them.
     */
    override fun onStop() {
        super.onStop()
        pauseAndReleasePlayer()
    }

    /**
     * Every navigation branch first stops scrolling and releases the players. A logged-out user on
     * a branch that needs an account goes to sign-in instead.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imgMenu -> {
                if (getUser(requireActivity()) == null) {
                    requireActivity().navigateToSignInActivity()
                } else {
                    (requireActivity() as FragmentCallback).addFragment(
                        MenuFragment(),
                        animationType = AnimationType.RIGHT_TO_LEFT
                    )
                }
            }

            R.id.imgSearch -> {
            }
            R.id.imgGrapevine -> {
                pauseAndReleasePlayer()
                (requireActivity() as FragmentCallback).addFragment(
                    GrapevineFragment(),
                    true,
                    animationType = AnimationType.FADE_IN_FADE_OUT
                )
            }
            R.id.imgPips -> {
                pauseAndReleasePlayer()
                // No context or no stored user sends the user to sign-in; context!! is reached
                // only after context was checked for null.
                if (context == null || getUser(context!!) == null) {
                    navigateToSignInActivity()
                } else {
                    activity?.navigateToPipsInfoScreen()
                }
            }
            R.id.imgXp -> {
                pauseAndReleasePlayer()
                if (context == null || getUser(context!!) == null) {
                    navigateToSignInActivity()
                } else {
                    (context as FragmentCallback).addFragment(
                        XpFragment(),
                        true,
                        animationType = AnimationType.FADE_IN_FADE_OUT
                    )
                }
            }
            R.id.img_arcade -> {
                pauseAndReleasePlayer()
                if (context == null || getUser(context!!) == null) {
                    navigateToSignInActivity()
                } else {
                    (context as FragmentCallback).addFragment(
                        ArcadeHomeFragment(),
                        true,
                        animationType = AnimationType.FADE_IN_FADE_OUT
                    )
                }
            }

            R.id.imgNotification -> {
                pauseAndReleasePlayer()
                if (context == null || getUser(context!!) == null) {
                    navigateToSignInActivity()
                } else {
                    (requireActivity() as FragmentCallback).addFragment(
                        NotificationsFragment(),
                        animationType = AnimationType.RIGHT_TO_LEFT
                    )
                }
            }

        }
    }

    /**
     * Runs only with a stored user: it asks the host, if it is HomePageActivity, to show the
     * profile, shows the four header icons, and shows the badges when an unread notification is
     * flagged.
     */
    private fun showUIForLoggedInUser() {
        if (getUser(requireActivity()) != null) {
            (requireActivity() as? HomePageActivity)?.showUserProfile()
            binding.imgXp.visibility = View.VISIBLE
            binding.imgNotification.visibility = View.VISIBLE
            binding.imgPips.visibility = View.VISIBLE
            binding.imgArcade.visibility = View.VISIBLE
            if (context?.isUnreadNotification() == true) {
                showNotificationCount(
                    context,
                    binding.txtNotificationCount, binding.txtArcadeCount
                )
            }
        }
    }

    /**
     * Disposes any subscription still open. The isDisposed checks make this a no-op after
     * onDestroyView has already run.
     */
    override fun onDestroy() {
        super.onDestroy()
        Timber.d("UservideoFRagment")

        notificationDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        moPubInitializerDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        isUserFollowingDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        isPostLikeDislikeDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        Timber.d("UserVideoPostsFragment OnPause")
        // Removes the presence listener added in onResume so callbacks do not reach a paused
        // screen.
        CometChat.removeUserListener(listenerId)
        postsAdapter?.pauseAndReleaseExoPlayer()
    }


    override fun onResume() {
        super.onResume()
        Timber.d("OnResume")
        // Presence tracking and playback resume only when this fragment is the one in
        // R.id.container, not when another fragment covers it.
        val fragment = parentFragmentManager.findFragmentById(R.id.container)
        if (fragment is UserVideoPostsFragment) {
            addUserListener()
            if (activity is HomePageActivity) {
                val activity = activity as HomePageActivity
                // The host activity can block auto-resume through shouldAvoidPlayback.
                if (!activity.shouldAvoidPlayback()) {
                    postsAdapter?.resumeAndPlayExoPlayer()
                }
            }
        }
    }

    /**
     * Releases everything tied to the view. Nulling postsAdapter makes the next
     * initUserPostsAdapter build new adapters, and resetting itemCurrentPos makes the next idle
     * scroll treat its winner as a new video.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.rvUserPosts.stopScroll()
        postsAdapter?.pauseAndReleaseExoPlayer()
        myMoPubAdapter?.destroy()
        myMoPubAdapter = null
        postsAdapter = null
        homepageFeaturedPlayersAdapter = null
        vvhTemp = null
        itemCurrentPos = -1
        notificationDisposable?.dispose()
        moPubInitializerDisposable?.dispose()
        isUserFollowingDisposable?.dispose()
        isPostLikeDislikeDisposable?.dispose()
        GlideApp.with(this).pauseAllRequests()
    }

    /**
     * Public hook for the host to restart the held player.
     */
    fun resumePlayBack() {
        Timber.i("ResumeCurrentPlayback")
        postsAdapter?.resumeAndPlayExoPlayer()
    }

    /**
     * Stops any scroll in progress, then pauses and releases the players.
     */
    fun pauseAndReleasePlayer() {
        binding.rvUserPosts.stopScroll()
        postsAdapter?.pauseAndReleaseExoPlayer()
    }

    /**
     * Shows MoPub's consent dialog only when the personal information manager exists and says it
     * should be shown; a null manager or a false answer does nothing.
     */
    private fun applyGDPR() {
        val mopubPersonalInformationManager = MoPub.getPersonalInformationManager()
        Timber.d("applyGDPR --> isGdprApplies = ${mopubPersonalInformationManager?.gdprApplies()}")
        val shouldShowConsentDialog = mopubPersonalInformationManager?.shouldShowConsentDialog()
        Timber.d("applyGDPR --> shouldShowConsentDialog = $shouldShowConsentDialog")
        if (shouldShowConsentDialog == true) {
            mopubPersonalInformationManager?.let {
                it.loadConsentDialog(
                    GdprConsentListener(
                        it
                    )
                )
            }
        }
    }

    /**
     * Jumps straight to the top without animation; the loader covers the jump and is hidden after
     * 500 ms if the fragment is still attached. An empty list does nothing.
     */
    fun scrollToTop() {
        if ((postsAdapter?.itemCount ?: 0) > 0) {
            showDotsLoadersDialog()
            Handler(Looper.getMainLooper()).postDelayed(Runnable {
                if (isAdded) hideDotsLoadersDialog()
            }, 500)
            binding.rvUserPosts.scrollToPosition(0)
        }
    }

    private fun showOnBoardDialogFragment() {}
}
