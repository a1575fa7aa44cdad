/*
 * Delivers the UiState event to an event set's listeners in three modes. A static initializer
 * registers one instance with ImglyEventDispatcher under "UiState". In each mode the set is
 * read-locked first. Its listeners are fetched by increasing index until a null comes back, and
 * each is passed with the caller's flag to the matching nested interface that the set implements.
 * The lock is then released in finally.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;
import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;

/**
 * Event call registered at ImglyEventDispatcher for event name: UiState
 */
@SuppressWarnings({"unchecked", "UnusedParameters"})
public class $EventCall_UiState implements EventCall {

    static {
        // The put happens during class initialization, so the entry exists only once this class
        // has been initialized.
        ImglyEventDispatcher.eventInterfaces.put("UiState", new $EventCall_UiState());
    }

    @Override
    public void call(EventSetInterface eventSet, boolean needsGlThread) {
        // Returning before the try means a refused lock is never unlocked.
        if (!eventSet.readLock()) {
            return;
        }
        int i = 0;
        try {
            while (true) {
                // i++ yields the current index and then increments it; with one listener, get(0)
                // returns it and get(1) returns null.
                Object listener = eventSet.get(i++);
                if (listener == null) {
                    break;
                }
                    ((Synchrony) eventSet).$callEvent_UiState(listener, needsGlThread);
            }
        } finally {
            // Because this sits in finally, a throwing listener still leaves the lock released,
            // though later listeners are skipped.
            eventSet.readUnlock();
        }
    }
    /**
     * $EventCall_UiState function called synchronously, implemented by the event set.
     */
    public interface Synchrony<T> {

        void $callEvent_UiState(T listener, boolean needsGlThread);
    }

    @Override
    public void callInMainThread(EventSetInterface eventSet, boolean isFromOpenGl) {
        // When the lock is refused, no MainThread callback runs.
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
                ((MainThread) eventSet).$callEvent_UiState_MAIN_TREAD(listener, isFromOpenGl);
            }
        } finally {
            eventSet.readUnlock();
        }
    }

    public interface MainThread<T> {
        /**
         * $EventCall function called from main thread.
         */
        void $callEvent_UiState_MAIN_TREAD(T listener, boolean isFromOpenGl);
    }

    @Override
    public void callOnWorkerThread(EventSetInterface eventSet, boolean isFromOpenGl) {
        // The worker-thread mode uses the same guard; its loop runs on whichever thread called
        // this method.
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
                ((WorkerThread) eventSet).$callEvent_UiState_WORKER_THREAD(listener, isFromOpenGl);
            }
        } finally {
            eventSet.readUnlock();
        }
    }

    public interface WorkerThread<T> {
        /**
         * $EventCall function called on worker thread.
         */
        void $callEvent_UiState_WORKER_THREAD(T listener, boolean isFromOpenGl);
    }
}
