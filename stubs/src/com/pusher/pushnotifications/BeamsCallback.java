// Stand-in for the Pusher Beams SDK (written for this app): result of an asynchronous call.
package com.pusher.pushnotifications;

public interface BeamsCallback<V, E> {
    void onSuccess(V... values);

    void onFailure(E error);
}
