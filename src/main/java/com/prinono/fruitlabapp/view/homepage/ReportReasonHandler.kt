/*
 * Submits a report on the held post with the given reason through the fragment's view model,
 * sending a missing token or entity id as empty strings.
 */
package com.prinono.fruitlabapp.view.homepage

import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.utility.getToken

class ReportReasonHandler(
    private val fragment: UserVideoPostsFragment,
    private val post: Post
) : Function1<String, Unit> {
    override fun invoke(reason: String) {
        fragment.userPostsViewModel.submitReport(
            fragment.requireActivity().getToken() ?: "",
            post.entityId ?: "", post.posttype, reason
        )
    }
}
