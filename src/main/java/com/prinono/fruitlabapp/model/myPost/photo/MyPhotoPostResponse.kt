package com.prinono.fruitlabapp.model.myPost.photo

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

/**
 * Reply of get-user-photo-posts.
 */
data class MyPhotoPostResponse(
    @SerializedName("user_photos")
    val userPhotoPosts: UserPhotoPosts?
) : ResponseModel()
