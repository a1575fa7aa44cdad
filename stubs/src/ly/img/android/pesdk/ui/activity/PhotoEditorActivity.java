// Stand-in for the img.ly PhotoEditor SDK, written for this app: only what its code and the SDK glue in it use.
package ly.img.android.pesdk.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import ly.img.android.pesdk.backend.model.EditorSDKResult;

/**
 * The editor screen. The editor opens only with a licence, and this app sets none up, so it
 * refuses: it returns RESULT_CANCELED with the source image, which the caller keeps unedited.
 */
public class PhotoEditorActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra(EditorSDKResult.SOURCE_URI);
        setResult(RESULT_CANCELED, new Intent().putExtra(EditorSDKResult.SOURCE_URI, source));
        finish();
    }
}
