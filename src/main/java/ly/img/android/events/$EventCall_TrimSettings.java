/*
 * Delivers the TrimSettings event to the listeners of an event set. When the class is initialized,
 * one instance is registered with ImglyEventDispatcher under "TrimSettings". The three public
 * methods differ only in which nested interface they cast the set to and which flag they forward.
 * Each one holds the set's read lock while it calls that interface once per listener, in index
 * order from zero, until get returns null.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;
import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;

/**
 * Event call registered at ImglyEventDispatcher for event name: TrimSettings
 */
@SuppressWarnings({"unchecked", "UnusedParameters"})
public class $EventCall_TrimSettings implements EventCall {

    static {
        // Only this one shared instance is registered; it keeps no state of its own, so every
        // dispatch works only on the set passed in.
        ImglyEventDispatcher.eventInterfaces.put("TrimSettings", new $EventCall_TrimSettings());
    }

    @Override
    public void call(EventSetInterface eventSet, boolean needsGlThread) {
        if (!eventSet.readLock()) {
            return;
        }
        // The index starts at zero and is local, so each dispatch walks the whole list again.
        int i = 0;
        try {
            while (true) {
                Object listener = eventSet.get(i++);
                if (listener == null) {
                    break;
                }
                    ((Synchrony) eventSet).$callEvent_TrimSettings(listener, needsGlThread);
            }
        } finally {
            eventSet.readUnlock();
        }
    }
    /**
     * $EventCall_TrimSettings function called synchronously, implemented by the event set.
     */
    public interface Synchrony<T> {

        /**
         * The set receives each listener in turn along with the caller's needsGlThread value,
         * unchanged.
         */
        void $callEvent_TrimSettings(T listener, boolean needsGlThread);
    }

    @Override
    public void callInMainThread(EventSetInterface eventSet, boolean isFromOpenGl) {
        if (!eventSet.readLock()) {
            return;
        }
        int i = 0;
        try {
            while (true) {
                // With three listeners, get is called four times, for 0, 1, 2 and 3, and the
                // fourth call's null stops the loop.
                Object listener = eventSet.get(i++);
                if (listener == null) {
                    break;
                }
                ((MainThread) eventSet).$callEvent_TrimSettings_MAIN_TREAD(listener, isFromOpenGl);
            }
        } finally {
            // The lock is released here whether the loop ends normally or a listener throws.
            eventSet.readUnlock();
        }
    }

    public interface MainThread<T> {
        /**
         * $EventCall function called from main thread.
         */
        void $callEvent_TrimSettings_MAIN_TREAD(T listener, boolean isFromOpenGl);
    }

    @Override
    public void callOnWorkerThread(EventSetInterface eventSet, boolean isFromOpenGl) {
        // If the lock is not granted, no WorkerThread callback runs and the method simply returns.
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
                ((WorkerThread) eventSet).$callEvent_TrimSettings_WORKER_THREAD(listener, isFromOpenGl);
            }
        } finally {
            eventSet.readUnlock();
        }
    }

    public interface WorkerThread<T> {
        /**
         * $EventCall function called on worker thread.
         */
        void $callEvent_TrimSettings_WORKER_THREAD(T listener, boolean isFromOpenGl);
    }
}
