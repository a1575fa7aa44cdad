// Stand-in for the Pusher Beams SDK (written for this app): no push service is reached; it keeps
// the signed-in user (whose token comes from the TokenProvider on a background
// thread) and the visible activity's message listener.
package com.pusher.pushnotifications;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.pusher.pushnotifications.auth.TokenProvider;
import java.lang.ref.WeakReference;

public class PushNotifications {
    private static String userId;
    private static WeakReference<Activity> visibleActivity;
    private static PushNotificationReceivedListener messageListener;

    public static void setUserId(String userId, TokenProvider tokenProvider, BeamsCallback<Void, PusherCallbackError> callback) {
        new Thread(() -> {
            PusherCallbackError error = null;
            try {
                String token = tokenProvider.fetchToken(userId);
                if (token == null || token.isEmpty()) error = new PusherCallbackError("Token provider returned no token", null);
            } catch (Exception e) {
                error = new PusherCallbackError("Could not fetch the token: " + e.getMessage(), e);
            }
            PusherCallbackError failure = error;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (failure != null) {
                    callback.onFailure(failure);
                } else {
                    PushNotifications.userId = userId;
                    callback.onSuccess();
                }
            });
        }, "Beams-setUserId").start();
    }

    public static void clearAllState() {
        userId = null;
        visibleActivity = null;
        messageListener = null;
    }

    public static void setOnMessageReceivedListenerForVisibleActivity(Activity activity, PushNotificationReceivedListener listener) {
        visibleActivity = new WeakReference<>(activity);
        messageListener = listener;
    }
}
