// Stand-in for the MoPub ad SDK (written for this app): told when initialisation is done.
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
