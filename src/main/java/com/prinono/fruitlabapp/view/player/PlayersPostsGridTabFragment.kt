/*
 * Pages one player's posts into a three-column GridPostAdapter. Responses go to
 * PostsResponseObserver, which is given this fragment, and the paging fields and
 * initUserPostsAdapter are left non-private. The first request is for page 1. Scrolling to the end
 * asks for the next page while nothing is loading and pages remain. Tapping a preview passes the
 * paging state and the posts loaded so far to the list view in a Bundle.
 */
package com.prinono.fruitlabapp.view.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.prinono.fruitlabapp.adapter.GridPostAdapter
import com.prinono.fruitlabapp.databinding.FragmentPlayersPostsBinding
import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.GlideRequests
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.getUser
import com.prinono.fruitlabapp.utility.navigateToPlayerPagePostWithId
import com.prinono.fruitlabapp.view.BaseFragment
import com.prinono.fruitlabapp.view.loadNextPageOnScroll
import com.prinono.fruitlabapp.viewModel.UserPostsViewModel

/**
 * The POSTS tab of a player profile: the player's posts ("uid") as a grid of previews, paged.
 * Tapping a preview opens them as a list (PlayersPostsTabFragment) at that post.
 */
class PlayersPostsGridTabFragment : BaseFragment() {
    internal lateinit var binding: FragmentPlayersPostsBinding
    private lateinit var userPostsViewModel: UserPostsViewModel
    /**
     * Created on first use with this fragment, so Glide ties its image loads to this fragment's
     * lifecycle.
     */
    val requestManager: GlideRequests by lazy { GlideApp.with(this) }
    private var playerId: String? = null
    private var postsAdapter: GridPostAdapter? = null
    var isInProgress = false
    var isNoMoreData = false
    var currentPage = 0
    /**
     * -1 until a response sets it, so the scroll trigger stays off before page 1 arrives: 0 < -1
     * is false.
     */
    var lastPage = -1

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
        playerId = arguments?.getString("uid")
        // Inside the profile the header (back button) and the sort spinner are not shown.
        binding.header.visibility = View.GONE
        binding.spinnerFilter.visibility = View.GONE

        binding.rvUserPosts.layoutManager = GridLayoutManager(requireContext(), 3)
        // isNoMoreData is a third stop, next to isInProgress and the page numbers.
        binding.rvUserPosts.loadNextPageOnScroll({ !isNoMoreData && !isInProgress && currentPage < lastPage }) {
            isInProgress = true
            getPosts(currentPage + 1)
            binding.dataLoaderImage.visibility = View.VISIBLE
        }
        userPostsViewModel.observeUserPostsOfParticularPlayerResponse()
            .observe(viewLifecycleOwner, PostsResponseObserver(this))
        binding.loaderImage.visibility = View.VISIBLE
        getPosts(1)
    }

    /** Sorted by "mr" (Latest), the list's default, so the list can go on with the next page. */
    private fun getPosts(page: Int) {
        userPostsViewModel.getUserPostsOfParticularUser(page, requireActivity().getToken(), playerId.orEmpty(), "mr")
    }

    /** Page 1 builds the adapter; later pages are appended to it. */
    internal fun initUserPostsAdapter(posts: List<Post>?, page: Int) {
        // && binds before ||, so a null list always takes this branch, and so does any later page
        // once an adapter exists. With no adapter yet, a null list leaves the grid empty and the
        // no-posts view as it was.
        if (postsAdapter != null && page != 1 || posts == null) {
            postsAdapter?.refreshAdapter(posts)
            postsAdapter?.notifyDataSetChanged()
            return
        }
        // Set only when a first page builds the adapter; appended pages never change it.
        binding.clNoPost.visibility = if (posts.isEmpty()) View.VISIBLE else View.GONE
        postsAdapter = GridPostAdapter(
            this, requestManager, posts.toMutableList(), getUser(requireActivity())
        ) { post, _ -> openPostsList(post) }
        binding.rvUserPosts.adapter = postsAdapter
    }

    private fun openPostsList(post: Post) {
        navigateToPlayerPagePostWithId(playerId.orEmpty(), Bundle().apply {
            // PostArgs carries the four paging values plus post.pos.
            putParcelable("args", PostArgs(isNoMoreData, isInProgress, currentPage, lastPage, post.pos))
            // A copy of the adapter's posts, i.e. every page loaded so far. With no adapter the
            // list is empty.
            putParcelableArrayList("posts", ArrayList(postsAdapter?.posts.orEmpty()))
        })
    }
}
