/*
 * Wraps one LeaderBoardHolder in a ResponseModel, read as a single object from the "Data" key.
 */
package com.prinono.fruitlabapp.model.arcade

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

class LeaderBoardResponse(leaderboard: LeaderBoardHolder?) : ResponseModel() {
    @SerializedName("Data")
    var leaderboard: LeaderBoardHolder? = leaderboard
}
