// Stand-in for the img.ly PhotoEditor SDK, written for this app: only what its code and the SDK glue in it use.
package ly.img.android.pesdk.ui.model.state;

import java.util.List;

import ly.img.android.pesdk.ui.panels.item.AbstractItem;

/** The fonts the text tool offers. */
public class UiConfigText {
    private List<AbstractItem> items;

    public void setFontList(List<AbstractItem> items) {
        this.items = items;
    }
}
