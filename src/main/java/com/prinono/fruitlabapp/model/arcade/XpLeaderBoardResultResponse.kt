package com.prinono.fruitlabapp.model.arcade

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

/**
 * Reply of get-xp-leaderboard.
 */
data class XpLeaderBoardResultResponse(
    @SerializedName("Data")
    val leaderboard: XpLeaderBoardResultHolder?
) : ResponseModel()
