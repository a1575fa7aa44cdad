package com.prinono.fruitlabapp.model.arcade

import com.google.gson.annotations.SerializedName

/**
 * Number of games in each category ("Category_Count"), keyed like GameCategoryWiseListing.
 */
data class CategoryCount(
    @SerializedName("Action")
    val action: Int?,
    @SerializedName("Adventure")
    val adventure: Int?,
    @SerializedName("Arcade")
    val arcade: Int?,
    @SerializedName("Puzzle & Logic")
    val puzzleLogic: Int?,
    @SerializedName("Sports & Racing")
    val sportsRacing: Int?,
    @SerializedName("Strategy")
    val strategy: Int?
)
