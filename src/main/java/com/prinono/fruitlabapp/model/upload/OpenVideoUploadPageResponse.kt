/*
 * Carries two server ids for opening the video upload page, read by Gson from the lowercase keys
 * "challengechildid" and "gameid".
 */
package com.prinono.fruitlabapp.model.upload

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

data class OpenVideoUploadPageResponse(@SerializedName("challengechildid")
                                       var challengeChildId: String,
                                       @SerializedName("gameid")
                                       var gameId: String) :
        ResponseModel()
