package com.prinono.fruitlabapp.view.homepage

import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.utility.recordVideoView

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecordPostViewAction(
    private val fragment: UserVideoPostsFragment,
    private val post: Post
) {
    suspend fun invoke() {
        // The lookup runs on the IO dispatcher; a null videoId is looked up as an empty string.
        val recordedPost = withContext(Dispatchers.IO) {
            fragment.userPostsViewModel.getVideoRecordViewById( post.videoId ?: "")
        }
        // With no stored record, the view is recorded at once.
        if (recordedPost == null && post.videoId != null) {
            fragment.recordVideoView(
                post.videoId,
                fragment.userPostsViewModel
            )
        } else {
            val currentTime = System.currentTimeMillis()

            // A view is recorded again only once 24 hours have passed since the last one
            val postCreatedAt = recordedPost?.lastViewRecordedAt ?: 0L
            // A missing timestamp counts as 0, but a null videoId records nothing; last at 1,000,000 ms
            // allows another at 87,400,000 ms.
            if (post.videoId != null && (currentTime - postCreatedAt) >= TimeUnit.MILLISECONDS.convert(
                    24,
                    TimeUnit.HOURS
                )
            ) {
                fragment.recordVideoView(
                    post.videoId,
                    fragment.userPostsViewModel
                )
            }
        }
    }
}
