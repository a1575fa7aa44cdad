// Stand-in for the img.ly PhotoEditor SDK, written for this app: only what its code and the SDK glue in it use.
package ly.img.android.pesdk.backend.model.state;

import ly.img.android.pesdk.backend.model.constant.OutputMode;

/** Where and when the editor writes its result. */
public class PhotoEditorSaveSettings {
    private String galleryFolder;
    private OutputMode outputMode;

    public void setOutputToGallery(String galleryFolder) {
        this.galleryFolder = galleryFolder;
    }

    public void setOutputMode(OutputMode outputMode) {
        this.outputMode = outputMode;
    }
}
