package com.prinono.fruitlabapp.view.playlist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.adapter.VideoPostsAdapter2
import com.prinono.fruitlabapp.databinding.FragmentTrendingTagsPostsBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.playlist.Playlist
import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.rxBus.RxBus
import com.prinono.fruitlabapp.rxBus.RxEvent
import com.prinono.fruitlabapp.utility.FeedPostUpdate
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.GlideRequests
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.getUser
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.navigateToPlayerPageWithId
import com.prinono.fruitlabapp.utility.navigateToTrendingTagScreen
import com.prinono.fruitlabapp.utility.observeRepostResponse
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.utility.showSuccessDialog
import com.prinono.fruitlabapp.utility.updatePostForEdited
import com.prinono.fruitlabapp.utility.updatePostLikeDisLikeAndCommentCount
import com.prinono.fruitlabapp.utility.updatePostObjectInList
import com.prinono.fruitlabapp.utility.updateUserFollowUnFollowFromDb
import com.prinono.fruitlabapp.view.BaseActivity
import com.prinono.fruitlabapp.view.BaseFragment
import com.prinono.fruitlabapp.viewModel.UserPostsViewModel
import io.reactivex.disposables.Disposable
import java.math.BigInteger

/**
 * Plays a playlist's posts (PlayListActivity, "playlist" argument) as a feed, page by page.
 */
class PlayerPlaylistFragment : BaseFragment() {
    internal lateinit var binding: FragmentTrendingTagsPostsBinding
    internal lateinit var userPostsViewModel: UserPostsViewModel
    internal val requestManager: GlideRequests by lazy { GlideApp.with(this) }
    internal var playlist: Playlist? = null
    internal var postsAdapter: VideoPostsAdapter2? = null
    internal var tempPost: Post? = null
    internal var isInProgress = false
    internal var isNoMoreData = false
    internal var currentPage = 0
    internal var lastPage = -1
    internal var allowApiCall = true
    internal var isUserFollowingDisposable: Disposable? = null
    internal var isPostLikeDislikeDisposable: Disposable? = null

    /** CommentActivity hands back the post; only its comment count is taken over. */
    val reqContract: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            tempPost?.flatTotalComments =
                result.data?.extras?.getParcelable<Post>("post")?.flatTotalComments
            updatePostObjectInList(postsAdapter, tempPost)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTrendingTagsPostsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userPostsViewModel = ViewModelProvider(this)[UserPostsViewModel::class.java]
        playlist = arguments?.getSerializable("playlist") as Playlist?
        binding.txtTagName.text = playlist?.title
        binding.imgPlayList.visibility = View.VISIBLE
        binding.imgBtnBack.setOnClickListener { requireActivity().onBackPressed() }
        binding.rvUserPosts.layoutManager = LinearLayoutManager(requireContext())
        binding.rvUserPosts.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The next page is asked for once the last row is on screen.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                if (dy > 0 && !isNoMoreData && !isInProgress && currentPage < lastPage &&
                    layoutManager.childCount + layoutManager.findFirstVisibleItemPosition() >= layoutManager.itemCount
                ) {
                    getPlaylistPosts(currentPage + 1)
                    binding.dataLoaderImage.visibility = View.VISIBLE
                }
            }
        })
        // A refresh reloads page 1 unless a page came in during the last minute.
        binding.swipeRefresh.setOnRefreshListener {
            if (allowApiCall) getPlaylistPosts(1) else binding.swipeRefresh.isRefreshing = false
        }

        userPostsViewModel.observePlaylistDataResponse().observe(viewLifecycleOwner, ObservePlaylistDataObserver(this))
        userPostsViewModel.observeFollowUnFollowResponse().observe(viewLifecycleOwner, FollowUnFollowObserver<Any>(this))
        observeResponses()
        isUserFollowingDisposable = RxBus.listen(RxEvent.EventIsUserFollowed::class.java)
            .subscribe({
                updateUserFollowUnFollowFromDb(it.userId, userPostsViewModel.usersFollowingRepository, postsAdapter)
            }, ThrowableIgnoringConsumer4)
        isPostLikeDislikeDisposable = RxBus.listen(RxEvent.EventPostUpdate::class.java)
            .subscribe({
                if (it.feedPostUpdate == FeedPostUpdate.ACTION) {
                    updatePostLikeDisLikeAndCommentCount(it.post, postsAdapter)
                } else if (it.feedPostUpdate == FeedPostUpdate.EDIT) {
                    updatePostForEdited(it.post, postsAdapter)
                }
            }, ThrowableIgnoringConsumer6)

        (requireActivity() as BaseActivity).showDotsLoadersDialog()
        getPlaylistPosts(1)
    }

    private fun getPlaylistPosts(page: Int) {
        isInProgress = true
        userPostsViewModel.getPlaylistData(requireActivity().getToken() ?: "", page, playlist?.playlistId ?: "")
    }

    /** Page 1 builds the adapter; later pages are appended to it. */
    internal fun initUserPostsAdapter(posts: List<Post>?, currentPage: Int) {
        if (postsAdapter != null && currentPage != 1 || posts == null) {
            postsAdapter?.refreshAdapter(posts)
            return
        }
        binding.rvUserPosts.itemAnimator = null
        postsAdapter = VideoPostsAdapter2(
            this, requestManager, posts.toMutableList(), getUser(requireActivity()),
            PostClickListener(this), { tag, isHashTag ->
                if (isHashTag) {
                    pauseAndReleasePlayer()
                    navigateToTrendingTagScreen(tag)
                } else {
                    userPostsViewModel.getUserIdFromSlug(tag)
                }
            }
        )
        binding.rvUserPosts.adapter = postsAdapter
    }

    private fun observeResponses() {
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
            if (it.status == Status.Success) requireActivity().showSuccessDialog(it.data?.message, "Ok", ReportPostCallback)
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
        // A removed repost leaves the list.
        userPostsViewModel.observeRemoveRepostResponse().observe(viewLifecycleOwner) {
            hideDotsLoadersDialog()
            when (it.status) {
                Status.Success -> tempPost?.let { post ->
                    postsAdapter?.removePostItem(post)
                    tempPost = null
                }
                Status.Error -> showErrorDialog(it.message, RepostRemoveCallback)
                Status.Loading -> showDotsLoadersDialog()
                else -> {}
            }
        }
    }

    fun pauseAndReleasePlayer() {
        binding.rvUserPosts.stopScroll()
        postsAdapter?.pauseAndReleaseExoPlayer()
    }

    fun resumePlayBack() {
        postsAdapter?.resumeAndPlayExoPlayer()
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
        postsAdapter = null
    }

    override fun onDestroy() {
        super.onDestroy()
        isUserFollowingDisposable?.dispose()
        isPostLikeDislikeDisposable?.dispose()
    }
}
