/*
 * Shows a game's video posts as a paged vertical list with native ads mixed in, and plays the
 * video of the post that is most visible once scrolling stops. Pages come from UserPostsViewModel
 * through LiveData observers, and each new page either builds the post adapter and its MoPub ad
 * wrapper (page 1) or is appended with refreshAdapter. Ad-inclusive list positions are turned back
 * into post indexes with getOriginalPosition before the posts list is touched. tempPost holds the
 * post last acted on, so result callbacks (rating, repost, comments) know which row to patch.
 * RxBus subscriptions and a CometChat presence listener are started and stopped with the view and
 * lifecycle callbacks.
 */
package com.prinono.fruitlabapp.view.game

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.media.AudioManager
import android.os.Bundle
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
import com.cometchat.pro.exceptions.CometChatException
import com.cometchat.pro.models.User
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.VideoPostsAdapter2
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.databinding.FragmentPlayersPostsBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.search.TrendingTag
import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.rxBus.RxBus
import com.prinono.fruitlabapp.rxBus.RxEvent
import com.prinono.fruitlabapp.utility.FeedPostUpdate
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.GlideRequests
import com.prinono.fruitlabapp.utility.VIDEO_POST
import com.prinono.fruitlabapp.utility.animateSlicesView
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.getUser
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.observeRepostResponse
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.utility.showSuccessDialog
import com.prinono.fruitlabapp.utility.updatePostObjectInList
import com.prinono.fruitlabapp.utility.updatePostForEdited
import com.prinono.fruitlabapp.utility.updatePostLikeDisLikeAndCommentCount
import com.prinono.fruitlabapp.utility.updateUserFollowUnFollowFromDb
import com.prinono.fruitlabapp.view.BaseActivity
import com.prinono.fruitlabapp.view.BaseFragment
import com.prinono.fruitlabapp.view.player.PlayerProfileFragment
import com.prinono.fruitlabapp.view.trendingTags.TrendingTagsActivity
import com.prinono.fruitlabapp.viewModel.UserPostsViewModel
import com.mopub.nativeads.GooglePlayServicesAdRenderer
import com.mopub.nativeads.GooglePlayServicesViewBinder
import com.mopub.nativeads.MoPubRecyclerAdapter
import com.mopub.nativeads.MoPubStaticNativeAdRenderer
import com.mopub.nativeads.PangleAdRenderer
import com.mopub.nativeads.PangleAdViewBinder
import com.mopub.nativeads.ViewBinder
import io.reactivex.disposables.Disposable
import java.math.BigInteger
import timber.log.Timber

class GameVideosTabFragment : BaseFragment() {
    /**
     * vvhTemp is the holder of the video currently playing. itemCurrentPos is its position in the
     * ad-inclusive adapter, or -1 before any video was started.
     */
    var vvhTemp: VideoPostsAdapter2.VideoPostViewHolder? = null
    var itemCurrentPos = -1
    /**
     * Set true when a video holder is chosen for playback and false when the most visible row is
     * not a video.
     */
    private var isVideoPlaying = false
    /**
     * Assigned in onViewCreated, so every observer and the scroll listener need the view to exist
     * first.
     */
    internal lateinit var userPostsViewModel: UserPostsViewModel
    /**
     * Read from the "uid" argument and passed to every page request; an empty string is sent when
     * it is absent.
     */
    private var gameId: String? = null
    /**
     * Adapter over the plain posts list; it is wrapped by myMoPubAdapter, which is what the
     * RecyclerView actually shows.
     */
    internal var postsAdapter: VideoPostsAdapter2? = null
    /**
     * Glide request manager tied to this fragment's lifecycle, created only on first use.
     */
    internal val requestManager: GlideRequests by lazy { GlideApp.with(this) }
    /**
     * Key for the CometChat user listener, so the same listener can be removed in onPause.
     */
    private val listenerId = "GameVideosTabFragment"
    internal lateinit var binding: FragmentPlayersPostsBinding
    private var mScrollState = 0
    /**
     * Paging state: isInProgress blocks a second request while one is loading, currentPage and
     * lastPage come from the last successful response, and isNoMoreData is set once currentPage
     * reaches lastPage.
     */
    internal var isInProgress = false
    internal var currentPage = 0
    internal var lastPage = -1
    internal var isNoMoreData = false
    /**
     * Wraps postsAdapter and inserts ads, so its positions are offset from post indexes by the ads
     * placed before them.
     */
    private var myMoPubAdapter: MoPubRecyclerAdapter? = null
    /**
     * Holds the number of ad rows, worked out as the ad-inclusive item count minus the post count.
     */
    private var adCount = 0
    internal lateinit var isUserFollowingDisposable: Disposable
    internal lateinit var isPostLikeDislikeDisposable: Disposable
    /**
     * Post the user last interacted with; the rating, repost and comment callbacks write their
     * results into it and then refresh its row.
     */
    internal var tempPost: Post? = null

    /**
     * Updates the comment count of the current post from the post returned by the launched activity.
     */
    val reqContract: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The returned post is read from the "post" extra; only its comment count is copied,
            // the rest of tempPost stays as it is.
            Timber.i("Contract Result ->${result.data?.extras}")
            val post = result.data?.extras?.getParcelable<Post>("post")
            Timber.i("Contract Result ->${post}")
            // If the result has no post, the comment count on tempPost becomes null.
            tempPost?.flatTotalComments = post?.flatTotalComments
            updatePostObjectInList()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View?
    {
        binding = FragmentPlayersPostsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel is scoped to this fragment, so its LiveData outlives view recreation while
        // the observers below are bound to the view lifecycle.
        userPostsViewModel = ViewModelProvider(this).get(UserPostsViewModel::class.java)
        if (requireArguments().getString("uid") != null)
            gameId = requireArguments().getString("uid")
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        layoutManager.isSmoothScrollbarEnabled = true
        // Prefetch and a cache of 48 off-screen rows keep recently seen video rows bound instead
        // of rebinding them on every scroll.
        layoutManager.initialPrefetchItemCount = 48
        binding.rvUserPosts.setItemViewCacheSize(48)
        // Adapter changes do not resize the RecyclerView itself, so inserts only lay out the rows.
        binding.rvUserPosts.setHasFixedSize(true)
        binding.rvUserPosts.layoutManager = layoutManager
        // The scroll listener does two jobs: it loads the next page near the end of the list and
        // picks which video to play when scrolling stops.
        binding.rvUserPosts.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls can reach the end of the list, so upward scrolls never
                // trigger paging.
                if (dy > 0) {
                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount
                    val pastVisiblesItems = layoutManager.findFirstVisibleItemPosition()
                    // Counts come from the layout manager and so include ad rows; for example 3
                    // visible rows starting at position 17 in a list of 20 gives 17 + 3 >= 20, so
                    // the next page is asked for.
                    if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                        // A request is made only when none is running and the last response said
                        // more pages exist; isInProgress is cleared again by the page observer on
                        // success or error.
                        if (!isNoMoreData && !isInProgress && currentPage < lastPage) {
                            isInProgress = true
                            userPostsViewModel.getUserPostsOfParticularGame(
                                currentPage + 1, requireActivity().getToken() ?: "",
                                gameId ?: ""
                            )
                            binding.dataLoaderImage.startLoading()
                            binding.dataLoaderImage.visibility = View.VISIBLE
                        }
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Stored on each change; only the idle state leads to choosing a video below.
                mScrollState = newState
                // Runs only when scrolling settles on a list that has at least one post and the
                // fragment is still attached.
                if (isAdded && newState == RecyclerView.SCROLL_STATE_IDLE && postsAdapter != null &&
                    postsAdapter?.posts != null && postsAdapter?.posts!!.size > 0
                ) {

                    // Number of ads inserted by the MoPub adapter
                    val withAdsCount: Int = myMoPubAdapter?.itemCount ?: 0
                    // With 20 posts and 23 adapter rows, difference is 3, the number of ads now in
                    // the list; with no ad adapter it stays 0.
                    val totalPosts: Int = postsAdapter?.posts?.size ?: 0
                    var difference = 0
                    if (withAdsCount > 0) {
                        difference = withAdsCount - totalPosts
                        adCount = difference
                    }

                    Timber.d("difference: $difference")
                    Timber.d("withAdsCount: $withAdsCount")
                    Timber.d("totalPosts: $totalPosts")


                    val rv = binding.rvUserPosts
                    val linearLayoutManager = rv.layoutManager as LinearLayoutManager
                    val firstVisibleItemPos = linearLayoutManager.findFirstVisibleItemPosition()
                    var lastVisibleItemPos = linearLayoutManager.findLastVisibleItemPosition()

                    // The RecyclerView's on-screen rectangle is the frame each row's visible part
                    // is measured against.
                    val displayFrame = Rect()
                    binding.rvUserPosts.getGlobalVisibleRect(displayFrame)
                    // Maps each visible ad-inclusive position to the percent of its height that is
                    // on screen.
                    val viewableArea: MutableMap<Int, Int> = HashMap()


                    for (i in firstVisibleItemPos..lastVisibleItemPos) {

                        val bounds = Rect()
                        val firstItemView = linearLayoutManager.findViewByPosition(i)
                        // getGlobalVisibleRect fills bounds with only the on-screen part of the
                        // row and returns false when none of it is visible, so such rows are left
                        // out of the map.
                        val isPartiallyVisible = firstItemView?.getGlobalVisibleRect(bounds) ?: false
                        if (isPartiallyVisible) {
                            // A row touching the bottom edge is measured from its top to the frame
                            // bottom, others from their bottom to the frame top; with a frame of
                            // 200 to 1800 and a row visible from 1500 to 1800, height is 300.
                            val height: Int = if (bounds.bottom >= displayFrame.bottom) {
                                displayFrame.bottom - bounds.top
                            } else {
                                bounds.bottom - displayFrame.top
                            }
                            // If the row's view is gone by now the whole handler returns and
                            // nothing is played or paused.
                            val itemHeight = (linearLayoutManager.findViewByPosition(i) ?: return).height
                            // For the row above, 300 visible pixels of a 600 pixel row gives 50; a
                            // zero height row counts as 0 percent.
                            val percent =
                                if (itemHeight > 0) (height * 100) / itemHeight else 0
                            Timber.i("PercentFirst -> $percent")
                            // Capped at 100 so rows that are fully shown compare as equal.
                            viewableArea[i] = if (percent <= 100) percent else 100
                        }
                    }


                    Timber.w(viewableArea.toString())
                    // The most visible row wins; on a tie the first entry met in the map is kept.
                    val maxValue = viewableArea.entries.maxByOrNull { it.value }
                    Timber.d("Max val: ${maxValue?.value}")
                    Timber.d("Max key : ${maxValue?.key}")

                    maxValue?.let {
                        // newVideoIndex is only logged; the position actually used below is the
                        // ad-inclusive key.
                        val newVideoIndex = if (difference > 0) it.key - --difference else it.key
                        Timber.d("newVideoIndex: $newVideoIndex")
                        Timber.d("difference: $difference")
                        // Holders are looked up by ad-inclusive position, so an ad row yields a
                        // holder that is not a VideoPostViewHolder.
                        val mViewHolder = binding.rvUserPosts.findViewHolderForAdapterPosition(it.key)
                        if (mViewHolder is VideoPostsAdapter2.VideoPostViewHolder) {
                            isVideoPlaying = true
                            Timber.d("Item Curr Pos : $itemCurrentPos")
                            Timber.d("newVideoIndex : $newVideoIndex")
                            // When the most visible row is still the one playing, it is only
                            // resumed, not restarted.
                            if (itemCurrentPos == it.key) {//and item is a video
                                Timber.d("Video test : Play same video>>>>>>>>>>")
                                vvhTemp?.exoPlayer?.playWhenReady = true
                            } else {
                                Timber.d("Video test : Playing new video=======")
                                //pause and reset old one if current Position is valid and ViewHolder is not null
                                if (vvhTemp != null && itemCurrentPos > -1) {
                                    (vvhTemp ?: return).exoPlayer?.playWhenReady = false
                                    // Marks the previous post as not autoplaying, using its post
                                    // index; a bad index is caught and ignored so switching still
                                    // goes on.
                                    try {
                                        Timber.i("Temp Position-> ${(myMoPubAdapter ?: return).getOriginalPosition(itemCurrentPos)}")
                                        (postsAdapter ?: return).posts[(myMoPubAdapter ?: return).getOriginalPosition(itemCurrentPos)].autoplay =
                                            false
                                    } catch (ignored: Exception) {
                                    }
                                }

                                //replace the old holder with new one
                                vvhTemp = mViewHolder

                                //play the new video
                                try {
                                    // From here the new row becomes the current one: position is
                                    // recorded, volume and mute icon set, the slices animation
                                    // started and the player told to play.
                                    Timber.e("start video ${it.key}")
                                    Timber.e("Original position video ${myMoPubAdapter?.getOriginalPosition(it.key)}")
                                    // itemCurrentPos is set before the lookups below, so a failed
                                    // lookup still leaves the new row recorded as current.
                                    itemCurrentPos = it.key
                                    Timber.i("Post Data ${(postsAdapter ?: return).posts[(myMoPubAdapter ?: return).getOriginalPosition(it.key)]}")
                                    // When the adapter is not muted, the player volume is set from
                                    // the device's music stream level.
                                    if (!(postsAdapter ?: return).isMute){
                                        mViewHolder.exoPlayer?.let {
                                            val audioManager =
                                                context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                                            it.volume = audioManager.getStreamVolume(
                                                AudioManager.STREAM_MUSIC
                                            ).toFloat()
                                        }
                                    }
                                    // The mute icon follows the adapter's shared isMute flag, so
                                    // every row shows the same audio state.
                                    mViewHolder.binding.ivAudioControl.setImageDrawable(
                                        ContextCompat.getDrawable(
                                            mViewHolder.binding.ivAudioControl.context,
                                            if ((postsAdapter ?: return).isMute) R.drawable.mute else R.drawable.un_mute
                                        )
                                    )
                                    animateSlicesView(mViewHolder)
                                    // The matching post is then flagged as autoplaying so the
                                    // adapter knows which item is live.
                                    mViewHolder.exoPlayer?.playWhenReady = true
                                    (postsAdapter ?: return).posts[(myMoPubAdapter ?: return).getOriginalPosition(it.key)].autoplay =
                                        true
                                } catch (ignored: Exception) {
                                }
                            }
                        } else {
                            // The most visible row is not a video (for example an ad), so the
                            // current video is paused and its post loses the autoplay flag.
                            vvhTemp?.exoPlayer?.playWhenReady = false
                            isVideoPlaying = false
                            // The check on getOriginalPosition keeps the posts lookup from using a
                            // position that does not map to a post.
                            try {
                                //If some other ViewHolder selected except the videos one's
                                if (postsAdapter != null && itemCurrentPos >= 0 && (myMoPubAdapter ?: return).getOriginalPosition(
                                        itemCurrentPos
                                    ) >= 0
                                ) {
                                    (postsAdapter ?: return).posts[(myMoPubAdapter ?: return).getOriginalPosition(
                                        itemCurrentPos
                                    )].autoplay = false
                                }
                            } catch (ignored: Exception) {
                            }
                            Timber.w("VideoViewHolder not Found ")
                        }
                    }
                }
            }
        })

        // Page 1 is asked for at once; its result goes to the observer registered below.
        userPostsViewModel.getUserPostsOfParticularGame(
            1, requireActivity().getToken() ?: "",
            gameId ?: ""
        )

        // These subscriptions are disposed in onDestroyView and made again here when the view is
        // recreated. Stream errors are ignored.
        isUserFollowingDisposable = RxBus.listen(RxEvent.EventIsUserFollowed::class.java)
            .doOnError {
            }
            .subscribe({
                // On a follow change event, the follow state is refreshed from the local following
                // repository into the adapter rows.
                updateUserFollowUnFollowFromDb(
                    it.userId, userPostsViewModel.usersFollowingRepository, postsAdapter
                )
            }, {

            })

        isPostLikeDislikeDisposable = RxBus.listen(RxEvent.EventPostUpdate::class.java)
            .doOnError {
            }
            .subscribe({
                // ACTION events carry new like, dislike and comment counts and EDIT events carry
                // edited post content; any other update type is ignored.
                when {
                    it.feedPostUpdate == FeedPostUpdate.ACTION -> {
                        this.updatePostLikeDisLikeAndCommentCount(
                            it.post, postsAdapter
                        )
                    }
                    it.feedPostUpdate == FeedPostUpdate.EDIT -> {
                        this.updatePostForEdited(
                            it.post, postsAdapter
                        )
                    }
                }
            }, {

            })

        // The full-screen loader shows until the first page response arrives, success or error.
        binding.loaderImage.startLoading()
        binding.loaderImage.visibility = View.VISIBLE
        // Observers are registered after the first request is made; LiveData still delivers the
        // result once the view lifecycle is started.
        observeUserPostsOfParticularGameResponse()
        observeFollowUnFollowResponse()
        observeRateVideoResponse()
        observeReportPostResponse()
        observeUserIdFromSlugResponse()
        // On a successful repost the repost count of tempPost goes up by one and its row is
        // refreshed.
        observeRepostResponse(userPostsViewModel) {
            if (it == Status.Success) {
                tempPost?.incrementFlatTotalRepost()
                updatePostObjectInList(postsAdapter, tempPost)
            }
        }
        observeRepostRemoveResponse()
    }

    /**
     * Handles repost removal: each emission first hides the dots loader, Loading shows it again,
     * Success removes tempPost's row and clears tempPost, and Error shows the message.
     */
    private fun observeRepostRemoveResponse() {
        userPostsViewModel.observeRemoveRepostResponse()
            .observe(viewLifecycleOwner, Observer {
                hideDotsLoadersDialog()
                Timber.i("observePostItemChanges ${it}")
                when (it.status) {
                    Status.Success -> {
                        tempPost?.let { it1 ->
                            this.postsAdapter?.removePostItem(it1)
                            tempPost = null
                        }
                    }
                    Status.Error -> {
                        showErrorDialog(this, it.message) {
                        }
                    }
                    Status.Loading -> {
                        showDotsLoadersDialog()
                    }
                    else -> {
                    }
                }
            })

    }

    /**
     * Registers a CometChat presence listener that flips the online flag on every post owned by
     * the user who went online or offline and redraws those rows.
     */
    private fun addUserListener() {
        CometChat.addUserListener(listenerId, object : CometChat.UserListener() {
            override fun onUserOnline(user: User) {
                Timber.d("user online $user")
                // For video posts the owner is the video owner, for other posts the post owner;
                // ids are compared ignoring case.
                val posts = postsAdapter?.posts
                    ?.filter { if (it.posttype == VIDEO_POST) it.videoOwnerId.equals(user.uid, true) else it.postOwnerId.equals(user.uid, true) }
                if (posts.isNullOrEmpty().not()) {
                    posts?.forEach {
                        it.userOnlineOnJuice = true
                        // Row indexes are found in the posts list, so they do not count ad rows.
                        val index = postsAdapter?.posts?.indexOf(it)
                        if (index != -1) {
                            index?.let {
                                postsAdapter?.notifyItemChanged(it)
                            }
                        }
                    }
                }
            }

            // Mirrors onUserOnline but clears the online flag.
            override fun onUserOffline(user: User) {
                Timber.d("user offline $user")
                val posts = postsAdapter?.posts
                    ?.filter { if (it.posttype == VIDEO_POST) it.videoOwnerId.equals(user.uid, true) else it.postOwnerId.equals(user.uid, true) }
                if (posts.isNullOrEmpty().not()) {
                    posts?.forEach {
                        it.userOnlineOnJuice = false
                        val index = postsAdapter?.posts?.indexOf(it)
                        if (index != -1) {
                            index?.let {
                                postsAdapter?.notifyItemChanged(it)
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Fetches one CometChat user and sets the online flag on their posts from the user's status,
     * compared to "online" ignoring case; a null user or an error leaves flags false or unchanged.
     */
    private fun getJuiceUser(userId: String) {
        CometChat.getUser(userId, object : CometChat.CallbackListener<User>() {
            override fun onSuccess(juiceUser: User?) {
                val filterdList = postsAdapter?.posts?.filter {
                    if (it.posttype == VIDEO_POST) it.videoOwnerId.equals(juiceUser?.uid, true) else it.postOwnerId.equals(
                        juiceUser?.uid,
                        true
                    )
                }
                if (filterdList.isNullOrEmpty().not()) {
                    filterdList!!.forEach {
                        it.userOnlineOnJuice = juiceUser != null && juiceUser.status.equals("online", true)
                        // A post no longer in the list gives -1 here; only indexes above 0 are
                        // redrawn.
                        val index = postsAdapter?.posts?.indexOf(it) ?: -1
                        if (index > 0) {
                            postsAdapter?.notifyItemChanged(index)
                        }
                    }
                }
            }

            override fun onError(e: CometChatException?) {
            }

        })
    }

    /**
     * Applies page responses: on success the paging state is taken from the response and posts are
     * handed to initUserPostsAdapter, and on error loaders are hidden and error code "100" sends
     * the user to log in again.
     */
    private fun observeUserPostsOfParticularGameResponse() {
        userPostsViewModel.observeUserPostsOfParticularGameResponse()
            .observe(viewLifecycleOwner, Observer { result ->
                when (result.status) {
                    Status.Success -> {
                        isInProgress = false
                        binding.loaderImage.visibility = View.GONE
                        binding.dataLoaderImage.visibility = View.GONE
                        val data = result.data?.postDataHolder
                        // Missing page data falls back to page 1 with lastPage -1, which sets
                        // isNoMoreData so no further paging happens.
                        currentPage = data?.currentPage ?: 1
                        lastPage = data?.lastPage ?: -1
                        // For page 3 of 3, isNoMoreData becomes true and the scroll listener stops
                        // asking for pages.
                        isNoMoreData = currentPage >= lastPage
                        initUserPostsAdapter(data?.posts, currentPage)
                    }
                    Status.Error -> {
                        isInProgress = false
                        binding.loaderImage.visibility = View.GONE
                        binding.dataLoaderImage.visibility = View.GONE
                        if (result.errorCode == "100")
                            loginAgainTokenExpired(requireActivity())
                    }
                    else -> {
                    }
                }
            })
    }

    /**
     * Builds the adapters for the first page and appends later pages to the existing adapter.
     */
    internal fun initUserPostsAdapter(posts: List<Post>?, currentPage: Int) {

        // Since && binds before ||, an existing adapter with a page other than 1 is refreshed, a
        // null posts list goes to refreshAdapter (or nothing, if there is no adapter), and any
        // other case builds new adapters.
        if (postsAdapter != null && currentPage != 1 || posts == null) {
            postsAdapter?.refreshAdapter(posts)
        } else {
            // No item animator, so notifyItemChanged rebinds rows in place without change
            // animations.
            binding.rvUserPosts.itemAnimator = null
            val user = getUser(requireActivity())
            // The list stays hidden if the first page is empty.
            if (posts.size > 0) {
                binding.rvUserPosts.visibility = View.VISIBLE
            }

            // The last lambda handles tapped text: hashtags open the trending tag screen and other
            // names are resolved to a user id via getUserIdFromSlug.
            postsAdapter =
                VideoPostsAdapter2(this, requestManager, posts.toMutableList(), user,
                    PostClickHandler(this)
                    , { str, isHashtag ->
                        if (isHashtag) {
                            val intent =
                                Intent(activity, TrendingTagsActivity::class.java)
                            intent.putExtra(
                                "trending_tag",
                                TrendingTag(str, "")
                            )
                            // Players are released before leaving so no video keeps playing behind
                            // the new activity.
                            postsAdapter?.pauseAndReleaseExoPlayer()
                            startActivity(intent)
                        } else {
                            // The answer is handled in observeUserIdFromSlugResponse, which opens
                            // the player profile.
                            userPostsViewModel.getUserIdFromSlug(str)
                        }
                    })
            // The ad adapter wraps the post adapter and decides where ads go among the posts.
            myMoPubAdapter = MoPubRecyclerAdapter(requireActivity(), postsAdapter!!)
            // Maps the native ad layout's views so MoPub can fill static native ads.
            val viewBinder = ViewBinder.Builder(R.layout.native_ad_list_item)
                .titleId(R.id.native_title)
                .textId(R.id.native_text)
                .mainImageId(R.id.native_main_image)
                .iconImageId(R.id.native_icon_image)
                .callToActionId(R.id.native_cta)
                .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                .sponsoredTextId(R.id.native_sponsored_text_view)
                .build()
            val adRenderer = MoPubStaticNativeAdRenderer(viewBinder)
            // Same view mapping for Pangle ads, which use their own layout and a media view.
            val pangleBinder = PangleAdViewBinder.Builder(R.layout.native_ad_pangle_list_item)
                .callToActionId(R.id.native_cta)
                .decriptionTextId(R.id.native_text)
                .iconImageId(R.id.native_icon_image)
                .titleId(R.id.native_title)
                .mediaViewIdId(R.id.native_main_image)
                .build()
            val pangleNativeAdRenderer = PangleAdRenderer(pangleBinder)


            // Same view mapping for Google Play Services ads, which draw media into a media
            // layout.
            val googleViewBinder: GooglePlayServicesViewBinder =
                GooglePlayServicesViewBinder.Builder(R.layout.native_google_ads_list_item)
                    .titleId(R.id.native_title)
                    .textId(R.id.native_text)
                    .mediaLayoutId(R.id.native_media_layout)
                    .iconImageId(R.id.native_icon_image)
                    .callToActionId(R.id.native_cta)
                    .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                    .sponsoredTextId(R.id.native_sponsored_text_view)
                    .build()
            val adMobnativeAdRenderer = GooglePlayServicesAdRenderer(googleViewBinder)
            // All three renderers are registered before loadAds, so ads from any of these sources
            // can be drawn when they arrive.
            myMoPubAdapter?.registerAdRenderer(adRenderer)
            myMoPubAdapter?.registerAdRenderer(pangleNativeAdRenderer)
            myMoPubAdapter?.registerAdRenderer(adMobnativeAdRenderer)

            myMoPubAdapter?.loadAds("YOUR_MOPUB_AD_UNIT_ID")
            // The RecyclerView shows the ad wrapper, which is why list positions elsewhere are
            // ad-inclusive.
            binding.rvUserPosts.adapter = myMoPubAdapter

            myMoPubAdapter?.notifyDataSetChanged()

        }
    }

    /**
     * Follow and unfollow results matter here only on error, where code "100" sends the user to
     * log in again.
     */
    private fun observeFollowUnFollowResponse() {
        userPostsViewModel.observeFollowUnFollowResponse()
            .observe(viewLifecycleOwner, Observer { result ->
                when (result.status) {
                    Status.Error -> {
                        if (result.errorCode == "100")
                            loginAgainTokenExpired(requireActivity())
                    }
                    else -> {
                    }
                }
            })
    }

    /**
     * Copies a rating result into tempPost, then redraws its row.
     */
    private fun observeRateVideoResponse() {
        userPostsViewModel.observeRateVideoResponse()
            .observe(viewLifecycleOwner, Observer { resource ->
                when (resource.status) {
                    Status.Success -> {
                        val data = resource.data
                        tempPost?.let { post ->
                            post.myRating = data?.likeStatus?.myRating.toString()
                            // Dislikes are only updated when likes are present in the result.
                            data?.likeStatus?.flatLikes?.let {
                                post.flatLikes = BigInteger.valueOf(it.toLong())
                                data.likeStatus.flatDislikes?.let {
                                    post.flatDislikes = BigInteger.valueOf(it.toLong())
                                }
                            }
                        }
                        updatePostObjectInList()
                    }
                    Status.Error -> {
                        if (resource.errorCode == "100")
                            loginAgainTokenExpired(requireActivity())
                    }
                    else -> {
                    }
                }
            })
    }

    /**
     * A successful report shows the server's message in a success dialog; error code "100" sends
     * the user to log in again.
     */
    private fun observeReportPostResponse() {
        userPostsViewModel.observeReportPost()
            .observe(viewLifecycleOwner, Observer { result ->
                when (result.status) {
                    Status.Success -> {
                        Timber.d("Result : ${result.data}")
                        requireActivity().showSuccessDialog(
                            result.data?.message, "Ok"
                        ) {
                        }
                    }
                    Status.Error -> {
                        if (result.errorCode == "100")
                            loginAgainTokenExpired(requireActivity())
                    }
                    else -> {
                    }
                }
            })
    }

    /**
     * Resolves a tapped name to a user and opens that user's profile; the dots loader is shown
     * while loading and hidden on every emission.
     */
    private fun observeUserIdFromSlugResponse() {
        userPostsViewModel.observeUserIdFromSlugResponse()
            .observe(viewLifecycleOwner, Observer { result ->
                if (isAdded)
                    (requireActivity() as BaseActivity).hideDotsLoadersDialog()
                when (result.status) {
                    Status.Success -> {
                        Timber.d("@username click success")
                        // The profile fragment gets the resolved id under "uid" and is added by
                        // the host activity, which must implement FragmentCallback.
                        val playerProfileFragment = PlayerProfileFragment()
                        val bundle = Bundle()
                        bundle.putString("uid", result.data?.id)
                        playerProfileFragment.arguments = bundle
                        postsAdapter?.pauseAndReleaseExoPlayer()
                        (requireActivity() as FragmentCallback).addFragment(playerProfileFragment)
                    }
                    Status.Error -> {
                        Timber.d("@username click error")
                    }
                    Status.Loading -> {
                        Timber.d("@username click Loading")
                        if (isAdded)
                            (requireActivity() as BaseActivity).showDotsLoadersDialog()
                    }
                    else -> {
                    }
                }
            })
    }

    /**
     * Stopping scroll first keeps a settling scroll from choosing and starting a video after the
     * players are released.
     */
    override fun onStop() {
        super.onStop()
        binding.rvUserPosts.stopScroll()
        postsAdapter?.pauseAndReleaseExoPlayer()
    }

    /**
     * The presence listener is removed here and added again in onResume, so it only runs while the
     * fragment is in the foreground.
     */
    override fun onPause() {
        super.onPause()
        CometChat.removeUserListener(listenerId)
        postsAdapter?.pauseAndReleaseExoPlayer()
    }

    /**
     * Playback resumes and the presence listener is registered each time the fragment comes back
     * to the front.
     */
    override fun onResume() {
        super.onResume()
        postsAdapter?.resumeAndPlayExoPlayer()
        addUserListener()
    }

    /**
     * Lets a host resume playback, for example when this tab is shown again.
     */
    fun resumePlayBack() {
        postsAdapter?.resumeAndPlayExoPlayer()
    }

    /**
     * Lets a host stop scrolling and release players, for example when this tab is hidden.
     */
    fun pauseAndReleasePlayer() {
        binding.rvUserPosts.stopScroll()
        postsAdapter?.pauseAndReleaseExoPlayer()
    }

    /**
     * Tears down everything tied to the view: players, ad adapter, post adapter, Glide requests
     * and RxBus subscriptions.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.rvUserPosts.stopScroll()
        postsAdapter?.pauseAndReleaseExoPlayer()
        // The ad adapter is destroyed and both adapters are cleared, so a recreated view builds
        // new ones from page 1.
        myMoPubAdapter?.destroy();
        myMoPubAdapter = null
        postsAdapter = null
        GlideApp.with(this).pauseAllRequests()
        // The lateinit checks guard against onDestroyView running before onViewCreated set the
        // subscriptions.
        if (this::isUserFollowingDisposable.isInitialized && !isUserFollowingDisposable.isDisposed)
            isUserFollowingDisposable.dispose()
        if (this::isPostLikeDislikeDisposable.isInitialized && !isPostLikeDislikeDisposable.isDisposed)
            isPostLikeDislikeDisposable.dispose()
    }

    /**
     * Writes tempPost back into the posts list at its own index and redraws that row.
     */
    private fun updatePostObjectInList() {
        val index = postsAdapter?.posts?.indexOf(tempPost)
        // A null list or adapter falls back to index 0.
        val i = index ?: 0
        Timber.i("update index -> $i")
        tempPost?.let {
            // The write is skipped when tempPost is not in the list, where indexOf gives -1.
            if (i >= 0)
                postsAdapter?.posts?.set(i, it)
        }
        // The index is a post index, which is passed to the post adapter and not to the ad
        // wrapper.
        postsAdapter?.notifyItemChanged(i)
    }

    /**
     * Disposes the RxBus subscriptions again in case onDestroyView did not; the isDisposed checks
     * make a second call do nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (this::isUserFollowingDisposable.isInitialized && !isUserFollowingDisposable.isDisposed)
            isUserFollowingDisposable.dispose()
        if (this::isPostLikeDislikeDisposable.isInitialized && !isPostLikeDislikeDisposable.isDisposed)
            isPostLikeDislikeDisposable.dispose()
    }
}
