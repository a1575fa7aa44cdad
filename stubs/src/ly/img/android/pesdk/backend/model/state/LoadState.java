// Stand-in for the img.ly PhotoEditor SDK, written for this app: only what its code and the SDK glue in it use.
package ly.img.android.pesdk.backend.model.state;

/** Whether the editor's source image could be read. */
public class LoadState {
    private boolean sourceBroken;

    public boolean isSourceBroken() {
        return sourceBroken;
    }
}
