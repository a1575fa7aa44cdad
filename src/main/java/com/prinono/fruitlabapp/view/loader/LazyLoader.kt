/*
 * Builds its dots as oval GradientDrawable child views sized in dp. Each dot moves on translationY
 * under its own infinite ObjectAnimator, and all of them are kept in animators so they can be
 * cancelled together. startLoading adds the default dots when there are no children, cancels any
 * running animation and starts up to three staggered bounces. stopLoading cancels them, and
 * detaching from the window does the same. The setters restart the animation only while it is
 * running, so configuring a loader before startLoading doesn't start it.
 */
package com.prinono.fruitlabapp.view.loader

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout

/**
 * A row of three coloured dots that bounce one after the other while something loads. Made from
 * code with its sizes and colours, or placed in a layout, where it starts with default dots on
 * startLoading() or serves as the container a coded loader is added to.
 */
class LazyLoader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * In dp. addDots multiplies by the screen density, e.g. 15 dp at density 2 gives 30 px dots.
     */
    private var dotSize = 15
    private var dotPadding = 5
    private var colors = intArrayOf(0xFFFFC107.toInt(), 0xFF4CAF50.toInt(), 0xFFF44336.toInt())
    private var animDuration = 500L
    private var firstDelayDuration = 100L
    private var secondDelayDuration = 200L
    private var dotInterpolator: Interpolator = LinearInterpolator()
    private val animators = ArrayList<ObjectAnimator>()

    constructor(
        context: Context, dotSize: Int, dotPadding: Int,
        firstDotColor: Int, secondDotColor: Int, thirdDotColor: Int
    ) : this(context) {
        this.dotSize = dotSize
        this.dotPadding = dotPadding
        colors = intArrayOf(firstDotColor, secondDotColor, thirdDotColor)
        addDots()
        startLoading()
    }

    fun setAnimDuration(duration: Int) { animDuration = duration.toLong(); restart() }
    fun setFirstDelayDuration(duration: Int) { firstDelayDuration = duration.toLong(); restart() }
    fun setSecondDelayDuration(duration: Int) { secondDelayDuration = duration.toLong(); restart() }
    fun setInterpolator(interpolator: Interpolator) { dotInterpolator = interpolator; restart() }

    private fun addDots() {
        val px = (dotSize * resources.displayMetrics.density).toInt()
        val pad = (dotPadding * resources.displayMetrics.density).toInt()
        colors.forEach { color ->
            addView(View(context).apply {
                background = GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(color) }
            }, LayoutParams(px, px).apply { setMargins(pad, pad * 2, pad, pad * 2) })
        }
    }

    fun startLoading() {
        // A loader placed in a layout has no children yet, so its default dots are made here.
        if (childCount == 0) addDots()
        // Cancelling first keeps a second start from stacking extra animators on the same dots.
        stopLoading()
        val delays = longArrayOf(0, firstDelayDuration, secondDelayDuration)
        // Only the first three children animate, matching the three entries in delays.
        for (i in 0 until minOf(childCount, 3)) {
            val dot = getChildAt(i)
            // Rises by half the dot's own height in px and comes back down under REVERSE, e.g. a
            // 30 px dot moves 15 px up.
            animators += ObjectAnimator.ofFloat(dot, View.TRANSLATION_Y, 0f, -dot.layoutParams.height / 2f).apply {
                duration = animDuration
                // The delay applies to the first run only; after that each dot keeps its offset
                // from the others.
                startDelay = delays[i]
                interpolator = dotInterpolator
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
                start()
            }
        }
    }

    fun stopLoading() {
        animators.forEach { it.cancel() }
        animators.clear()
    }

    private fun restart() {
        // An empty animators list means the loader is not running, so a setter called before
        // startLoading only stores its value.
        if (animators.isNotEmpty()) startLoading()
    }

    override fun onDetachedFromWindow() {
        stopLoading()
        super.onDetachedFromWindow()
    }
}
