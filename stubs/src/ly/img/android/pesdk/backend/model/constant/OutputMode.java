// Stand-in for the img.ly PhotoEditor SDK, written for this app: only what its code and the SDK glue in it use.
package ly.img.android.pesdk.backend.model.constant;

public enum OutputMode {
    EXPORT_IF_NECESSARY
}
