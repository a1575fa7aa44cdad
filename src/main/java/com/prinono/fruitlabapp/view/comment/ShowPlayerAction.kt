/*
 * Opens PlayersActivity for the comment's author when invoked, passing the comment's user id in
 * the intent.
 */
package com.prinono.fruitlabapp.view.comment

import android.content.Intent
import com.prinono.fruitlabapp.model.comments.CommentModel
import com.prinono.fruitlabapp.view.player.PlayersActivity

class ShowPlayerAction(
    private val fragment: CommentsFragment,
    private val commentModel: CommentModel
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(fragment.activity, PlayersActivity::class.java)
        // The user id travels under the "uid" extra key.
        intent.putExtra("uid", commentModel.userId)
        fragment.startActivity(intent)
    }
}
