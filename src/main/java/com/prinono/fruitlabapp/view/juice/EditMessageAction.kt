/*
 * Puts the chat screen into edit mode for a text message. It fills the input with the message
 * text, shows the edit banner and focuses the field. The posted keyboard opener runs only after
 * this method returns, so the input already has focus.
 */
package com.prinono.fruitlabapp.view.juice

import android.view.View

import com.cometchat.pro.models.BaseMessage
import com.cometchat.pro.models.TextMessage

import com.prinono.fruitlabapp.R

internal class EditMessageAction(private val fragment: ChatScreenFragment, private val baseMessage: BaseMessage?) : () -> Unit{
    override fun invoke() {
        with(fragment) {
            isEdit = true
            binding.editMsg.setText((baseMessage as TextMessage).text)
            binding.tvMessageLayoutTitle.text = resources.getString(R.string.edit_message)
            binding.tvMessageLayoutSubtitle.text = (baseMessage).text
            binding.editMessageLayout.visibility = View.VISIBLE
            binding.editMsg.post(OpenKeyboardForEditRunnable(this))
            binding.editMsg.requestFocus()
        }
    }
}
