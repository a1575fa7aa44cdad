/*
 * Opens SharingActivity with the post's shareUrl as the EXTRA_TEXT extra; requireActivity throws
 * if the fragment is no longer attached when this is invoked.
 */
package com.prinono.fruitlabapp.view.player

import android.content.Intent

import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.view.share.SharingActivity

internal class ShareIntentAction(
    private val fragment: PrinonoProfileFragment,
    private val post: Post
) : Function0<Unit> {
    override fun invoke() {
        val intent = Intent(fragment.requireActivity(), SharingActivity::class.java)
        intent.putExtra(Intent.EXTRA_TEXT, post.shareUrl)
        fragment.startActivity(intent)
    }
}
