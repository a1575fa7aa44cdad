/*
 * Dispatches the "VideoComposition.START_TIME" event. A static block puts one instance into the
 * dispatcher's table under that key. The three call methods share one pattern: take the read lock,
 * fetch listeners by rising index until null, pass each back to the set through the nested
 * interface for that method, and unlock.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;
import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;

public class $EventCall_VideoComposition_START_TIME implements EventCall {
    static {
        // The string key must match the name the dispatcher looks up; a different spelling leaves
        // this instance unreachable.
        ImglyEventDispatcher.eventInterfaces.put("VideoComposition.START_TIME", new $EventCall_VideoComposition_START_TIME());
    }

    @SuppressWarnings("all")
    public void call(EventSetInterface esi, boolean synchron) {
        if (esi.readLock()) {
            try {
                int i = 0;
                Object listener;
                // The index increments after each fetch, so the null that ends the loop also ends
                // any later entries.
                while ((listener = esi.get(i++)) != null) {
                    (($EventCall_VideoComposition_START_TIME.Synchrony) esi).$callEvent_VideoComposition_START_TIME(listener, synchron);
                }
            } finally {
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
                    (($EventCall_VideoComposition_START_TIME.MainThread) esi).$callEvent_VideoComposition_START_TIME_MAIN_TREAD(listener, synchron);
                }
            } finally {
                esi.readUnlock();
            }
        }
    }

    /**
     * No thread switch happens here; it only differs from call by routing through the WorkerThread
     * method.
     */
    public void callOnWorkerThread(EventSetInterface esi, boolean synchron) {
        if (esi.readLock()) {
            try {
                int i = 0;
                Object listener;
                while ((listener = esi.get(i++)) != null) {
                    (($EventCall_VideoComposition_START_TIME.WorkerThread) esi).$callEvent_VideoComposition_START_TIME_WORKER_THREAD(listener, synchron);
                }
            } finally {
                esi.readUnlock();
            }
        }
    }

    public interface Synchrony<T> {
        void $callEvent_VideoComposition_START_TIME(T listener, boolean synchron);
    }

    /**
     * The set given to callInMainThread must implement this interface, or the cast throws
     * ClassCastException.
     */
    public interface MainThread<T> {
        void $callEvent_VideoComposition_START_TIME_MAIN_TREAD(T listener, boolean synchron);
    }

    public interface WorkerThread<T> {
        void $callEvent_VideoComposition_START_TIME_WORKER_THREAD(T listener, boolean synchron);
    }
}
