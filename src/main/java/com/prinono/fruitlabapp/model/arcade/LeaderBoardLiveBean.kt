/*
 * Holds one live leaderboard row parsed by Gson, with each JSON key mapped through @SerializedName
 * to a nullable property so a missing key leaves null.
 */
package com.prinono.fruitlabapp.model.arcade

import com.prinono.fruitlabapp.utility.ViewState
import com.google.gson.annotations.SerializedName

/**
 * Only viewState has no JSON key name and is a var, so it can be changed after parsing; every
 * server field is a read-only val.
 */
data class LeaderBoardLiveBean(
    @SerializedName("displayname")
    val displayname: String?,
    @SerializedName("game_logo")
    val gameLogo: String?,
    @SerializedName("game_mode")
    val gameMode: String?,
    @SerializedName("game_name")
    val gameName: String?,
    @SerializedName("gameid")
    val gameid: String?,
    @SerializedName("is_featured")
    val isFeatured: Int?,
    @SerializedName("position")
    val position: Int?,
    @SerializedName("score")
    val score: Int?,
    @SerializedName("total_played")
    val totalPlayed: Int?,
    @SerializedName("userid")
    val userid: String?,
    @SerializedName("userimage")
    val userimage: String?,
    @SerializedName("usertype")
    val usertype: Int?,
    var viewState: ViewState
)
