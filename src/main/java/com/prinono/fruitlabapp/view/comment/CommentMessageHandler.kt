/*
 * Builds the option menu for a comment when invoked with the comment, its permission flags and its
 * text. The signed-in user's own comments get edit, remove and copy actions. Anyone else's get a
 * player action and a copy-menu action, and only canDelete is passed on. Each action object is
 * built from the fragment and the comment model, and the edit and remove actions also take
 * commentText.
 */
package com.prinono.fruitlabapp.view.comment

import com.prinono.fruitlabapp.model.comments.CommentModel
import com.prinono.fruitlabapp.utility.showOtherUserCommentOption
import com.prinono.fruitlabapp.utility.showSelfMessageOption

internal class CommentMessageHandler(
    val fragment: CommentsFragment,
    val comments: List<CommentModel>
) : Function6<CommentModel, Boolean, Boolean, String?, String?, Boolean, Unit> {
    override fun invoke(
        commentModel: CommentModel,
        canEdit: Boolean,
        canDelete: Boolean,
        userType: String?,
        commentText: String?,
        notLoggedInUserComment: Boolean,
    ) {
        // The comment counts as the user's own only when the signed-in user's userid equals the
        // comment's userId; otherwise the other-user menu is shown.
        if (fragment.loggedInUser?.userid.equals(commentModel.userId)) {
            run {
                // notLoggedInUserComment picks between two sets of actions that fill the same
                // menu: EditCommentAction, RemoveCommentAction and CopyCommentAction when false,
                // and the matching *ItemAction classes when true.
                if (!notLoggedInUserComment)
                    fragment.requireActivity().showSelfMessageOption(
                        canEdit, canDelete, EditCommentAction(
                            fragment,
                            commentModel,
                            commentText
                        ), RemoveCommentAction(
                            fragment,
                            commentModel,
                            commentText
                        ), CopyCommentAction(fragment, commentModel)
                    )
                else
                    fragment.requireActivity().showSelfMessageOption(
                        canEdit, canDelete, EditCommentItemAction(
                            fragment,
                            commentModel,
                            commentText
                        ), RemoveCommentItemAction(
                            fragment,
                            commentModel,
                            commentText
                        ), CopyCommentItemAction(fragment, commentModel)
                    )
            }
        } else
            fragment.requireActivity()
                .showOtherUserCommentOption(
                    canDelete,
                    ShowPlayerAction(fragment, commentModel),
                    CopyCommentMenuAction(
                        fragment,
                        commentModel,
                    )
                )
    }
}
