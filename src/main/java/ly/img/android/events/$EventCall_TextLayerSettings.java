/*
 * Delivers the TextLayerSettings event to every listener an event set holds, in three call modes.
 * A static initializer registers one shared instance with ImglyEventDispatcher under that name.
 * Each mode read-locks the set and fetches listeners by index from zero until get returns null. It
 * passes each listener to the nested interface for that mode, which the set must implement, and
 * unlocks in a finally block.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;
import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;

/**
 * Event call registered at ImglyEventDispatcher for event name: TextLayerSettings
 */
@SuppressWarnings({"unchecked", "UnusedParameters"})
public class $EventCall_TextLayerSettings implements EventCall {

    static {
        // This runs only when the class is initialized, so the dispatcher knows this event name
        // only after the class has been loaded.
        ImglyEventDispatcher.eventInterfaces.put("TextLayerSettings", new $EventCall_TextLayerSettings());
    }

    @Override
    public void call(EventSetInterface eventSet, boolean needsGlThread) {
        // When the lock is refused, no listener is called, and the method returns before the try
        // so it never unlocks a lock it does not hold.
        if (!eventSet.readLock()) {
            return;
        }
        int i = 0;
        try {
            while (true) {
                // The post-increment reads slot i and then advances it: with listeners A and B,
                // get(0) is A, get(1) is B, and get(2) is null, so the loop ends after two calls.
                Object listener = eventSet.get(i++);
                if (listener == null) {
                    break;
                }
                    ((Synchrony) eventSet).$callEvent_TextLayerSettings(listener, needsGlThread);
            }
        } finally {
            // The finally block releases a granted lock even when a listener callback throws.
            eventSet.readUnlock();
        }
    }
    /**
     * $EventCall_TextLayerSettings function called synchronously, implemented by the event set.
     */
    public interface Synchrony<T> {

        void $callEvent_TextLayerSettings(T listener, boolean needsGlThread);
    }

    // This walks the listeners the same way as call but uses the MainThread method; the loop
    // itself hands nothing to another thread.
    @Override
    public void callInMainThread(EventSetInterface eventSet, boolean isFromOpenGl) {
        if (!eventSet.readLock()) {
            return;
        }
        int i = 0;
        try {
            while (true) {
                Object listener = eventSet.get(i++);
                if (listener == null) {
                    break;
                }
                ((MainThread) eventSet).$callEvent_TextLayerSettings_MAIN_TREAD(listener, isFromOpenGl);
            }
        } finally {
            eventSet.readUnlock();
        }
    }

    public interface MainThread<T> {
        /**
         * $EventCall function called from main thread.
         */
        void $callEvent_TextLayerSettings_MAIN_TREAD(T listener, boolean isFromOpenGl);
    }

    @Override
    public void callOnWorkerThread(EventSetInterface eventSet, boolean isFromOpenGl) {
        if (!eventSet.readLock()) {
            return;
        }
        int i = 0;
        try {
            while (true) {
                Object listener = eventSet.get(i++);
                if (listener == null) {
                    break;
                }
                ((WorkerThread) eventSet).$callEvent_TextLayerSettings_WORKER_THREAD(listener, isFromOpenGl);
            }
        } finally {
            eventSet.readUnlock();
        }
    }

    public interface WorkerThread<T> {
        /**
         * $EventCall function called on worker thread.
         */
        void $callEvent_TextLayerSettings_WORKER_THREAD(T listener, boolean isFromOpenGl);
    }
}
