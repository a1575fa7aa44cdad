// Stand-in for the img.ly PhotoEditor SDK, written for this app: only what its code and the SDK glue in it use.
package ly.img.android.events;

import java.util.HashMap;

/** Event-listener class to its accessor ($EventSet) class; the one map every module adds to. */
public final class $EventAccessorMap {
    public static final HashMap<Class<?>, Class<?>> classAccessorsMap = new HashMap<>();
}
