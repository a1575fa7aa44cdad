// Stand-in for the img.ly PhotoEditor SDK, written for this app: only what its code and the SDK glue in it use.
package ly.img.android.pesdk.backend.model.state.manager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import ly.img.android.pesdk.backend.model.EventSetInterface;

/** The listeners of one listener class, and the events that class handles. */
public abstract class $EventSet implements EventSetInterface {
    /** Names of the events that have already happened, so a listener added late can catch up. */
    protected final Set<String> initStates = new HashSet<>();
    private final List<Object> listeners = new ArrayList<>();
    private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public synchronized void add(Object listener) {
        lock.writeLock().lock();
        try {
            listeners.add(listener);
        } finally {
            lock.writeLock().unlock();
        }
    }

    public synchronized void remove(Object listener) {
        lock.writeLock().lock();
        try {
            listeners.remove(listener);
        } finally {
            lock.writeLock().unlock();
        }
    }

    @Override
    public boolean readLock() {
        lock.readLock().lock();
        return true;
    }

    @Override
    public Object get(int index) {
        return index < listeners.size() ? listeners.get(index) : null;
    }

    @Override
    public void readUnlock() {
        lock.readLock().unlock();
    }

    public abstract String[] getSynchronyEventNames();

    public abstract String[] getMainThreadEventNames();

    public abstract String[] getWorkerThreadEventNames();
}
