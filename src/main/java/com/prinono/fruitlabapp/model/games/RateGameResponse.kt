/*
 * Gson reads the "RatingDetail" array of a rating reply into RatingDetail entries.
 */
package com.prinono.fruitlabapp.model.games

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

data class RateGameResponse(
    @SerializedName("RatingDetail")
    var ratingDetail: List<RatingDetail>
) : ResponseModel()
