/*
 * Applies a follow/unfollow result to a TrendingTagsPostsFragment. It first records the player's
 * new following flag with insertUserFollowing. It then rewrites the following field of every
 * listed post by that player and notifies the adapter row by row. A message2 of "UnSubscribed", in
 * any letter case, means not following. Any other value, null included, means following.
 */
package com.prinono.fruitlabapp.view.trendingTags

import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.players.FollowUnFollowResponse
import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.utility.insertUserFollowing

internal fun updateFollowUnFollowState(
    owner: TrendingTagsPostsFragment,
    response: Resource<FollowUnFollowResponse>
) {
    if (response.data?.message2.equals("UnSubscribed", ignoreCase = true)) {
        // A null playerId skips the stored flag, and then no post in the list matches either.
        response.data?.playerId?.let {
            owner.insertUserFollowing(
                owner.userPostsViewModel.usersFollowingRepository,
                it,
                false
            )
        }
    } else {
        response.data?.playerId?.let {
            owner.insertUserFollowing(
                owner.userPostsViewModel.usersFollowingRepository,
                it,
                true
            )
        }
    }
    val mutablePostList = mutableListOf<Post>()
    owner.postsAdapter?.posts?.filter { it.genericPostOwnerId ?: "" == (response.data?.playerId) }
        ?.let { mutablePostList.addAll(it) }
    if (mutablePostList.isNotEmpty()) {
        for (i in mutablePostList) {
            if (response.data?.message2.equals("UnSubscribed", ignoreCase = true)) {
                i.following = "No"
            } else {
                i.following = "Yes"
            }

            // The row index is taken from the adapter's own list so notifyItemChanged redraws the
            // position that holds this post.
            val mutableIndex = owner.postsAdapter?.posts?.indexOf(i) ?: 0

            owner.postsAdapter?.posts?.set(mutableIndex, i)
            owner.postsAdapter?.notifyItemChanged(mutableIndex)
        }
    }
}
