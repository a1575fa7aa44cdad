// Stand-in for the img.ly PhotoEditor SDK, written for this app: only what its code and the SDK glue in it use.
package ly.img.android.pesdk.ui.model.state;

import java.util.List;

import ly.img.android.pesdk.ui.panels.item.AbstractItem;

/** The overlays the overlay tool offers. */
public class UiConfigOverlay {
    private List<AbstractItem> items;

    public void setOverlayList(List<AbstractItem> items) {
        this.items = items;
    }
}
