/*
 * Gson maps the "user_photos" JSON object onto userPhotoPosts, which stays null when that key is
 * missing.
 */
package com.prinono.fruitlabapp.model.playlist

import com.prinono.fruitlabapp.model.ResponseModel
import com.prinono.fruitlabapp.model.myPost.photo.UserPhotoPosts
import com.google.gson.annotations.SerializedName

data class PhotoPostsToAddingPlaylistResponse(
    @SerializedName("user_photos")
    var userPhotoPosts: UserPhotoPosts?
) : ResponseModel()
