/*
 * Timer callback that moves from the timer thread to the UI thread, then shows the send-message
 * view and focuses the input.
 */
package com.prinono.fruitlabapp.view.comment

import java.util.TimerTask

class HideSendMsgViewTask(val fragment: CommentsFragment) : TimerTask() {
    override fun run() {
        fragment.requireActivity().runOnUiThread {
            fragment.showSendMsgView()
            fragment.binding.editMsg.requestFocus()
            fragment.binding.editMsg.requestFocusFromTouch()
        }
    }
}
