/*
 * Adds one Int, nType, to ResponseModel's fields.
 */
package com.prinono.fruitlabapp.model.notification

import com.prinono.fruitlabapp.model.ResponseModel

data class UpdateNotificationPreferenceResponse(
    var nType: Int
): ResponseModel()
