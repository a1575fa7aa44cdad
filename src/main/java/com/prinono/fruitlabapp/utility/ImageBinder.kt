/*
 * Data binding adapters that load images into ImageViews with Glide, set drawables by resource id
 * and colour ShapeableImageView strokes by user type.
 */
package com.prinono.fruitlabapp.utility

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.imageview.ShapeableImageView
import kotlin.jvm.JvmStatic

object ImageBinder {

    @BindingAdapter("imageResourceId")
    @JvmStatic
    fun loadResourceImage(view: ImageView, imageId: Int) {
        GlideApp.with(view.context)
            .load(imageId)
            .into(view)
    }

    /**
     * With requireAll = false, any subset of the three attributes triggers this adapter.
     * placeholder and error are passed only when non-null; every load asks for the ALL disk cache
     * strategy at HIGH priority.
     */
    @BindingAdapter("imageUrl", "placeHolder", "errorHolder", requireAll = false)
    @JvmStatic
    fun loadRemoteImage(
        view: ImageView,
        imageUrl: String?,
        placeholder: Drawable?,
        error: Drawable?
    ) {
        val request = GlideApp.with(view.context).load(imageUrl)
        placeholder?.let { request.placeholder(it) }
        error?.let { request.error(it) }
        request
            .apply(
                RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)
            )
        request.into(view)
    }

    @BindingAdapter("src")
    @JvmStatic
    fun setImageDrawable(view: ImageView, drawableId: Int) {
        // An id of 0 leaves the current image unchanged.
        if (drawableId != 0) view.setImageResource(drawableId)
    }

    @BindingAdapter("userType")
    @JvmStatic
    fun setUserTextColorByType(view: ShapeableImageView, userType: Int) {
        // Sets the stroke colour from the colour state list getUserTypeColorStateList returns for
        // userType.
        view.setStrokeColor(getUserTypeColorStateList(userType, view))
    }

}
