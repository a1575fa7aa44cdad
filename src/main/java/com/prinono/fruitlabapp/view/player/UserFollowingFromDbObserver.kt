/*
 * Copies the locally stored following state into the view model's player info. A row with
 * isFollowing true sets is_following to "Yes" and false sets "No". A null row leaves the info
 * untouched.
 */
package com.prinono.fruitlabapp.view.player

import androidx.lifecycle.Observer
import com.prinono.fruitlabapp.model.players.PlayersGeneralInformation
import com.prinono.fruitlabapp.room.tables.UsersFollowing

internal class UserFollowingFromDbObserver(private val fragment: PlayerProfileFragment) :
    Observer<UsersFollowing?> {
    override fun onChanged(it: UsersFollowing?) {
        if (it != null && !it.isFollowing) {
            // The current object is changed in place and then assigned back, so LiveData notifies
            // its observers. If the current value is null, null is assigned.
            fragment.playersPageViewModel.ldPlayerInfo.value =
                fragment.playersPageViewModel.ldPlayerInfo.value?.apply {
                    is_following = "No"
                }
        } else if (it != null && it.isFollowing) {
            fragment.playersPageViewModel.ldPlayerInfo.value =
                fragment.playersPageViewModel.ldPlayerInfo.value?.apply {
                    is_following = "Yes"
                }
        }
    }
}
