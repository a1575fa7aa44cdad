// Stand-in for the img.ly PhotoEditor SDK, written for this app: only what its code and the SDK glue in it use.
package ly.img.android.pesdk.backend.model;

/** Dispatches one event to every listener of an event set. */
public interface EventCall {
    void call(EventSetInterface eventSet, boolean needsGlThread);

    void callInMainThread(EventSetInterface eventSet, boolean isFromOpenGl);

    void callOnWorkerThread(EventSetInterface eventSet, boolean isFromOpenGl);
}
