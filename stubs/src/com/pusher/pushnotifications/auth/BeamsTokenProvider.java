// Stand-in for the Pusher Beams SDK (written for this app): gets the token from the app's own
// auth endpoint: GET <url>?user_id=<id>&<query params> with the auth headers, answering
// {"token": "..."}.
package com.pusher.pushnotifications.auth;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import org.json.JSONObject;

public class BeamsTokenProvider implements TokenProvider {
    private final String authUrl;
    private final AuthDataGetter authDataGetter;

    public BeamsTokenProvider(String authUrl, AuthDataGetter authDataGetter) {
        this.authUrl = authUrl;
        this.authDataGetter = authDataGetter;
    }

    @Override
    public String fetchToken(String userId) throws Exception {
        AuthData authData = authDataGetter.getAuthData();
        StringBuilder url = new StringBuilder(authUrl).append("?user_id=").append(URLEncoder.encode(userId, "UTF-8"));
        for (Map.Entry<String, String> p : authData.getQueryParams().entrySet()) {
            url.append('&').append(URLEncoder.encode(p.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(p.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
        try {
            for (Map.Entry<String, String> h : authData.getHeaders().entrySet()) connection.setRequestProperty(h.getKey(), h.getValue());
            int code = connection.getResponseCode();
            if (code != 200) throw new IllegalStateException("Token provider answered HTTP " + code);
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
            }
            return new JSONObject(body.toString(StandardCharsets.UTF_8.name())).getString("token");
        } finally {
            connection.disconnect();
        }
    }
}
