// Stand-in for the img.ly PhotoEditor SDK, written for this app: only what its code and the SDK glue in it use.
package ly.img.android.events;

/** Event UiStateMenu.LEAVE_AND_REVERT_TOOL: the listener call an event set implements. */
public class $EventCall_UiStateMenu_LEAVE_AND_REVERT_TOOL {
    public interface Synchrony<T> {
        void $callEvent_UiStateMenu_LEAVE_AND_REVERT_TOOL(T listener, boolean needsGlThread);
    }
}
