package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;
import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;

/**
 * The event set passed in must itself implement the interface each method casts to; otherwise the
 * first item raises a ClassCastException.
 */
public class $EventCall_ColorAdjustmentSettings implements EventCall {

        
    static{
        // Runs once, when this class is initialized; the key must match the name the dispatcher
        // looks up.
        ImglyEventDispatcher.eventInterfaces.put("ColorAdjustmentSettings", new $EventCall_ColorAdjustmentSettings());
    }
    public interface Synchrony<T>{
        void $callEvent_ColorAdjustmentSettings(T state, boolean ignoreInGroup);
    }
    public interface MainThread<T>{
        void $callEvent_ColorAdjustmentSettings_MAIN_TREAD(T state, boolean ignoreInGroup);
    }
    public interface WorkerThread<T> {
        void $callEvent_ColorAdjustmentSettings_WORKER_THREAD(T state, boolean ignoreInGroup);
    }
    
    @Override
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void call(EventSetInterface eventSetFromEventGroup, boolean ignoreInGroup) {
        // call is Thread safe, we need to lock the EventSet to prevent concurrent access for other threads.
        boolean locked = eventSetFromEventGroup.readLock();

        // Without the read lock, no item receives the event and nothing reports it.
        if (locked) {
            int i = 0;
            try {
                Object s;
                do{
                    // Items are read from index 0 until get returns null; an empty set makes no
                    // call and no cast.
                    s = eventSetFromEventGroup.get(i++);
                    if (s == null) break;
                    ((Synchrony<Object>) eventSetFromEventGroup).$callEvent_ColorAdjustmentSettings(s, ignoreInGroup);
                }while (true);
            } finally {
                // Runs even if a handler throws, so the lock is not left held.
                eventSetFromEventGroup.readUnlock(); // be sure to unlock
            }
        }
    }
    /**
     * Handlers run on the caller's thread; nothing here switches threads.
     */
    @Override
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void callInMainThread(EventSetInterface eventSetFromEventGroup , final boolean ignoreInGroup) {
        // call is Thread safe, we need to lock the EventSet to prevent concurrent access for other threads.
        boolean locked = eventSetFromEventGroup.readLock();

        if (locked) {
            int i = 0;
            try {
                Object s;
                do{
                    s = eventSetFromEventGroup.get(i++);
                    if (s == null) break;
                    ((MainThread<Object>) eventSetFromEventGroup).$callEvent_ColorAdjustmentSettings_MAIN_TREAD(s, ignoreInGroup);
                }while (true);
            } finally {
                eventSetFromEventGroup.readUnlock(); // be sure to unlock
            }
        }
    }
    @Override
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void callOnWorkerThread(EventSetInterface eventSetFromEventGroup, boolean ignoreInGroup) {
        // call is Thread safe, we need to lock the EventSet to prevent concurrent access for other threads.
        boolean locked = eventSetFromEventGroup.readLock();

        if(locked) {
            int i = 0;
            try {
                Object s;
                do{
                    s = eventSetFromEventGroup.get(i++);
                    if (s == null) break;
                    ((WorkerThread<Object>) eventSetFromEventGroup).$callEvent_ColorAdjustmentSettings_WORKER_THREAD(s, ignoreInGroup);
                }while (true);
            } finally {
                eventSetFromEventGroup.readUnlock(); // be sure to unlock
            }
        }
    }
}
