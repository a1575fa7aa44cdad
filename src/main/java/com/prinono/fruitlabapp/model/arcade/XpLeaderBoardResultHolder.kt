package com.prinono.fruitlabapp.model.arcade

import com.google.gson.annotations.SerializedName

/**
 * One page of XP leaderboard results.
 */
data class XpLeaderBoardResultHolder(
    @SerializedName("current_page")
    val currentPage: Int?,
    @SerializedName("data")
    val data: List<XpLeaderBoardResultBean>?,
    @SerializedName("last_page")
    val lastPage: Int?
)
