// Stand-in for the MoPub ad SDK (written for this app): GDPR does not apply here, so no consent
// dialog is asked for; one that is loaded anyway loads and shows nothing.
package com.mopub.common.privacy;

import android.os.Handler;
import android.os.Looper;

public class PersonalInfoManager {
    public Boolean gdprApplies() {
        return false;
    }

    public boolean shouldShowConsentDialog() {
        return false;
    }

    public void loadConsentDialog(ConsentDialogListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onConsentDialogLoaded);
    }

    public boolean showConsentDialog() {
        return false;
    }
}
