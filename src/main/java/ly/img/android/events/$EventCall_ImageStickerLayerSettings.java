/*
 * Adds a dispatcher to ImglyEventDispatcher.eventInterfaces under "ImageStickerLayerSettings" and,
 * on request, iterates an event set while holding its read lock. Each non-null entry from get is
 * handed to a method on the event set. Depending on the entry point, the event set is cast to one
 * of three nested interfaces. Iteration stops at the first null, and the read lock is released
 * whether the loop ends or throws.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;
import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;

/**
 * A single shared instance is created by the static block and stored in the registry.
 */
public class $EventCall_ImageStickerLayerSettings implements EventCall {
    static {
        ImglyEventDispatcher.eventInterfaces.put("ImageStickerLayerSettings", new $EventCall_ImageStickerLayerSettings());
    }

    @Override
    public void call(EventSetInterface eventSetInterface, boolean isATransitivEvent) {
        // Nothing is dispatched when the lock cannot be taken, and readUnlock is then not called.
        if (eventSetInterface.readLock()) {
            int i = 0;
            while (true) {
                // The index is advanced only after the callback returns, so each position is
                // visited once, in order from zero.
                int next = i + 1;
                try {
                    Object target = eventSetInterface.get(i);
                    // A null entry is the end marker: for an empty set get(0) is null and the lock
                    // is dropped without any callback.
                    if (target != null) {
                        ((Synchrony) eventSetInterface).$callEvent_ImageStickerLayerSettings(target, isATransitivEvent);
                        i = next;
                        continue;
                    }
                } catch (Throwable e) {
                    // Unlocking here keeps an exception from the callback or the cast from leaving
                    // the read lock held; the original exception is rethrown.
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
                        ((MainThread) eventSetInterface).$callEvent_ImageStickerLayerSettings_MAIN_TREAD(target, isATransitivEvent);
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
                        ((WorkerThread) eventSetInterface).$callEvent_ImageStickerLayerSettings_WORKER_THREAD(target, isATransitivEvent);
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
        void $callEvent_ImageStickerLayerSettings(T imageStickerLayerSettings, boolean isATransitivEvent);
    }

    public interface MainThread<T> {
        void $callEvent_ImageStickerLayerSettings_MAIN_TREAD(T imageStickerLayerSettings, boolean isATransitivEvent);
    }

    public interface WorkerThread<T> {
        void $callEvent_ImageStickerLayerSettings_WORKER_THREAD(T imageStickerLayerSettings, boolean isATransitivEvent);
    }
}
