/*
 * Delivers the UiStateMenu event to every listener of an event set. One instance is registered
 * with ImglyEventDispatcher under "UiStateMenu" when the class is initialized. Each of the three
 * modes read-locks the set and iterates its listeners from index zero until get returns null. It
 * calls the nested interface for that mode on each listener, which requires the set to implement
 * it, and unlocks in finally.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;
import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;

/**
 * Event call registered at ImglyEventDispatcher for event name: UiStateMenu
 */
@SuppressWarnings({"unchecked", "UnusedParameters"})
public class $EventCall_UiStateMenu implements EventCall {

    static {
        // The string key is the event name this instance answers to in the dispatcher.
        ImglyEventDispatcher.eventInterfaces.put("UiStateMenu", new $EventCall_UiStateMenu());
    }

    @Override
    public void call(EventSetInterface eventSet, boolean needsGlThread) {
        // A refused lock means no listener sees this event on this call.
        if (!eventSet.readLock()) {
            return;
        }
        int i = 0;
        try {
            while (true) {
                // For two listeners the indexes read are 0, 1 and 2, and only the null from index
                // 2 stops the loop.
                Object listener = eventSet.get(i++);
                if (listener == null) {
                    break;
                }
                    ((Synchrony) eventSet).$callEvent_UiStateMenu(listener, needsGlThread);
            }
        } finally {
            // Releasing in finally keeps the lock count balanced if a Synchrony callback throws.
            eventSet.readUnlock();
        }
    }
    /**
     * $EventCall_UiStateMenu function called synchronously, implemented by the event set.
     */
    public interface Synchrony<T> {

        /**
         * Each listener arrives here one at a time, in index order, while the read lock is held.
         */
        void $callEvent_UiStateMenu(T listener, boolean needsGlThread);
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
                ((MainThread) eventSet).$callEvent_UiStateMenu_MAIN_TREAD(listener, isFromOpenGl);
            }
        } finally {
            eventSet.readUnlock();
        }
    }

    public interface MainThread<T> {
        /**
         * $EventCall function called from main thread.
         */
        void $callEvent_UiStateMenu_MAIN_TREAD(T listener, boolean isFromOpenGl);
    }

    @Override
    public void callOnWorkerThread(EventSetInterface eventSet, boolean isFromOpenGl) {
        // The worker-thread mode uses the same guard and walk; only the interface and its flag
        // differ.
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
                ((WorkerThread) eventSet).$callEvent_UiStateMenu_WORKER_THREAD(listener, isFromOpenGl);
            }
        } finally {
            eventSet.readUnlock();
        }
    }

    public interface WorkerThread<T> {
        /**
         * $EventCall function called on worker thread.
         */
        void $callEvent_UiStateMenu_WORKER_THREAD(T listener, boolean isFromOpenGl);
    }
}
