/*
 * Registers a dispatcher for the "HistoryState." key and walks an event set under its read lock.
 * Each stored object is passed to a callback that the event set itself implements. The three entry
 * points share one loop and differ only in the nested interface used for the cast. The walk ends
 * at the first null from get, and the lock is released both on normal exit and on any exception.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;
import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;

public class $EventCall_HistoryState_ implements EventCall {
    static {
        // Runs once at class initialization, so the entry exists only after this class is loaded;
        // the trailing dot is part of the key.
        ImglyEventDispatcher.eventInterfaces.put("HistoryState.", new $EventCall_HistoryState_());
    }

    @Override
    public void call(EventSetInterface eventSetInterface, boolean isATransitivEvent) {
        // If readLock returns false, no callback runs and no unlock is attempted.
        if (eventSetInterface.readLock()) {
            int i = 0;
            while (true) {
                int next = i + 1;
                try {
                    // With A, B and then null at index 2, the callback runs for A and B and then
                    // the lock is released; an empty set unlocks at once.
                    Object target = eventSetInterface.get(i);
                    if (target != null) {
                        ((Synchrony) eventSetInterface).$callEvent_HistoryState_(target, isATransitivEvent);
                        i = next;
                        continue;
                    }
                } catch (Throwable e) {
                    // A failure, including a ClassCastException when the event set lacks the
                    // interface, unlocks the set before the same exception is rethrown.
                    eventSetInterface.readUnlock();
                    throw e;
                }
                eventSetInterface.readUnlock();
                return;
            }
        }
    }

    /**
     * Dispatches through MainThread; no thread switch happens here.
     */
    @Override
    public void callInMainThread(EventSetInterface eventSetInterface, boolean isATransitivEvent) {
        if (eventSetInterface.readLock()) {
            int i = 0;
            while (true) {
                int next = i + 1;
                try {
                    Object target = eventSetInterface.get(i);
                    if (target != null) {
                        ((MainThread) eventSetInterface).$callEvent_HistoryState__MAIN_TREAD(target, isATransitivEvent);
                        i = next;
                        continue;
                    }
                } catch (Throwable e) {
                    eventSetInterface.readUnlock();
                    throw e;
                }
                eventSetInterface.readUnlock();
                return;
            }
        }
    }

    @Override
    public void callOnWorkerThread(EventSetInterface eventSetInterface, boolean isATransitivEvent) {
        if (eventSetInterface.readLock()) {
            int i = 0;
            while (true) {
                int next = i + 1;
                try {
                    Object target = eventSetInterface.get(i);
                    if (target != null) {
                        ((WorkerThread) eventSetInterface).$callEvent_HistoryState__WORKER_THREAD(target, isATransitivEvent);
                        i = next;
                        continue;
                    }
                } catch (Throwable e) {
                    eventSetInterface.readUnlock();
                    throw e;
                }
                eventSetInterface.readUnlock();
                return;
            }
        }
    }

    public interface Synchrony<T> {
        void $callEvent_HistoryState_(T historyState, boolean isATransitivEvent);
    }

    public interface MainThread<T> {
        void $callEvent_HistoryState__MAIN_TREAD(T historyState, boolean isATransitivEvent);
    }

    public interface WorkerThread<T> {
        void $callEvent_HistoryState__WORKER_THREAD(T historyState, boolean isATransitivEvent);
    }
}
