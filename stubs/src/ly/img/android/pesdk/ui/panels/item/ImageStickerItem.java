// Stand-in for the img.ly PhotoEditor SDK, written for this app: only what its code and the SDK glue in it use.
package ly.img.android.pesdk.ui.panels.item;

import ly.img.android.pesdk.backend.decoder.ImageSource;

public class ImageStickerItem extends AbstractItem {
    private final String name;

    public ImageStickerItem(String id, String name, ImageSource icon) {
        super(id, icon);
        this.name = name;
    }
}
