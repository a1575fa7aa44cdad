package com.prinono.fruitlabapp.view.player

import java.util.concurrent.TimeUnit

import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.utility.recordVideoView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PostViewRecorder(
    private val fragment: PrinonoProfileFragment,
    private val post: Post
) {

    suspend fun recordView() {

        // The lookup runs on the IO dispatcher; a null videoId is looked up as an empty string.
        val videoRecordView = withContext(Dispatchers.IO) {
            return@withContext fragment.userPostsViewModel.getVideoRecordViewById(post.videoId ?: "")
        }

        if (videoRecordView == null && post.videoId != null) {

            //new view record
            fragment.recordVideoView(post.videoId, fragment.userPostsViewModel)
        } else {

            // 24 hours is 86,400,000 ms: a view stored at 1,000 ms records again from 86,401,000
            // ms.
            val systemTime = System.currentTimeMillis()
            // With no stored record this is 0; that happens here only for a null videoId, which
            // records nothing.
            val lastUpdatedAt = videoRecordView?.lastViewRecordedAt ?: 0L

            // record again only once at least 24 hours have passed
            if (post.videoId != null && systemTime - lastUpdatedAt >= TimeUnit.MILLISECONDS.convert(
                    24,
                    TimeUnit.HOURS
                )
            ) {
                fragment.recordVideoView(post.videoId, fragment.userPostsViewModel)
            }
        }
    }
}
