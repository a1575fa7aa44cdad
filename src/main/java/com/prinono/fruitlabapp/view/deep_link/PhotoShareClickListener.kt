/*
 * Reads the share URL of the post in the fragment's player view model and passes two callbacks to
 * the share options sheet. The first starts SharingActivity with the URL; the second hands it to
 * the share helper.
 */
package com.prinono.fruitlabapp.view.deep_link

import android.content.Intent
import android.view.View
import com.prinono.fruitlabapp.utility.share
import com.prinono.fruitlabapp.utility.showShareOptions
import com.prinono.fruitlabapp.view.share.SharingActivity

/**
 * Offers sharing the shown post's link in the app (SharingActivity) or with another app.
 */
internal class PhotoShareClickListener(private val fragment: PhotoDeepLinkingFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // Without a loaded post or share URL the tap does nothing.
        val shareUrl = fragment.playerActivityViewModel.ldVideoInfo.value?.shareUrl ?: return
        fragment.context?.showShareOptions({
            fragment.startActivity(Intent(fragment.requireActivity(), SharingActivity::class.java).apply {
                putExtra(Intent.EXTRA_TEXT, shareUrl)
            })
        }, {
            fragment.context?.share(shareUrl)
        })
    }
}
