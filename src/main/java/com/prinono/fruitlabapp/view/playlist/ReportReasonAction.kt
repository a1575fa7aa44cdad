/*
 * A one-argument callback that submits a report of the post with the given reason. A null token or
 * entity id becomes an empty string, and requireActivity throws if the fragment is detached.
 */
package com.prinono.fruitlabapp.view.playlist

import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.utility.getToken
import kotlin.jvm.internal.Lambda

internal class ReportReasonAction(private val callbacks: PostClickListener,
                                  private val post: Post) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(reason: String) {
        callbacks.fragment.userPostsViewModel
            .submitReport(
                getToken(callbacks.fragment.requireActivity()) ?: "",
                post.entityId ?: "",
                post.posttype,
                reason
            )
    }
}
