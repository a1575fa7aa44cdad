/*
 * A timer callback that hands keyboard opening to the UI thread through OpenKeyboardRunnable.
 */
package com.prinono.fruitlabapp.view.comment

import java.util.TimerTask

class OpenKeyboardTask(val fragment: CommentsFragment) : TimerTask() {
    override fun run() {
        fragment.requireActivity().runOnUiThread(OpenKeyboardRunnable(this))
    }
}
