// Stand-in for the img.ly PhotoEditor SDK, written for this app: only what its code and the SDK glue in it use.
package ly.img.android.pesdk.ui.widgets.buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The editor action bar's cancel button. */
public class CancelTextButton extends TextView {
    public CancelTextButton(Context context) {
        super(context);
    }

    public CancelTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
