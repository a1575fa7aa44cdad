/*
 * Holds the dispatch logic for the "OverlaySettings" event, registered once in
 * ImglyEventDispatcher.eventInterfaces from the static initializer. Each entry point takes the
 * event set's read lock and reads entries by rising index. Every non-null entry goes to a callback
 * that the set itself implements via Synchrony, MainThread or WorkerThread. A null entry ends
 * dispatch, and the read lock is released before returning or rethrowing.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;
import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;

public class $EventCall_OverlaySettings implements EventCall {
    static {
        ImglyEventDispatcher.eventInterfaces.put("OverlaySettings", new $EventCall_OverlaySettings());
    }

    @Override
    public void call(EventSetInterface eventSetInterface, boolean isATransitivEvent) {
        // A false result from readLock skips dispatch entirely.
        if (eventSetInterface.readLock()) {
            int i = 0;
            while (true) {
                int next = i + 1;
                try {
                    // An empty set yields null at index 0, so the method unlocks and returns
                    // without calling back.
                    Object target = eventSetInterface.get(i);
                    if (target != null) {
                        ((Synchrony) eventSetInterface).$callEvent_OverlaySettings(target, isATransitivEvent);
                        // Advances only after the callback, so indexes 0, 1, 2 are visited in
                        // order until a null.
                        i = next;
                        continue;
                    }
                } catch (Throwable e) {
                    // Releasing the lock before the rethrow matters because the exception leaves
                    // the method and no other path would unlock.
                    eventSetInterface.readUnlock();
                    throw e;
                }
                eventSetInterface.readUnlock();
                return;
            }
        }
    }

    /**
     * Dispatches via MainThread on whatever thread invoked it; the cast fails if the set lacks
     * that interface, and the catch below then unlocks.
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
                        ((MainThread) eventSetInterface).$callEvent_OverlaySettings_MAIN_TREAD(target, isATransitivEvent);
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
                        ((WorkerThread) eventSetInterface).$callEvent_OverlaySettings_WORKER_THREAD(target, isATransitivEvent);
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
     * Callback the set implements for synchronous delivery.
     */
    public interface Synchrony<T> {
        void $callEvent_OverlaySettings(T overlaySettings, boolean isATransitivEvent);
    }

    public interface MainThread<T> {
        void $callEvent_OverlaySettings_MAIN_TREAD(T overlaySettings, boolean isATransitivEvent);
    }

    public interface WorkerThread<T> {
        void $callEvent_OverlaySettings_WORKER_THREAD(T overlaySettings, boolean isATransitivEvent);
    }
}
