package com.prinono.fruitlabapp.view.player

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mopub.nativeads.MoPubRecyclerAdapter
import com.mopub.nativeads.MoPubStaticNativeAdRenderer
import com.mopub.nativeads.ViewBinder
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.ArcadeStringSpinnerAdapter
import com.prinono.fruitlabapp.adapter.VideoPostsAdapter2
import com.prinono.fruitlabapp.databinding.FragmentPlayersPostsBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.rxBus.RxBus
import com.prinono.fruitlabapp.rxBus.RxEvent
import com.prinono.fruitlabapp.utility.FeedPostUpdate
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.GlideRequests
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.getUser
import com.prinono.fruitlabapp.utility.insertUserFollowing
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.navigateToPlayerPageWithId
import com.prinono.fruitlabapp.utility.navigateToTrendingTagScreen
import com.prinono.fruitlabapp.utility.observeRepostResponse
import com.prinono.fruitlabapp.utility.showSuccessDialog
import com.prinono.fruitlabapp.utility.updatePostForEdited
import com.prinono.fruitlabapp.utility.updatePostLikeDisLikeAndCommentCount
import com.prinono.fruitlabapp.utility.updatePostObjectInList
import com.prinono.fruitlabapp.view.BaseFragment
import com.prinono.fruitlabapp.viewModel.PlayersPageViewModel
import com.prinono.fruitlabapp.viewModel.UserPostsViewModel
import io.reactivex.disposables.Disposable
import java.math.BigInteger
import kotlinx.coroutines.launch

/**
 * One player's posts as a scrolling list, opened from the profile's posts grid
 * (navigateToPlayerPagePostWithId). The grid hands over its posts ("posts") and paging state
 * ("args"); the list shows them, scrolls to the tapped post and goes on paging from there.
 * Without them it loads the first page itself.
 */
class PlayersPostsTabFragment : BaseFragment() {
    internal lateinit var binding: FragmentPlayersPostsBinding
    lateinit var userPostsViewModel: UserPostsViewModel
    lateinit var playersPageViewModel: PlayersPageViewModel
    val requestManager: GlideRequests by lazy { GlideApp.with(this) }
    var playerId: String? = null
    var postsAdapter: VideoPostsAdapter2? = null
    var myMoPubAdapter: MoPubRecyclerAdapter? = null
    var tempPost: Post? = null
    var isInProgress = false
    var isNoMoreData = false
    var currentPage = 0
    var lastPage = -1
    lateinit var isPostLikeDislikeDisposable: Disposable

    /** "mr" (Latest) and "mp" (Most Popular), as on the official profile. */
    private var sortBy = "mr"

    /** CommentActivity hands back the post; only its comment count is taken over. */
    val reqContract: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            tempPost?.flatTotalComments =
                result.data?.extras?.getParcelable<Post>("post")?.flatTotalComments
            updatePostObjectInList(postsAdapter, tempPost)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPlayersPostsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userPostsViewModel = ViewModelProvider(this)[UserPostsViewModel::class.java]
        playersPageViewModel = ViewModelProvider(this)[PlayersPageViewModel::class.java]
        playerId = arguments?.getString("uid")

        binding.imgBtnBack.setOnClickListener { requireActivity().onBackPressed() }
        binding.rvUserPosts.layoutManager = LinearLayoutManager(requireContext())
        binding.rvUserPosts.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The next page is asked for once the last row, ads included, is on screen.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                if (dy > 0 && !isNoMoreData && !isInProgress && currentPage < lastPage &&
                    layoutManager.childCount + layoutManager.findFirstVisibleItemPosition() >= layoutManager.itemCount
                ) {
                    isInProgress = true
                    getPosts(currentPage + 1)
                    binding.dataLoaderImage.visibility = View.VISIBLE
                }
            }
        })

        userPostsViewModel.observeUserPostsOfParticularPlayerResponse()
            .observe(viewLifecycleOwner, UserPostsObserver(this))
        observeResponses()
        // Follow changes stored in Room (by this screen or any other) update the posts' buttons.
        viewLifecycleOwner.lifecycleScope.launch { observerUserFollowUnFollowFromDb() }
        isPostLikeDislikeDisposable = RxBus.listen(RxEvent.EventPostUpdate::class.java)
            .subscribe({
                if (it.feedPostUpdate == FeedPostUpdate.ACTION) {
                    updatePostLikeDisLikeAndCommentCount(it.post, postsAdapter)
                } else if (it.feedPostUpdate == FeedPostUpdate.EDIT) {
                    updatePostForEdited(it.post, postsAdapter)
                }
            }, {})
        initializeSpinnerFilterAdapter()

        val args = arguments?.getParcelable<PostArgs>("args")
        val posts = arguments?.getParcelableArrayList<Post>("posts")
        if (args != null && posts != null) {
            isNoMoreData = args.isNoMoreData
            currentPage = args.currentPage
            lastPage = args.lastPage
            initUserPostsAdapter(posts, 1)
            binding.rvUserPosts.post(ScrollToPostRunnable(args, this))
        } else {
            binding.loaderImage.visibility = View.VISIBLE
            getPosts(1)
        }
    }

    private fun getPosts(page: Int) {
        userPostsViewModel.getUserPostsOfParticularUser(
            page, requireActivity().getToken(), playerId.orEmpty(), sortBy
        )
    }

    private fun initializeSpinnerFilterAdapter() {
        binding.spinnerFilter.adapter =
            ArcadeStringSpinnerAdapter(requireContext(), mutableListOf("Latest", "Most Popular"))
        binding.spinnerFilter.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                val selected = if (position == 1) "mp" else "mr"
                // The first call on attach keeps the handed-over list; only a new choice reloads.
                if (selected != sortBy) {
                    sortBy = selected
                    getPosts(1)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /** Page 1 builds the adapters; later pages are appended to the existing one. */
    internal fun initUserPostsAdapter(posts: List<Post>?, page: Int) {
        if (postsAdapter != null && page != 1 || posts == null) {
            postsAdapter?.refreshAdapter(posts)
            return
        }
        binding.rvUserPosts.itemAnimator = null
        binding.clNoPost.visibility = if (posts.isEmpty()) View.VISIBLE else View.GONE
        val adapter = VideoPostsAdapter2(
            this, requestManager, posts.toMutableList(), getUser(requireActivity()),
            PostAdapterHandler(this), { tag, isHashTag ->
                if (isHashTag) {
                    pauseAndReleasePlayer()
                    navigateToTrendingTagScreen(tag)
                } else {
                    userPostsViewModel.getUserIdFromSlug(tag)
                }
            }, true
        )
        postsAdapter = adapter
        myMoPubAdapter = MoPubRecyclerAdapter(requireActivity(), adapter).apply {
            registerAdRenderer(
                MoPubStaticNativeAdRenderer(
                    ViewBinder.Builder(R.layout.native_ad_list_item)
                        .titleId(R.id.native_title)
                        .textId(R.id.native_text)
                        .mainImageId(R.id.native_main_image)
                        .iconImageId(R.id.native_icon_image)
                        .callToActionId(R.id.native_cta)
                        .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                        .sponsoredTextId(R.id.native_sponsored_text_view)
                        .build()
                )
            )
            loadAds("YOUR_MOPUB_AD_UNIT_ID")
        }
        binding.rvUserPosts.adapter = myMoPubAdapter
    }

    private fun observeResponses() {
        userPostsViewModel.observeFollowUnFollowResponse().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.Success -> it.data?.playerId?.let { id ->
                    insertUserFollowing(
                        playersPageViewModel.usersFollowingDBRepository, id,
                        !it.data?.message2.equals("UnSubscribed", true)
                    )
                }
                Status.Error -> if (it.errorCode == "100") requireActivity().loginAgainTokenExpired()
                else -> {}
            }
        }
        userPostsViewModel.observeRateVideoResponse().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.Success -> {
                    val likeStatus = it.data?.likeStatus
                    tempPost?.myRating = likeStatus?.myRating.toString()
                    likeStatus?.flatLikes?.let { likes ->
                        tempPost?.flatLikes = BigInteger.valueOf(likes.toLong())
                        likeStatus.flatDislikes?.let { dislikes ->
                            tempPost?.flatDislikes = BigInteger.valueOf(dislikes.toLong())
                        }
                    }
                    updatePostObjectInList(postsAdapter, tempPost)
                }
                Status.Error -> if (it.errorCode == "100") requireActivity().loginAgainTokenExpired()
                else -> {}
            }
        }
        userPostsViewModel.observeReportPost().observe(viewLifecycleOwner) {
            if (it.status == Status.Success) requireActivity().showSuccessDialog(it.data?.message, "Ok") {}
        }
        userPostsViewModel.observeUserIdFromSlugResponse().observe(viewLifecycleOwner) {
            if (it.status == Status.Success) {
                pauseAndReleasePlayer()
                navigateToPlayerPageWithId(it.data?.id ?: return@observe)
            }
        }
        observeRepostResponse(userPostsViewModel) {
            if (it == Status.Success) {
                tempPost?.incrementFlatTotalRepost()
                updatePostObjectInList(postsAdapter, tempPost)
            }
        }
    }

    fun resumePlayBack() {
        postsAdapter?.resumeAndPlayExoPlayer()
    }

    fun pauseAndReleasePlayer() {
        binding.rvUserPosts.stopScroll()
        postsAdapter?.pauseAndReleaseExoPlayer()
    }

    override fun onResume() {
        super.onResume()
        resumePlayBack()
    }

    override fun onPause() {
        super.onPause()
        pauseAndReleasePlayer()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        pauseAndReleasePlayer()
        myMoPubAdapter?.destroy()
        myMoPubAdapter = null
        postsAdapter = null
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this::isPostLikeDislikeDisposable.isInitialized && !isPostLikeDislikeDisposable.isDisposed) {
            isPostLikeDislikeDisposable.dispose()
        }
    }
}
