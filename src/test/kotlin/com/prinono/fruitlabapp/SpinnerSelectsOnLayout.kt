package com.prinono.fruitlabapp

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAbsSpinner
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * Robolectric's ShadowAbsSpinner.setSelection calls onItemSelected at once with a null view, which
 * Android never does (it reports the selection at layout, with the row view); this keeps Android's.
 */
@Implements(android.widget.AbsSpinner::class)
class SpinnerSelectsOnLayout : ShadowAbsSpinner() {
    @RealObject
    private lateinit var spinner: android.widget.AbsSpinner

    @Implementation
    override fun setSelection(position: Int) = reflector(AbsSpinnerSelection::class.java, spinner).setSelection(position)

    @ForType(android.widget.AbsSpinner::class)
    interface AbsSpinnerSelection {
        @Direct
        fun setSelection(position: Int)
    }
}
