/*
 * Gson model of one page of leaderboard results, holding the user rows together with the server's
 * paging fields.
 */
package com.prinono.fruitlabapp.model.leaderBoard

import com.google.gson.annotations.SerializedName

class LeaderBoardsData {
    @SerializedName("current_page")
    var currentPage: Int = 0

    @SerializedName("from")
    var from: Int = 0

    @SerializedName("last_page")
    var lastPage: Int = 0

    /**
     * This is null, not empty, when the "data" key is absent, so callers must null-check it before
     * iterating.
     */
    @SerializedName("data")
    var leaderBoardUsers: MutableList<LeaderBoardUser>? = null

    @SerializedName("per_page")
    var perPage: Int = 0

    @SerializedName("to")
    var to: Int = 0

    @SerializedName("total")
    var total: Int = 0

    @SerializedName("first_page_url")
    var firstPageUrl: String = ""

    @SerializedName("last_page_url")
    var lastPageUrl: String = ""

    /**
     * Defaults to empty when absent. Comparing currentPage with lastPage is another way to tell
     * whether more pages remain.
     */
    @SerializedName("next_page_url")
    var nextPageUrl: String = ""

    @SerializedName("path")
    var path: String = ""

    @SerializedName("prev_page_url")
    var prevPageUrl: String = ""
}
