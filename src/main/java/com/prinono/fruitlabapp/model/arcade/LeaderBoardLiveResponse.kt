/*
 * Wraps a list of live leaderboard rows in a ResponseModel, read from the "Data" key.
 */
package com.prinono.fruitlabapp.model.arcade

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

class LeaderBoardLiveResponse(leaderboard: MutableList<LeaderBoardLiveBean>?) : ResponseModel() {
    /**
     * The list is nullable, so callers must handle a response with no rows.
     */
    @SerializedName("Data")
    var leaderboard: MutableList<LeaderBoardLiveBean>? = leaderboard
}
