/*
 * Shows the posts for one tag on top of PostListFragment, which supplies the view model, the
 * page-on-scroll helper, the post handling and the isInProgress flag. The tag comes from the
 * argument and is sent with every page request. Tag-post and follow responses go to observer
 * classes that receive this fragment and call back into its internal fields and
 * initUserPostsAdapter. Two update streams are subscribed with an error consumer that swallows
 * failures, and both are disposed in onDestroy.
 */
package com.prinono.fruitlabapp.view.trendingTags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.prinono.fruitlabapp.databinding.FragmentTrendingTagsPostsBinding
import com.prinono.fruitlabapp.model.search.TrendingTag
import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.view.BaseActivity
import com.prinono.fruitlabapp.view.PostListFragment
import io.reactivex.disposables.Disposable

/**
 * The posts of one #tag ("trending_tag" argument, TrendingTagsActivity) as a feed, page by page.
 */
class TrendingTagsPostsFragment : PostListFragment() {
    internal lateinit var binding: FragmentTrendingTagsPostsBinding
    /**
     * Stays null when the argument is missing; then the header shows only "#" and an empty tag is
     * requested.
     */
    internal var trendingTag: TrendingTag? = null
    /**
     * Read here only by the refresh listener. When it is false, a swipe just stops the spinner
     * without a request.
     */
    internal var allowApiCall = true
    /**
     * Assigned in onViewCreated. onDestroy checks isInitialized, so a fragment destroyed before
     * its view was created does not fail.
     */
    internal lateinit var isUserFollowingDisposable: Disposable
    internal lateinit var isPostLikeDislikeDisposable: Disposable

    /**
     * Points the base class at this layout's post list.
     */
    override val postsList get() = binding.rvUserPosts

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTrendingTagsPostsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trendingTag = arguments?.getSerializable("trending_tag") as TrendingTag?
        binding.txtTagName.text = "#${trendingTag?.tag.orEmpty()}"
        binding.imgBtnBack.setOnClickListener { requireActivity().onBackPressed() }
        pageOnScroll(binding.dataLoaderImage) { getTagPosts(it) }
        // A refresh reloads page 1 unless a page came in during the last minute.
        binding.swipeRefresh.setOnRefreshListener {
            if (allowApiCall) getTagPosts(1) else binding.swipeRefresh.isRefreshing = false
        }

        // Both observers receive this fragment and work on its binding and fields.
        userPostsViewModel.observeUserPostsByTagsResponse().observe(viewLifecycleOwner, UserPostsTagsObserver(this))
        userPostsViewModel.observeFollowUnFollowResponse().observe(viewLifecycleOwner, FollowUnFollowObserver(this))
        observePostResponses(ReportPostResponseCallback)
        observeRepostRemoval(RepostRemoveResponseCallback)
        isUserFollowingDisposable = listenFollowUpdates(IgnoreErrorConsumer)
        isPostLikeDislikeDisposable = listenPostUpdates(IgnoreErrorConsumer)

        (requireActivity() as BaseActivity).showDotsLoadersDialog()
        getTagPosts(1)
    }

    private fun getTagPosts(page: Int) {
        // isInProgress is inherited from PostListFragment. A missing token or tag is sent as an
        // empty string.
        isInProgress = true
        userPostsViewModel.getUserPostsByTags(page, requireActivity().getToken() ?: "", trendingTag?.tag ?: "")
    }

    /** Page 1 builds the adapter; later pages are appended to it. */
    internal fun initUserPostsAdapter(posts: List<Post>?, currentPage: Int) =
        showPosts(posts, currentPage, PostClickHandler(this))

    override fun onDestroy() {
        super.onDestroy()
        // Both subscriptions are ended only when the fragment itself is destroyed, not when its
        // view is.
        if (this::isUserFollowingDisposable.isInitialized) isUserFollowingDisposable.dispose()
        if (this::isPostLikeDislikeDisposable.isInitialized) isPostLikeDislikeDisposable.dispose()
    }
}
