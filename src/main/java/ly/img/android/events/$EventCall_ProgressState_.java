/*
 * Routes the "ProgressState." event from ImglyEventDispatcher.eventInterfaces to the objects held
 * in an event set. The set is read-locked and entries are read from index 0 until get returns
 * null. Each non-null entry goes to a method on the set, reached through one of three nested
 * interfaces. The lock is released on normal exit and before any exception propagates.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;
import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;

public class $EventCall_ProgressState_ implements EventCall {
    static {
        // Registration happens as a side effect of class initialization; the trailing dot belongs
        // to the key.
        ImglyEventDispatcher.eventInterfaces.put("ProgressState.", new $EventCall_ProgressState_());
    }

    @Override
    public void call(EventSetInterface eventSetInterface, boolean isATransitivEvent) {
        // No dispatch and no unlock happen when the lock is not granted.
        if (eventSetInterface.readLock()) {
            int i = 0;
            while (true) {
                int next = i + 1;
                try {
                    // With three entries and null at index 3, the callback runs three times and
                    // the fourth read ends the loop.
                    Object target = eventSetInterface.get(i);
                    if (target != null) {
                        ((Synchrony) eventSetInterface).$callEvent_ProgressState_(target, isATransitivEvent);
                        i = next;
                        continue;
                    }
                } catch (Throwable e) {
                    // Any throwable, checked or not, is rethrown unchanged after the lock is
                    // released.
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
                        ((MainThread) eventSetInterface).$callEvent_ProgressState__MAIN_TREAD(target, isATransitivEvent);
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
     * Same loop through WorkerThread; no thread is chosen here, so the body runs on the caller's
     * thread.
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
                        ((WorkerThread) eventSetInterface).$callEvent_ProgressState__WORKER_THREAD(target, isATransitivEvent);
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
     * The event set implements this to take each entry synchronously; the entry is passed as the
     * first argument.
     */
    public interface Synchrony<T> {
        void $callEvent_ProgressState_(T ProgressState, boolean isATransitivEvent);
    }

    public interface MainThread<T> {
        void $callEvent_ProgressState__MAIN_TREAD(T ProgressState, boolean isATransitivEvent);
    }

    public interface WorkerThread<T> {
        void $callEvent_ProgressState__WORKER_THREAD(T ProgressState, boolean isATransitivEvent);
    }
}
