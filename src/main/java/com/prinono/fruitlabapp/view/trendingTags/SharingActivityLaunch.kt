/*
 * When invoked, opens SharingActivity with the post's share URL in Intent.EXTRA_TEXT; building and
 * starting the intent both need the fragment attached, since requireActivity throws otherwise.
 */
package com.prinono.fruitlabapp.view.trendingTags

import android.content.Intent

import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.view.share.SharingActivity

import kotlin.jvm.internal.Lambda

internal class SharingActivityLaunch(
    private val callbacks: PostClickHandler,
    val post: Post
) : Lambda<Unit>(0),
    () -> Unit {
    override fun invoke() {
        val intent = Intent(
            this.callbacks.fragment.requireActivity(),
            SharingActivity::class.java
        )
        intent.putExtra(
            Intent.EXTRA_TEXT,
            this.post.shareUrl
        )
        this.callbacks.fragment.startActivity(intent)
    }
}
