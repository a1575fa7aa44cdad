/*
 * Keeps the game videos tab in step with the result of a follow or unfollow request. On success,
 * while the fragment is attached, it starts a coroutine on the fragment's view lifecycle. That
 * coroutine first records the new state through insertUserFollowing, then flips isFollowing on
 * every listed post by that player and redraws each changed row. On error, only code "100" is
 * handled, by calling loginAgainTokenExpired on the host activity. Other statuses are ignored.
 */
package com.prinono.fruitlabapp.view.game

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.players.FollowUnFollowResponse
import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.utility.insertUserFollowing
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import kotlinx.coroutines.launch

internal class FollowUnFollowObserver(private val tabFragment: GameVideosTabFragment) :
    Observer<Resource<FollowUnFollowResponse>> {
    override fun onChanged(resource: Resource<FollowUnFollowResponse>) {
        resource.let { res ->
            when (res.status) {
                Status.Success -> {
                    // Without this guard, reading viewLifecycleOwner on a detached fragment could
                    // fail. Tying the coroutine to the view lifecycle cancels it when the view is
                    // destroyed.
                    if (tabFragment.isAdded) {
                        tabFragment.viewLifecycleOwner.lifecycleScope.launch {
                            // A case-insensitive match means "unsubscribed" also counts. A null
                            // message2 compares as false, so a missing message is treated as a
                            // follow.
                            if (res.data?.message2.equals("UnSubscribed", true)) {
                                // A null playerId skips the repository write, though the post loop
                                // below still runs and matches nothing.
                                res.data?.playerId?.let { id ->
                                    tabFragment.insertUserFollowing(
                                        tabFragment.userPostsViewModel.usersFollowingRepository,
                                        id,
                                        false,
                                    )
                                }
                            } else {
                                // Same write as above with true, marking the player as followed.
                                res.data?.playerId?.let { id ->
                                    tabFragment.insertUserFollowing(
                                        tabFragment.userPostsViewModel.usersFollowingRepository,
                                        id,
                                        true,
                                    )
                                }
                            }

                            // Update the follow state of every listed post by this player
                            val subscribedItems: MutableList<Post> = mutableListOf()
                            // A null owner id is compared as "", so such posts never match a real
                            // player id. A player can own several posts, so all matches are
                            // collected and updated together.
                            tabFragment.postsAdapter?.posts?.filter {
                                it.genericPostOwnerId ?: "" == res.data?.playerId
                            }?.forEach {
                                subscribedItems.add(it)
                            }

                            if (subscribedItems.isNotEmpty()) {
                                subscribedItems.forEach { item ->
                                    if (res
                                            .data
                                            ?.message2
                                            .equals("UnSubscribed", true)
                                    ) {
                                        // Stored as the string "No"/"Yes" rather than a Boolean.
                                        item.isFollowing = "No"
                                    } else {
                                        item.isFollowing = "Yes"
                                    }
                                    // The item came from this same list, so indexOf finds it. The
                                    // elvis 0 applies only when posts is null.
                                    val index: Int = tabFragment.postsAdapter?.posts?.indexOf(item) ?: 0
                                    tabFragment.postsAdapter?.posts?.set(index, item)
                                    tabFragment.postsAdapter?.notifyItemChanged(index)
                                }
                            }
                        }
                    }
                }

                Status.Error -> {
                    // Any other error code is silently dropped.
                    if (res.errorCode == "100") {
                        tabFragment.requireActivity().loginAgainTokenExpired()
                    }
                }

                else -> {}
            }
        }
    }
}
