package com.prinono.fruitlabapp.view.game

import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.utility.recordVideoView
import com.prinono.fruitlabapp.viewModel.UserPostsViewModel

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Records a post view every 24 hours
 */
suspend fun recordPostView(fragment: GameVideosTabFragment, post: Post, userPostsViewModel: UserPostsViewModel) {
    //To prevent UI getting stuck
    val existingViewRecord = withContext(Dispatchers.IO) {
        userPostsViewModel.getVideoRecordViewById(post.videoId ?: "")
    }
    // A video with no stored view record is recorded at once, without any time check.
    if (existingViewRecord == null && post.videoId != null) {
        recordVideoView(fragment, post.videoId, userPostsViewModel)
    } else {
        val currentTimeInMilliSeconds = System.currentTimeMillis()
        val lastViewRecordTime = existingViewRecord?.lastViewRecordedAt ?: 0L
        val elapsedTime = currentTimeInMilliSeconds - lastViewRecordTime
        // 24 hours is 86,400,000 ms; a view last recorded 25 hours ago gives 90,000,000 ms elapsed
        // and is recorded again.
        val difference = TimeUnit.MILLISECONDS.convert(24, TimeUnit.HOURS)
        //If it has been 24 hours since the user last viewed the video, record it!
        if (post.videoId != null && elapsedTime >= difference) {
            recordVideoView(fragment, post.videoId, userPostsViewModel)
        }
    }
}
