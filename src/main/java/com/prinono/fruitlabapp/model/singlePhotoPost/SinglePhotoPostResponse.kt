/*
 * Response extending ResponseModel that holds one nullable Post read from the "Image_Post" JSON
 * key, so a missing key leaves it null.
 */
package com.prinono.fruitlabapp.model.singlePhotoPost

import com.prinono.fruitlabapp.model.ResponseModel
import com.prinono.fruitlabapp.model.userPosts.Post
import com.google.gson.annotations.SerializedName

data class SinglePhotoPostResponse(
    @SerializedName("Image_Post")
    var imagePost: Post?
) :ResponseModel()
