/*
 * Top-level Gson envelope for a leaderboard request, holding a status flag, one page of data and
 * an update stamp.
 */
package com.prinono.fruitlabapp.model.leaderBoard

import com.google.gson.annotations.SerializedName

class LeadersBoardResponse {
    @SerializedName("success")
    var success: Int = 0

    /**
     * This is null when absent, so check it before reading the rows.
     */
    @SerializedName("data")
    var leadersBoardData: LeaderBoardsData? = null

    @SerializedName("lastupdated")
    var lastUpdated: String = ""
}
