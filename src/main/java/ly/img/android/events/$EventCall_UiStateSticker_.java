/*
 * Delivers the event registered under "UiStateSticker." to the listeners of an event set, in three
 * modes. A static initializer files one instance with ImglyEventDispatcher under that exact
 * string, including the trailing period. Each mode read-locks the set and fetches listeners by
 * index from zero until get returns null. It passes each listener to the nested interface for that
 * mode, which the set must implement, and unlocks in finally.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;
import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;

/**
 * Event call registered at ImglyEventDispatcher for event name: UiStateSticker.
 */
@SuppressWarnings({"unchecked", "UnusedParameters"})
public class $EventCall_UiStateSticker_ implements EventCall {

    static {
        // The key ends with a period, so a lookup for "UiStateSticker" without it will not find
        // this entry.
        ImglyEventDispatcher.eventInterfaces.put("UiStateSticker.", new $EventCall_UiStateSticker_());
    }

    @Override
    public void call(EventSetInterface eventSet, boolean needsGlThread) {
        // When the lock is not granted, the method returns without calling any listener or
        // unlocking.
        if (!eventSet.readLock()) {
            return;
        }
        int i = 0;
        try {
            while (true) {
                // The index advances after each read: listeners at 0 and 1 are called, and the
                // null at 2 ends the loop.
                Object listener = eventSet.get(i++);
                if (listener == null) {
                    break;
                }
                    ((Synchrony) eventSet).$callEvent_UiStateSticker_(listener, needsGlThread);
            }
        } finally {
            // The finally block releases the lock even if a listener throws.
            eventSet.readUnlock();
        }
    }
    /**
     * $EventCall_UiStateSticker_ function called synchronously, implemented by the event set.
     */
    public interface Synchrony<T> {

        void $callEvent_UiStateSticker_(T listener, boolean needsGlThread);
    }

    @Override
    public void callInMainThread(EventSetInterface eventSet, boolean isFromOpenGl) {
        // This uses the same lock check as call; on failure no MainThread callback runs.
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
                ((MainThread) eventSet).$callEvent_UiStateSticker__MAIN_TREAD(listener, isFromOpenGl);
            }
        } finally {
            eventSet.readUnlock();
        }
    }

    public interface MainThread<T> {
        /**
         * $EventCall function called from main thread.
         */
        void $callEvent_UiStateSticker__MAIN_TREAD(T listener, boolean isFromOpenGl);
    }

    @Override
    public void callOnWorkerThread(EventSetInterface eventSet, boolean isFromOpenGl) {
        // The worker-thread mode is guarded the same way, and its flag is passed through
        // untouched.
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
                ((WorkerThread) eventSet).$callEvent_UiStateSticker__WORKER_THREAD(listener, isFromOpenGl);
            }
        } finally {
            eventSet.readUnlock();
        }
    }

    public interface WorkerThread<T> {
        /**
         * $EventCall function called on worker thread.
         */
        void $callEvent_UiStateSticker__WORKER_THREAD(T listener, boolean isFromOpenGl);
    }
}
