// Stand-in for the img.ly PhotoEditor SDK, written for this app: only what its code and the SDK glue in it use.
package ly.img.android.pesdk.ui.panels.item;

import ly.img.android.pesdk.backend.decoder.ImageSource;

/** A main-menu entry that opens the tool with this id. */
public class ToolItem extends AbstractItem {
    private final int titleRes;

    public ToolItem(String id, int titleRes, ImageSource icon) {
        super(id, icon);
        this.titleRes = titleRes;
    }
}
