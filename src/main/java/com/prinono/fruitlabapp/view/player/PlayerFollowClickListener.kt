/*
 * Handles taps on the player's follow button. It disables the button, schedules it to be
 * re-enabled on the main thread after 1000 ms, and then sends the follow/unfollow request for the
 * fragment's playerId with the stored token.
 */
package com.prinono.fruitlabapp.view.player

import android.os.Handler
import android.os.Looper
import android.view.View
import com.prinono.fruitlabapp.utility.getToken

internal class PlayerFollowClickListener(private val fragment: PlayerProfileFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Block repeated taps on the follow button for a second
        fragment.binding.llFollow.isClickable = false
        Handler(Looper.getMainLooper()).postDelayed({ fragment.binding.llFollow.isClickable = true }, 1000)
        fragment.playersPageViewModel.followUnFollowResponse(
            fragment.requireActivity().getToken() ?: "",
            fragment.playerId ?: ""
        )
    }
}
