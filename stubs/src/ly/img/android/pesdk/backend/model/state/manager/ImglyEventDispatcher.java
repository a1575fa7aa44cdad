// Stand-in for the img.ly PhotoEditor SDK, written for this app: only what its code and the SDK glue in it use.
package ly.img.android.pesdk.backend.model.state.manager;

import java.util.HashMap;

import ly.img.android.pesdk.backend.model.EventCall;

/** Event name to the call that dispatches it; each $EventCall class registers itself here. */
public class ImglyEventDispatcher {
    public static final HashMap<String, EventCall> eventInterfaces = new HashMap<>();
}
