/*
 * Gson fills gameGenres from the "Game_Genres" JSON array of a response.
 */
package com.prinono.fruitlabapp.model.games

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

data class GamesGenreResponse(
    @SerializedName("Game_Genres")
    var gameGenres: List<GameGenre>
) : ResponseModel()
