/*
 * Reveals the sticker panel on the UI thread. The panel is made visible first so that the slide_up
 * animation can be seen, and then imgStickers is switched to the yellow sticker drawable.
 */
package com.prinono.fruitlabapp.view.comment

import android.view.View
import android.view.animation.AnimationUtils

import com.prinono.fruitlabapp.R

internal class ShowStickersRunnable(private val task: ShowStickersTask) : Runnable {
    override fun run() {
        val animation =
            AnimationUtils.loadAnimation(task.fragment.requireContext(), R.anim.slide_up)
        task.fragment.binding.llStickers.visibility = View.VISIBLE
        task.fragment.binding.llStickers.startAnimation(animation)
        task.fragment.binding.imgStickers.setImageResource(R.drawable.sticker_yellow)
    }
}
