// Stand-in for the img.ly PhotoEditor SDK, written for this app: only what its code and the SDK glue in it use.
package ly.img.android.pesdk.ui.model.state;

import java.util.List;

import ly.img.android.pesdk.ui.panels.item.AbstractItem;

/** The filters the filter tool offers. */
public class UiConfigFilter {
    private List<AbstractItem> items;

    public void setFilterList(List<AbstractItem> items) {
        this.items = items;
    }
}
