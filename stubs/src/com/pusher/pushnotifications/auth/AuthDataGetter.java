// Stand-in for the Pusher Beams SDK (written for this app): supplies the token request's auth data.
package com.pusher.pushnotifications.auth;

public interface AuthDataGetter {
    AuthData getAuthData();
}
