// Stand-in for the MoPub ad SDK (written for this app): renderer of AdMob native ads; as no
// native ad ever fills here, it only keeps its view binder.
package com.mopub.nativeads;

public class GooglePlayServicesAdRenderer implements MoPubAdRenderer {
    private final GooglePlayServicesViewBinder viewBinder;

    public GooglePlayServicesAdRenderer(GooglePlayServicesViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }
}
