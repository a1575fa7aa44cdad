/*
 * Turns an option picked on a post into an action on the host fragment: reporting or unfollowing
 * through userPostsViewModel, removal through removeRepost, or pausing the player. The handler and
 * post are fixed at construction, and only reports use the reason string.
 */
package com.prinono.fruitlabapp.view.player

import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.utility.OptionClickType
import com.prinono.fruitlabapp.utility.getToken

class OptionClickAction(
    private val handler: PostAdapterHandler,
    private val post: Post
) : (OptionClickType, String) -> Unit {
    override fun invoke(optionClickType: OptionClickType, reason: String) {
        // Report and unfollow still go out with an empty token or id when one is missing, while
        // removal goes out only when context, token and entityId are all present.
        when (optionClickType) {
            OptionClickType.REPORT -> {
                handler.fragment.userPostsViewModel.submitReport(
                    handler.fragment.context?.let { getToken(it) } ?: "",
                    post.entityId ?: "",
                    post.posttype,
                    reason
                )
            }

            OptionClickType.REMOVE_POST -> {
                handler.fragment.context?.let {
                    getToken(it)?.also { token ->
                        post.entityId?.also { entityId ->
                            handler.fragment.userPostsViewModel.removeRepost(token, entityId)
                        }
                    }

                }

            }

            OptionClickType.UNFOLLOW -> {
                // requireActivity throws if the fragment is not attached, where report and removal
                // check context instead.
                handler.fragment.userPostsViewModel.followUnFollowResponse(
                    getToken(handler.fragment.requireActivity()) ?: "",
                    post.genericPostOwnerId ?: ""
                )
            }

            OptionClickType.PAUSE_VIDEO ->
                handler.fragment.pauseAndReleasePlayer()

            else -> Unit
        }
    }
}
