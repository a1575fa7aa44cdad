// Stand-in for the img.ly PhotoEditor SDK, written for this app: only what its code and the SDK glue in it use.
package ly.img.android.pesdk.backend.model.config;

import ly.img.android.pesdk.backend.decoder.ImageSource;

/** A sticker image the editor may place, by id. */
public class ImageStickerAsset {
    final String id;
    private final ImageSource source;

    public ImageStickerAsset(String id, ImageSource source) {
        this.id = id;
        this.source = source;
    }
}
