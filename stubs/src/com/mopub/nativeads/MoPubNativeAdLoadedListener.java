// Stand-in for the MoPub ad SDK (written for this app): native ad rows added or removed.
package com.mopub.nativeads;

public interface MoPubNativeAdLoadedListener {
    void onAdLoaded(int position);

    void onAdRemoved(int position);
}
