/*
 * Passes the post's share URL to the share helper, doing nothing if the fragment has no context.
 */
package com.prinono.fruitlabapp.view.trendingTags

import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.utility.share

import kotlin.jvm.internal.Lambda

internal class ShareUrlAction(
    private val callbacks: PostClickHandler,
    val post: Post
) : Lambda<Unit>(0),
    () -> Unit {
    override fun invoke() {
        val shareUrl = this.post.shareUrl
        val context = this.callbacks.fragment.context ?: return
        share(context, shareUrl)
    }
}
