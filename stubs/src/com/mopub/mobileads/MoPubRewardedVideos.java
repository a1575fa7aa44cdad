// Stand-in for the MoPub ad SDK (written for this app): every load fills at once; showing a loaded
// video starts, completes with its reward and closes it, all on the main thread; showing without
// a loaded video reports a playback error.
package com.mopub.mobileads;

import android.os.Handler;
import android.os.Looper;
import com.mopub.common.MoPubReward;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class MoPubRewardedVideos {
    private static MoPubRewardedVideoListener listener;
    private static final Set<String> loaded = new HashSet<>();

    public static void setRewardedVideoListener(MoPubRewardedVideoListener rewardedVideoListener) {
        listener = rewardedVideoListener;
    }

    private static void post(Runnable event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) event.run();
        });
    }

    public static void loadRewardedVideo(String adUnitId) {
        post(() -> {
            loaded.add(adUnitId);
            listener.onRewardedVideoLoadSuccess(adUnitId);
        });
    }

    public static void showRewardedVideo(String adUnitId) {
        if (!loaded.remove(adUnitId)) {
            post(() -> listener.onRewardedVideoPlaybackError(adUnitId, MoPubErrorCode.VIDEO_NOT_AVAILABLE));
            return;
        }
        post(() -> listener.onRewardedVideoStarted(adUnitId));
        post(() -> listener.onRewardedVideoCompleted(Collections.singleton(adUnitId), new MoPubReward("reward", 1)));
        post(() -> listener.onRewardedVideoClosed(adUnitId));
    }
}
