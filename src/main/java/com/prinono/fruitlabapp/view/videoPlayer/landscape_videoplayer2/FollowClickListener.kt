/*
 * Handles taps on the follow control by disabling it for one second against repeated taps, then
 * asking the view model to toggle following the video owner.
 */
package com.prinono.fruitlabapp.view.videoPlayer.landscape_videoplayer2

import android.os.Handler
import android.os.Looper
import android.view.View
import com.prinono.fruitlabapp.utility.getToken

class FollowClickListener(val fragment: OpenLandScapeVideoPageFragment2) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.binding.llFollow.isClickable = false
        // Re-enables the control on the main looper after 1000 ms.
        Handler(Looper.getMainLooper()).postDelayed({
            fragment.binding.llFollow.isClickable = true
        }, 1000.toLong())

        // A missing token or owner id is sent as an empty string rather than skipping the call.
        fragment.localPostViewModel.followUnFollowResponse(
            getToken(fragment.requireActivity()) ?: "",
            fragment.postDataModel?.videoOwnerId ?: ""
        )
    }
}
