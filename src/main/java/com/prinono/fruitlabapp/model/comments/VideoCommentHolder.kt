package com.prinono.fruitlabapp.model.comments

import com.google.gson.annotations.SerializedName

/**
 * One page of comments or replies ("Comments"), with the post's comment count.
 */
data class VideoCommentHolder(
    @SerializedName("current_page")
    val currentPage: Int?,
    @SerializedName("data")
    val comments: MutableList<CommentModel>,
    @SerializedName("last_page")
    val lastPage: Int?,
    @SerializedName("total")
    var total: Int?,
    @SerializedName("flat_total_comments")
    val flatTotalComments: String?
)
