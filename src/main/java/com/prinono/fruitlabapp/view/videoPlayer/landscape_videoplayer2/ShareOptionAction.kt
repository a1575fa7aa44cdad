package com.prinono.fruitlabapp.view.videoPlayer.landscape_videoplayer2

import android.content.Intent
import com.prinono.fruitlabapp.view.share.SharingActivity

/**
 * The in-app share option: opens SharingActivity with the post's shareUrl as EXTRA_TEXT.
 */
internal class ShareOptionAction(private val listener: ShareClickListener) : () -> Unit {
    override fun invoke() {
        val fragment = listener.fragment
        val intent = Intent(fragment.requireActivity(), SharingActivity::class.java)
        intent.putExtra(Intent.EXTRA_TEXT, fragment.postDataModel?.shareUrl)
        fragment.startActivity(intent)
    }
}
