/*
 * Dispatches the "LayerListSettings." event. A single instance is registered in
 * ImglyEventDispatcher.eventInterfaces when the class initializes, and each of its three methods
 * walks an event set under the set's read lock. Every non-null object from get is passed to a
 * callback on the event set, cast to Synchrony, MainThread or WorkerThread. The loop ends at the
 * first null and releases the lock on both exits, rethrowing any failure.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;
import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;

public class $EventCall_LayerListSettings_ implements EventCall {
    static {
        // The key keeps its trailing dot; a lookup without it would not match this entry.
        ImglyEventDispatcher.eventInterfaces.put("LayerListSettings.", new $EventCall_LayerListSettings_());
    }

    @Override
    public void call(EventSetInterface eventSetInterface, boolean isATransitivEvent) {
        if (eventSetInterface.readLock()) {
            int i = 0;
            while (true) {
                int next = i + 1;
                try {
                    Object target = eventSetInterface.get(i);
                    if (target != null) {
                        ((Synchrony) eventSetInterface).$callEvent_LayerListSettings_(target, isATransitivEvent);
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
     * Runs on the calling thread like call; only the target interface differs. An event set that
     * does not implement MainThread fails on the first non-null entry, with the lock released.
     */
    @Override
    public void callInMainThread(EventSetInterface eventSetInterface, boolean isATransitivEvent) {
        if (eventSetInterface.readLock()) {
            int i = 0;
            while (true) {
                int next = i + 1;
                try {
                    // For entry X at index 0 and null at index 1, one callback runs with X and the
                    // loop exits on the second pass.
                    Object target = eventSetInterface.get(i);
                    if (target != null) {
                        ((MainThread) eventSetInterface).$callEvent_LayerListSettings__MAIN_TREAD(target, isATransitivEvent);
                        i = next;
                        continue;
                    }
                } catch (Throwable e) {
                    // The lock must be freed before rethrowing, otherwise the read lock taken
                    // above would stay held.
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
                        ((WorkerThread) eventSetInterface).$callEvent_LayerListSettings__WORKER_THREAD(target, isATransitivEvent);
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
     * Implemented by the event set; the target arrives as a raw Object, so T is not checked.
     */
    public interface Synchrony<T> {
        void $callEvent_LayerListSettings_(T LayerListSettings, boolean isATransitivEvent);
    }

    public interface MainThread<T> {
        void $callEvent_LayerListSettings__MAIN_TREAD(T LayerListSettings, boolean isATransitivEvent);
    }

    public interface WorkerThread<T> {
        void $callEvent_LayerListSettings__WORKER_THREAD(T LayerListSettings, boolean isATransitivEvent);
    }
}
