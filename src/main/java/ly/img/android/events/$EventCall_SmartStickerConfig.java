/*
 * Registers the "SmartStickerConfig" dispatcher in ImglyEventDispatcher.eventInterfaces and
 * forwards each object of an event set to a callback on that same set. All three methods read-lock
 * the set and iterate from index 0 until get returns null. They differ only in the nested
 * interface they cast to. The lock is released whether the loop ends normally or an exception
 * escapes.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;
import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;

public class $EventCall_SmartStickerConfig implements EventCall {
    static {
        ImglyEventDispatcher.eventInterfaces.put("SmartStickerConfig", new $EventCall_SmartStickerConfig());
    }

    @Override
    public void call(EventSetInterface eventSetInterface, boolean isATransitivEvent) {
        // When the lock is refused the method does nothing further.
        if (eventSetInterface.readLock()) {
            int i = 0;
            while (true) {
                // Incrementing only after a successful callback keeps the order strictly 0, 1, 2
                // and so on.
                int next = i + 1;
                try {
                    Object target = eventSetInterface.get(i);
                    // A null is the stop signal; entries placed after a null are skipped.
                    if (target != null) {
                        ((Synchrony) eventSetInterface).$callEvent_SmartStickerConfig(target, isATransitivEvent);
                        i = next;
                        continue;
                    }
                } catch (Throwable e) {
                    // Unlock is needed here as well as below, since the throw bypasses the normal
                    // exit path.
                    eventSetInterface.readUnlock();
                    throw e;
                }
                eventSetInterface.readUnlock();
                return;
            }
        }
    }

    /**
     * Calls the MainThread method for each entry; this method itself runs on the calling thread.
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
                        ((MainThread) eventSetInterface).$callEvent_SmartStickerConfig_MAIN_TREAD(target, isATransitivEvent);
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
     * Calls the WorkerThread method for each entry, again on the calling thread.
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
                        ((WorkerThread) eventSetInterface).$callEvent_SmartStickerConfig_WORKER_THREAD(target, isATransitivEvent);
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
     * The raw cast in the dispatch methods means the argument type T is not enforced during
     * dispatch.
     */
    public interface Synchrony<T> {
        void $callEvent_SmartStickerConfig(T SmartStickerConfig, boolean isATransitivEvent);
    }

    public interface MainThread<T> {
        void $callEvent_SmartStickerConfig_MAIN_TREAD(T SmartStickerConfig, boolean isATransitivEvent);
    }

    public interface WorkerThread<T> {
        void $callEvent_SmartStickerConfig_WORKER_THREAD(T SmartStickerConfig, boolean isATransitivEvent);
    }
}
