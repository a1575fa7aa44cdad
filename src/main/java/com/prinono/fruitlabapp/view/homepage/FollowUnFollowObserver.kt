/*
 * Keeps follow state in sync after a follow or unfollow request returns. On success it stores the
 * new state through insertUserFollowing in the fragment's usersFollowingRepository. It then sets
 * following to "Yes" or "No" on every adapter post owned by that player and refreshes those rows.
 * An error with code "100" calls loginAgainTokenExpired, and any other status does nothing.
 */
package com.prinono.fruitlabapp.view.homepage

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.players.FollowUnFollowResponse
import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.utility.insertUserFollowing
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import kotlinx.coroutines.launch

class FollowUnFollowObserver(
    private val fragment: UserVideoPostsFragment
) : Observer<Resource<FollowUnFollowResponse>> {
    override fun onChanged(value: Resource<FollowUnFollowResponse>) {
        when (value.status) {
            Status.Success -> {
                // The work runs in the view's lifecycle scope, so it is cancelled when the
                // fragment's view is destroyed.
                if(fragment.isAdded) {
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        // Only a message2 of "UnSubscribed", in any letter case, counts as
                        // unfollowed. Any other text, or null data or message, takes the following
                        // branch. A null playerId stores nothing.
                        if (value.data?.message2.equals("UnSubscribed", ignoreCase = true)) {
                            value.data?.playerId?.let { id ->
                                fragment.insertUserFollowing(
                                    fragment.userPostsViewModel.usersFollowingRepository,
                                    id,
                                    isFollowing = false
                                )
                            }
                        } else {
                            value.data?.playerId?.let { id ->
                                fragment.insertUserFollowing(
                                    fragment.userPostsViewModel.usersFollowingRepository,
                                    id,
                                    isFollowing = true
                                )
                            }
                        }
                        val list = arrayListOf<Post>()
                        list.addAll(
                            fragment.postsAdapter?.posts?.filter {
                                // A null playerId matches no post, because orEmpty makes the owner
                                // id non-null. A null adapter or post list gives an empty list.
                                it.genericPostOwnerId.orEmpty() == value.data?.playerId
                            }.orEmpty()
                        )
                        if (list.isNotEmpty()) {
                            list.forEach {
                                // Same test as above: "unsubscribed" gives "No", while
                                // "Subscribed" or null gives "Yes".
                                if (value.data?.message2.equals("UnSubscribed", ignoreCase = true)) {
                                    it.following="No"
                                } else {
                                    it.following="Yes"
                                }
                                fragment.postsAdapter?.posts?.indexOf(it)?.let { it1 ->
                                    fragment.postsAdapter?.posts!![
                                            it1
                                    ] = it
                                }
                                // Notifies only the position found by indexOf, so only that row is
                                // redrawn.
                                fragment.postsAdapter?.posts?.indexOf(it)?.let {
                                    fragment.postsAdapter?.notifyItemChanged(it)
                                }
                            }
                        }
                    }
                }
            }
            Status.Error -> {
                if (value.errorCode =="100") {
                    fragment.activity?.loginAgainTokenExpired()
                }
            }
            else -> {

            }
        }
    }
}
