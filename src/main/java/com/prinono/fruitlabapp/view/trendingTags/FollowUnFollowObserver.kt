/*
 * Reacts to follow/unfollow results for a TrendingTagsPostsFragment. A success passes the response
 * to updateFollowUnFollowState on the fragment's view lifecycle scope. An error whose code is the
 * string "100" calls loginAgainTokenExpired on the host activity. All other states are ignored.
 */
package com.prinono.fruitlabapp.view.trendingTags

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.players.FollowUnFollowResponse
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import kotlinx.coroutines.launch

internal class FollowUnFollowObserver(private val owner: TrendingTagsPostsFragment) :
    Observer<Resource<FollowUnFollowResponse>> {
    override fun onChanged(response: Resource<FollowUnFollowResponse>) {
        when (response.status) {
            Status.Success -> {
                // viewLifecycleOwner is read only while the fragment is added, so a success that
                // arrives while it is detached is dropped and the list is left alone.
                if (owner.isAdded) {
                    owner.viewLifecycleOwner.lifecycleScope.launch {
                        updateFollowUnFollowState(owner,response)
                    }
                }
            }

            Status.Error -> {
                if (response.errorCode == "100") {
                    owner.requireActivity().loginAgainTokenExpired()
                }
            }
            else -> {}
        }
    }
}
