// Stand-in for the Pusher Beams SDK (written for this app): gets the Beams token of a user.
package com.pusher.pushnotifications.auth;

public interface TokenProvider {
    String fetchToken(String userId) throws Exception;
}
