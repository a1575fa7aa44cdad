package com.prinono.fruitlabapp.view.videoPlayer.landscape_videoplayer2

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.room.tables.UsersFollowing
import com.prinono.fruitlabapp.utility.observerUserFollowUnFollow
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OpenLandScapeVideoPageFragment2 {

    private val playerCallback = object : Player.Listener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            setPlayPauseToggle(playWhenReady)
            when (playbackState) {
                ExoPlayer.STATE_IDLE -> {}
                ExoPlayer.STATE_BUFFERING -> {
                    binding.progressBar.visibility = View.VISIBLE
                }

                ExoPlayer.STATE_READY -> {
                    binding.progressBar.visibility = View.INVISIBLE
                    // Whole seconds by integer division, so 14999 ms gives 14 and does not qualify
                    // while 15000 ms gives 15 and does; a null player counts as 0.
                    val duration = if ((simplePlayer?.duration ?: 0L) / 1000 >= 15) true else false

                    //if video length is greater than 15 sec and user will see playing continuously than record after next 3 sec
                    if (duration && playWhenReady && postDataModel?.shouldRecordView() == true) {
                        timer = Timer()
                        timer?.schedule(object : TimerTask() {
                            override fun run() {
                                // TimerTask runs on the Timer's own thread, so the work is posted
                                // to the UI thread, and isAdded is checked because the fragment
                                // may have been detached during the 3 s delay.
                                lifecycleActivity?.runOnUiThread {
                                    if (isAdded) {
                                        localPostViewModel.viewModelScope.launch {
                                            val videoRecordTime =
                                                withContext(Dispatchers.IO) { localPostViewModel.getVideoRecordViewById(postDataModel?.videoId ?: "") }

                                            // No stored record for a known video means this is its
                                            // first view, so it is recorded at once.
                                            if ((videoRecordTime == null && postDataModel?.videoId != null)) {
                                                recordVideoView()
                                            } else {

                                                val currentTime = System.currentTimeMillis()
                                                // A record without a timestamp counts as 0, so the
                                                // elapsed time is the whole epoch time and always
                                                // exceeds 24 hours.
                                                val lastViewRecorded = videoRecordTime?.lastViewRecordedAt ?: 0L

                                                val elapseTimeFromLastRecord = currentTime - lastViewRecorded

                                                /**  Record View after every 24 hour, if user reopen this video */
                                                if (elapseTimeFromLastRecord >= TimeUnit.MILLISECONDS.convert(24, TimeUnit.HOURS)) recordVideoView()
                                            }
                                        }
                                    }
                                }
                            }
                        }, 3000)
                    }


                }

                ExoPlayer.STATE_ENDED -> {
                    // In landscape the video rewinds and pauses behind the replay button;
                    // otherwise the parent moves on and this page is rewound for when it is shown
                    // again.
                    if (playerActivityViewModel.isLandscape()) {
                        binding.ivReplay.visibility = View.VISIBLE
                        binding.playerView.player?.seekTo(0)
                        binding.playerView.player?.playWhenReady = false
                    } else {
                        val parent = parentFragment
                        if (parent is LandscapeVideoPlayerFragment2) {
                            parent.startNextVideoIfAvailable()
                        }
                        binding.playerView.player?.seekTo(0)
                    }
                }
            }
        }
    }

    // Keeps the follow state of the current post and of the parent's video list in sync with the local database
    fun observerUserFollowUnFollowFromDb() {
        lifecycleScope.launch {
            if (postDataModel == null) return@launch
            val videoOwnerId = postDataModel?.videoOwnerId ?: return@launch

            observerUserFollowUnFollow(localPostViewModel.usersFollowingRepository, videoOwnerId).observe(viewLifecycleOwner, object : Observer<UsersFollowing?> {
                override fun onChanged(foolowingUnFollowed: UsersFollowing?) {
                    // A null emission leaves the current follow state unchanged.
                    if (foolowingUnFollowed == null) return
                    if (isAdded) {


                        if (foolowingUnFollowed.isFollowing) {

                            // apply changes postDataModel in place, and reassigning it to the
                            // LiveData notifies its observers.
                            localPostViewModel.ldVideoInfo.value = postDataModel?.apply {
                                following = "Yes"
                            }
                        } else {
                            localPostViewModel.ldVideoInfo.value = postDataModel?.apply {
                                following = "No"
                            }
                        }

                        val follwerFragmentList = parentFragmentManager.fragments.filter { it is LandscapeVideoPlayerFragment2 }
                        var postList = arrayListOf<Post>()
                        follwerFragmentList.firstOrNull()?.let { videoPlayerFragment ->
                            (videoPlayerFragment as LandscapeVideoPlayerFragment2).let { landScapeFrag ->

                                postList.addAll(landScapeFrag.longVideoPageAdapter.dataList.filter { (it.videoOwnerId ?: "") == foolowingUnFollowed.userId })
                                // A post whose video owner and post owner both match is added
                                // twice; the second pass writes the same value.
                                postList.addAll(landScapeFrag.longVideoPageAdapter.dataList.filter { (it.postOwnerId ?: "") == foolowingUnFollowed.userId })


                                if (postList.isNotEmpty()) {
                                    for (post in postList) {
                                        if (!foolowingUnFollowed.isFollowing) post.following = "No" else post.following = "Yes"
                                        val index = landScapeFrag.longVideoPageAdapter.dataList.indexOf(post)

                                        landScapeFrag.longVideoPageAdapter.dataList.set(index, post)
                                        // The row is redrawn so its follow label shows the new
                                        // state.
                                        landScapeFrag.longVideoPageAdapter.notifyItemChanged(index)


                                    }
                                }

                            }
                        }

                    }
                }

            })
        }
    }


}
