/*
 * Provides the registered dispatcher for the "LoadState" event. Once the class initializes, its
 * instance sits in ImglyEventDispatcher.eventInterfaces. Each method then locks the event set for
 * reading, fetches entries from index 0 upward and calls a method on the set for every non-null
 * entry. The first null stops the loop, and the lock is released on that path and on any
 * exception.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;
import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;

public class $EventCall_LoadState implements EventCall {
    static {
        ImglyEventDispatcher.eventInterfaces.put("LoadState", new $EventCall_LoadState());
    }

    /**
     * Requires the event set to implement Synchrony; each entry is forwarded with the transitive
     * flag unchanged.
     */
    @Override
    public void call(EventSetInterface eventSetInterface, boolean isATransitivEvent) {
        if (eventSetInterface.readLock()) {
            int i = 0;
            while (true) {
                int next = i + 1;
                try {
                    // Entries after the first null are not visited; with entries P, null, Q only P
                    // is dispatched.
                    Object target = eventSetInterface.get(i);
                    if (target != null) {
                        ((Synchrony) eventSetInterface).$callEvent_LoadState(target, isATransitivEvent);
                        i = next;
                        continue;
                    }
                } catch (Throwable e) {
                    // Unlocking and then rethrowing keeps the lock balanced when a callback fails
                    // partway, for example when entry 0 succeeded and entry 1 threw.
                    eventSetInterface.readUnlock();
                    throw e;
                }
                eventSetInterface.readUnlock();
                return;
            }
        }
    }

    /**
     * Identical loop calling the MainThread method; it executes on the caller's thread.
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
                        ((MainThread) eventSetInterface).$callEvent_LoadState_MAIN_TREAD(target, isATransitivEvent);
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

    /**
     * Identical loop calling the WorkerThread method.
     */
    @Override
    public void callOnWorkerThread(EventSetInterface eventSetInterface, boolean isATransitivEvent) {
        if (eventSetInterface.readLock()) {
            int i = 0;
            while (true) {
                int next = i + 1;
                try {
                    Object target = eventSetInterface.get(i);
                    if (target != null) {
                        ((WorkerThread) eventSetInterface).$callEvent_LoadState_WORKER_THREAD(target, isATransitivEvent);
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

    /**
     * T is unchecked at the call site because the set is cast to the raw interface.
     */
    public interface Synchrony<T> {
        void $callEvent_LoadState(T LoadState, boolean isATransitivEvent);
    }

    public interface MainThread<T> {
        void $callEvent_LoadState_MAIN_TREAD(T LoadState, boolean isATransitivEvent);
    }

    public interface WorkerThread<T> {
        void $callEvent_LoadState_WORKER_THREAD(T LoadState, boolean isATransitivEvent);
    }
}
