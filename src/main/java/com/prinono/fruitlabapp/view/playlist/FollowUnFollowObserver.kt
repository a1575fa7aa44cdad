/*
 * Handles the result of a follow or unfollow request for a player. On success it stores the new
 * following state through insertUserFollowing, then updates every listed post owned by that player
 * and tells the adapter to redraw each one. On an error with code "100" it sends the user to log
 * in again, and other statuses are ignored.
 */
package com.prinono.fruitlabapp.view.playlist

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.players.FollowUnFollowResponse
import kotlinx.coroutines.launch
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.insertUserFollowing

class FollowUnFollowObserver<T>(private val playerFragment: PlayerPlaylistFragment) : Observer<Resource<FollowUnFollowResponse>> {
    override fun onChanged(it: Resource<FollowUnFollowResponse>) {
        when (it.status) {
            Status.Success -> {
                // viewLifecycleOwner can only be used while the fragment has a view, so nothing
                // runs once the fragment is detached; the launched coroutine is cancelled when the
                // view is destroyed.
                if (playerFragment.isAdded) {
                    playerFragment.viewLifecycleOwner.lifecycleScope.launch {
                        // Only a message2 of "UnSubscribed", in any letter case, counts as
                        // unfollowing; any other value, null included, is stored as following.
                        if (it.data?.message2.equals("UnSubscribed", ignoreCase = true)) {
                            it.data?.playerId?.let { playerId ->
                                playerFragment.insertUserFollowing(playerFragment.userPostsViewModel.usersFollowingRepository, playerId, false)
                            }
                        } else {
                            it.data?.playerId?.let { playerId ->
                                playerFragment.insertUserFollowing(playerFragment.userPostsViewModel.usersFollowingRepository, playerId, true)
                            }
                        }

                        // Find the matching post
                        var matchingPost = playerFragment.postsAdapter?.posts?.filter { post ->
                            (post.genericPostOwnerId ?: "") == it.data?.playerId
                        }

                        // Check if a matching post was found
                        matchingPost?.let { posts ->
                            if (posts.isNotEmpty()){
                                // Every post by the same owner is updated, so three posts by one
                                // player give three notifyItemChanged calls.
                                for (i in posts) {
                                    if (it.data?.message2.equals("UnSubscribed", ignoreCase = true)) {
                                        i.following = "No"
                                    } else {
                                        i.following = "Yes"
                                    }
                                    val postIndex = playerFragment.postsAdapter?.posts?.indexOf(i) ?: 0
                                    playerFragment.postsAdapter?.posts?.set(postIndex, i) // Update the post
                                    playerFragment.postsAdapter?.notifyItemChanged(postIndex)
                                }
                            }
                        }
                    }
                }
            }
            Status.Error -> {
                if (it.errorCode == "100") {
                    playerFragment.requireActivity().loginAgainTokenExpired()
                }
            }

            else -> {}
        }
    }

}
