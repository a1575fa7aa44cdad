/*
 * Turns a post's option-menu choice, plus a reason string, into a fragment or view-model call for
 * that one post, and can be passed anywhere a two-argument (OptionClickType, String) -> Unit is
 * expected.
 */
package com.prinono.fruitlabapp.view.trendingTags

import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.utility.OptionClickType
import com.prinono.fruitlabapp.utility.getToken

import kotlin.jvm.internal.Lambda

internal class OptionClickAction(
    private val callbacks: PostClickHandler,
    val post: Post
) : Lambda<Unit>(2),
    (OptionClickType, String) -> Unit {
    /**
     * Only REPORT reads reason; any type not listed falls through and does nothing.
     */
    override fun invoke(optionClickType: OptionClickType, reason: String) {
        when (optionClickType) {
            OptionClickType.PAUSE_VIDEO -> {
                this.callbacks.fragment.pauseAndReleasePlayer()
            }
            OptionClickType.REPORT -> {
                // A null context, token or entityId is sent as an empty string, so the report
                // still goes out.
                this.callbacks.fragment.userPostsViewModel.submitReport(
                    this.callbacks.fragment.context?.getToken()
                        ?: "",
                    this.post.entityId ?: "",
                    this.post.posttype,
                    reason
                )
            }
            OptionClickType.UNFOLLOW -> {
                // requireActivity throws if the fragment is detached.
                this.callbacks.fragment.userPostsViewModel.followUnFollowResponse(
                    this.callbacks.fragment.requireActivity()
                        .getToken() ?: "",
                    this.post.genericPostOwnerId ?: ""
                )
            }
            OptionClickType.REMOVE_POST -> {
                val token = this.callbacks.fragment.context?.getToken()
                val entityId = this.post.entityId
                // Unlike REPORT, removal is skipped when either value is null.
                if (token != null && entityId != null) {
                    this.callbacks.fragment.userPostsViewModel.removeRepost(token, entityId)
                }
            }
            else -> {}
        }
    }
}
