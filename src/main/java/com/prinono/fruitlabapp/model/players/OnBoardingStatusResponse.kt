/*
 * Extends ResponseModel and adds one OnBoarding object, which Gson reads from the "onboarding"
 * JSON key.
 */
package com.prinono.fruitlabapp.model.players

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

data class OnBoardingStatusResponse(
    @SerializedName("onboarding")
    var onBoarding:OnBoarding
) : ResponseModel()
