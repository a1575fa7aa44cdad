/*
 * Gives the server-side path of an uploaded video thumbnail, read by Gson from
 * "uploaded_video_thumbnail_path".
 */
package com.prinono.fruitlabapp.model.upload

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

data class UploadVideoThumbnailResponse(@SerializedName("uploaded_video_thumbnail_path")
                                        val uploadedVideoThumbnailPath: String) :
        ResponseModel()
