/*
 * Gson model of four integer onboarding values; the JSON key "profile_image" fills profileImage.
 */
package com.prinono.fruitlabapp.model.players

import com.google.gson.annotations.SerializedName

data class OnBoarding(
    var follow:Int,
    var juice:Int,
    @SerializedName("profile_image")
    var profileImage:Int,
    var watch:Int)
