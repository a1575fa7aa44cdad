/*
 * Gson fills this notification record from JSON, mapping lowercase and snake_case keys onto
 * camelCase properties through @SerializedName.
 */
package com.prinono.fruitlabapp.model.notification

import com.google.gson.annotations.SerializedName

/**
 * Only the four String? fields may hold null; isRead is an Int flag whose default of 0 applies to
 * direct construction.
 */
data class NotificationModel(
    @SerializedName("content")
    var content: NotificationContent?,
    @SerializedName("createddate")
    var createdDate: String,
    @SerializedName("id")
    var id: Int,
    @SerializedName("userid")
    var userId: String,
    @SerializedName("sender_userid")
    var senderUserId: String,
    @SerializedName("is_read")
    var isRead: Int = 0,
    @SerializedName("sender_displayname")
    var senderDisplayname: String?,
    @SerializedName("sender_profileimagelink")
    var senderProfileImageLink: String?,
    @SerializedName("image")
    var image: String?
)
