/*
 * Gson maps the top-level keys Game, Game_Rating and Reviews onto nullable, reassignable
 * properties on a ResponseModel subclass, so callers must null-check each one.
 */
package com.prinono.fruitlabapp.model.arcade

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

data class ArcadeAllReviewResponse (
        @SerializedName("Game")
        var game: ArcadeGame?,
        @SerializedName("Game_Rating")
        var gameRating: GameRating?,
        @SerializedName("Reviews")
        var reviews: ArcadeReviewsHolder?
) : ResponseModel()
