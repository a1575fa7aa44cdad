// Stand-in for the img.ly PhotoEditor SDK, written for this app: only what its code and the SDK glue in it use.
package ly.img.android.pesdk.backend.decoder;

import android.net.Uri;

/** An image given by a Uri or by a resource id. */
public class ImageSource {
    private final Uri uri;
    private final int resourceId;

    private ImageSource(Uri uri, int resourceId) {
        this.uri = uri;
        this.resourceId = resourceId;
    }

    public static ImageSource create(Uri uri) {
        return new ImageSource(uri, 0);
    }

    public static ImageSource create(int resourceId) {
        return new ImageSource(null, resourceId);
    }
}
