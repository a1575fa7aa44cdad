// Stand-in for the img.ly PhotoEditor SDK, written for this app: only what its code and the SDK glue in it use.
package ly.img.android.pesdk.backend.model;

/** The listeners of an event set, read under a lock; get returns null past the last one. */
public interface EventSetInterface {
    boolean readLock();

    Object get(int index);

    void readUnlock();
}
