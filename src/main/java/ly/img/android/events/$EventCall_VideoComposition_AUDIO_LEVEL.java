/*
 * Delivers the event named "VideoComposition.AUDIO_LEVEL" to the listeners of an event set, in
 * three modes. A static initializer registers one instance with ImglyEventDispatcher under that
 * dotted name. Each mode read-locks the set, walks its listeners by index from zero until get
 * returns null, and passes each one to the nested interface for that mode. The set must implement
 * that interface. The lock is released in finally, even if a callback throws.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;
import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;

/**
 * Event call registered at ImglyEventDispatcher for event name: VideoComposition.AUDIO_LEVEL
 */
@SuppressWarnings({"unchecked", "UnusedParameters"})
public class $EventCall_VideoComposition_AUDIO_LEVEL implements EventCall {

    static {
        // The dotted key must match exactly; it is separate from the plain "VideoComposition"
        // entry.
        ImglyEventDispatcher.eventInterfaces.put("VideoComposition.AUDIO_LEVEL", new $EventCall_VideoComposition_AUDIO_LEVEL());
    }

    @Override
    public void call(EventSetInterface eventSet, boolean needsGlThread) {
        // When the lock is not granted, the method exits before the try and notifies nobody.
        if (!eventSet.readLock()) {
            return;
        }
        int i = 0;
        try {
            while (true) {
                // Post-increment reads the current slot before advancing: for one listener, get(0)
                // returns it and get(1) returns null, giving one call.
                Object listener = eventSet.get(i++);
                if (listener == null) {
                    break;
                }
                    ((Synchrony) eventSet).$callEvent_VideoComposition_AUDIO_LEVEL(listener, needsGlThread);
            }
        } finally {
            // Because the unlock sits in finally, an exception from a listener stops the walk but
            // never leaves the set locked.
            eventSet.readUnlock();
        }
    }
    /**
     * $EventCall_VideoComposition_AUDIO_LEVEL function called synchronously, implemented by the event set.
     */
    public interface Synchrony<T> {

        /**
         * Listeners arrive here one at a time, in index order, while the set's read lock is held.
         */
        void $callEvent_VideoComposition_AUDIO_LEVEL(T listener, boolean needsGlThread);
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
                ((MainThread) eventSet).$callEvent_VideoComposition_AUDIO_LEVEL_MAIN_TREAD(listener, isFromOpenGl);
            }
        } finally {
            eventSet.readUnlock();
        }
    }

    public interface MainThread<T> {
        /**
         * $EventCall function called from main thread.
         */
        void $callEvent_VideoComposition_AUDIO_LEVEL_MAIN_TREAD(T listener, boolean isFromOpenGl);
    }

    @Override
    public void callOnWorkerThread(EventSetInterface eventSet, boolean isFromOpenGl) {
        // The worker-thread mode uses the same guard; on refusal no WorkerThread callback runs.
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
                ((WorkerThread) eventSet).$callEvent_VideoComposition_AUDIO_LEVEL_WORKER_THREAD(listener, isFromOpenGl);
            }
        } finally {
            eventSet.readUnlock();
        }
    }

    public interface WorkerThread<T> {
        /**
         * $EventCall function called on worker thread.
         */
        void $callEvent_VideoComposition_AUDIO_LEVEL_WORKER_THREAD(T listener, boolean isFromOpenGl);
    }
}
