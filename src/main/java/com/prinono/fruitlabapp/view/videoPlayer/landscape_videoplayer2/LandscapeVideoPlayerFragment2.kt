package com.prinono.fruitlabapp.view.videoPlayer.landscape_videoplayer2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.prinono.fruitlabapp.adapter.LongVideoPageAdapter
import com.prinono.fruitlabapp.databinding.FragmentHomeBinding
import com.prinono.fruitlabapp.view.videoPlayer.PostPagerFragment

/**
 * Pages the opened post and the feed that follows it (get-user-posts-v2 with the "param_map" the
 * caller built). Each page is an OpenLandScapeVideoPageFragment2; without a param_map only the
 * opened post is shown.
 */
class LandscapeVideoPlayerFragment2 : PostPagerFragment() {
    private lateinit var binding: FragmentHomeBinding
    lateinit var longVideoPageAdapter: LongVideoPageAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        longVideoPageAdapter = LongVideoPageAdapter(this, openedPosts())
        binding.viewPagerStories.adapter = longVideoPageAdapter
        pageOn(binding.viewPagerStories, "videos", longVideoPageAdapter::listSize, longVideoPageAdapter::updateList) { page, params ->
            userPostsViewModel.getGenericUserVideoPosts(page, params)
        }
    }

    /**
     * Called by a page when its video ends in portrait: moves on to the next post, if one is loaded.
     */
    fun startNextVideoIfAvailable() {
        val next = binding.viewPagerStories.currentItem + 1
        if (next < longVideoPageAdapter.listSize()) binding.viewPagerStories.currentItem = next
    }
}
