/*
 * Watches the follow state of the fragment's player and copies it into each listed post owned by
 * that user, redrawing every matched row.
 */
package com.prinono.fruitlabapp.view.player

import com.prinono.fruitlabapp.utility.observerUserFollowUnFollow

suspend fun PlayersPostsTabFragment.observerUserFollowUnFollowFromDb() {
    // Without a player id nothing is observed.
    val playerId = playerId ?: return
    observerUserFollowUnFollow(
        usersFollowingRepository = playersPageViewModel.usersFollowingDBRepository,
        userId = playerId
    ).observe(viewLifecycleOwner) {
        val list =
            postsAdapter?.posts?.filter { post -> (post.genericPostOwnerId ?: "") == it?.userId }
        if (!list.isNullOrEmpty()) {
            list.forEach { post ->
                if (it?.isFollowing == false) {
                    post.isFollowing = "No"
                } else if (it?.isFollowing == true) {
                    post.isFollowing = "Yes"
                }
                // indexOf finds the first equal post; a null adapter makes the index 0.
                val index = postsAdapter?.let { adapter ->
                    adapter.posts?.indexOf(post)
                } ?: 0
                postsAdapter?.posts?.set(index, post)
                postsAdapter?.notifyItemChanged(index)
            }
        }
    }
}
