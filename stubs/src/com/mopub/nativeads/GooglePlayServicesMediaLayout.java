// Stand-in for the MoPub AdMob adapter (written for this app): the media area of an AdMob native ad
// layout; empty, since no native ad fills.
package com.mopub.nativeads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class GooglePlayServicesMediaLayout extends FrameLayout {
    public GooglePlayServicesMediaLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
