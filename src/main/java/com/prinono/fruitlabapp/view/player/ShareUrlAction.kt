/*
 * Hands the post's shareUrl to the share utility with the fragment's context, and does nothing
 * when the fragment has no context.
 */
package com.prinono.fruitlabapp.view.player

import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.utility.share

class ShareUrlAction(
    private val handler: PostAdapterHandler,
    private val post: Post
) : () -> Unit {
    override fun invoke() {
        val shareUrl = post.shareUrl
        handler.fragment
            .context
            ?.let { context ->
                share(context, shareUrl)
            }
    }
}
