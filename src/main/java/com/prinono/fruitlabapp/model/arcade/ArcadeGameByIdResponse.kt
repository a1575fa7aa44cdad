/*
 * Gson response holding a single arcade game under the key "Game", which may be null.
 */
package com.prinono.fruitlabapp.model.arcade

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

data class ArcadeGameByIdResponse(
    @SerializedName("Game")
    var arcadeGame: ArcadeGame?
) : ResponseModel()
