/*
 * Loads a playlist's posts page by page through userPostsViewModel.getPlaylistData and shows them
 * with PostListFragment's list helpers. The "playlist" argument supplies the title and the id;
 * each request marks isInProgress first. Results arrive through ObservePlaylistDataObserver and
 * follow results through FollowUnFollowObserver. Two Rx subscriptions, whose errors are ignored,
 * keep follows and likes current, and both are disposed in onDestroy.
 */
package com.prinono.fruitlabapp.view.playlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.prinono.fruitlabapp.databinding.FragmentTrendingTagsPostsBinding
import com.prinono.fruitlabapp.model.playlist.Playlist
import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.view.BaseActivity
import com.prinono.fruitlabapp.view.PostListFragment
import io.reactivex.disposables.Disposable

/**
 * Plays a playlist's posts (PlayListActivity, "playlist" argument) as a feed, page by page.
 */
class PlayerPlaylistFragment : PostListFragment() {
    internal lateinit var binding: FragmentTrendingTagsPostsBinding
    internal var playlist: Playlist? = null
    /**
     * Read here only by the refresh listener; while it is false, a pull just stops the spinner.
     */
    internal var allowApiCall = true
    internal var isUserFollowingDisposable: Disposable? = null
    internal var isPostLikeDislikeDisposable: Disposable? = null

    override val postsList get() = binding.rvUserPosts

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTrendingTagsPostsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without the argument, playlist stays null, the title is left empty and requests send an
        // empty playlist id.
        playlist = arguments?.getSerializable("playlist") as Playlist?
        binding.txtTagName.text = playlist?.title
        binding.imgPlayList.visibility = View.VISIBLE
        binding.imgBtnBack.setOnClickListener { requireActivity().onBackPressed() }
        // The lambda receives the page number to load next.
        pageOnScroll(binding.dataLoaderImage) { getPlaylistPosts(it) }
        // A refresh reloads page 1 unless a page came in during the last minute.
        binding.swipeRefresh.setOnRefreshListener {
            if (allowApiCall) getPlaylistPosts(1) else binding.swipeRefresh.isRefreshing = false
        }

        userPostsViewModel.observePlaylistDataResponse().observe(viewLifecycleOwner, ObservePlaylistDataObserver(this))
        userPostsViewModel.observeFollowUnFollowResponse().observe(viewLifecycleOwner, FollowUnFollowObserver<Any>(this))
        observePostResponses(ReportPostCallback)
        observeRepostRemoval(RepostRemoveCallback)
        isUserFollowingDisposable = listenFollowUpdates(ThrowableIgnoringConsumer)
        isPostLikeDislikeDisposable = listenPostUpdates(ThrowableIgnoringConsumer)

        (requireActivity() as BaseActivity).showDotsLoadersDialog()
        getPlaylistPosts(1)
    }

    private fun getPlaylistPosts(page: Int) {
        // Set for every request, whether it comes from the first load, paging or a refresh.
        isInProgress = true
        // A missing token or playlist id is sent as an empty string.
        userPostsViewModel.getPlaylistData(requireActivity().getToken() ?: "", page, playlist?.playlistId ?: "")
    }

    /** Page 1 builds the adapter; later pages are appended to it. */
    internal fun initUserPostsAdapter(posts: List<Post>?, currentPage: Int) =
        showPosts(posts, currentPage, PostClickListener(this))

    override fun onDestroy() {
        super.onDestroy()
        // Safe calls, because both fields stay null if onViewCreated never ran.
        isUserFollowingDisposable?.dispose()
        isPostLikeDislikeDisposable?.dispose()
    }
}
