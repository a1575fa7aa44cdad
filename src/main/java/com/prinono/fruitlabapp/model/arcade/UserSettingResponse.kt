package com.prinono.fruitlabapp.model.arcade

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

/**
 * Reply of get-user-settings and update-user-settings.
 */
data class UserSettingResponse(
    @SerializedName("user_settings")
    val userSetting: UserSetting?
) : ResponseModel()
