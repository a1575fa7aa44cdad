/*
 * Wraps sharing a post as a no-argument function that opens SharingActivity with the post's share
 * URL as EXTRA_TEXT.
 */
package com.prinono.fruitlabapp.view.player

import android.content.Intent
import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.view.share.SharingActivity

class SharePostAction(
    private val handler: PostAdapterHandler,
    private val post: Post
) : () -> Unit {
    override fun invoke() {
        Intent(handler.fragment.requireActivity(), SharingActivity::class.java).apply {
            putExtra(Intent.EXTRA_TEXT, post.shareUrl)
            // The extra is put before launching, so SharingActivity receives it.
            handler.fragment.startActivity(this)
        }
    }
}
