/*
 * Handles the result of a follow or unfollow request made from the profile screen. On success it
 * stores the new following state through insertUserFollowing, then sets isFollowing on each loaded
 * post whose owner matches the returned player id and refreshes that adapter row. On an error with
 * code "100" it calls loginAgainTokenExpired on the host activity, and it ignores any other
 * status. The success work runs in the fragment's view lifecycle scope, and only while the
 * fragment is added.
 */
package com.prinono.fruitlabapp.view.player

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.players.FollowUnFollowResponse
import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.utility.insertUserFollowing
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import kotlinx.coroutines.launch
import java.util.ArrayList

/**
 * follow un follow response
 */
internal class FollowUnFollowObserver(
    private val profile: PrinonoProfileFragment,
) : Observer<Resource<FollowUnFollowResponse?>> {
    override fun onChanged(response: Resource<FollowUnFollowResponse?>) {
        when (response.status) {
            Status.Success ->
                if (profile.isAdded) {
                    profile.viewLifecycleOwner.lifecycleScope.launch {
                        // A message2 of "UnSubscribed", in any case, counts as an unfollow. Any
                        // other success, including a null message2, is stored as a follow.
                        if (response.data?.message2.equals("UnSubscribed", ignoreCase = true)) {
                            response.data?.playerId?.let { insertUserFollowing(profile, profile.userPostsViewModel.usersFollowingRepository, it, false) }
                        } else {
                            response.data?.playerId?.let { insertUserFollowing(profile, profile.userPostsViewModel.usersFollowingRepository, it, true) }
                        }
                        val user = ArrayList<Post>()
                        // Gathers the posts owned by the affected player into a separate list
                        // before the loop below writes changed posts back into the adapter's list.
                        val items3 = profile.postsAdapter?.posts?.filter { (it.genericPostOwnerId ?: "") == response.data?.playerId }
                        if (items3 != null) {
                            for (ii in items3) {
                                user.add(ii)
                            }
                        }
                        if (user.isNotEmpty()) {
                            for (item in user) {
                                if (response.data?.message2.equals("UnSubscribed", ignoreCase = true)) {
                                    item.isFollowing = "No"
                                } else {
                                    item.isFollowing = "Yes"
                                }
                                // indexOf finds the post's current position by equality. The post
                                // is written back at that position, and only that row is redrawn.
                                val index = profile.postsAdapter?.posts?.indexOf(item) ?: 0
                                profile.postsAdapter?.posts?.set(index, item)
                                profile.postsAdapter?.notifyItemChanged(index)
                            }
                        }
                    }
                }

            // Only error code "100" gets handling here. Other errors end quietly, with no message
            // to the user.
            Status.Error ->
                if (response.errorCode == "100") {
                    profile.requireActivity().loginAgainTokenExpired()
                }

            else -> {}
        }
    }
}
