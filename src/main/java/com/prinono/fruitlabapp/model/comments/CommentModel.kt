/*
 * Models one comment as Gson reads it from JSON, with snake_case keys mapped to camelCase
 * properties through SerializedName. Replies nest as further CommentModel objects, so a thread
 * forms a tree.
 */
package com.prinono.fruitlabapp.model.comments

import com.google.gson.annotations.SerializedName

/**
 * The comment, mentions and message fields may be null, replies is a mutable list with an empty
 * default, and updatedDate is typed Any, so it takes whatever JSON value arrives.
 */
data class CommentModel (
    var comment: String?,
    @SerializedName("commentid")
    var commentId: String,
    @SerializedName("created_date")
    val createdDate: String,
    @SerializedName("cutype")
    val cuType: Int,
    @SerializedName("cutype_name")
    val cuTypeName: String,
    @SerializedName("displayimage")
    val displayImage: String,
    @SerializedName("displayname")
    val displayName: String,
    @SerializedName("reply_count")
    var replyCount: Int,
    val status: String,
    @SerializedName("updated_date")
    val updatedDate: Any,
    @SerializedName("userid")
    val userId: String,
    var replies: MutableList<CommentModel>? = arrayListOf(),
    @SerializedName("mentions")
    var mentions: List<CommentMention>?,
    @SerializedName("message")
    var message: String?
)
