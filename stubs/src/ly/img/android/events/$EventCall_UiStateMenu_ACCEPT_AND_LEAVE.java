// Stand-in for the img.ly PhotoEditor SDK, written for this app: only what its code and the SDK glue in it use.
package ly.img.android.events;

/** Event UiStateMenu.ACCEPT_AND_LEAVE: the listener call an event set implements. */
public class $EventCall_UiStateMenu_ACCEPT_AND_LEAVE {
    public interface Synchrony<T> {
        void $callEvent_UiStateMenu_ACCEPT_AND_LEAVE(T listener, boolean needsGlThread);
    }
}
