/*
 * Holds one arcade player entry built by Gson from JSON, with each snake_case key bound to a
 * camelCase property through SerializedName.
 */
package com.prinono.fruitlabapp.model.arcade

import com.google.gson.annotations.SerializedName
import java.math.BigInteger

/**
 * Every field is nullable, so a missing key leaves null; highestScore is a BigInteger so values
 * past Int range still parse, while score stays an Int.
 */
data class ArcadeGameUser(

    @SerializedName("cutype_name")
    val cutypeName: String?,

    @SerializedName("display_name")
    val displayName: String?,

    @SerializedName("game_id")
    val gameId: String?,

    @SerializedName("mode")
    val mode: String?,

    @SerializedName("play_date")
    val playDate: String?,

    @SerializedName("score")
    val score: Int?,

    @SerializedName("user_id")
    val userId: String?,

    @SerializedName("user_image")
    val userImage: String?,

    @SerializedName("user_type")
    val userType: Int?,

    @SerializedName("highest_score")
    val highestScore: BigInteger?,

)
