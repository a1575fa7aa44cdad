package com.prinono.fruitlabapp.model.arcade

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

/**
 * Reply of create-challenge: the challenge as stored.
 */
data class CreateChallengeResponse(
    @SerializedName("Data")
    val challengeBean: ChallengeBean?
) : ResponseModel()
