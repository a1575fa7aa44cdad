// Stand-in for the MoPub ad SDK (written for this app): what registerAdRenderer takes.
package com.mopub.nativeads;

public interface MoPubAdRenderer {
}
