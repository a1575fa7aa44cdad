/*
 * Passes the post's share URL to share on the fragment's context, and does nothing when the
 * fragment has no context.
 */
package com.prinono.fruitlabapp.view.homepage

import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.utility.share

class ShareAction(
    private val fragment: UserVideoPostsFragment,
    private val post: Post
) : Function0<Unit> {
    override fun invoke(): Unit {
        val shareUrl = post.shareUrl
        fragment.context?.share(shareUrl)
    }
}
