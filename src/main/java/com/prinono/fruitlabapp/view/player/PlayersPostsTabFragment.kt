/*
 * Shows one player's posts in a paged list built on PostListFragment, with native ads mixed in by
 * a MoPubRecyclerAdapter wrapped around the post adapter. onViewCreated sets up scrolling, the
 * observers and the sort spinner. If the posts and page state were handed over, it restores them
 * and scrolls to one post; otherwise it requests page 1. Every page request carries the current
 * sortBy, so changing the sort restarts at page 1 in the new order. Page results come back through
 * UserPostsObserver(this). The ad adapter is destroyed with the view, and the post-update
 * subscription is disposed in onDestroy.
 */
package com.prinono.fruitlabapp.view.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.mopub.nativeads.MoPubRecyclerAdapter
import com.mopub.nativeads.MoPubStaticNativeAdRenderer
import com.mopub.nativeads.ViewBinder
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.ArcadeStringSpinnerAdapter
import com.prinono.fruitlabapp.databinding.FragmentPlayersPostsBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.insertUserFollowing
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.view.PostListFragment
import com.prinono.fruitlabapp.viewModel.PlayersPageViewModel
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch

/**
 * One player's posts as a scrolling list, opened from the profile's posts grid
 * (navigateToPlayerPagePostWithId). The grid hands over its posts ("posts") and paging state
 * ("args"); the list shows them, scrolls to the tapped post and goes on paging from there.
 * Without them it loads the first page itself.
 */
class PlayersPostsTabFragment : PostListFragment() {
    /**
     * Assigned in onCreateView, and postsList reads through it, so nothing may touch the list
     * before the view exists.
     */
    internal lateinit var binding: FragmentPlayersPostsBinding
    lateinit var playersPageViewModel: PlayersPageViewModel
    /**
     * Taken from the "uid" argument; when it is null, requests send an empty string.
     */
    var playerId: String? = null
    /**
     * Holds the most recently built ad adapter so that onDestroyView can destroy it.
     */
    var myMoPubAdapter: MoPubRecyclerAdapter? = null
    /**
     * It is lateinit, so onDestroy checks isInitialized before disposing it.
     */
    lateinit var isPostLikeDislikeDisposable: Disposable

    /** "mr" (Latest) and "mp" (Most Popular), as on the official profile. */
    private var sortBy = "mr"

    override val postsList get() = binding.rvUserPosts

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
        // Scoped to this fragment; its Room repository is where follow results are written.
        playersPageViewModel = ViewModelProvider(this)[PlayersPageViewModel::class.java]
        playerId = arguments?.getString("uid")

        binding.imgBtnBack.setOnClickListener { requireActivity().onBackPressed() }
        // The last row counted is the last one shown, ads included.
        pageOnScroll(binding.dataLoaderImage) {
            // Marks a request as running before it goes out. The lambda's argument is the page
            // number that pageOnScroll hands over.
            isInProgress = true
            getPosts(it)
        }

        // Every page is delivered here, including the page-1 reload after a sort change.
        userPostsViewModel.observeUserPostsOfParticularPlayerResponse()
            .observe(viewLifecycleOwner, UserPostsObserver(this))
        observeResponses()
        // Follow changes stored in Room (by this screen or any other) update the posts' buttons.
        viewLifecycleOwner.lifecycleScope.launch { observerUserFollowUnFollowFromDb() }
        // The subscription is kept so that onDestroy can dispose of it.
        isPostLikeDislikeDisposable = listenPostUpdates {}
        initializeSpinnerFilterAdapter()

        val args = arguments?.getParcelable<PostArgs>("args")
        val posts = arguments?.getParcelableArrayList<Post>("posts")
        // Both arguments are needed. With only one of them, the screen ignores the handover and
        // loads page 1 itself.
        if (args != null && posts != null) {
            isNoMoreData = args.isNoMoreData
            currentPage = args.currentPage
            lastPage = args.lastPage
            // Passed as page 1 so the adapters are built fresh from the handed-over posts.
            initUserPostsAdapter(posts, 1)
            // Posted to the list so the scroll runs after the new items have been laid out.
            binding.rvUserPosts.post(ScrollToPostRunnable(args, this))
        } else {
            // Shows the full-screen loader for a first load; later pages use dataLoaderImage.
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
                // Position 0, or any other value except 1, maps to "mr".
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
    internal fun initUserPostsAdapter(posts: List<Post>?, page: Int) =
        showPosts(posts, page, PostAdapterHandler(this), true) { adapter ->
            binding.clNoPost.visibility = if (adapter.posts.isEmpty()) View.VISIBLE else View.GONE
            // Wraps the post adapter so ads sit between posts; apply returns this wrapper as the
            // lambda's result.
            MoPubRecyclerAdapter(requireActivity(), adapter).apply {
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
                myMoPubAdapter = this
            }
        }

    private fun observeResponses() {
        userPostsViewModel.observeFollowUnFollowResponse().observe(viewLifecycleOwner) {
            when (it.status) {
                // A success without a player id stores nothing. The follow is stored as true
                // unless message2 equals "UnSubscribed" ignoring case, so a null message2 also
                // counts as following.
                Status.Success -> it.data?.playerId?.let { id ->
                    insertUserFollowing(
                        playersPageViewModel.usersFollowingDBRepository, id,
                        !it.data?.message2.equals("UnSubscribed", true)
                    )
                }
                // Code "100" means the token expired; any other error is ignored here.
                Status.Error -> if (it.errorCode == "100") requireActivity().loginAgainTokenExpired()
                else -> {}
            }
        }
        observePostResponses {}
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the ads tied to the old view; nulling the field stops it holding on to that
        // adapter.
        myMoPubAdapter?.destroy()
        myMoPubAdapter = null
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this::isPostLikeDislikeDisposable.isInitialized && !isPostLikeDislikeDisposable.isDisposed) {
            isPostLikeDislikeDisposable.dispose()
        }
    }
}
