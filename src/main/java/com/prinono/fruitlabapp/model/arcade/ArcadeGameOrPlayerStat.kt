/*
 * Gson model of win, loss, challenge and pips statistics for an arcade game or player, each field
 * nullable when the JSON lacks it.
 */
package com.prinono.fruitlabapp.model.arcade

import com.google.gson.annotations.SerializedName
import java.math.BigInteger

data class ArcadeGameOrPlayerStat(
    @SerializedName("challenges")
    var challenges: BigInteger?,
    @SerializedName("challenge_pips")
    var challengesPips: BigInteger?,
    @SerializedName("games_played")
    var gamesPlayed: Int?,
    @SerializedName("loss")
    var loss: BigInteger?,
    @SerializedName("loss_percent")
    var lossPercentage: Float?,
    @SerializedName("pips_loss")
    var pipsLoss: BigInteger?,
    @SerializedName("pips_won")
    var pipsWon: BigInteger?,
    @SerializedName("win")
    var win: Int?,
    @SerializedName("win_percent")
    var winPercentage: Float?
)
