/*
 * Runs on the UI thread for ShowStickersTask. It reveals the sticker panel with a slide-up
 * animation and switches the sticker button to its yellow image.
 */
package com.prinono.fruitlabapp.view.juice

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import com.prinono.fruitlabapp.R

internal class ShowStickersRunnable(private var task: ShowStickersTask) :
    Runnable {
    override fun run() {
        with(task) {
            val animationIt: Animation =
                AnimationUtils.loadAnimation(
                    fragment.requireContext(),
                    R.anim.slide_up
                )
            // The panel is made visible before the animation starts, because an invisible view
            // would animate unseen; requireContext above throws if the fragment is detached.
            fragment.binding.llStickers.visibility = View.VISIBLE
            fragment.binding.llStickers.startAnimation(animationIt)
            fragment.binding.imgStickers.setImageResource(R.drawable.sticker_yellow)
        }
    }
}
