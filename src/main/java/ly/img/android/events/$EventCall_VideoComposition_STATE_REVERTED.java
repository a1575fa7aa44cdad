/*
 * Dispatches the "VideoComposition.STATE_REVERTED" event. The class registers an instance of
 * itself with the dispatcher at load time. Each call method walks the listener set under its read
 * lock and routes every listener through one nested interface method, passing the synchron flag
 * unchanged.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;
import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;

public class $EventCall_VideoComposition_STATE_REVERTED implements EventCall {
    static {
        ImglyEventDispatcher.eventInterfaces.put("VideoComposition.STATE_REVERTED", new $EventCall_VideoComposition_STATE_REVERTED());
    }

    @SuppressWarnings("all")
    public void call(EventSetInterface esi, boolean synchron) {
        // A false result means the lock was not taken, so the body and the unlock are both
        // skipped.
        if (esi.readLock()) {
            try {
                int i = 0;
                Object listener;
                // For a set holding one listener, get(0) returns it and get(1) returns null,
                // giving exactly one call.
                while ((listener = esi.get(i++)) != null) {
                    (($EventCall_VideoComposition_STATE_REVERTED.Synchrony) esi).$callEvent_VideoComposition_STATE_REVERTED(listener, synchron);
                }
            } finally {
                // This runs after the last listener, or after a listener throws, which stops the
                // rest of the walk.
                esi.readUnlock();
            }
        }
    }

    @SuppressWarnings("all")
    public void callInMainThread(EventSetInterface esi, boolean synchron) {
        if (esi.readLock()) {
            try {
                int i = 0;
                Object listener;
                while ((listener = esi.get(i++)) != null) {
                    (($EventCall_VideoComposition_STATE_REVERTED.MainThread) esi).$callEvent_VideoComposition_STATE_REVERTED_MAIN_TREAD(listener, synchron);
                }
            } finally {
                esi.readUnlock();
            }
        }
    }

    public void callOnWorkerThread(EventSetInterface esi, boolean synchron) {
        if (esi.readLock()) {
            try {
                int i = 0;
                Object listener;
                while ((listener = esi.get(i++)) != null) {
                    (($EventCall_VideoComposition_STATE_REVERTED.WorkerThread) esi).$callEvent_VideoComposition_STATE_REVERTED_WORKER_THREAD(listener, synchron);
                }
            } finally {
                esi.readUnlock();
            }
        }
    }

    public interface Synchrony<T> {
        void $callEvent_VideoComposition_STATE_REVERTED(T listener, boolean synchron);
    }

    public interface MainThread<T> {
        void $callEvent_VideoComposition_STATE_REVERTED_MAIN_TREAD(T listener, boolean synchron);
    }

    /**
     * The set given to callOnWorkerThread must implement this interface; otherwise the cast fails
     * on the first listener, not at registration.
     */
    public interface WorkerThread<T> {
        void $callEvent_VideoComposition_STATE_REVERTED_WORKER_THREAD(T listener, boolean synchron);
    }
}
