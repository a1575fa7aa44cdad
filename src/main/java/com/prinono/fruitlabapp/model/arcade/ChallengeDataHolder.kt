package com.prinono.fruitlabapp.model.arcade

import com.google.gson.annotations.SerializedName

/**
 * One page of challenges.
 */
data class ChallengeDataHolder(
    @SerializedName("current_page")
    val currentPage: Int?,
    @SerializedName("data")
    val data: List<ChallengeBean>?,
    @SerializedName("last_page")
    val lastPage: Int?,
    @SerializedName("total")
    val total: Int?
)
