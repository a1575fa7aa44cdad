/*
 * Runs on the UI thread for HideSendMsgViewTask, showing the send-message view and focusing the
 * input.
 */
package com.prinono.fruitlabapp.view.juice

internal class HideSendMsgViewRunnable(private var task: HideSendMsgViewTask) : Runnable {
    override fun run() {
        with(task.fragment) {
            showSendMsgView()
            binding.editMsg.requestFocus()
            binding.editMsg.requestFocusFromTouch()
        }
    }
}
