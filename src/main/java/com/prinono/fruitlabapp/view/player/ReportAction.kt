/*
 * Sends a report for the captured post with the given reason through the fragment's
 * userPostsViewModel, passing an empty token or entityId when either is null.
 */
package com.prinono.fruitlabapp.view.player

import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.utility.getToken

class ReportAction(
    private val handler: PostAdapterHandler,
    private val post: Post
) : (String) -> Unit {
    override fun invoke(reason: String) {
        return handler.fragment.userPostsViewModel.submitReport(
            getToken(handler.fragment.requireActivity()) ?: "",
            post.entityId ?: "",
            post.posttype,
            reason
        )
    }
}
