package com.prinono.fruitlabapp.view.game

import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.utility.recordVideoView
import com.prinono.fruitlabapp.viewModel.UserPostsViewModel

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Records a post view if none is recorded yet or the last one is at least 24 hours old
 */
suspend fun recordPostViewOnce(fragment: GameVideosTabFragment, post: Post, userPostsViewModel: UserPostsViewModel) {
    //To prevent UI getting stuck
    val existingViewRecord = withContext(Dispatchers.IO) {
        userPostsViewModel.getVideoRecordViewById(post.videoId ?: "")
    }
    // The first view of a video with an id is recorded straight away, skipping the time check.
    if (existingViewRecord == null && post.videoId != null) {
        recordVideoView(fragment, post.videoId, userPostsViewModel)
    } else {
        val currentTimeInMilliSeconds = System.currentTimeMillis()
        val lastViewRecordTime = existingViewRecord?.lastViewRecordedAt ?: 0L
        val elapsedTime = currentTimeInMilliSeconds - lastViewRecordTime
        // The threshold is 86,400,000 ms; a record 23 hours old gives 82,800,000 ms elapsed, so
        // nothing is recorded until it reaches 24 hours.
        val difference = TimeUnit.MILLISECONDS.convert(24, TimeUnit.HOURS)
        //If it has been 24 hours since the user last viewed the video, record it!
        if (post.videoId != null && elapsedTime >= difference) {
            recordVideoView(fragment, post.videoId, userPostsViewModel)
        }
    }
}
