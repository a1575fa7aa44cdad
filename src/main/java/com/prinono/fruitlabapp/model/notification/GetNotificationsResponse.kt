package com.prinono.fruitlabapp.model.notification

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

/**
 * Reply of get-notifications-v2.
 */
data class GetNotificationsResponse(
    @SerializedName("Notifications")
    val notificationHolder: NotificationHolder?
) : ResponseModel()
