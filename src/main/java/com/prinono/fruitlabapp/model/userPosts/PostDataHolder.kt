/*
 * One page of posts from a paged JSON list, with its page numbers and item counts.
 */
package com.prinono.fruitlabapp.model.userPosts

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so a missing key leaves an Int at 0 and posts null.
 */
data class PostDataHolder(
    @SerializedName("current_page")
    var currentPage: Int,
    @SerializedName("data")
    var posts: MutableList<Post>,
    @SerializedName("from")
    var from: Int,
    @SerializedName("last_page")
    var lastPage: Int,
    @SerializedName("per_page")
    var perPage: Int,
    @SerializedName("to")
    var to: Int,
    @SerializedName("total")
    var total: Int
)
