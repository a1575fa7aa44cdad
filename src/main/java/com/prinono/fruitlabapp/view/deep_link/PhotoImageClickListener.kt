package com.prinono.fruitlabapp.view.deep_link

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.prinono.fruitlabapp.utility.GlideApp
import kotlin.jvm.internal.Ref

/**
 * Each tap on the single picture switches it between FIT_CENTER and CENTER_CROP and reloads the
 * image so the new scale type applies; isStart holds the state between taps.
 */
internal class PhotoImageClickListener(
    private val isStart: Ref.BooleanRef,
    private val imageList: Array<String?>,
    private val fragment: PhotoDeepLinkingFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        val imageView = view as ImageView
        imageView.scaleType = if (isStart.element) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.CENTER_CROP
        isStart.element = !isStart.element
        GlideApp.with(fragment).load(imageList[0]).apply(
            RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH)
        ).into(imageView)
    }
}
