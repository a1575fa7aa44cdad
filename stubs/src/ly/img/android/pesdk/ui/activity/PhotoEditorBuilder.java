// Stand-in for the img.ly PhotoEditor SDK, written for this app: only what its code and the SDK glue in it use.
package ly.img.android.pesdk.ui.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import ly.img.android.pesdk.PhotoEditorSettingsList;
import ly.img.android.pesdk.backend.model.EditorSDKResult;
import ly.img.android.pesdk.backend.model.state.LoadSettings;

/** Starts the editor activity on the source image of a settings list. */
public class PhotoEditorBuilder {
    private final Activity activity;
    private PhotoEditorSettingsList settings = new PhotoEditorSettingsList();

    public PhotoEditorBuilder(Activity activity) {
        this.activity = activity;
    }

    public PhotoEditorBuilder setSettingsList(PhotoEditorSettingsList settings) {
        this.settings = settings;
        return this;
    }

    public void startActivityForResult(Fragment fragment, int requestCode) {
        Intent intent = new Intent(activity, PhotoEditorActivity.class)
                .putExtra(EditorSDKResult.SOURCE_URI, settings.getSettingsModel(LoadSettings.class).getSource());
        fragment.startActivityForResult(intent, requestCode);
    }
}
