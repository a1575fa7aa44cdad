package com.prinono.fruitlabapp.model.myPost

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

/**
 * Reply of my-videos.
 */
data class MyVideosResponse(
    @SerializedName("data")
    val myVideoDataList: List<MyVideoData>?
) : ResponseModel()
