/*
 * Wraps the Social_Info JSON object, parsed into socialInfo, inside a ResponseModel subclass.
 */
package com.prinono.fruitlabapp.model.aboutProfile

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

data class OpenSocialPageResponse (
    @SerializedName("Social_Info")
    var socialInfo: SocialInfo
) : ResponseModel()
