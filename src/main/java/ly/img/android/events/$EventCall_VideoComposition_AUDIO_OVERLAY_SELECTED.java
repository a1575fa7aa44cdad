/*
 * Dispatches the "VideoComposition.AUDIO_OVERLAY_SELECTED" event. Loading the class registers one
 * instance with the dispatcher under that key. Each call method holds the set's read lock while it
 * walks the listeners and hands each one back to the set through the matching nested interface.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;
import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;

public class $EventCall_VideoComposition_AUDIO_OVERLAY_SELECTED implements EventCall {
    static {
        // Runs once, when the class is loaded, so a lookup by this key only finds an entry after
        // the class has been loaded.
        ImglyEventDispatcher.eventInterfaces.put("VideoComposition.AUDIO_OVERLAY_SELECTED", new $EventCall_VideoComposition_AUDIO_OVERLAY_SELECTED());
    }

    @SuppressWarnings("all")
    public void call(EventSetInterface esi, boolean synchron) {
        // If readLock returns false, no listener is called and readUnlock is skipped.
        if (esi.readLock()) {
            try {
                int i = 0;
                Object listener;
                // Indexes from 0 and stops at the first null: entries A, B, null produce calls for
                // A and B only, and an empty set produces none.
                while ((listener = esi.get(i++)) != null) {
                    (($EventCall_VideoComposition_AUDIO_OVERLAY_SELECTED.Synchrony) esi).$callEvent_VideoComposition_AUDIO_OVERLAY_SELECTED(listener, synchron);
                }
            } finally {
                // Releasing in finally frees the lock even when a listener call throws.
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
                    (($EventCall_VideoComposition_AUDIO_OVERLAY_SELECTED.MainThread) esi).$callEvent_VideoComposition_AUDIO_OVERLAY_SELECTED_MAIN_TREAD(listener, synchron);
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
                    (($EventCall_VideoComposition_AUDIO_OVERLAY_SELECTED.WorkerThread) esi).$callEvent_VideoComposition_AUDIO_OVERLAY_SELECTED_WORKER_THREAD(listener, synchron);
                }
            } finally {
                esi.readUnlock();
            }
        }
    }

    /**
     * The set given to call must implement this interface, or the cast throws ClassCastException.
     */
    public interface Synchrony<T> {
        void $callEvent_VideoComposition_AUDIO_OVERLAY_SELECTED(T listener, boolean synchron);
    }

    public interface MainThread<T> {
        void $callEvent_VideoComposition_AUDIO_OVERLAY_SELECTED_MAIN_TREAD(T listener, boolean synchron);
    }

    public interface WorkerThread<T> {
        void $callEvent_VideoComposition_AUDIO_OVERLAY_SELECTED_WORKER_THREAD(T listener, boolean synchron);
    }
}
