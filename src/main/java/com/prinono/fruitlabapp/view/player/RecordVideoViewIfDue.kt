/*
 * Records a view of a post's video at most once per 24 hours. It reads the stored view record off
 * the main thread, then calls recordVideoView when no record exists or the last one is at least a
 * day old.
 */
package com.prinono.fruitlabapp.view.player

import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.utility.recordVideoView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

suspend fun recordVideoViewIfDue(
    handler: PostAdapterHandler,
    post: Post
) {
    val fragment = handler.fragment
    val model = fragment.userPostsViewModel
    val id: String? = post.videoId

    val view = withContext(Dispatchers.IO) {
        // A null id is looked up as an empty string, but nothing is recorded unless id is
        // non-null.
        model.getVideoRecordViewById(id.orEmpty())
    }

    when {
        view == null && id != null ->
            recordVideoView(fragment, id, model)

        else -> {
            // A view is recorded again only once 24 hours have passed since the last one
            val timeSinceLastView = System.currentTimeMillis() - (view?.lastViewRecordedAt ?: 0L)
            // This is 86,400,000 ms: a view recorded 23 hours ago gives 82,800,000 and is skipped.
            val threshold = TimeUnit.MILLISECONDS.convert(24, TimeUnit.HOURS)

            if (id != null && timeSinceLastView >= threshold)
                recordVideoView(fragment, id, model)
        }
    }
}
