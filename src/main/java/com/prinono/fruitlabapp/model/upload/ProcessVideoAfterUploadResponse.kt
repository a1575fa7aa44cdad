/*
 * Gson reads the id of a processed upload from the JSON key "videoid" into videoId.
 */
package com.prinono.fruitlabapp.model.upload

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

data class ProcessVideoAfterUploadResponse(@SerializedName("videoid")
                                           var videoId: String) :
        ResponseModel()
