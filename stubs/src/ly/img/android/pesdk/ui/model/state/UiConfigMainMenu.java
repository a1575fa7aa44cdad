// Stand-in for the img.ly PhotoEditor SDK, written for this app: only what its code and the SDK glue in it use.
package ly.img.android.pesdk.ui.model.state;

import java.util.Arrays;
import java.util.List;

import ly.img.android.pesdk.ui.panels.item.ToolItem;

/** The tools of the main menu, in order. */
public class UiConfigMainMenu {
    private List<ToolItem> tools;

    public void setToolList(ToolItem... tools) {
        this.tools = Arrays.asList(tools);
    }
}
