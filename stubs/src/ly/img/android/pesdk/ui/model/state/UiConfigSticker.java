// Stand-in for the img.ly PhotoEditor SDK, written for this app: only what its code and the SDK glue in it use.
package ly.img.android.pesdk.ui.model.state;

import java.util.Arrays;
import java.util.List;

import ly.img.android.pesdk.ui.panels.item.AbstractItem;

/** The entries the sticker tool lists; each call replaces them. */
public class UiConfigSticker {
    private List<AbstractItem> items;

    public void setStickerLists(AbstractItem... items) {
        this.items = Arrays.asList(items);
    }
}
