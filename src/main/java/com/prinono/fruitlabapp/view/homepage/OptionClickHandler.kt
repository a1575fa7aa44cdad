/*
 * Routes an option chosen for one post to the fragment: report, unfollow and remove-post call its
 * view model, pause stops its player, and other types are ignored. Only REPORT uses reason.
 */
package com.prinono.fruitlabapp.view.homepage

import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.utility.OptionClickType
import com.prinono.fruitlabapp.utility.getToken

class OptionClickHandler(
    private val fragment: UserVideoPostsFragment,
    private val post: Post
) : Function2<OptionClickType, String, Unit> {
    override fun invoke(optionClickType: OptionClickType, reason: String): Unit {
        when (optionClickType) {
            // A missing token or entity id is passed as an empty string instead of skipping the
            // call.
            OptionClickType.REPORT -> fragment.userPostsViewModel.submitReport(
                fragment.context?.getToken() ?: "",
                post.entityId ?: "", post.posttype, reason
            )

            OptionClickType.UNFOLLOW -> fragment.userPostsViewModel.followUnFollowResponse(
                fragment.requireActivity().getToken() ?: "",
                post.genericPostOwnerId ?: ""
            )

            OptionClickType.PAUSE_VIDEO -> fragment.pauseAndReleasePlayer()
            OptionClickType.REMOVE_POST -> {
                // This is set before the null checks, so it is stored even when no removal request
                // is made.
                fragment.tempPost = post
                fragment.context?.let { context ->
                    context.getToken()?.let { token ->
                        post.entityId?.let { entityId ->
                            fragment.userPostsViewModel.removeRepost(token, entityId)
                        }
                    }
                }
            }

            else -> {}
        }
    }
}
