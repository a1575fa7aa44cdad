/*
 * Delivers the VideoComposition event to each listener of an event set, in one of three modes. The
 * static initializer registers a single instance with ImglyEventDispatcher keyed by
 * "VideoComposition". Every mode follows the same steps: take the read lock or return, call the
 * mode's interface for listeners at index 0, 1, 2 and so on until get returns null, then release
 * the lock in finally. The set must implement the interface it is cast to.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;
import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;

/**
 * Event call registered at ImglyEventDispatcher for event name: VideoComposition
 */
@SuppressWarnings({"unchecked", "UnusedParameters"})
public class $EventCall_VideoComposition implements EventCall {

    static {
        // This key is distinct from "VideoComposition.AUDIO_LEVEL", which another class registers
        // separately.
        ImglyEventDispatcher.eventInterfaces.put("VideoComposition", new $EventCall_VideoComposition());
    }

    @Override
    public void call(EventSetInterface eventSet, boolean needsGlThread) {
        // A refused lock ends the call at once, and no listener is notified.
        if (!eventSet.readLock()) {
            return;
        }
        int i = 0;
        try {
            while (true) {
                // When the list is empty, get(0) is already null, so no callback runs and the lock
                // is simply released.
                Object listener = eventSet.get(i++);
                if (listener == null) {
                    break;
                }
                    ((Synchrony) eventSet).$callEvent_VideoComposition(listener, needsGlThread);
            }
        } finally {
            // Unlocking in finally covers both normal loop exit and an exception thrown by a
            // listener.
            eventSet.readUnlock();
        }
    }
    /**
     * $EventCall_VideoComposition function called synchronously, implemented by the event set.
     */
    public interface Synchrony<T> {

        void $callEvent_VideoComposition(T listener, boolean needsGlThread);
    }

    @Override
    public void callInMainThread(EventSetInterface eventSet, boolean isFromOpenGl) {
        // The main-thread mode uses the same guard; on refusal no MainThread callback is made.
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
                ((MainThread) eventSet).$callEvent_VideoComposition_MAIN_TREAD(listener, isFromOpenGl);
            }
        } finally {
            eventSet.readUnlock();
        }
    }

    public interface MainThread<T> {
        /**
         * $EventCall function called from main thread.
         */
        void $callEvent_VideoComposition_MAIN_TREAD(T listener, boolean isFromOpenGl);
    }

    @Override
    public void callOnWorkerThread(EventSetInterface eventSet, boolean isFromOpenGl) {
        // The worker-thread mode uses the same guard; the loop does not change threads itself.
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
                ((WorkerThread) eventSet).$callEvent_VideoComposition_WORKER_THREAD(listener, isFromOpenGl);
            }
        } finally {
            eventSet.readUnlock();
        }
    }

    public interface WorkerThread<T> {
        /**
         * $EventCall function called on worker thread.
         */
        void $callEvent_VideoComposition_WORKER_THREAD(T listener, boolean isFromOpenGl);
    }
}
