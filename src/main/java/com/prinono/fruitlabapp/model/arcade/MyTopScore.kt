/*
 * Describes a top score record with game artwork, mode, date and player name fields, each mapped
 * from a snake_case JSON key.
 */
package com.prinono.fruitlabapp.model.arcade

import com.google.gson.annotations.SerializedName
import java.math.BigInteger

/**
 * score is a BigInteger, so values beyond Long range parse without overflow, and date stays a raw
 * string. userType is the only val; every other property can be reassigned after parsing.
 */
data class MyTopScore(
    @SerializedName("date")
    var date: String?,
    @SerializedName("display_name")
    var displayName: String?,
    @SerializedName("game_cover")
    var gameCover: String?,
    @SerializedName("game_logo")
    var gameLogo: String?,
    @SerializedName("game_thumb")
    var gameThumb: String?,
    @SerializedName("mode")
    var mode: String?,
    @SerializedName("score")
    var score: BigInteger?,
    @SerializedName("user_first_name")
    var userFirstName: String?,
    @SerializedName("user_image")
    var userImage: String?,
    @SerializedName("user_last_name")
    var userLastName: String?,
    @SerializedName("usertype")
    val userType: Int?
)
