// Stand-in for the Pusher Beams SDK (written for this app): a push that arrives while an activity
// is visible.
package com.pusher.pushnotifications;

import com.google.firebase.messaging.RemoteMessage;

public interface PushNotificationReceivedListener {
    void onMessageReceived(RemoteMessage remoteMessage);
}
