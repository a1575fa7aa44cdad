/*
 * Timer task that opens the chat keyboard on the UI thread, skipped without an activity.
 */
package com.prinono.fruitlabapp.view.juice

import java.util.TimerTask

class OpenKeyboardTask(internal var fragment: ChatScreenFragment) : TimerTask() {
    override fun run() {
        fragment.activity?.runOnUiThread(OpenKeyboardRunnable(task = this))
    }
}
