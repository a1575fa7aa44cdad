// Stand-in for the Pangle ad SDK (written for this app): the media area of a Pangle native ad
// layout; empty, since no native ad fills.
package com.bytedance.sdk.openadsdk.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
