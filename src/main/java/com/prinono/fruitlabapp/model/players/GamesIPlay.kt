/*
 * Describes one game on a player's profile, with SerializedName mapping the lowercase JSON keys
 * onto camelCase properties.
 */
package com.prinono.fruitlabapp.model.players

import com.google.gson.annotations.SerializedName

/**
 * Rating and view count are kept as strings, not numbers.
 */
data class GamesIPlay(
    @SerializedName("flat_game_rating")
    var flatGameRating: String,
    @SerializedName("gameid")
    var gameId: String,
    @SerializedName("gameimage")
    var gameImage: String,
    @SerializedName("gamename")
    var gameName: String,
    @SerializedName("totalViews")
    var totalviews: String
)
