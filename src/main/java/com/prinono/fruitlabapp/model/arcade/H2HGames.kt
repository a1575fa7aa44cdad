package com.prinono.fruitlabapp.model.arcade

import com.google.gson.annotations.SerializedName

/**
 * The head-to-head games of the games page ("H2H_Games"); the first one is the featured card.
 */
data class H2HGames(
    @SerializedName("data")
    val data: List<ArcadeGame>?
)
