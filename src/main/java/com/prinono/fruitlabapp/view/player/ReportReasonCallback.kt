/*
 * Submits a report on one post with the reason the user gave. The token comes from the fragment's
 * activity, and a missing token or entityId is sent as an empty string.
 */
package com.prinono.fruitlabapp.view.player

import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.utility.getToken

internal class ReportReasonCallback(
    private val fragment: PrinonoProfileFragment,
    private val post: Post
): Function1<String, Unit>{
    override fun invoke(reason: String) {
        fragment.userPostsViewModel.submitReport(
            fragment.requireActivity().getToken() ?: "",
            post.entityId ?: "",
            post.posttype,
            reason
        )
    }
}
