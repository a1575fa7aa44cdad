package com.prinono.fruitlabapp.model.arcade

import com.prinono.fruitlabapp.utility.ViewState
import com.google.gson.annotations.SerializedName

/**
 * One row of the XP leaderboard results; viewState is the row's expanded state, set on screen.
 */
data class XpLeaderBoardResultBean(
    @SerializedName("gameid")
    val gameid: String?,
    @SerializedName("userid")
    val userid: String?,
    @SerializedName("game_name")
    val gameName: String?,
    @SerializedName("game_mode")
    val gameMode: String?,
    @SerializedName("pips_won")
    val pipsWon: Int?,
    @SerializedName("total_played")
    val totalGamePlayed: Int?,
    @SerializedName("score")
    val gameHighestScore: Int?,
    @SerializedName("usertype")
    val userType: Int?,
    @SerializedName("userimage")
    val userImage: String?,
    var viewState: ViewState?
)
