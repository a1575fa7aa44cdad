/*
 * Opens SharingActivity from the fragment's activity with the post's share URL as the text extra,
 * as a callback that takes no arguments.
 */
package com.prinono.fruitlabapp.view.homepage

import android.content.Intent

import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.view.share.SharingActivity

class OpenSharingAction(
    private val fragment: UserVideoPostsFragment,
    private val post: Post
) : Function0<Unit> {
    override fun invoke(): Unit {
        // requireActivity throws if the fragment is detached.
        val openSharing= Intent(fragment.requireActivity(), SharingActivity::class.java)
        openSharing.putExtra(Intent.EXTRA_TEXT, post.shareUrl)
        fragment.startActivity(openSharing)
    }
}
