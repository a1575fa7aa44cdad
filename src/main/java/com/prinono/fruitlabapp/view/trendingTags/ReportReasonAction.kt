/*
 * When invoked with a reason, submits a report for the post; the token comes from the hosting
 * activity, which must be attached, and a null token or entityId becomes empty.
 */
package com.prinono.fruitlabapp.view.trendingTags

import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.utility.getToken

import kotlin.jvm.internal.Lambda

internal class ReportReasonAction(
    private val callbacks: PostClickHandler,
    private val post: Post
) : Lambda<Unit>(1),
    (String) -> Unit {
    override fun invoke(reason: String) {
        this.callbacks.fragment.userPostsViewModel.submitReport(
            this.callbacks.fragment.requireActivity()
                .getToken()
                ?: "",
            this.post.entityId ?: "",
            this.post.posttype,
            reason
        )
    }
}
