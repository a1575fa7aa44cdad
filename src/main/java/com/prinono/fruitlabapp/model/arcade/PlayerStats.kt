/*
 * Groups a player's challenge statistics, parsed by Gson from snake_case keys.
 */
package com.prinono.fruitlabapp.model.arcade

import com.google.gson.annotations.SerializedName
import java.math.BigInteger

/**
 * Counts, pip totals and the position are BigInteger so large values don't overflow. winLossRatio
 * is a Double taken as sent and is not computed from the other fields here.
 */
data class PlayerStats(
    @SerializedName("total_challenges")
    val totalChallenges:BigInteger?,
    @SerializedName("total_challenges_won")
    val totalChallengesWon:BigInteger?,
    @SerializedName("total_gross_pips_loss")
    val totalGrossPipsLoss:BigInteger?,
    @SerializedName("total_gross_pips_won")
    val totalGrossPipsWon:BigInteger?,
    @SerializedName("total_pips_risked")
    val totalPipsRisked:BigInteger?,
    @SerializedName("win_loss_ratio")
    val winLossRatio: Double?,
    @SerializedName("challenge_gross_pips_position")
    val challengeGrossPipsPosition:BigInteger?
)
