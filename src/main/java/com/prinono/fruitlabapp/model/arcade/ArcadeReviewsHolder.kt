package com.prinono.fruitlabapp.model.arcade

import com.google.gson.annotations.SerializedName

/**
 * One page of a game's reviews ("Reviews" of get-arcade-review).
 */
data class ArcadeReviewsHolder(
    @SerializedName("current_page")
    val currentPage: Int?,
    @SerializedName("data")
    val arcadeReviews: List<ArcadeReview>?,
    @SerializedName("last_page")
    val lastPage: Int?,
    @SerializedName("total")
    val total: Int?
)
