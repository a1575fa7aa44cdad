// Stand-in for the MoPub ad SDK (written for this app): renderer of Pangle native ads; as no
// native ad ever fills here, it only keeps its view binder.
package com.mopub.nativeads;

public class PangleAdRenderer implements MoPubAdRenderer {
    private final PangleAdViewBinder viewBinder;

    public PangleAdRenderer(PangleAdViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }
}
