// Stand-in for the MoPub ad SDK (written for this app): where native ads would go.
package com.mopub.nativeads;

public class MoPubNativeAdPositioning {
    public static MoPubServerPositioning serverPositioning() {
        return new MoPubServerPositioning();
    }

    public static class MoPubServerPositioning {
    }
}
