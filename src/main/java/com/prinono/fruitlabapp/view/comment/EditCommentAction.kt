/*
 * Switches the comments fragment into edit mode for one comment: it records the comment and parent
 * ids on the fragment, fills the input with the current text and shows the edit banner.
 */
package com.prinono.fruitlabapp.view.comment

import android.view.View
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.model.comments.CommentModel
import com.prinono.fruitlabapp.utility.openKeyboard

class EditCommentAction(
    private val fragment: CommentsFragment,
    private val commentModel: CommentModel,
    private val parentCommentId: String?
) : () -> Unit {
    override fun invoke() {
        // These three fields are shared state on the fragment and are set together, so the edit
        // target and its parent always match.
        fragment.isEdit = true
        fragment.editCommentId = commentModel.commentId
        fragment.parentEditCommentId = parentCommentId
        fragment.binding.editMsg.setText(commentModel.comment)
        fragment.binding.tvMessageLayoutTitle.text = fragment.resources.getString(R.string.edit_message)
        fragment.binding.tvMessageLayoutSubtitle.text = commentModel.comment
        fragment.binding.editMessageLayout.visibility = View.VISIBLE
        // Opening the keyboard is deferred until the view's queue runs it, after this method
        // returns and focus has been requested.
        fragment.binding.editMsg.post {
            openKeyboard(fragment, fragment.binding.editMsg)
        }
        fragment.binding.editMsg.requestFocus()
    }
}
