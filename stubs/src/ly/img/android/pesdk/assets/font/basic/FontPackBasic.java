// Stand-in for the img.ly PhotoEditor SDK, written for this app: only what its code and the SDK glue in it use.
package ly.img.android.pesdk.assets.font.basic;

import java.util.ArrayList;
import java.util.List;

import ly.img.android.pesdk.ui.panels.item.AbstractItem;

/** The SDK's stock pack; this stand-in ships none of its art, so the pack is empty. */
public class FontPackBasic {
    public static List<AbstractItem> getFontPack() {
        return new ArrayList<>();
    }
}
