/*
 * Response whose Videos object Gson parses into a PostDataHolder page of posts.
 */
package com.prinono.fruitlabapp.model.userPosts

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

data class UserPostsResponse(
    @SerializedName("Videos")
    var postDataHolder: PostDataHolder
): ResponseModel()
