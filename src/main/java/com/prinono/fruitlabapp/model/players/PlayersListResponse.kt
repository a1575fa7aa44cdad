/*
 * Gson fills platform-wide stats and a paged player list from one response, under the keys
 * Platform_Stats and Players.
 */
package com.prinono.fruitlabapp.model.players

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

data class PlayersListResponse(
    @SerializedName("Platform_Stats")
    var platformStats: PlatformStats,
    @SerializedName("Players")
    var playersListData: PlayersListData
) : ResponseModel()
