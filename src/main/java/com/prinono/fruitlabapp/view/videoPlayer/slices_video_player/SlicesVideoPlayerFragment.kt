/*
 * Hosts the slice pager. onCreateView inflates the layout, then onViewCreated seeds a
 * ShortVideoPageAdapter with the opened slice and wires the close button. Only after that does it
 * hand the pager to pageOn, so later pages come back through the shared view model and are
 * appended with updateList.
 */
package com.prinono.fruitlabapp.view.videoPlayer.slices_video_player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.ShortVideoPageAdapter
import com.prinono.fruitlabapp.databinding.FragmentSliceHomeBinding
import com.prinono.fruitlabapp.view.videoPlayer.PostPagerFragment

/**
 * Pages the opened slice and the slices that follow it (slice-next-list-v1 with the caller's
 * "param_map"). Each page is a SlicesVideoFragment; without a param_map only the opened slice is
 * shown.
 */
class SlicesVideoPlayerFragment : PostPagerFragment() {
    private lateinit var binding: FragmentSliceHomeBinding
    lateinit var shortVideoPageAdapter: ShortVideoPageAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSliceHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // openedPosts() must run before pageOn because it stores the param_map that loadPosts
        // reads. If pageOn ran first, its first loadPosts(1) would find no params and load
        // nothing.
        shortVideoPageAdapter = ShortVideoPageAdapter(this, openedPosts())
        binding.viewPagerStories.adapter = shortVideoPageAdapter
        binding.closeVideoPostDetailPage.setOnClickListener {
            requireActivity().finish()
            // Called right after finish(), overridePendingTransition replaces the default exit
            // animation with these two animation resources.
            requireActivity().overridePendingTransition(R.anim.nothing, R.anim.close_slide_exit)
        }
        pageOn(binding.viewPagerStories, "slices", shortVideoPageAdapter::listSize, shortVideoPageAdapter::updateList) { page, params ->
            userPostsViewModel.getGenericUserSliceVideoPosts(page, params)
        }
    }
}
