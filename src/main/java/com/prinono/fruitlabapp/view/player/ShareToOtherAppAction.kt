/*
 * Shares one post's shareUrl through the context's share helper. Nothing happens when the fragment
 * has no context.
 */
package com.prinono.fruitlabapp.view.player

import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.utility.share

internal class ShareToOtherAppAction(
    private val fragment: PrinonoProfileFragment,
    private val post: Post
): Function0<Unit> {
    override fun invoke() {
        val shareUrl = post.shareUrl
        fragment.context?.let { context -> context.share(shareUrl) }
    }
}
