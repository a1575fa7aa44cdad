/*
 * Gson binds one all-time-high score entry from keys such as game_id and played_date. Every
 * property is nullable, so callers must null-check each value, including the Int? score and
 * usertype.
 */
package com.prinono.fruitlabapp.model.arcade

import com.google.gson.annotations.SerializedName

data class AllTimeHighBean(
    @SerializedName("displayname")
    val displayname: String?,
    @SerializedName("game_id")
    val gameId: String?,
    @SerializedName("game_mode")
    val gameMode: String?,
    @SerializedName("played_date")
    val playedDate: String?,
    @SerializedName("score")
    val score: Int?,
    @SerializedName("user_id")
    val userId: String?,
    @SerializedName("userimage")
    val userimage: String?,
    @SerializedName("usertype")
    val usertype: Int?
)
