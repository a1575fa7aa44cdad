/*
 * Holds a genre's title and id; Gson reads the id from gamegenreid.
 */
package com.prinono.fruitlabapp.model.games

import com.google.gson.annotations.SerializedName

data class GameGenre(
  @SerializedName("gamegenreid")
  var gameGenreId: String,
  var title: String
)
