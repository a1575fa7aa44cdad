/*
 * As a callback, asks the player activity's view model to delete one comment, identified with the
 * fragment's entity id, post type and a nullable parent id.
 */
package com.prinono.fruitlabapp.view.comment

import com.prinono.fruitlabapp.model.comments.CommentModel
import com.prinono.fruitlabapp.utility.getToken

class RemoveCommentItemAction(
    val fragment: CommentsFragment,
    val commentModel: CommentModel,
    private val parentCommentId: String?
) : () -> Unit {

    override fun invoke() {
        // requireActivity throws if the fragment is not attached.
        fragment.playerActivityViewModel.removeComment(
            getToken(fragment.requireActivity()) ?: "",
            fragment.entityId ?: "",
            commentModel.commentId,
            fragment.postType,
            parentCommentId
        )
    }
}
