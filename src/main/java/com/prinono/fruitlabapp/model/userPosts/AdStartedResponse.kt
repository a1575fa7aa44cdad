/*
 * Gson model for a response that carries the enc_pipsbankid string on top of ResponseModel.
 */
package com.prinono.fruitlabapp.model.userPosts

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

data class AdStartedResponse(
    @SerializedName("enc_pipsbankid")
    val encPipsBankId: String
): ResponseModel()
