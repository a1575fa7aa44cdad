// Stand-in for the Pusher Beams SDK (written for this app): base of the app's service that handles
// pushes and device tokens. No push service runs here, so nothing calls it on its own.
package com.pusher.pushnotifications.fcm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import com.google.firebase.messaging.RemoteMessage;

public abstract class MessagingService extends Service {
    public abstract void onMessageReceived(RemoteMessage remoteMessage);

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
