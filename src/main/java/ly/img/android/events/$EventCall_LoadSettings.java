/*
 * Walks an event set for the "LoadSettings" event, which the static block registers in
 * ImglyEventDispatcher.eventInterfaces. While the set's read lock is held, objects are fetched by
 * index from zero. Each non-null one goes to a method that the event set implements through one of
 * the nested interfaces. A null ends the walk, and the lock is released before return or rethrow.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;
import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;

public class $EventCall_LoadSettings implements EventCall {
    static {
        ImglyEventDispatcher.eventInterfaces.put("LoadSettings", new $EventCall_LoadSettings());
    }

    /**
     * Synchronous variant: the event set is cast to Synchrony and called once per entry, in index
     * order.
     */
    @Override
    public void call(EventSetInterface eventSetInterface, boolean isATransitivEvent) {
        // When readLock reports false the method returns without touching the set.
        if (eventSetInterface.readLock()) {
            int i = 0;
            while (true) {
                // next is computed before the try but only applied after a successful callback.
                int next = i + 1;
                try {
                    Object target = eventSetInterface.get(i);
                    if (target != null) {
                        ((Synchrony) eventSetInterface).$callEvent_LoadSettings(target, isATransitivEvent);
                        i = next;
                        continue;
                    }
                } catch (Throwable e) {
                    // Releasing here covers failures from get, the cast or the callback, so the
                    // read lock does not outlive the call.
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
                        ((MainThread) eventSetInterface).$callEvent_LoadSettings_MAIN_TREAD(target, isATransitivEvent);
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
     * Same loop through WorkerThread; the method performs no thread hand-off itself.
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
                        ((WorkerThread) eventSetInterface).$callEvent_LoadSettings_WORKER_THREAD(target, isATransitivEvent);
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
     * Callback the event set provides for synchronous delivery; the dispatcher passes each entry
     * as the first argument.
     */
    public interface Synchrony<T> {
        void $callEvent_LoadSettings(T LoadSettings, boolean isATransitivEvent);
    }

    public interface MainThread<T> {
        void $callEvent_LoadSettings_MAIN_TREAD(T LoadSettings, boolean isATransitivEvent);
    }

    public interface WorkerThread<T> {
        void $callEvent_LoadSettings_WORKER_THREAD(T LoadSettings, boolean isATransitivEvent);
    }
}
