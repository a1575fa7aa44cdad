package com.prinono.fruitlabapp.model.myPost

import com.google.gson.annotations.SerializedName

/**
 * One page of the user's videos ("Videos").
 */
data class MyVideosHolder(
    @SerializedName("current_page")
    val currentPage: Int?,
    @SerializedName("data")
    val myVideos: MutableList<MyVideo>?,
    @SerializedName("last_page")
    val lastPage: Int?,
    @SerializedName("total")
    val total: Int?
)
