/*
 * Handles the options button of the post shown by PhotoDeepLinkingFragment. It takes the post from
 * the player view model, opens the post options sheet and sends the chosen action to the matching
 * view model.
 */
package com.prinono.fruitlabapp.view.deep_link

import android.view.View
import com.prinono.fruitlabapp.utility.OptionClickType
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.showPostOptions

/**
 * The shown post's options: report it, remove the user's repost of it or unfollow its owner.
 */
internal class PhotoOptionClickListener(private val fragment: PhotoDeepLinkingFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // Does nothing until the post has loaded.
        val post = fragment.playerActivityViewModel.ldVideoInfo.value ?: return
        fragment.showPostOptions(post) { optionClickType, reason ->
            val token = fragment.context?.getToken()
            when (optionClickType) {
                OptionClickType.REPORT -> fragment.userPostsViewModel.submitReport(
                    token ?: "", post.entityId ?: "", post.posttype, reason
                )
                // Unlike the other two options, removing a repost is skipped when the token or the
                // post id is missing.
                OptionClickType.REMOVE_POST -> token?.let { accessToken ->
                    post.entityId?.let { id -> fragment.userPostsViewModel.removeRepost(accessToken, id) }
                }
                OptionClickType.UNFOLLOW -> fragment.playerActivityViewModel.followUnFollowResponse(
                    token ?: "", post.genericPostOwnerId ?: ""
                )
                else -> {}
            }
        }
    }
}
