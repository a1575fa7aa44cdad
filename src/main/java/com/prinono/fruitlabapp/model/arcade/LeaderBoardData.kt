/*
 * Holds one leaderboard row that Gson fills from JSON, with each server key mapped to its property
 * by @SerializedName. Every server field is nullable, so a key missing from the response leaves
 * its property null. Counts such as challenges, played, won, loss, opponentsFaced and highScore
 * are BigInteger, so values too large for Long still parse, while drawn, isFeatured and usertype
 * are plain Int.
 */
package com.prinono.fruitlabapp.model.arcade

import com.prinono.fruitlabapp.utility.ViewState
import com.google.gson.annotations.SerializedName
import java.math.BigInteger

data class LeaderBoardData(
    @SerializedName("challenges")
    val challenges: BigInteger?,
    @SerializedName("cutype_name")
    val cutypeName: String?,
    @SerializedName("drawn")
    val drawn: Int?,
    @SerializedName("game_cover")
    val gameCover: String?,
    @SerializedName("game_id")
    val gameId: String?,
    @SerializedName("game_logo")
    val gameLogo: String?,
    @SerializedName("game_name")
    val gameName: String?,
    @SerializedName("game_thumb")
    val gameThumb: String?,
    @SerializedName("high_score")
    val highScore: BigInteger?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("is_featured")
    val isFeatured: Int?,
    @SerializedName("loss")
    val loss: BigInteger?,
    @SerializedName("opponents_faced")
    val opponentsFaced: BigInteger?,
    @SerializedName("played")
    val played: BigInteger?,
    @SerializedName("player")
    val player: String?,
    @SerializedName("user_id")
    val userId: String?,
    @SerializedName("userimage")
    val userimage: String?,
    @SerializedName("usertype")
    val usertype: Int?,
    @SerializedName("win_ratio")
    val winRatio: Float?,
    @SerializedName("won")
    val won: BigInteger?,
    @SerializedName("displayname")
    val displayName: String?,
    var viewState: ViewState = ViewState.CLOSED
)
