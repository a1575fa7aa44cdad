/*
 * Timer task that shows the sticker panel on the UI thread when an activity exists.
 */
package com.prinono.fruitlabapp.view.juice

import java.util.TimerTask

class ShowStickersTask(internal var fragment: ChatScreenFragment) : TimerTask() {
    override fun run() {
        fragment.activity?.runOnUiThread(ShowStickersRunnable(task = this))
    }
}
