/*
 * Wraps a newly posted comment, which is read from the comment JSON key.
 */
package com.prinono.fruitlabapp.model.comments

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

/**
 * parentCommentId and isReply have no SerializedName and default to null and false.
 */
data class PostCommentResponse(
    @SerializedName("comment")
    var commentModel: CommentModel,
    var parentCommentId: String? = null,
    var isReply: Boolean = false
) : ResponseModel()
