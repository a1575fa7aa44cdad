/*
 * A zero-argument callback that, when invoked, starts SharingActivity from the listener's fragment
 * and passes the post's share URL as the EXTRA_TEXT extra.
 */
package com.prinono.fruitlabapp.view.playlist

import android.content.Intent
import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.view.share.SharingActivity
import kotlin.jvm.internal.Lambda

internal class OpenSharingAction(private val callbacks: PostClickListener,
                                 private val post: Post
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        openSharing()
    }

    private fun openSharing() {
        // The fragment must be attached, because requireActivity throws otherwise.
        val shareIntent = Intent(
            callbacks.fragment.requireActivity(),
            SharingActivity::class.java
        )
        shareIntent.putExtra(Intent.EXTRA_TEXT, post.shareUrl)
        callbacks.fragment.startActivity(shareIntent)
    }
}
