/*
 * Shows the share options for the current post and passes a lambda that shares the post's share
 * URL.
 */
package com.prinono.fruitlabapp.view.videoPlayer.landscape_videoplayer2

import android.view.View
import com.prinono.fruitlabapp.utility.share
import com.prinono.fruitlabapp.utility.showShareOptions

class ShareClickListener(internal val fragment: OpenLandScapeVideoPageFragment2) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Nothing happens if the fragment has no context.
        fragment.context?.let {
            it.showShareOptions(
                ShareOptionAction(this)
            ) {
                // Skipped when there is no post, no share URL, or no context when the lambda runs.
                fragment.postDataModel?.shareUrl?.let { it1 -> fragment.context?.let { it2 -> share(it2, it1) } }
            }
        }
    }
}
