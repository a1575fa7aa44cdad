package com.prinono.fruitlabapp.model.notification

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

/**
 * Reply of get-notifications-count and get-unread-notifications-count.
 */
data class NotificationCountResponseModel(
    @SerializedName("total_notifications")
    val totalNotifications: Int?,
    @SerializedName("total_challenges")
    val totalChallenges: Int?
) : ResponseModel()
