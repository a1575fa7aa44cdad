/*
 * Gson fills games from the "Games" JSON array; Serializable lets an instance pass through Java
 * serialization.
 */
package com.prinono.fruitlabapp.model.games

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetGamesResponse(
    @SerializedName("Games")
    var games: List<Game>
) : ResponseModel(), Serializable
