/*
 * Acts on the option a user picks for one post on a PrinonoProfileFragment: it reports the post,
 * pauses the player, unfollows the post's owner or removes the post. Each request goes through the
 * fragment's userPostsViewModel.
 */
package com.prinono.fruitlabapp.view.player

import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.utility.OptionClickType
import com.prinono.fruitlabapp.utility.getToken

internal class PostOptionCallback(
    private val fragment: PrinonoProfileFragment,
    private val post: Post
) : Function2<OptionClickType, String, Unit> {
    override fun invoke(optionClickType: OptionClickType, reason: String) {
        when (optionClickType) {
            OptionClickType.REPORT -> {
                // A missing token or entityId is sent as an empty string, so the report request is
                // still made. The reason comes from the caller.
                fragment.userPostsViewModel.submitReport(
                    fragment.context?.getToken() ?: "",
                    post.entityId ?: "",
                    post.posttype,
                    reason
                )
            }
            OptionClickType.PAUSE_VIDEO -> {
                fragment.pauseAndReleasePlayer()
            }
            OptionClickType.UNFOLLOW -> {
                // Unlike REPORT, this reads the token through requireActivity, so the fragment
                // must be attached. The unfollow targets the post's owner, not the post.
                fragment.userPostsViewModel.followUnFollowResponse(
                    fragment.requireActivity().getToken() ?: "",
                    post.genericPostOwnerId ?: ""
                )
            }
            OptionClickType.REMOVE_POST -> {
                // Nothing is sent unless the context, the token and the entityId are all present.
                fragment.context?.let { context ->
                    context.getToken()?.let {
                        post.entityId?.let { entityId ->
                            fragment.userPostsViewModel.removeRepost(
                                it,
                                entityId
                            )
                        }
                    }
                }
            }
        }
    }

}
