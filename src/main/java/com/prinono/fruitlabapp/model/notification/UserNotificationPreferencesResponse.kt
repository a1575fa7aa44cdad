/*
 * Adds to ResponseModel the list of NotificationPreference entries read from the
 * "Notification_Preferences" key.
 */
package com.prinono.fruitlabapp.model.notification

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

data class UserNotificationPreferencesResponse(
    @SerializedName("Notification_Preferences")
    var notificationPreferences: List<NotificationPreference>
): ResponseModel()
