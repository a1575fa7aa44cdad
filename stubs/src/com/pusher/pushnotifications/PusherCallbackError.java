// Stand-in for the Pusher Beams SDK (written for this app): why a call failed.
package com.pusher.pushnotifications;

public class PusherCallbackError {
    private final String message;
    private final Throwable cause;

    public PusherCallbackError(String message, Throwable cause) {
        this.message = message;
        this.cause = cause;
    }

    public String getMessage() {
        return message;
    }

    public Throwable getCause() {
        return cause;
    }
}
