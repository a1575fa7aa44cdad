// Stand-in for the img.ly PhotoEditor SDK, written for this app: only what its code and the SDK glue in it use.
package ly.img.android.pesdk.assets.sticker.emoticons;

import java.util.ArrayList;

import ly.img.android.pesdk.ui.panels.item.StickerCategoryItem;

/** The SDK's stock sticker category; this stand-in ships none of its art, so it holds no stickers. */
public class StickerPackEmoticons {
    public static StickerCategoryItem getStickerCategory() {
        return new StickerCategoryItem("imgly_sticker_category_emoticons", "Emoticons", null, new ArrayList<>());
    }
}
