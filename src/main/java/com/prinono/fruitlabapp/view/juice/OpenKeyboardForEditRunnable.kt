/*
 * Opens the soft keyboard on the chat input, posted by EditMessageAction after the edit setup.
 */
package com.prinono.fruitlabapp.view.juice

import com.prinono.fruitlabapp.utility.openKeyboard

internal class OpenKeyboardForEditRunnable(private val fragment: ChatScreenFragment) :
    Runnable {
    override fun run() {
        with(fragment) {
            fragment.openKeyboard(binding.editMsg)
        }
    }
}
