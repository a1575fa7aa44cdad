/*
 * Carries the path returned for an uploaded profile image; it is empty unless the JSON sets it.
 */
package com.prinono.fruitlabapp.model.aboutProfile

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

data class ProfileImageUploadResponse(
    @SerializedName("uploaded_image_path")
    var imageUploadPath: String = ""
) : ResponseModel()
