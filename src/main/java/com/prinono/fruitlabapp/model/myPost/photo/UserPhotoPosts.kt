package com.prinono.fruitlabapp.model.myPost.photo

import com.google.gson.annotations.SerializedName

/**
 * One page of the user's photo posts ("user_photos").
 */
data class UserPhotoPosts(
    @SerializedName("current_page")
    val currentPage: Int?,
    @SerializedName("data")
    val myPhotoPosts: MutableList<MyPhotoPost>?,
    @SerializedName("last_page")
    val lastPage: Int?,
    @SerializedName("total")
    val total: Int?
)
