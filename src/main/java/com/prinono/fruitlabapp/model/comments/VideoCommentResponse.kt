package com.prinono.fruitlabapp.model.comments

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

/**
 * Reply of get-video-comments.
 */
data class VideoCommentResponse(
    @SerializedName("Comments")
    val videoCommentHolder: VideoCommentHolder
) : ResponseModel()
