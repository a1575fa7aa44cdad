/*
 * Gson-parsed video upload response that extends ResponseModel and reads the path from
 * "Uploaded_Video_Path".
 */
package com.prinono.fruitlabapp.model.aboutProfile

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

data class UploadUserProfileVideoResponse(
    @SerializedName("Uploaded_Video_Path")
    var uploadedVideoPath: String
) : ResponseModel()
