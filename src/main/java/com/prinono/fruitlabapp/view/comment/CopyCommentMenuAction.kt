/*
 * Copies one comment's text to the system clipboard when invoked as a no-argument callback,
 * reaching the clipboard service through the fragment's context.
 */
package com.prinono.fruitlabapp.view.comment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.prinono.fruitlabapp.model.comments.CommentModel

class CopyCommentMenuAction(
    private val fragment: CommentsFragment,
    private val commentModel: CommentModel
) : () -> Unit {
    override fun invoke() {
        val clipboard: ClipboardManager =
            fragment.context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip: ClipData = ClipData.newPlainText("", commentModel.comment)
        // Setting the primary clip replaces whatever the clipboard held before.
        clipboard.setPrimaryClip(clip)
    }
}
