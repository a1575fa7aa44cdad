// Stand-in for the img.ly PhotoEditor SDK, written for this app: only what its code and the SDK glue in it use.
package ly.img.android.pesdk.ui.panels.item;

import ly.img.android.pesdk.backend.decoder.ImageSource;

/** An entry of one of the editor's lists. */
public abstract class AbstractItem {
    protected final String id;
    protected final ImageSource icon;

    protected AbstractItem(String id, ImageSource icon) {
        this.id = id;
        this.icon = icon;
    }
}
