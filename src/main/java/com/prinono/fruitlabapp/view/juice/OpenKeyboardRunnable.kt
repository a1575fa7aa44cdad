/*
 * Runs on the UI thread for OpenKeyboardTask, opening the keyboard on the chat input.
 */
package com.prinono.fruitlabapp.view.juice

import com.prinono.fruitlabapp.utility.openKeyboard

internal class OpenKeyboardRunnable(private var task: OpenKeyboardTask) :
    Runnable {
    override fun run() {
        with(task) {
            fragment.openKeyboard(fragment.binding.editMsg)
        }
    }
}
