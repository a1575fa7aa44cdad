/*
 * Holds one page of "today hero" ArcadeGameUser entries plus the paging data sent with them,
 * mapped field by field through Gson.
 */
package com.prinono.fruitlabapp.model.arcade

import com.google.gson.annotations.SerializedName

/**
 * prevPageUrl is typed Any?, so it takes whatever JSON value arrives there, including null.
 */
data class TodayHeroListHolder(
        @SerializedName("current_page")
        var currentPage: Int?,
        @SerializedName("data")
        var todayHeroList: List<ArcadeGameUser>?,
        @SerializedName("first_page_url")
        var firstPageUrl: String?,
        @SerializedName("from")
        var from: Int?,
        @SerializedName("last_page")
        var lastPage: Int?,
        @SerializedName("last_page_url")
        var lastPageUrl: String?,
        @SerializedName("per_page")
        var perPage: Int?,
        @SerializedName("prev_page_url")
        var prevPageUrl: Any?,
        @SerializedName("to")
        var to: Int?,
        @SerializedName("total")
        var total: Int?
)
