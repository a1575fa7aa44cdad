package com.prinono.fruitlabapp.view.videoPlayer.slices_video_player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.ShortVideoPageAdapter
import com.prinono.fruitlabapp.databinding.FragmentSliceHomeBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.view.BaseFragment
import com.prinono.fruitlabapp.viewModel.UserPostsViewModel
import timber.log.Timber

/**
 * Pages the opened slice and the slices that follow it (slice-next-list-v1 with the caller's
 * "param_map"). Each page is a SlicesVideoFragment; without a param_map only the opened slice is
 * shown.
 */
class SlicesVideoPlayerFragment : BaseFragment() {
    private lateinit var binding: FragmentSliceHomeBinding
    lateinit var shortVideoPageAdapter: ShortVideoPageAdapter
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
        binding = FragmentSliceHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val post = arguments?.getParcelable<Post>("post")
        // The page opens the comments itself when its post carries a commentId.
        arguments?.getString("commentId")?.let { post?.commentId = it }
        paramMap = arguments?.getSerializable("param_map") as HashMap<String, String>?
        shortVideoPageAdapter = ShortVideoPageAdapter(this, post?.let { mutableListOf(it) } ?: mutableListOf())
        binding.viewPagerStories.adapter = shortVideoPageAdapter
        binding.viewPagerStories.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The next page is asked for when the last loaded slice is reached.
                if (position == shortVideoPageAdapter.listSize() - 1 && currentPage < lastPage) loadSlices(currentPage + 1)
            }
        })
        binding.closeVideoPostDetailPage.setOnClickListener {
            requireActivity().finish()
            requireActivity().overridePendingTransition(R.anim.nothing, R.anim.close_slide_exit)
        }
        observeUserPostResponse()
        loadSlices(1)
    }

    private fun loadSlices(page: Int) {
        val params = paramMap ?: return
        if (isInProgress) return
        isInProgress = true
        userPostsViewModel.getGenericUserSliceVideoPosts(page, params)
    }

    private fun observeUserPostResponse() {
        userPostsViewModel.observeUserPostResponse().observe(viewLifecycleOwner, Observer { result ->
            when (result.status) {
                Status.Success -> {
                    isInProgress = false
                    val data = result.data?.postDataHolder
                    currentPage = data?.currentPage ?: 0
                    lastPage = data?.lastPage ?: 0
                    shortVideoPageAdapter.updateList(data?.posts)
                }
                Status.Error -> {
                    isInProgress = false
                    Timber.i("Next slices error ${result.message}")
                }
                else -> {}
            }
        })
    }
}
