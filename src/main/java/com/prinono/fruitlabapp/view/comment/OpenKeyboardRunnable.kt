/*
 * Calls openKeyboard on the fragment's editMsg view; OpenKeyboardTask posts this to the UI thread.
 */
package com.prinono.fruitlabapp.view.comment

import com.prinono.fruitlabapp.utility.openKeyboard

internal class OpenKeyboardRunnable(private val task: OpenKeyboardTask) : Runnable {
    override fun run() {
        task.fragment.openKeyboard(task.fragment.binding.editMsg)
    }
}
