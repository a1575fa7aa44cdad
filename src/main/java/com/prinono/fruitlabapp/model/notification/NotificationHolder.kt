package com.prinono.fruitlabapp.model.notification

import com.google.gson.annotations.SerializedName

/**
 * One page of notifications.
 */
data class NotificationHolder(
    @SerializedName("current_page")
    val currentPage: Int?,
    @SerializedName("data")
    val notifications: List<NotificationModel>?,
    @SerializedName("last_page")
    val lastPage: Int?
)
