/*
 * Gson reads the "Data" key into a nullable ChallengeBean, which extends ResponseModel.
 */
package com.prinono.fruitlabapp.model.arcade

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

data class AcceptResponse(
    @SerializedName("Data")
    val challengeBean: ChallengeBean?
) : ResponseModel()
