// Stand-in for the img.ly PhotoEditor SDK, written for this app: only what its code and the SDK glue in it use.
package ly.img.android.pesdk.ui.model.state;

import ly.img.android.pesdk.ui.model.data.PanelData;
import ly.img.android.pesdk.ui.panels.AbstractToolPanel;

/** The editor's open tool panel. The editor never runs without a licence, so no panel is open. */
public class UiStateMenu {
    public AbstractToolPanel getCurrentTool() {
        return null;
    }

    public PanelData getCurrentPanelData() {
        return null;
    }

    /** With no tool open there is nothing to accept. */
    public void notifyAcceptClicked() {
    }

    /** With no editor running there is no image to save. */
    public void notifySaveClicked() {
    }
}
