package com.prinono.fruitlabapp.model.myPost

import com.prinono.fruitlabapp.model.ResponseModel
import com.prinono.fruitlabapp.utility.VideoStatus

/**
 * Reply of update-my-video-status; the repository fills in the video id and the status it asked for.
 */
class UpdateMyVideoResponse : ResponseModel() {
    var videoId: String? = null
    var status: VideoStatus? = null
}
