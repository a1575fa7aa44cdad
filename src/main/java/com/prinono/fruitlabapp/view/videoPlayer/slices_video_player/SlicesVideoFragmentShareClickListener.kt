/*
 * Shows share options for a fragment's post and either opens SharingActivity with the post's
 * shareUrl as EXTRA_TEXT, or passes that URL to the share helper for another app.
 */
package com.prinono.fruitlabapp.view.videoPlayer.slices_video_player

import android.content.Intent
import android.view.View

import com.prinono.fruitlabapp.utility.share
import com.prinono.fruitlabapp.utility.showShareOptions
import com.prinono.fruitlabapp.view.share.SharingActivity

class SlicesVideoFragmentShareClickListener(private val fragment: SlicesVideoFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.context?.showShareOptions(onPrinono = {
            val intent = Intent(fragment.requireActivity(), SharingActivity::class.java)
            intent.putExtra(Intent.EXTRA_TEXT, fragment.postDataModel?.shareUrl)
            fragment.startActivity(intent)
        }, onOtherApp = {
            fragment.postDataModel?.let {
                // The other-app path does nothing when the post or its shareUrl is null.
                it.shareUrl?.let { url ->
                    fragment.context?.share(url)
                }
            }

        })
    }
}
