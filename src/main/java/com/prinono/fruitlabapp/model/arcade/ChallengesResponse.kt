package com.prinono.fruitlabapp.model.arcade

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

/**
 * Reply of get-challenges and my-challenges.
 */
data class ChallengesResponse(
    @SerializedName("Data")
    val challengeDataResponse: ChallengeDataHolder?
) : ResponseModel()
