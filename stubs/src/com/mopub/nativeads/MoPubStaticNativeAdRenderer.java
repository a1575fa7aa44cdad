// Stand-in for the MoPub ad SDK (written for this app): renderer of MoPub static native ads; as no
// native ad ever fills here, it only keeps its view binder.
package com.mopub.nativeads;

public class MoPubStaticNativeAdRenderer implements MoPubAdRenderer {
    private final ViewBinder viewBinder;

    public MoPubStaticNativeAdRenderer(ViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }
}
