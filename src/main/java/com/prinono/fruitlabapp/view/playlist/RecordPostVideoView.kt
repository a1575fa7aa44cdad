/*
 * Fetches the stored view record for the post's video on the IO dispatcher, then records a new
 * view through the fragment if no record exists or the last one has aged out.
 */
package com.prinono.fruitlabapp.view.playlist

import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.utility.recordVideoView
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Records a view of the post's video unless one was already recorded within the last 24 hours
internal suspend fun recordPostVideoView(callbacks: PostClickListener,
                                         post: Post) {
    val videoRecordView = withContext(Dispatchers.IO) {
        callbacks.fragment.userPostsViewModel.getVideoRecordViewById(
            post.videoId ?: ""
        )
    }
    // When videoId is null, neither branch records a view, and the lookup is made with an empty
    // id.
    if (videoRecordView == null && post.videoId != null) {
        callbacks.fragment.recordVideoView(
            post.videoId,
            callbacks.fragment.userPostsViewModel
        )
    } else {
        val currentTime = System.currentTimeMillis()
        // If there is no record or no timestamp, this falls back to 0, so the difference is large
        // and the view is recorded.
        val lastRecordTime =
            videoRecordView?.lastViewRecordedAt ?: 0L
        val timeDifference = currentTime - lastRecordTime
        // This gives 86,400,000 ms. For example, a record made 23 hours ago is skipped, while one
        // made 25 hours ago is recorded again.
        val oneDayInMillis =
            TimeUnit.MILLISECONDS.convert(24L, TimeUnit.HOURS)
        if (post.videoId != null && timeDifference >= oneDayInMillis) {
            callbacks.fragment.recordVideoView(
                post.videoId,
                callbacks.fragment.userPostsViewModel
            )
        }
    }
}
