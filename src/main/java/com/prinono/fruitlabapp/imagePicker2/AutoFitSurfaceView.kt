/*
 * Sizes a SurfaceView to a fixed aspect ratio so camera frames fill the offered space without
 * distortion. setAspectRatio stores the ratio, fixes the surface buffer size and requests a
 * layout. onMeasure then enlarges one side so the view covers the offered space, reaching past it
 * rather than leaving bars.
 */
package com.prinono.fruitlabapp.imagePicker2

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.SurfaceView
import kotlin.math.roundToInt

/**
 * A [SurfaceView] that can be adjusted to a specified aspect ratio and perform center-crop
 * transformation of input frames.
 */
class AutoFitSurfaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : SurfaceView(context, attrs, defStyle) {

    companion object {
        private val TAG = AutoFitSurfaceView::class.java.simpleName
    }

    /**
     * Width divided by height. 0 means no ratio has been set yet, so onMeasure keeps the offered
     * size.
     */
    private var aspectRatio = 0f
    fun setAspectRatio(width: Int, height: Int) {
        // Zero is rejected as well as negative values, so the division below never divides by
        // zero.
        require(width > 0 && height > 0) { "Size cannot be negative" }
        aspectRatio = width.toFloat() / height
        holder.setFixedSize(width, height)
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        if (aspectRatio == 0f) {
            setMeasuredDimension(width, height)
        } else {
            // Performs center-crop transformation of the camera frames
            var newWidth: Int
            var newHeight: Int
            // The ratio is flipped for a portrait space. With 4:3 in 1080x1920, actualRatio is
            // 0.75 and 1080 < 1440, so the view is measured 1440x1920.
            val actualRatio = if (width > height) aspectRatio else 1f / aspectRatio
            if (width < height * actualRatio) {
                newHeight = height
                newWidth = (height * actualRatio).roundToInt()
            } else {
                newWidth = width
                newHeight = (width / actualRatio).roundToInt()
            }
            Log.d(TAG, "Measured dimensions set: $newWidth x $newHeight")
            setMeasuredDimension(newWidth, newHeight)
        }
    }
}
