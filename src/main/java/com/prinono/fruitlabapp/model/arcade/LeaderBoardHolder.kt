/*
 * Wraps one page of leaderboard rows, read by Gson from a paged server response. The rows sit in
 * data as LeaderBoardData, and the other fields place this page among the rest.
 */
package com.prinono.fruitlabapp.model.arcade

import com.google.gson.annotations.SerializedName

/**
 * nextPageUrl and prevPageUrl are Any?, so Gson keeps whatever JSON value arrives without forcing
 * a type; perPage is a String while the other counts are Int.
 */
data class LeaderBoardHolder(
    @SerializedName("current_page")
    val currentPage: Int?,
    @SerializedName("data")
    val `data`: List<LeaderBoardData>?,
    @SerializedName("first_page_url")
    val firstPageUrl: String?,
    @SerializedName("from")
    val from: Int?,
    @SerializedName("last_page")
    val lastPage: Int?,
    @SerializedName("last_page_url")
    val lastPageUrl: String?,
    @SerializedName("links")
    val links: List<Link>?,
    @SerializedName("next_page_url")
    val nextPageUrl: Any?,
    @SerializedName("path")
    val path: String?,
    @SerializedName("per_page")
    val perPage: String?,
    @SerializedName("prev_page_url")
    val prevPageUrl: Any?,
    @SerializedName("to")
    val to: Int?,
    @SerializedName("total")
    val total: Int?
) {
    /**
     * One entry of links; label and url are also Any?.
     */
    data class Link(
        @SerializedName("active")
        val active: Boolean?,
        @SerializedName("label")
        val label: Any?,
        @SerializedName("url")
        val url: Any?
    )
}
