package com.prinono.fruitlabapp.view.videoPlayer.landscape_videoplayer2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.prinono.fruitlabapp.adapter.LongVideoPageAdapter
import com.prinono.fruitlabapp.databinding.FragmentHomeBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.view.BaseFragment
import com.prinono.fruitlabapp.viewModel.UserPostsViewModel
import timber.log.Timber

/**
 * Pages the opened post and the feed that follows it (get-user-posts-v2 with the "param_map" the
 * caller built). Each page is an OpenLandScapeVideoPageFragment2; without a param_map only the
 * opened post is shown.
 */
class LandscapeVideoPlayerFragment2 : BaseFragment() {
    private lateinit var binding: FragmentHomeBinding
    lateinit var longVideoPageAdapter: LongVideoPageAdapter
    private val userPostsViewModel by lazy {
        ViewModelProvider(this)[UserPostsViewModel::class.java]
    }
    private var paramMap: HashMap<String, String>? = null
    private var currentPage = 0
    private var lastPage = 0
    private var isInProgress = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val post = arguments?.getParcelable<Post>("post")
        // The page opens the comments itself when its post carries a commentId.
        arguments?.getString("commentId")?.let { post?.commentId = it }
        paramMap = arguments?.getSerializable("param_map") as HashMap<String, String>?
        longVideoPageAdapter = LongVideoPageAdapter(this, post?.let { mutableListOf(it) } ?: mutableListOf())
        binding.viewPagerStories.adapter = longVideoPageAdapter
        binding.viewPagerStories.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The next page is asked for when the last loaded post is reached.
                if (position == longVideoPageAdapter.listSize() - 1 && currentPage < lastPage) loadPosts(currentPage + 1)
            }
        })
        observeUserPostResponse()
        loadPosts(1)
    }

    private fun loadPosts(page: Int) {
        val params = paramMap ?: return
        if (isInProgress) return
        isInProgress = true
        userPostsViewModel.getGenericUserVideoPosts(page, params)
    }

    private fun observeUserPostResponse() {
        userPostsViewModel.observeUserPostResponse().observe(viewLifecycleOwner, Observer { result ->
            when (result.status) {
                Status.Success -> {
                    isInProgress = false
                    val data = result.data?.postDataHolder
                    currentPage = data?.currentPage ?: 0
                    lastPage = data?.lastPage ?: 0
                    longVideoPageAdapter.updateList(data?.posts)
                }
                Status.Error -> {
                    isInProgress = false
                    Timber.i("Next videos error ${result.message}")
                }
                else -> {}
            }
        })
    }

    /**
     * Called by a page when its video ends in portrait: moves on to the next post, if one is loaded.
     */
    fun startNextVideoIfAvailable() {
        val next = binding.viewPagerStories.currentItem + 1
        if (next < longVideoPageAdapter.listSize()) binding.viewPagerStories.currentItem = next
    }
}
