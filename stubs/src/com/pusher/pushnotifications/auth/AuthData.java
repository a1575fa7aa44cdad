// Stand-in for the Pusher Beams SDK (written for this app): headers and query parameters of the
// token request.
package com.pusher.pushnotifications.auth;

import java.util.Map;

public class AuthData {
    private final Map<String, String> headers;
    private final Map<String, String> queryParams;

    public AuthData(Map<String, String> headers, Map<String, String> queryParams) {
        this.headers = headers;
        this.queryParams = queryParams;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Map<String, String> getQueryParams() {
        return queryParams;
    }
}
