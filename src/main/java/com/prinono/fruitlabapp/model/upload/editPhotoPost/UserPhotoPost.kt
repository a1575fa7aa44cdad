/*
 * Holds a photo post's fields as Gson reads them. Flags, timestamp and ids all stay strings, and
 * only mentions is declared nullable.
 */
package com.prinono.fruitlabapp.model.upload.editPhotoPost

import com.prinono.fruitlabapp.model.comments.CommentMention
import com.google.gson.annotations.SerializedName

data class UserPhotoPost(
    @SerializedName("allow_comment") var allow_comment: String,
    @SerializedName("image") var images: List<String>,
    @SerializedName("message") var message: String,
    @SerializedName("messageboardid") var messageBoardId: String,
    @SerializedName("status") var status: String,
    @SerializedName("tags") var tags: List<String>,
    @SerializedName("uploaded") var uploaded: String,
    @SerializedName("userid") var userId: String,
    @SerializedName("mentions") var mentions: List<CommentMention>?
)
