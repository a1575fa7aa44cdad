/*
 * Keeps the user's pinch and pan in its own matrix, zoom, together with a running scale. Whenever
 * either changes, the shown matrix is rebuilt as a fit-to-view mapping followed by zoom. Each
 * touch event goes first to the scale detector, which updates scale and zoom. onTouchEvent then
 * tracks the last finger position for one-finger panning. At scale 1 the view returns to
 * FIT_CENTER.
 */
package com.prinono.fruitlabapp.utility

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view of the full-screen image dialogs: shown fitted, it zooms with two fingers (1x to 4x
 * around the pinch) and pans with one while zoomed.
 */
class ZoomIv @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    /**
     * Works in view coordinates and is applied after the fit; it is reset whenever the scale
     * returns to 1, which drops any leftover pan.
     */
    private val zoom = Matrix()
    /**
     * The product of every accepted pinch factor, kept between 1 and 4.
     */
    private var scale = 1f
    private var lastX = 0f
    private var lastY = 0f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Clamps the result rather than the factor. For example, at scale 3.5 a detector
            // factor of 1.5 would give 5.25; this is coerced to 4, and 4 / 3.5 ≈ 1.143 is the
            // factor actually applied.
            val factor = (scale * detector.scaleFactor).coerceIn(1f, 4f) / scale
            scale *= factor
            zoom.postScale(factor, factor, detector.focusX, detector.focusY)
            if (scale == 1f) zoom.reset()
            applyZoom()
            return true
        }
    })

    /**
     * Maps the drawable's intrinsic size centred into the view, then adds zoom on top. With no
     * drawable, only zoom is used.
     */
    private fun applyZoom() {
        if (scale == 1f) {
            scaleType = ScaleType.FIT_CENTER
            return
        }
        scaleType = ScaleType.MATRIX
        imageMatrix = Matrix().apply {
            drawable?.let {
                setRectToRect(
                    android.graphics.RectF(0f, 0f, it.intrinsicWidth.toFloat(), it.intrinsicHeight.toFloat()),
                    android.graphics.RectF(0f, 0f, width.toFloat(), height.toFloat()),
                    Matrix.ScaleToFit.CENTER
                )
            }
            postConcat(zoom)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> { lastX = event.x; lastY = event.y }
            // When one of two fingers lifts, panning restarts from the finger that stays
            // (actionIndex is the lifted one), so the next move does not jump.
            MotionEvent.ACTION_POINTER_UP -> if (event.pointerCount == 2) {
                val rest = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(rest); lastY = event.getY(rest)
            }
            // Pans only while zoomed, with one finger, and outside a pinch.
            MotionEvent.ACTION_MOVE -> if (scale > 1f && !scaleDetector.isInProgress && event.pointerCount == 1) {
                zoom.postTranslate(event.x - lastX, event.y - lastY)
                lastX = event.x; lastY = event.y
                applyZoom()
            }
        }
        // Returning true keeps the later events of the gesture coming to this view.
        return true
    }
}
