// Stand-in for the MoPub ad SDK (written for this app): no ad server is contacted; initialisation
// completes at once (the listener runs on the main thread) and makes the consent manager available.
package com.mopub.common;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.mopub.common.privacy.PersonalInfoManager;

public class MoPub {
    private static PersonalInfoManager personalInfoManager;

    public static void initializeSdk(Context context, SdkConfiguration configuration, SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (personalInfoManager == null) personalInfoManager = new PersonalInfoManager();
            if (listener != null) listener.onInitializationFinished();
        });
    }

    public static void onCreate(Activity activity) {
    }

    /** Null until the SDK is initialised. */
    public static PersonalInfoManager getPersonalInformationManager() {
        return personalInfoManager;
    }
}
