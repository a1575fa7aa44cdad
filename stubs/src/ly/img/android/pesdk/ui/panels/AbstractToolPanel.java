// Stand-in for the img.ly PhotoEditor SDK, written for this app: only what its code and the SDK glue in it use.
package ly.img.android.pesdk.ui.panels;

/** A tool panel of the editor. */
public abstract class AbstractToolPanel {
    public abstract boolean isAttached();

    public abstract boolean isCancelable();
}
