/*
 * Carries the replies to one parent comment, named by parent_commentid, together with the
 * total_reply count.
 */
package com.prinono.fruitlabapp.model.comments

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

/**
 * The replies sit in a VideoCommentHolder read from the capitalised Comments key.
 */
data class CommentRepliesResponse(
    @SerializedName("total_reply")
    var totalcount: Int,
    @SerializedName("Comments")
    val repliesHolder: VideoCommentHolder,
    @SerializedName("parent_commentid")
    var parentCommentId: String
) : ResponseModel()
