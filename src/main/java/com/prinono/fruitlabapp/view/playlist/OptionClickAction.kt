/*
 * Routes an option picked on a post, together with a reason string, to the fragment's view model
 * or player: report, unfollow the post owner, pause the video, or remove a repost. Any other
 * option type is ignored.
 */
package com.prinono.fruitlabapp.view.playlist

import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.utility.OptionClickType
import com.prinono.fruitlabapp.utility.getToken
import kotlin.jvm.internal.Lambda

internal class OptionClickAction(private val callbacks: PostClickListener,
                                 private val post: Post
) : Lambda<Unit>(2),
    (OptionClickType, String) -> Unit {
    override fun invoke(type: OptionClickType, reason: String) {
        when (type) {
            OptionClickType.REPORT -> {
                // Uses the fragment's context only if it is attached. A missing token or entity id
                // becomes an empty string, so the report is still submitted.
                callbacks.fragment.userPostsViewModel
                    .submitReport(
                        callbacks.fragment.context?.let { getToken(it) }
                            ?: "",
                        post.entityId
                            ?: "",
                        post.posttype,
                        reason
                    )
            }
            OptionClickType.UNFOLLOW -> {
                // Unlike REPORT, this uses requireActivity, which throws if the fragment is
                // detached. The reason argument is not used here.
                callbacks.fragment.userPostsViewModel.followUnFollowResponse(
                    getToken(callbacks.fragment.requireActivity())
                        ?: "",
                    post.genericPostOwnerId ?: ""
                )
            }
            OptionClickType.PAUSE_VIDEO -> {
                callbacks.fragment.pauseAndReleasePlayer()
            }
            OptionClickType.REMOVE_POST -> {
                // Removal is skipped entirely when the context, token or entity id is null,
                // instead of being sent with empty values.
                callbacks.fragment.context?.let {
                    getToken(
                        it
                    )?.let { token ->
                        post.entityId?.let { entityId ->
                            callbacks.fragment.userPostsViewModel
                                .removeRepost(
                                    token,
                                    entityId
                                )
                        }
                    }
                }
            }
            else -> {
            }
        }
    }
}
