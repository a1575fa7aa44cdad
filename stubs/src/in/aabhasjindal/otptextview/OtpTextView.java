// Stand-in for the OtpTextView widget (written for this app): one digits-only field for a 4-digit
// code, whose text turns red on showError until resetState.
package in.aabhasjindal.otptextview;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

public class OtpTextView extends LinearLayout {
    private static final int LENGTH = 4;
    private final EditText field;
    private final int normalColor;

    public OtpTextView(Context context, AttributeSet attrs) {
        // The layout attributes are not read here, whereas the OtpTextView widget takes the code
        // length from them and draws one box per digit.
        super(context, attrs);
        field = new EditText(context);
        field.setInputType(InputType.TYPE_CLASS_NUMBER);
        field.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        field.setGravity(Gravity.CENTER);
        field.setLetterSpacing(1f);
        field.setHint("----");
        normalColor = field.getCurrentTextColor();
        addView(field, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public String getOtp() {
        return field.getText().toString();
    }

    public void setOTP(String otp) {
        field.setText(otp);
    }

    public void showError() {
        field.setTextColor(Color.RED);
    }

    public void resetState() {
        field.setTextColor(normalColor);
    }
}
