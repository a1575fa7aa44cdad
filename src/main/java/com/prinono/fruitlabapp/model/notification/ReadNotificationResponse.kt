/*
 * Adds an id to ResponseModel's fields; it is a String, unlike NotificationModel.id.
 */
package com.prinono.fruitlabapp.model.notification

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

data class ReadNotificationResponse(
    @SerializedName("id")
    var id: String
): ResponseModel()
