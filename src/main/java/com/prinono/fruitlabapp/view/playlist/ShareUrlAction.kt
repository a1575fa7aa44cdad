/*
 * A zero-argument callback that hands the post's share URL to the share extension on the
 * fragment's context. Nothing happens if the fragment has no context.
 */
package com.prinono.fruitlabapp.view.playlist

import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.utility.share
import kotlin.jvm.internal.Lambda

internal class ShareUrlAction(private val callbacks: PostClickListener,
                              private val post: Post
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        shareLink()
    }

    private fun shareLink() {
        val url = post.shareUrl
        callbacks.fragment.context?.share(url)
    }
}
