package com.prinono.fruitlabapp.view.videoPlayer

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.view.BaseFragment
import com.prinono.fruitlabapp.viewModel.UserPostsViewModel
import timber.log.Timber

/**
 * What the video and slice pagers share: the opened post ("post") is the first page when it has a
 * videoId (the feed's logo opens slices with a blank one), and the feed that follows it is loaded
 * page by page with the "param_map" the caller built; without a param_map only the opened post is
 * shown.
 */
abstract class PostPagerFragment : BaseFragment() {
    protected val userPostsViewModel by lazy {
        ViewModelProvider(this)[UserPostsViewModel::class.java]
    }
    private var paramMap: HashMap<String, String>? = null
    private var currentPage = 0
    private var lastPage = 0
    private var isInProgress = false
    private lateinit var loadPage: (Int, HashMap<String, String>) -> Unit

    /** The opened post, as the list the pager's adapter starts with. */
    @Suppress("UNCHECKED_CAST")
    protected fun openedPosts(): MutableList<Post> {
        val post = arguments?.getParcelable<Post>("post")
        // The page opens the comments itself when its post carries a commentId.
        arguments?.getString("commentId")?.let { post?.commentId = it }
        paramMap = arguments?.getSerializable("param_map") as HashMap<String, String>?
        return post?.takeIf { !it.videoId.isNullOrEmpty() }?.let { mutableListOf(it) } ?: mutableListOf()
    }

    /**
     * Loads the first page (loadPage) and asks for the next when the last loaded post is reached;
     * each page is added to the pager's adapter (addPosts). What names the posts in the log.
     */
    protected fun pageOn(
        pager: ViewPager2, what: String, listSize: () -> Int, addPosts: (List<Post>?) -> Unit,
        loadPage: (Int, HashMap<String, String>) -> Unit
    ) {
        this.loadPage = loadPage
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (position == listSize() - 1 && currentPage < lastPage) loadPosts(currentPage + 1)
            }
        })
        userPostsViewModel.observeUserPostResponse().observe(viewLifecycleOwner, Observer { result ->
            when (result.status) {
                Status.Success -> {
                    isInProgress = false
                    val data = result.data?.postDataHolder
                    currentPage = data?.currentPage ?: 0
                    lastPage = data?.lastPage ?: 0
                    addPosts(data?.posts)
                }
                Status.Error -> {
                    isInProgress = false
                    Timber.i("Next $what error ${result.message}")
                }
                else -> {}
            }
        })
        loadPosts(1)
    }

    private fun loadPosts(page: Int) {
        val params = paramMap ?: return
        if (isInProgress) return
        isInProgress = true
        loadPage(page, params)
    }
}
