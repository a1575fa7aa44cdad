/*
 * Delivers the TransformSettings event to each listener of an event set, under one of three call
 * modes. The static initializer puts a single instance into ImglyEventDispatcher's table keyed by
 * "TransformSettings". All three methods share one pattern: try the read lock, call the mode's
 * interface method for listeners at index 0, 1, 2 and so on until get yields null, then unlock.
 * The set passed in must implement the interface for the chosen mode, or the cast throws
 * ClassCastException.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;
import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;

/**
 * Event call registered at ImglyEventDispatcher for event name: TransformSettings
 */
@SuppressWarnings({"unchecked", "UnusedParameters"})
public class $EventCall_TransformSettings implements EventCall {

    static {
        // The key string must match exactly, because it is the name this instance is filed under.
        ImglyEventDispatcher.eventInterfaces.put("TransformSettings", new $EventCall_TransformSettings());
    }

    @Override
    public void call(EventSetInterface eventSet, boolean needsGlThread) {
        // A false result skips every listener; no exception is raised.
        if (!eventSet.readLock()) {
            return;
        }
        int i = 0;
        try {
            while (true) {
                // A null slot ends the walk, so any listener stored after a null entry is never
                // reached.
                Object listener = eventSet.get(i++);
                if (listener == null) {
                    break;
                }
                    ((Synchrony) eventSet).$callEvent_TransformSettings(listener, needsGlThread);
            }
        } finally {
            // Unlocking in finally keeps the lock balanced when a callback throws partway through
            // the list.
            eventSet.readUnlock();
        }
    }
    /**
     * $EventCall_TransformSettings function called synchronously, implemented by the event set.
     */
    public interface Synchrony<T> {

        void $callEvent_TransformSettings(T listener, boolean needsGlThread);
    }

    @Override
    public void callInMainThread(EventSetInterface eventSet, boolean isFromOpenGl) {
        // This uses the same lock check as call; on refusal no MainThread callback runs.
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
                ((MainThread) eventSet).$callEvent_TransformSettings_MAIN_TREAD(listener, isFromOpenGl);
            }
        } finally {
            eventSet.readUnlock();
        }
    }

    public interface MainThread<T> {
        /**
         * $EventCall function called from main thread.
         */
        void $callEvent_TransformSettings_MAIN_TREAD(T listener, boolean isFromOpenGl);
    }

    @Override
    public void callOnWorkerThread(EventSetInterface eventSet, boolean isFromOpenGl) {
        // This uses the same guard for the worker-thread mode; the flag is passed through
        // unchanged to every listener.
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
                ((WorkerThread) eventSet).$callEvent_TransformSettings_WORKER_THREAD(listener, isFromOpenGl);
            }
        } finally {
            eventSet.readUnlock();
        }
    }

    public interface WorkerThread<T> {
        /**
         * $EventCall function called on worker thread.
         */
        void $callEvent_TransformSettings_WORKER_THREAD(T listener, boolean isFromOpenGl);
    }
}
