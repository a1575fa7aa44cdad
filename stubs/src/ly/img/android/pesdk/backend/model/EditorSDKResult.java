// Stand-in for the img.ly PhotoEditor SDK, written for this app: only what its code and the SDK glue in it use.
package ly.img.android.pesdk.backend.model;

import android.content.Intent;
import android.net.Uri;

/** Reads the editor's result intent. */
public class EditorSDKResult {
    public static final String SOURCE_URI = "ly.img.android.SOURCE_URI";
    public static final String RESULT_URI = "ly.img.android.RESULT_URI";
    private final Intent data;

    public EditorSDKResult(Intent data) {
        this.data = data;
    }

    public Uri getSourceUri() {
        return data.getParcelableExtra(SOURCE_URI);
    }

    /** The edited image, or null when the editor saved nothing. */
    public Uri getResultUri() {
        return data.getParcelableExtra(RESULT_URI);
    }
}
