package com.prinono.fruitlabapp.model.notification

import com.google.gson.annotations.SerializedName

/**
 * What a notification is about: its kind ("comment", "arcade", …), texts and the post it opens.
 */
data class NotificationContent(
    @SerializedName("type")
    val type: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("link")
    val link: String?,
    @SerializedName("postid")
    val postId: String?,
    @SerializedName("posttype")
    val postType: Int?,
    @SerializedName("commentid")
    val commentId: String?
)
