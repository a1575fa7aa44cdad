/*
 * Wraps one game page's data as a ResponseModel subclass: the game, its category filters, a
 * nullable rating and a video count string.
 */
package com.prinono.fruitlabapp.model.games

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

data class GamePageResponse(
  @SerializedName("Game")
  var game: Game,
  @SerializedName("Game_Category_Filter")
  var gameCategoryFilter: List<GameCategoryFilter>,
  @SerializedName("Rating")
  var rating: Rating?,
  @SerializedName("Total_Videos_Count")
  var totalVideosCount: String,
) : ResponseModel()
