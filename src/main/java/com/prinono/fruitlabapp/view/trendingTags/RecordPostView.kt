package com.prinono.fruitlabapp.view.trendingTags

import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.utility.recordVideoView

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Records a view for the post's video if none is stored yet or the last one is at least 24 hours old.
internal suspend fun recordPostView(
    callbacks: PostClickHandler,
    post: Post
) {
    val videoRecordView =
        withContext(Dispatchers.IO) {
            // A null videoId is looked up as the empty string.
            callbacks.fragment.userPostsViewModel.getVideoRecordViewById(
                post.videoId ?: ""
            )
        }
    // With no stored record, the view is recorded at once and the age check is skipped.
    if (videoRecordView == null && post.videoId != null) {
        callbacks.fragment.recordVideoView(post.videoId, callbacks.fragment.userPostsViewModel)
        return
    }
    // 24 hours is 86,400,000 ms.
    if (post.videoId != null && (System.currentTimeMillis() - (videoRecordView?.lastViewRecordedAt
            ?: 0L)) >= TimeUnit.MILLISECONDS.convert(
            24,
            TimeUnit.HOURS
        )
    ) {
        callbacks.fragment.recordVideoView(post.videoId, callbacks.fragment.userPostsViewModel)
    }
}
