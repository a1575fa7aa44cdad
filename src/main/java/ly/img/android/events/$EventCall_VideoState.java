/*
 * Dispatches the "VideoState" event. The static block registers an instance with the dispatcher
 * under that key. Each call method takes the set's read lock, walks the listeners by index until
 * the first null, routes each listener through the set's matching nested interface, and then
 * releases the lock.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;
import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;

public class $EventCall_VideoState implements EventCall {
    static {
        // The key is only put into the table when this class is loaded.
        ImglyEventDispatcher.eventInterfaces.put("VideoState", new $EventCall_VideoState());
    }

    @SuppressWarnings("all")
    public void call(EventSetInterface esi, boolean synchron) {
        // Nothing is called, and nothing is unlocked, when the lock is refused.
        if (esi.readLock()) {
            try {
                int i = 0;
                Object listener;
                // An empty set ends the loop at get(0) with no calls.
                while ((listener = esi.get(i++)) != null) {
                    (($EventCall_VideoState.Synchrony) esi).$callEvent_VideoState(listener, synchron);
                }
            } finally {
                esi.readUnlock();
            }
        }
    }

    /**
     * No thread switch is made here; the listener goes to the MainThread method of the set.
     */
    @SuppressWarnings("all")
    public void callInMainThread(EventSetInterface esi, boolean synchron) {
        if (esi.readLock()) {
            try {
                int i = 0;
                Object listener;
                while ((listener = esi.get(i++)) != null) {
                    (($EventCall_VideoState.MainThread) esi).$callEvent_VideoState_MAIN_TREAD(listener, synchron);
                }
            } finally {
                // Unlocks in finally, so a throwing listener still leaves the lock released.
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
                    (($EventCall_VideoState.WorkerThread) esi).$callEvent_VideoState_WORKER_THREAD(listener, synchron);
                }
            } finally {
                esi.readUnlock();
            }
        }
    }

    public interface Synchrony<T> {
        void $callEvent_VideoState(T listener, boolean synchron);
    }

    public interface MainThread<T> {
        void $callEvent_VideoState_MAIN_TREAD(T listener, boolean synchron);
    }

    public interface WorkerThread<T> {
        void $callEvent_VideoState_WORKER_THREAD(T listener, boolean synchron);
    }
}
