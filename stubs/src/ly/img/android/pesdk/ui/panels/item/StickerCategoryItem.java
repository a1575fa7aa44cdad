// Stand-in for the img.ly PhotoEditor SDK, written for this app: only what its code and the SDK glue in it use.
package ly.img.android.pesdk.ui.panels.item;

import java.util.List;

import ly.img.android.pesdk.backend.decoder.ImageSource;

public class StickerCategoryItem extends AbstractItem {
    private final String name;
    private final List<ImageStickerItem> stickers;

    public StickerCategoryItem(String id, String name, ImageSource icon, List<ImageStickerItem> stickers) {
        super(id, icon);
        this.name = name;
        this.stickers = stickers;
    }
}
