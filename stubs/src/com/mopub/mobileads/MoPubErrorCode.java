// Stand-in for the MoPub ad SDK (written for this app): ad error codes.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    VIDEO_NOT_AVAILABLE
}
