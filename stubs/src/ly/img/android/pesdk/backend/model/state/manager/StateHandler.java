// Stand-in for the img.ly PhotoEditor SDK, written for this app: only what its code and the SDK glue in it use.
package ly.img.android.pesdk.backend.model.state.manager;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import ly.img.android.events.$EventAccessorMap;

/** The editor's states and event listeners. One lives only inside a running editor. */
public class StateHandler {
    private final Map<Class<?>, Object> models = new HashMap<>();
    private final Map<Class<?>, $EventSet> eventSets = new HashMap<>();

    /** No editor runs without a licence, so no view context holds a StateHandler. */
    public static StateHandler findInViewContext(Context context) throws StateHandlerNotFoundException {
        throw new StateHandlerNotFoundException("No photo editor runs in " + context);
    }

    /** Adds the listener to the event set of its class, through the accessor its module registered. */
    public synchronized void registerSettingsEventListener(Object listener) {
        Class<?> accessor = $EventAccessorMap.classAccessorsMap.get(listener.getClass());
        if (accessor == null) return;
        $EventSet set = eventSets.get(accessor);
        if (set == null) eventSets.put(accessor, set = ($EventSet) newInstance(accessor));
        set.add(listener);
    }

    /** Takes the listener out of the event set of its class again. */
    public synchronized void unregisterSettingsEventListener(Object listener) {
        $EventSet set = eventSets.get($EventAccessorMap.classAccessorsMap.get(listener.getClass()));
        if (set != null) set.remove(listener);
    }

    public synchronized <T> T getStateModel(Class<T> type) {
        Object model = models.get(type);
        if (model == null) models.put(type, model = newInstance(type));
        return type.cast(model);
    }

    static Object newInstance(Class<?> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class StateHandlerNotFoundException extends Exception {
        public StateHandlerNotFoundException(String message) {
            super(message);
        }
    }
}
