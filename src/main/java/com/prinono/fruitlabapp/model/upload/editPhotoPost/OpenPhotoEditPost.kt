/*
 * Gson reads one UserPhotoPost from the hyphenated "User-Photo-Post" key into this ResponseModel.
 */
package com.prinono.fruitlabapp.model.upload.editPhotoPost

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

data class OpenPhotoEditPost(
    @SerializedName("User-Photo-Post") var userPhotoPost: UserPhotoPost
) : ResponseModel()
