/*
 * Gson maps the JSON key rank_data onto a RankModel in this ResponseModel subtype.
 */
package com.prinono.fruitlabapp.model.players

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

data class PlayerRankResponse(
    @SerializedName("rank_data")
    var rankData: RankModel
) : ResponseModel()
