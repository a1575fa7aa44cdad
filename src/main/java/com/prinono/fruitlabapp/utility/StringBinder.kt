/*
 * Data-binding adapters for TextView: a text colour chosen by user type, a number formatted and
 * prefixed with "#", and "--" shown for null text.
 */
package com.prinono.fruitlabapp.utility

import android.widget.TextView
import androidx.databinding.BindingAdapter
import kotlin.jvm.JvmStatic

@Suppress("unused")
object StringBinder {
    @JvmStatic
    @BindingAdapter("userType")
    fun setUserTextColorByType(view: TextView, userType: Int) {
        view.setTextColor(
            getUserTypeColorStateList(userType, view)
        )
    }

    @JvmStatic
    @BindingAdapter("decimalFormat")
    fun setDecimalFormattedValue(view: TextView, text: String) {
        // toLong throws NumberFormatException on non-numeric text such as "12a".
        view.text = "#${decimalFormatter(text.toLong())}"
    }

    @JvmStatic
    @BindingAdapter("textWithArrowDown")
    fun setTextWithArrowDown(view: TextView, text: String?) {
        view.text = if(text == null)"--" else "$text"
    }
}
