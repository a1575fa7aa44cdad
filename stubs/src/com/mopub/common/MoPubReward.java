// Stand-in for the MoPub ad SDK (written for this app): the reward of a completed rewarded video.
package com.mopub.common;

public final class MoPubReward {
    private final String label;
    private final int amount;

    public MoPubReward(String label, int amount) {
        this.label = label;
        this.amount = amount;
    }
}
