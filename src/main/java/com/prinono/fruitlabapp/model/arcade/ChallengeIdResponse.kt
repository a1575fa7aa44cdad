package com.prinono.fruitlabapp.model.arcade

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

/**
 * Reply of get-individual-challenge/{id}.
 */
data class ChallengeIdResponse(
    @SerializedName("Data")
    val challengeBean: ChallengeBean?
) : ResponseModel()
