/*
 * Gson response whose Video array becomes videoList; it is Serializable, and so is each Video
 * element.
 */
package com.prinono.fruitlabapp.model.userPosts

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OpenVideoPageResponse(
    @SerializedName("Video")
    var videoList:List<Video>
): ResponseModel() , Serializable
