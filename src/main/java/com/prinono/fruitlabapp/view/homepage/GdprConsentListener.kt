/*
 * Callback pair for loading a consent dialog: a successful load shows the dialog through the held
 * PersonalInfoManager, and a failed load only logs its error code.
 */
package com.prinono.fruitlabapp.view.homepage

import com.mopub.common.privacy.ConsentDialogListener
import com.mopub.common.privacy.PersonalInfoManager
import com.mopub.mobileads.MoPubErrorCode

import timber.log.Timber

class GdprConsentListener(private val personalInfoManager: PersonalInfoManager) : ConsentDialogListener {
    override fun onConsentDialogLoaded() {
        Timber.d("applyGDPR --> showConsentDialog")
        personalInfoManager.showConsentDialog()
    }

    override fun onConsentDialogLoadFailed(moPubErrorCode: MoPubErrorCode) {
        // Nothing retries or shows the dialog after a failed load.
        Timber.d("applyGDPR --> $moPubErrorCode")
    }
}
