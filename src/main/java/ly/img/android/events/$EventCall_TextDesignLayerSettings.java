/*
 * Dispatches the "TextDesignLayerSettings" event to the objects held by an event set, after the
 * static block registers one instance in ImglyEventDispatcher.eventInterfaces. Each method takes
 * the set's read lock and fetches entries from index 0 until get yields null. It calls the
 * matching method on the set, which it casts to Synchrony, MainThread or WorkerThread. The lock is
 * freed on normal exit and before rethrowing.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;
import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;

public class $EventCall_TextDesignLayerSettings implements EventCall {
    static {
        ImglyEventDispatcher.eventInterfaces.put("TextDesignLayerSettings", new $EventCall_TextDesignLayerSettings());
    }

    /**
     * Synchronous form: for entries T0, T1 and then null, it calls the Synchrony method with T0,
     * then T1, then unlocks.
     */
    @Override
    public void call(EventSetInterface eventSetInterface, boolean isATransitivEvent) {
        // Without the lock granted, nothing is read or unlocked.
        if (eventSetInterface.readLock()) {
            int i = 0;
            while (true) {
                int next = i + 1;
                try {
                    Object target = eventSetInterface.get(i);
                    // An empty set stops on the first read with no callback.
                    if (target != null) {
                        ((Synchrony) eventSetInterface).$callEvent_TextDesignLayerSettings(target, isATransitivEvent);
                        i = next;
                        continue;
                    }
                } catch (Throwable e) {
                    // Freeing the lock before the rethrow keeps a failing callback or failed cast
                    // from leaving the set read-locked.
                    eventSetInterface.readUnlock();
                    throw e;
                }
                eventSetInterface.readUnlock();
                return;
            }
        }
    }

    @Override
    public void callInMainThread(EventSetInterface eventSetInterface, boolean isATransitivEvent) {
        if (eventSetInterface.readLock()) {
            int i = 0;
            while (true) {
                int next = i + 1;
                try {
                    Object target = eventSetInterface.get(i);
                    if (target != null) {
                        ((MainThread) eventSetInterface).$callEvent_TextDesignLayerSettings_MAIN_TREAD(target, isATransitivEvent);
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
     * Same walk through WorkerThread; the method does not change threads.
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
                        ((WorkerThread) eventSetInterface).$callEvent_TextDesignLayerSettings_WORKER_THREAD(target, isATransitivEvent);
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
     * Interface the event set must implement for synchronous dispatch; entries arrive as raw
     * objects, so T is not checked.
     */
    public interface Synchrony<T> {
        void $callEvent_TextDesignLayerSettings(T TextDesignLayerSettings, boolean isATransitivEvent);
    }

    public interface MainThread<T> {
        void $callEvent_TextDesignLayerSettings_MAIN_TREAD(T TextDesignLayerSettings, boolean isATransitivEvent);
    }

    public interface WorkerThread<T> {
        void $callEvent_TextDesignLayerSettings_WORKER_THREAD(T TextDesignLayerSettings, boolean isATransitivEvent);
    }
}
