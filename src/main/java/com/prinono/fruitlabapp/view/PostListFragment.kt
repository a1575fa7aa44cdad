package com.prinono.fruitlabapp.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.adapter.VideoPostsAdapter2
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.rxBus.RxBus
import com.prinono.fruitlabapp.rxBus.RxEvent
import com.prinono.fruitlabapp.utility.FeedPostUpdate
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.GlideRequests
import com.prinono.fruitlabapp.utility.PostAdapterClick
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
import com.prinono.fruitlabapp.viewModel.UserPostsViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.math.BigInteger

/**
 * What the paged post feeds (a playlist's, a #tag's and a player's posts) share: the posts adapter
 * in postsList, the paging state, the post being acted on (tempPost), the responses to those
 * actions, and playback that pauses with the screen. userPostsViewModel is set in onViewCreated.
 */
abstract class PostListFragment : BaseFragment() {
    lateinit var userPostsViewModel: UserPostsViewModel
    val requestManager: GlideRequests by lazy { GlideApp.with(this) }
    var postsAdapter: VideoPostsAdapter2? = null
    var tempPost: Post? = null
    var isInProgress = false
    var isNoMoreData = false
    var currentPage = 0
    var lastPage = -1

    /** The list that shows the posts. */
    protected abstract val postsList: RecyclerView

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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userPostsViewModel = ViewModelProvider(this)[UserPostsViewModel::class.java]
    }

    /**
     * Lists the posts one under another; once the last row is on screen while scrolling down, the
     * next page is asked for (loadPage) and the loader shown.
     */
    protected fun pageOnScroll(loader: View, loadPage: (Int) -> Unit) {
        postsList.layoutManager = LinearLayoutManager(requireContext())
        postsList.loadNextPageOnScroll({ !isNoMoreData && !isInProgress && currentPage < lastPage }) {
            loadPage(currentPage + 1)
            loader.visibility = View.VISIBLE
        }
    }

    /**
     * Page 1 builds the adapter, which hands clicks on a post to onClick and shows it in postsList
     * (through wrap, which may put it in another adapter); later pages are appended to it. A #tag
     * opens its screen and a @name the player's page, after the slug is resolved.
     */
    protected fun showPosts(
        posts: List<Post>?, page: Int, onClick: (Post, PostAdapterClick) -> Unit,
        isFromPlayerPostTab: Boolean = false,
        wrap: (VideoPostsAdapter2) -> RecyclerView.Adapter<*> = { it }
    ) {
        if (postsAdapter != null && page != 1 || posts == null) {
            postsAdapter?.refreshAdapter(posts)
            return
        }
        postsList.itemAnimator = null
        val adapter = VideoPostsAdapter2(
            this, requestManager, posts.toMutableList(), getUser(requireActivity()),
            onClick, { tag, isHashTag ->
                if (isHashTag) {
                    pauseAndReleasePlayer()
                    navigateToTrendingTagScreen(tag)
                } else {
                    userPostsViewModel.getUserIdFromSlug(tag)
                }
            }, isFromPlayerPostTab
        )
        postsAdapter = adapter
        postsList.adapter = wrap(adapter)
    }

    /** Likes, comment counts and edits made on other screens (RxBus) show in the list. */
    protected fun listenPostUpdates(onError: Consumer<Throwable>): Disposable =
        RxBus.listen(RxEvent.EventPostUpdate::class.java)
            .subscribe({
                if (it.feedPostUpdate == FeedPostUpdate.ACTION) {
                    updatePostLikeDisLikeAndCommentCount(it.post, postsAdapter)
                } else if (it.feedPostUpdate == FeedPostUpdate.EDIT) {
                    updatePostForEdited(it.post, postsAdapter)
                }
            }, onError)

    /** Follows made on other screens (RxBus) are read back from Room onto the posts. */
    protected fun listenFollowUpdates(onError: Consumer<Throwable>): Disposable =
        RxBus.listen(RxEvent.EventIsUserFollowed::class.java)
            .subscribe({
                updateUserFollowUnFollowFromDb(it.userId, userPostsViewModel.usersFollowingRepository, postsAdapter)
            }, onError)

    /**
     * The answers to the actions on tempPost: its rating, a report (onReportClosed runs when the
     * answer is closed), a @name's player id and a repost.
     */
    protected fun observePostResponses(onReportClosed: () -> Unit) {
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
            if (it.status == Status.Success) requireActivity().showSuccessDialog(it.data?.message, "Ok", onReportClosed)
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

    /** A removed repost (tempPost) leaves the list; onErrorClosed runs when an error is closed. */
    protected fun observeRepostRemoval(onErrorClosed: () -> Unit) {
        userPostsViewModel.observeRemoveRepostResponse().observe(viewLifecycleOwner) {
            hideDotsLoadersDialog()
            when (it.status) {
                Status.Success -> tempPost?.let { post ->
                    postsAdapter?.removePostItem(post)
                    tempPost = null
                }
                Status.Error -> showErrorDialog(it.message, onErrorClosed)
                Status.Loading -> showDotsLoadersDialog()
                else -> {}
            }
        }
    }

    fun resumePlayBack() {
        postsAdapter?.resumeAndPlayExoPlayer()
    }

    fun pauseAndReleasePlayer() {
        postsList.stopScroll()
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
        postsAdapter = null
    }
}

/** Calls loadNextPage when the list is scrolled down to its last row while hasNextPage() holds. */
fun RecyclerView.loadNextPageOnScroll(hasNextPage: () -> Boolean, loadNextPage: () -> Unit) =
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            if (dy > 0 && hasNextPage() &&
                layoutManager.childCount + layoutManager.findFirstVisibleItemPosition() >= layoutManager.itemCount
            ) loadNextPage()
        }
    })
