package com.prinono.fruitlabapp.model.arcade

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

/**
 * Reply of get-results: one page of results with the player's overall and per-game stats.
 */
data class ResultResponse(
    @SerializedName("Data")
    val resultResponse: ResultHolder?,
    @SerializedName("player_stats")
    val playerStats: PlayerStats?,
    @SerializedName("game_wise_player_stats")
    val gameWisePlayerStats: GameStats?
) : ResponseModel()
