// Stand-in for the img.ly PhotoEditor SDK, written for this app: only what its code and the SDK glue in it use.
package ly.img.android.pesdk.ui.model.data;

/** Describes one tool panel by its id. */
public class PanelData {
    private final String id;

    public PanelData(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
