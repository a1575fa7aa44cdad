// Stand-in for the img.ly PhotoEditor SDK, written for this app: only what its code and the SDK glue in it use.
package ly.img.android.pesdk.backend.model.state;

import android.net.Uri;

/** The image the editor opens. */
public class LoadSettings {
    private Uri source;

    public void setSource(Uri source) {
        this.source = source;
    }

    public Uri getSource() {
        return source;
    }
}
