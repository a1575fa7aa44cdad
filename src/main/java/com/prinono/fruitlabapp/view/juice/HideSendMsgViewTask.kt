package com.prinono.fruitlabapp.view.juice

import java.util.TimerTask

/**
 * Clicks run this on the Timer thread, so the view change is posted to the UI thread.
 */
class HideSendMsgViewTask(internal var fragment: ChatScreenFragment) : TimerTask() {
    override fun run() {
        try {
            if (fragment.isAdded) {
                fragment.requireActivity().runOnUiThread(HideSendMsgViewRunnable(this))
            }
        } catch (e: Exception) {
            // the fragment may already be detached when the timer fires
        }
    }
}
