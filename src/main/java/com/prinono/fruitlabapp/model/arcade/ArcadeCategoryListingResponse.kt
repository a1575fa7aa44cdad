/*
 * Gson response model for an arcade listing, holding category-wise game listings, per-category
 * counts, head-to-head games and a nullable XP value, plus what ResponseModel adds.
 */
package com.prinono.fruitlabapp.model.arcade

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

data class ArcadeCategoryListingResponse(
    @SerializedName("Game")
    val gameCategoryWiseListing: GameCategoryWiseListing,
    @SerializedName("xp_against_play")
    val xp_against_play: Int?,
    @SerializedName("Category_Count")
    val category_Count: CategoryCount,
    @SerializedName("H2H_Games")
    val h2HGames: H2HGames
) : ResponseModel()
