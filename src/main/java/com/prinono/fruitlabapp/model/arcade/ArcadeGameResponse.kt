/*
 * Gson fills this reply from the JSON keys named in each SerializedName, and reads the nested
 * "Games" object into an ArcadeGameHolder.
 */
package com.prinono.fruitlabapp.model.arcade

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

/**
 * challengeCount is parsed as an Int, while pips won and total games played are kept as strings.
 */
data class ArcadeGameResponse(

    @SerializedName("Games")
    var arcadeGameHolder: ArcadeGameHolder?,

    @SerializedName("challenge_count")
    var challengeCount: Int?,

    @SerializedName("pips_won_in_challenges")
    var pips_won_in_challenges: String?,

    @SerializedName("video_url")
    var video_url: String?,

    @SerializedName("total_game_played")
    var total_game_played: String?


) : ResponseModel()
