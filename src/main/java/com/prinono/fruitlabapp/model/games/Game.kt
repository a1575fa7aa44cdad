/*
 * Models one game record parsed by Gson, which maps each lowercase or snake_case JSON key onto its
 * camel-case property via @SerializedName.
 */
package com.prinono.fruitlabapp.model.games

import com.google.gson.annotations.SerializedName

/**
 * Count and rating values such as views and pips are kept as Strings.
 */
data class Game(
  @SerializedName("flat_game_rating")
  var flatGameRating: String,
  @SerializedName("gamegenreid")
  var gameGenreId: String,
  @SerializedName("gameid")
  var gameId: String,
  @SerializedName("gameimage")
  var gameImage: String,
  @SerializedName("gamename")
  var gameName: String,
  @SerializedName("totalviews")
  var totalViews: String,
  @SerializedName("background_image")
  var backgroundImage: String,
  @SerializedName("banner_image")
  var bannerImage: String,
  @SerializedName("totalpipsearned")
  var totalPipsEarned: String
)
