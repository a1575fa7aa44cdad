/*
 * A timer callback that moves the sticker panel reveal onto the UI thread through
 * ShowStickersRunnable.
 */
package com.prinono.fruitlabapp.view.comment

import java.util.TimerTask

class ShowStickersTask(val fragment: CommentsFragment) : TimerTask() {
    override fun run() {
        fragment.requireActivity().runOnUiThread(ShowStickersRunnable(this))
    }
}
