/*
 * Shows one player's posts in a paged list with native ads mixed in, and auto-plays the video row
 * that is most visible when scrolling stops. Page 1 is requested when the view is created, on
 * pull-to-refresh and on each sort change. The view model's response builds or refreshes
 * VideoPostsAdapter2, which MoPubRecyclerAdapter wraps, so every recycler position must be mapped
 * back with getOriginalPosition before it can index posts. Later pages are requested when the last
 * row is reached while scrolling down, gated by isInProgress, currentPage, lastPage and
 * isNoMoreData. Likes, edits, follows, reposts, comment counts and online presence flow back into
 * the same posts list through RxBus events, view model observers, an activity result and a
 * CometChat user listener. That listener is added in onResume and removed in onPause.
 */
package com.prinono.fruitlabapp.view.player

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.exceptions.CometChatException
import com.cometchat.pro.models.User
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.ArcadeStringSpinnerAdapter
import com.prinono.fruitlabapp.adapter.VideoPostsAdapter2
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.databinding.FragmentFuitlabProfilePostsBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.search.TrendingTag
import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.rxBus.RxBus
import com.prinono.fruitlabapp.rxBus.RxEvent
import com.prinono.fruitlabapp.utility.FeedPostUpdate
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.VIDEO_POST
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.getUser
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.showSuccessDialog
import com.prinono.fruitlabapp.utility.updateUserFollowUnFollowFromDb
import com.prinono.fruitlabapp.utility.updatePostLikeDisLikeAndCommentCount
import com.prinono.fruitlabapp.utility.updatePostForEdited
import com.prinono.fruitlabapp.utility.updatePostObjectInList
import com.prinono.fruitlabapp.utility.observeRepostResponse
import com.prinono.fruitlabapp.view.BaseActivity
import com.prinono.fruitlabapp.view.BaseFragment
import com.prinono.fruitlabapp.view.trendingTags.TrendingTagsActivity
import com.prinono.fruitlabapp.viewModel.PlayersPageViewModel
import com.prinono.fruitlabapp.viewModel.UserPostsViewModel
import com.mopub.nativeads.GooglePlayServicesAdRenderer
import com.mopub.nativeads.GooglePlayServicesViewBinder
import com.mopub.nativeads.MoPubRecyclerAdapter
import com.mopub.nativeads.MoPubStaticNativeAdRenderer
import com.mopub.nativeads.PangleAdRenderer
import com.mopub.nativeads.PangleAdViewBinder
import com.mopub.nativeads.ViewBinder
import io.reactivex.disposables.Disposable
import java.io.Serializable
import java.math.BigInteger
import java.util.HashMap
import timber.log.Timber

class PrinonoProfileFragment : BaseFragment() {

    /**
     * Taken from the host activity's ViewModelStore, unlike userPostsViewModel, which is scoped to
     * this fragment.
     */
    private lateinit var playersPageViewModel: PlayersPageViewModel
    /**
     * Sends the posts, slug-lookup and other requests made here; each of the observe* methods
     * below renders one of its LiveData streams.
     */
    internal lateinit var userPostsViewModel : UserPostsViewModel
    internal lateinit var binding: FragmentFuitlabProfilePostsBinding
    /**
     * Glide request manager created on first use and tied to this fragment's lifecycle; it is
     * handed to the posts adapter.
     */
    internal val requestManager by lazy {
        GlideApp.with(this)
    }

    /**
     * Number of ad rows, computed as the MoPub item count minus the post count at the last idle
     * scroll; it keeps its old value while the MoPub adapter reports no items.
     */
    private var adCount: Int = 0
    /**
     * Recreated on each page-1 response and set to null in onDestroyView, so every use here is
     * null-checked.
     */
    internal var postsAdapter : VideoPostsAdapter2? = null
    /**
     * Comes from the "uid" argument and is sent to the API as an empty string when that key is
     * missing.
     */
    private var playerId : String? = null
    private var isVideoPlaying = false
    /**
     * Adapter position in the MoPub adapter, including ad rows, of the row whose video was last
     * started, or -1 before any video was started.
     */
    var itemCurrentPos = -1
    /**
     * Holder whose player the idle-scroll logic last started; it is paused when another row takes
     * over and set playing again in onResume.
     */
    var vvhTemp : VideoPostsAdapter2.VideoPostViewHolder?= null
    private var mScrollState: Int = 0
    /**
     * Wraps postsAdapter to insert ad rows, so its positions run ahead of post indexes by the
     * number of ads above them.
     */
    private var myMoPubAdapter: MoPubRecyclerAdapter? = null

    /**
     * Key used both to add the CometChat user listener in onResume and to remove it in onPause;
     * the two calls must use the same value.
     */
    private val listenerId = "PrinonoProfileFragment"
    /**
     * Last page number received; it is reset to 1 before each first-page request, and paging asks
     * for this value plus one.
     */
    var currentPage = 0
    /**
     * Set to true after a successful posts response and to false after an error; pull-to-refresh
     * refetches only while it is true.
     */
    var allowApiCall = false
    /**
     * Post that rating, repost and comment-count results are written into before its row is
     * refreshed; nothing in this class assigns it.
     */
    var tempPost: Post?=null
    private var isUserFollowingDisposable : Disposable?=null
    private var isPostLikeDislikeDisposable : Disposable?=null
    /**
     * Set when a next-page request starts and cleared on every posts response that is not Loading,
     * so paging sends only one request at a time.
     */
    var isInProgress = false
    /**
     * True once the received page is at or past lastPage; it blocks further paging until a later
     * response resets it.
     */
    var isNoMoreData = false
    /**
     * Starts at -1, so currentPage (0) < lastPage is false and no next page can be requested
     * before the first response arrives.
     */
    var lastPage = -1
    /**
     * Sort key sent with every posts request; "mr" pairs with spinner position 0 ("Latest") and
     * "mp" with position 1 ("Most Popular").
     */
    private var sortBy = "mr"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFuitlabProfilePostsBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        userPostsViewModel = ViewModelProvider(this).get(UserPostsViewModel::class.java)
        playersPageViewModel = ViewModelProvider(requireActivity()).get(PlayersPageViewModel::class.java)

        // requireArguments throws if the fragment has no arguments at all; a missing "uid" key
        // only leaves playerId null.
        if (requireArguments().getString("uid")!= null) {
            playerId = requireArguments().getString("uid")
        }

        binding.swipeRefresh.setOnRefreshListener(object :
            SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // Before the first successful response, or after an error, a pull only cancels the
                // spinner and scrolls back to the top instead of refetching.
                if(allowApiCall){
                    getUserPostOfParticularUser()
                }else{
                    binding.swipeRefresh.isRefreshing = false
                    binding.rvUserPosts.smoothScrollToPosition(0)
                }
            }
        })

        // Recycler View **************
        val linearLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        linearLayoutManager.isSmoothScrollbarEnabled = true
        linearLayoutManager.initialPrefetchItemCount = 48
        binding.rvUserPosts.layoutManager = linearLayoutManager
        binding.rvUserPosts.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                mScrollState = newState
                if (isAdded) {
                    // Autoplay is chosen only when scrolling settles, so no player is started for
                    // rows the user flings past.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (postsAdapter?.posts?.size!! > 0){

                            // For example, 23 wrapper rows holding 20 posts give a difference of
                            // 3, which is also stored in adCount.
                            val withAdsCount = myMoPubAdapter?.itemCount ?: 0
                            val totalPosts = postsAdapter?.posts?.size ?: 0

                            var difference = if (withAdsCount > 0) (withAdsCount - totalPosts).also { adCount = it } else 0

                            Timber.d("difference: $difference")
                            Timber.d("withAdsCount: $withAdsCount")
                            Timber.d("totalPosts: $totalPosts")

                            val layoutManager: LinearLayoutManager =
                                binding.rvUserPosts.layoutManager as LinearLayoutManager
                            val visibleItemFirstPosition: Int = layoutManager.findFirstVisibleItemPosition()
                            val visibleItemLastPosition: Int = layoutManager.findLastVisibleItemPosition()
                            val entireView = Rect()
                            // Bounds of the recycler on screen; each row's visible rect is
                            // measured against them.
                            binding.rvUserPosts.getGlobalVisibleRect(entireView)
                            val tempHashMap: HashMap<Int, Int> = HashMap()

                            // Only rows that currently have a view and a non-empty visible rect
                            // get an entry in tempHashMap.
                            for (i in visibleItemFirstPosition..visibleItemLastPosition) {
                                val visibleView = Rect()
                                if (layoutManager.findViewByPosition(i)
                                        ?.getGlobalVisibleRect(visibleView) == true
                                ) {
                                    // Rows touching the recycler's bottom are measured from their
                                    // top down to that edge: with the recycler spanning 200–1800
                                    // px, a 600 px row visible from 1500 gives (1800 - 1500) * 100
                                    // / 600 = 50.
                                    val percentVisible =
                                        if (visibleView.bottom >= entireView.bottom) {
                                            val bottomMost = (entireView.bottom - visibleView.top)
                                            if (layoutManager.findViewByPosition(i)!!.height > 0) {
                                                (bottomMost * 100) / layoutManager.findViewByPosition(
                                                    i
                                                )!!.height
                                            } else {
                                                0
                                            }
                                        } else {
                                            // Other rows are measured from the recycler's top down
                                            // to their own bottom, which can exceed their height.
                                            val topMost = (visibleView.bottom - entireView.top)
                                            if (layoutManager.findViewByPosition(i)!!.height > 0) {
                                                (topMost * 100) / layoutManager.findViewByPosition(
                                                    i
                                                )!!.height
                                            } else {
                                                0
                                            }
                                        }
                                    Timber.i("PercentFirst -> $percentVisible")

                                    // Capping is needed because of the top-based formula: a 600 px
                                    // row ending 1000 px below the recycler's top scores 166 and
                                    // is stored as 100, so every fully shown row ties at 100.
                                    val putPercent = if (percentVisible > 100) {
                                        100
                                    } else {
                                        percentVisible
                                    }
                                    tempHashMap[i] = putPercent
                                }
                            }

                            Timber.w(tempHashMap.toString())

                            // Picks the highest percentage; among ties, the first entry in the
                            // map's iteration order wins.
                            val maxEntry: Map.Entry<Int, Int>? =
                                tempHashMap.entries.maxByOrNull { it.value }

                            Timber.d("Max val: ${maxEntry?.value}")
                            Timber.d("Max key : ${maxEntry?.key}")

                            // Null when no row produced a visible rect, and then nothing changes.
                            if (maxEntry!= null){

                                val newVideoIndex = if (difference > 0) {
                                    maxEntry.key - --difference
                                } else {
                                    maxEntry.key
                                }

                                Timber.d("newVideoIndex: $newVideoIndex")
                                Timber.d("diffrence: $difference")

                                // The lookup uses the wrapper position, so an ad row or a
                                // non-video post returns a holder that is not a
                                // VideoPostViewHolder.
                                val temp: RecyclerView.ViewHolder? =
                                    binding.rvUserPosts.findViewHolderForAdapterPosition(
                                    maxEntry.key)

                                // The winning row cannot play: the last started player is paused,
                                // and its post's autoplay flag is cleared. itemCurrentPos is kept,
                                // so scrolling back to that row later takes the "same video"
                                // branch and resumes it.
                                if (temp !is VideoPostsAdapter2.VideoPostViewHolder){
                                    vvhTemp?.exoPlayer?.playWhenReady = false
                                    isVideoPlaying = false
                                    try{

                                        // getOriginalPosition maps the wrapper position back to an
                                        // index in posts; negative results are skipped, and any
                                        // exception from the lookup is caught and ignored.
                                        if (postsAdapter != null && itemCurrentPos >= 0) {
                                            val autoPlayNewVideoPos = myMoPubAdapter?.getOriginalPosition(itemCurrentPos)
                                            if (autoPlayNewVideoPos!! >= 0) {
                                                postsAdapter!!.posts[myMoPubAdapter?.getOriginalPosition(itemCurrentPos)!!].autoplay =
                                                    false
                                            }

                                        }

                                    }catch (e: Exception){

                                    }
                                    Timber.w("VideoViewHolder not Found ")
                                }else {

                                    isVideoPlaying = true
                                    Timber.d("Item Curr Pos : $itemCurrentPos")
                                    Timber.d("newVideoIndex : $newVideoIndex")
                                    // A different row now leads, so the previous player is paused
                                    // and its post's autoplay flag cleared before the new row is
                                    // started.
                                    if (itemCurrentPos != maxEntry.key) {

                                        Timber.d("Video test : Playing new video=======")

                                        if (vvhTemp != null) {
                                            vvhTemp?.exoPlayer?.playWhenReady = false

                                            try {
                                                Timber.i("Temp Position-> ${myMoPubAdapter?.getOriginalPosition(itemCurrentPos)!!}")
                                                postsAdapter!!.posts[myMoPubAdapter?.getOriginalPosition(
                                                    itemCurrentPos
                                                )!!].autoplay = false
                                            }catch (e : Exception){

                                            }
                                        }

                                        // Assigned before the try block, so the new holder becomes
                                        // current even if the position lookup below throws.
                                        vvhTemp = temp

                                        try {
                                            Timber.e("start video " + maxEntry.key)
                                            Timber.e("Original position video ${myMoPubAdapter?.getOriginalPosition(maxEntry.key)}")
                                            // Stores the wrapper position, while the post's
                                            // autoplay flag below is set through the mapped post
                                            // index.
                                            itemCurrentPos = maxEntry.key
                                            Timber.i("Post Data ${postsAdapter!!.posts[myMoPubAdapter?.getOriginalPosition(maxEntry.key)!!]}")
                                            temp.exoPlayer?.playWhenReady = true
                                            postsAdapter!!.posts[myMoPubAdapter?.getOriginalPosition(
                                                maxEntry.key
                                            )!!].autoplay = true
                                        } catch (e: Exception) {

                                        }

                                    } else {
                                        // The same row is still the most visible, so its player is
                                        // only resumed.
                                        Timber.d("Video test : Play same video>>>>>>>>>>")
                                        vvhTemp?.exoPlayer?.playWhenReady = true
                                    }
                                }
                            }
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Paging is considered only while scrolling down.
                if (dy > 0) {
                    val visibleItemCount = linearLayoutManager.childCount
                    val totalItemCount = linearLayoutManager.itemCount
                    val pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition()
                    if (!isNoMoreData) {
                        if (!isInProgress && currentPage < lastPage) {
                            // Counts include ad rows. For example, 3 visible rows starting at
                            // position 17 in a 20-row list give 20 >= 20, which requests page
                            // currentPage + 1.
                            if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                                // Set before the request so that further scroll callbacks cannot
                                // start a second one.
                                isInProgress = true
                                userPostsViewModel.getUserPostsOfParticularUser(
                                    currentPage + 1,
                                    getToken(requireActivity()) ?: "",
                                    playerId ?: "",
                                    sortBy
                                )
                                // This bottom loader stays visible until the posts observer
                                // receives a non-Loading result.
                                binding.dataLoaderImage.startLoading()
                                binding.dataLoaderImage.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        })

        // First page request; the full-screen loader started below stays visible until its
        // response arrives.
        getUserPostOfParticularUser()

        // Both RxBus subscriptions are disposed in onDestroyView.
        isUserFollowingDisposable = RxBus.listen(RxEvent.EventIsUserFollowed::class.java)
            .doOnError { Timber.e(it) }
            .subscribe({
                // Passes the followed user's id, the following repository and the adapter to the
                // shared helper, which updates the posts shown.
                updateUserFollowUnFollowFromDb(
                    this,
                    it.userId,
                    userPostsViewModel.usersFollowingRepository,
                    postsAdapter
                )
            }, {
            })

        isPostLikeDislikeDisposable = RxBus.listen(RxEvent.EventPostUpdate::class.java)
            .doOnError { Timber.e(it) }
            .subscribe({
                // ACTION events refresh like, dislike and comment counts, and EDIT events apply
                // edited post content; any other FeedPostUpdate value is ignored.
                if (it.feedPostUpdate == FeedPostUpdate.ACTION) {
                    updatePostLikeDisLikeAndCommentCount(this, it.post, postsAdapter)
                } else if (it.feedPostUpdate == FeedPostUpdate.EDIT) {
                    updatePostForEdited(this, it.post, postsAdapter)
                }
            }, {
            })

        initializeSpinnerFilterAdapter()

        binding.imgBtnBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.loaderImage.startLoading()
        binding.loaderImage.visibility = View.VISIBLE

        // Every observer is bound to viewLifecycleOwner, so they stop with this view and are
        // registered again when the view is recreated.
        observeUserPostsOfParticularPlayerResponse()
        observeFollowUnFollowResponse()
        observeRateVideoResponse()
        observeReportPostResponse()
        observeUserIdFromSlugResponse()
        // On success, the repost total of tempPost is raised by one and the post is pushed into
        // the list; other statuses are ignored.
        observeRepostResponse(this, userPostsViewModel) {
            when(it) {
                Status.Success -> {
                    tempPost?.incrementFlatTotalRepost()
                    updatePostObjectInList(postsAdapter, tempPost)
                }
                else -> {}
            }
        }
    }


    /**
     * Registers a presence listener under listenerId. On each online or offline event, it marks
     * every post owned by that user, matching videoOwnerId for video posts and postOwnerId for the
     * rest, ignoring case. It then refreshes each marked row by its index in posts.
     */
    private fun addUserListener() {

        CometChat.addUserListener(listenerId  /*uniqueID */,
            object : CometChat.UserListener() {

                override fun onUserOnline(user: User) {
                    Timber.d("user online $user")

                    val list = postsAdapter?.posts?.filter {
                        if (it.posttype == VIDEO_POST) {
                            it.videoOwnerId.equals(user.uid, true)
                        } else {
                            it.postOwnerId.equals(user.uid, true)
                        }
                    }
                    if (!list.isNullOrEmpty()) {
                        for (item in list) {
                            item.userOnlineOnJuice = true
                            // indexOf returns the first equal element, so posts that are equal to
                            // each other all refresh the same row.
                            val index = postsAdapter?.posts?.indexOf(item) ?: -1
                            if (index > -1) {
                                postsAdapter?.notifyItemChanged(index)
                            }
                        }
                    }
                }

                override fun onUserOffline(user: User) {
                    Timber.d("user offline $user")
                    val list = postsAdapter?.posts?.filter {
                        if (it.posttype == VIDEO_POST) {
                            it.videoOwnerId.equals(user.uid, true)
                        } else {
                            it.postOwnerId.equals(user.uid, true)
                        }
                    }
                    if (!list.isNullOrEmpty()) {
                        for (item in list) {
                            item.userOnlineOnJuice = false
                            val index = postsAdapter?.posts?.indexOf(item) ?: -1
                            if (index > -1) {
                                postsAdapter?.notifyItemChanged(index)
                            }
                        }
                    }
                }
            })
    }

    private fun initializeSpinnerFilterAdapter() {
        binding.spinnerFilter.adapter =
                ArcadeStringSpinnerAdapter(
                    requireContext(),
                    mutableListOf("Latest", "Most Popular")
                )
        binding.spinnerFilter.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Each selection restarts at page 1 with the new sort key; any position other than
                // 0 or 1 does nothing.
                when (position) {
                    0 -> {
                        sortBy = "mr"
                        getUserPostOfParticularUser()
                    }
                    1 -> {
                        sortBy = "mp"
                        getUserPostOfParticularUser()
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * Resetting to 1 makes the response rebuild the adapters instead of going to refreshAdapter;
     * the token is passed here without the empty-string fallback used when paging.
     */
    internal fun getUserPostOfParticularUser() {
        currentPage = 1
        userPostsViewModel.getUserPostsOfParticularUser(
            currentPage, getToken(requireActivity()),
            playerId ?: "",
            sortBy
        )
    }

    private fun observeUserPostsOfParticularPlayerResponse() {

        // Runs for every status. The loaders are hidden first, and the paging state is updated at
        // the end.
        userPostsViewModel.observeUserPostsOfParticularPlayerResponse().observe(viewLifecycleOwner, Observer { result ->

            if(isAdded){
                binding.loaderImage.visibility = View.GONE
                binding.loaderImage.stopLoading()
                binding.swipeRefresh.isRefreshing = false
            }

            when(result.status) {
                Status.Success -> {
                    Timber.d("Result : ${result.data?.postDataHolder?.posts}")
                    allowApiCall = true

                    // The page counters come from the response's "Videos" holder; paging stops
                    // once currentPage reaches lastPage.
                    currentPage = result.data?.postDataHolder?.currentPage ?: 0
                    lastPage = result.data?.postDataHolder?.lastPage ?: 0
                    // For example, currentPage 3 with lastPage 3 gives true and stops scroll
                    // paging.
                    isNoMoreData = currentPage >= lastPage

                    // A page-1 response builds new adapters; later pages go to refreshAdapter.
                    initUserPostsAdapter(result.data!!.postDataHolder.posts, currentPage)

                    val listToLoadJuiceData = result.data.postDataHolder.posts
                    if (listToLoadJuiceData != null && listToLoadJuiceData.isNotEmpty()) {

                        // One presence lookup is sent per video post, including repeats for the
                        // same owner.
                        val juicePostList = listToLoadJuiceData.filter { it.posttype == VIDEO_POST }

                        if (!juicePostList.isNullOrEmpty()) {
                            for (juiceItem in juicePostList) {
                                getJuiceUser(juiceItem.videoOwnerId.toString())
                            }
                        }

                    }
                }
                Status.Loading -> {
                }
                Status.Error -> {
                    Timber.d("Result : ${result.data?.message}")
                    // Error code "100" calls loginAgainTokenExpired. Every error also clears
                    // allowApiCall, so pull-to-refresh stops refetching.
                    if (result.errorCode == "100"){
                        requireActivity().loginAgainTokenExpired()
                    }
                    allowApiCall = false
                }
                else -> {}
            }

            // This runs for every status except Loading, so isInProgress is cleared and the
            // next page can be requested.
            if (result.status != Status.Loading) {
                binding.dataLoaderImage.stopLoading()
                binding.dataLoaderImage.visibility = View.GONE
                isInProgress = false
            }

        })
    }

    /**
     * Fetches one CometChat user and sets the online flag on each post that user owns when the
     * status equals "online", ignoring case, otherwise false. Errors are ignored.
     */
    private fun getJuiceUser(juiceUserId : String){
        CometChat.getUser(juiceUserId, object : CometChat.CallbackListener<User?>() {
            override fun onSuccess(user: User?) {
                val list = postsAdapter?.posts?.filter {
                    if (it.posttype == VIDEO_POST) {
                        it.videoOwnerId.equals(user?.uid, true)
                    } else {
                        it.postOwnerId.equals(user?.uid, true)
                    }
                }
                if (!list.isNullOrEmpty()) {
                    for (item in list) {
                        item.userOnlineOnJuice = user?.status?.equals("online",true)?:false
                        val index = postsAdapter?.posts?.indexOf(item) ?: -1
                        if (index > -1) {
                            postsAdapter?.notifyItemChanged(index)
                        }
                    }
                }
            }

            override fun onError(e: CometChatException?) {
            }
        })
    }

    internal fun initUserPostsAdapter(posts: List<Post>?, page : Int) {

        // && binds tighter than ||, so this means (an adapter exists and page != 1) or posts is
        // null. Page 1 with posts always builds new adapters and drops earlier rows; with no
        // adapter and null posts, nothing happens.
        if (postsAdapter != null && page != 1 || posts == null) {
            postsAdapter?.refreshAdapter(posts)
            return
        }

        // Turning off item animations makes notifyItemChanged redraw rows in place.
        binding.rvUserPosts.itemAnimator = null
        val user = getUser(this.requireActivity())
        // The list is shown only for a non-empty first page and is never hidden here.
        if (posts.isNotEmpty()) {
            binding.rvUserPosts.visibility = View.VISIBLE
        }

        val map = HashMap<Any, Any>()

        // Skipped while the fragment has no context, which leaves the previous adapters in place.
        if(context != null) {
            // The adapter and PostClickHandler each get their own toMutableList copy of posts.
            postsAdapter = VideoPostsAdapter2(
                this,
                requestManager,
                posts.toMutableList(),
                user,
                PostClickHandler(this, posts.toMutableList(), user), { tag, isSlug ->
                    if (isSlug) {
                        // When isSlug is true, the tag opens TrendingTagsActivity with a
                        // TrendingTag whose second value is empty.
                        val intent = Intent(activity, TrendingTagsActivity::class.java)

                        val trendingTagObj = TrendingTag(
                            tag,
                            ""
                        )

                        intent.putExtra("trending_tag", trendingTagObj as Serializable)
                        // The player is released before leaving, so playback does not go on under
                        // the new activity.
                        postsAdapter?.pauseAndReleaseExoPlayer()
                        startActivity(intent)
                    }else{
                        // The result arrives in observeUserIdFromSlugResponse, which opens that
                        // user's profile.
                        userPostsViewModel.getUserIdFromSlug(tag)
                    }
                })

            //MoPub adds implementation
            myMoPubAdapter = MoPubRecyclerAdapter(requireActivity(), postsAdapter!!)

            // Set up a renderer for a static native ad.
            val viewBinder = ViewBinder.Builder(R.layout.native_ad_list_item)
                .titleId(R.id.native_title)
                .textId(R.id.native_text)
                .mainImageId(R.id.native_main_image)
                .iconImageId(R.id.native_icon_image)
                .callToActionId(R.id.native_cta)
                .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                .sponsoredTextId(R.id.native_sponsored_text_view)
                .build()

            val staticNativeAdRenderer = MoPubStaticNativeAdRenderer(viewBinder)

            // Pangle ad render
            val pangleAdViewBinder = PangleAdViewBinder.Builder(R.layout.native_ad_pangle_list_item)
                .callToActionId(R.id.native_cta)
                .decriptionTextId(R.id.native_text)
                .iconImageId(R.id.native_icon_image)
                .titleId(R.id.native_title)
                .mediaViewIdId(R.id.native_main_image)
                .build()
            val pangleAdRenderer = PangleAdRenderer(pangleAdViewBinder)


            // Set up a renderer for a Google Play services native ad.
            val adViewBinder: GooglePlayServicesViewBinder = GooglePlayServicesViewBinder.Builder(R.layout.native_google_ads_list_item)
                .titleId(R.id.native_title)
                .textId(R.id.native_text)
                .mediaLayoutId(R.id.native_media_layout)
                .iconImageId(R.id.native_icon_image)
                .callToActionId(R.id.native_cta)
                .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                .sponsoredTextId(R.id.native_sponsored_text_view)
                .build()

            val googlePlayServicesAdRenderer = GooglePlayServicesAdRenderer(adViewBinder)

            // The three renderers are registered before loadAds is called.
            myMoPubAdapter?.registerAdRenderer(staticNativeAdRenderer)
            myMoPubAdapter?.registerAdRenderer(pangleAdRenderer)
            myMoPubAdapter?.registerAdRenderer(googlePlayServicesAdRenderer)

            myMoPubAdapter?.loadAds("YOUR_MOPUB_AD_UNIT_ID")

            // The recycler is given the wrapper, not postsAdapter itself.
            binding.rvUserPosts.adapter = myMoPubAdapter

            myMoPubAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Success is only logged; error code "100" calls loginAgainTokenExpired.
     */
    private fun observeFollowUnFollowResponse() {
        userPostsViewModel.observeFollowUnFollowResponse().observe(viewLifecycleOwner, Observer {
            when(it.status) {
                Status.Success -> {
                    Timber.d("Result : ${it.data}")
                }
                Status.Loading -> {

                }
                Status.Error -> {
                    if (it.errorCode == "100") {
                        requireActivity().loginAgainTokenExpired()
                    }
                }
                else -> {}
            }
        })
    }

    private fun observeRateVideoResponse() {

        userPostsViewModel.observeRateVideoResponse().observe(viewLifecycleOwner, Observer {
            when(it.status) {
                Status.Success -> {

                    // The rating is stored as text, and the counts are converted from the response
                    // into BigInteger.
                    tempPost?.myRating = it.data?.likeStatus?.myRating.toString()
                    // Dislikes are only taken over together with the likes
                    it.data?.likeStatus?.flatLikes?.let { it1 ->
                        tempPost?.flatLikes = BigInteger.valueOf(it1.toLong())
                        it.data?.likeStatus?.flatDislikes?.let { it2 -> tempPost?.flatDislikes = BigInteger.valueOf(it2.toLong()) }
                    }

                    // The helper is given the adapter and tempPost so that the changed post is
                    // written back into the list.
                    updatePostObjectInList(postsAdapter,tempPost)
                }
                Status.Loading -> {

                }
                Status.Error -> {
                    if (it.errorCode == "100") {
                        requireActivity().loginAgainTokenExpired()
                    }
                }
                else -> {}
            }
        })
    }

    private fun observeReportPostResponse() {
        userPostsViewModel.observeReportPost().observe(viewLifecycleOwner, Observer {
            when(it.status) {
                Status.Success -> {
                    Timber.d("Result : ${it.data}")
                    // The success dialog shows the server's message with a single "Ok" button and
                    // no action.
                    requireActivity().showSuccessDialog(it.data?.message, "Ok") { }
                }
                Status.Loading -> {

                }
                Status.Error -> {
                    if (it.errorCode == "100") {
                        requireActivity().loginAgainTokenExpired()
                    }
                }
                else -> {}
            }
        })
    }

    private fun observeUserIdFromSlugResponse() {
        userPostsViewModel.observeUserIdFromSlugResponse().observe(viewLifecycleOwner, Observer {
            // The dots loader is hidden on every emission; the Loading branch shows it again, so
            // it stays up only while the lookup runs.
            if (isAdded) {
                (requireActivity() as BaseActivity).hideDotsLoadersDialog()
            }
            when(it.status) {

                Status.Success ->{
                    Timber.d("@username click success")
                    // Opens PlayerProfileFragment for the id in the response after releasing the
                    // player. The host activity must be a BaseActivity that implements
                    // FragmentCallback, or the casts throw.
                    val playerProfileFragment =  PlayerProfileFragment()
                    val bundle = Bundle().apply {
                        putString("uid",it.data?.id)
                    }
                    playerProfileFragment.arguments = bundle
                    postsAdapter?.pauseAndReleaseExoPlayer()
                    (requireActivity() as FragmentCallback).addFragment(playerProfileFragment)
                }
                Status.Error -> {
                    Timber.d("@username click error")
                }
                Status.Loading -> {
                    Timber.d("@username click Loading")
                    if (isAdded) {
                        (requireActivity() as BaseActivity).showDotsLoadersDialog()
                    }
                }
                else -> {}
            }
        })
    }

    /**
     * Scrolling is stopped before release, so no idle-scroll callback can restart a player
     * afterwards.
     */
    override fun onStop() {
        super.onStop()
        binding.rvUserPosts?.stopScroll()
        postsAdapter?.pauseAndReleaseExoPlayer()
    }

    /**
     * Removing the listener here and adding it again in onResume keeps presence updates limited to
     * the resumed state.
     */
    override fun onPause() {
        super.onPause()
        Timber.d("UserVideoPostsFragment OnPause")
        CometChat.removeUserListener(listenerId  /*uniqueID */);
        vvhTemp?.exoPlayer?.playWhenReady = false
        postsAdapter?.pauseAndReleaseExoPlayer()
    }

    /**
     * The last started holder is set playing first, and then the adapter resumes its player.
     */
    override fun onResume() {
        super.onResume()
        vvhTemp?.exoPlayer?.playWhenReady = true
        Timber.d("OnResume")
        //CometChat
        addUserListener()
        postsAdapter?.resumeAndPlayExoPlayer()
    }

    /**
     * Hooks the host can call to resume, or to stop scrolling and release playback, without a
     * lifecycle change.
     */
    fun resumePlayBack() {
        postsAdapter?.resumeAndPlayExoPlayer()
    }
    fun pauseAndReleasePlayer() {
        binding.rvUserPosts.stopScroll()
        postsAdapter?.pauseAndReleaseExoPlayer()
    }

    /**
     * The MoPub wrapper is destroyed and both adapters are set to null so nothing keeps the old
     * views. The RxBus subscriptions made in onViewCreated end here, and Glide requests are
     * paused.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.rvUserPosts.stopScroll()
        postsAdapter?.pauseAndReleaseExoPlayer()
        myMoPubAdapter?.destroy()
        myMoPubAdapter = null
        postsAdapter = null
        isUserFollowingDisposable?.dispose()
        isPostLikeDislikeDisposable?.dispose()
        GlideApp.with(this).pauseAllRequests()
    }

    /**
     * Registered in a field initializer, so it is set up during construction, before the fragment
     * is created, as the Activity Result API requires.
     */
    val reqContract: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            Timber.i("Contract Result ->${result.data?.extras}")
            // Only the comment total from the returned "post" is copied; when the result has no
            // extras, the total becomes null.
            val postItem = result.data?.extras?.getParcelable<Post>("post")
            Timber.i("Contract Result ->$postItem")
            tempPost?.flatTotalComments = postItem?.flatTotalComments
            updatePostObjectInList()
        }
    }

    /**
     * Writes tempPost back into the posts list and redraws its row.
     */
    private fun updatePostObjectInList() {
        // indexOf is -1 when tempPost is not in the list, which skips the replacement; the value
        // is 0 only when there is no adapter.
        val index = postsAdapter?.posts?.indexOf(tempPost) ?: 0
        Timber.i("update index -> $index")
        if (tempPost != null && index >= 0) {
            postsAdapter?.posts?.set(index, tempPost!!)
        }
        postsAdapter?.notifyItemChanged(index)
    }

    /**
     * Each subscription is disposed only if it is not disposed yet, so ones already ended in
     * onDestroyView are skipped.
     */
    override fun onDestroy() {
        super.onDestroy()
        isUserFollowingDisposable?.run {
            if (!isDisposed) {
                dispose()
            }
        }
        isPostLikeDislikeDisposable?.run {
            if (!isDisposed) {
                dispose()
            }
        }
    }
}
