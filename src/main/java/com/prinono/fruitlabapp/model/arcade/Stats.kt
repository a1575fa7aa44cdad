/*
 * Holds one user's arcade statistics for a single game, parsed from JSON by Gson with each field
 * bound to its key through @SerializedName. Every field is a nullable var, so a value can be null
 * when it has no data.
 */
package com.prinono.fruitlabapp.model.arcade

import com.google.gson.annotations.SerializedName
import java.math.BigInteger

/**
 * High score, pips won and XP earned use BigInteger, so values beyond the Long range still fit;
 * the match counts played, won, loss and drawn stay Int.
 */
data class Stats(
        @SerializedName("challenges")
        var challenges: Int?,
        @SerializedName("drawn")
        var drawn: Int?,
        @SerializedName("game_cover")
        var gameCover: String?,
        @SerializedName("game_logo")
        var gameLogo: String?,
        @SerializedName("game_thumb")
        var gameThumb: String?,
        @SerializedName("high_score")
        var highScore: BigInteger?,
        @SerializedName("loss")
        var loss: Int?,
        @SerializedName("pips_won")
        var pipsWon: BigInteger?,
        @SerializedName("played")
        var played: Int?,
        @SerializedName("win_loss_ratio")
        var winLossRatio: Float?,
        @SerializedName("won")
        var won: Int?,
        @SerializedName("xp_earned")
        var xpEarned: BigInteger?,
        @SerializedName("displayname")
        var displayName: String?,
        @SerializedName("userimage")
        var userImage: String?,
        @SerializedName("usertype")
        var usertype: Int?,
        @SerializedName("game_name")
        var gameName: String?,
        @SerializedName("game_id")
        var gameId: String?,
        @SerializedName("user_id")
        var userId: String?
)
