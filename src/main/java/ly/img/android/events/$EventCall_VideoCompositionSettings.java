/*
 * Delivers the VideoCompositionSettings event to the listeners held by an event set. One instance
 * is put into ImglyEventDispatcher's table under "VideoCompositionSettings" when the class is
 * initialized. The three methods each read-lock the set and fetch listeners by index from zero
 * until get returns null. They call the mode's nested interface on each listener with the flag the
 * caller supplied, then unlock in finally. Casting the set to that interface requires the set to
 * implement it.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;
import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;

/**
 * Event call registered at ImglyEventDispatcher for event name: VideoCompositionSettings
 */
@SuppressWarnings({"unchecked", "UnusedParameters"})
public class $EventCall_VideoCompositionSettings implements EventCall {

    static {
        // The entry is added only when the class is initialized, so the name cannot be dispatched
        // here before then.
        ImglyEventDispatcher.eventInterfaces.put("VideoCompositionSettings", new $EventCall_VideoCompositionSettings());
    }

    @Override
    public void call(EventSetInterface eventSet, boolean needsGlThread) {
        // If the read lock is refused, the method returns before the try, so it neither calls
        // listeners nor unlocks.
        if (!eventSet.readLock()) {
            return;
        }
        int i = 0;
        try {
            while (true) {
                // Each pass reads slot i and then increments it; with listeners A, B and C, the
                // null from get(3) ends the loop after three calls.
                Object listener = eventSet.get(i++);
                if (listener == null) {
                    break;
                }
                    ((Synchrony) eventSet).$callEvent_VideoCompositionSettings(listener, needsGlThread);
            }
        } finally {
            // The lock taken above is released here on every exit path from the try.
            eventSet.readUnlock();
        }
    }
    /**
     * $EventCall_VideoCompositionSettings function called synchronously, implemented by the event set.
     */
    public interface Synchrony<T> {

        /**
         * The set receives each listener with the needsGlThread value exactly as the caller passed
         * it.
         */
        void $callEvent_VideoCompositionSettings(T listener, boolean needsGlThread);
    }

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
                ((MainThread) eventSet).$callEvent_VideoCompositionSettings_MAIN_TREAD(listener, isFromOpenGl);
            }
        } finally {
            eventSet.readUnlock();
        }
    }

    public interface MainThread<T> {
        /**
         * $EventCall function called from main thread.
         */
        void $callEvent_VideoCompositionSettings_MAIN_TREAD(T listener, boolean isFromOpenGl);
    }

    @Override
    public void callOnWorkerThread(EventSetInterface eventSet, boolean isFromOpenGl) {
        // The worker-thread mode is guarded the same way; a refused lock means no WorkerThread
        // callback.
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
                ((WorkerThread) eventSet).$callEvent_VideoCompositionSettings_WORKER_THREAD(listener, isFromOpenGl);
            }
        } finally {
            eventSet.readUnlock();
        }
    }

    public interface WorkerThread<T> {
        /**
         * $EventCall function called on worker thread.
         */
        void $callEvent_VideoCompositionSettings_WORKER_THREAD(T listener, boolean isFromOpenGl);
    }
}
