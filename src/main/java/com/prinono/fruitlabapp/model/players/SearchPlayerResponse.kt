/*
 * Wraps the JSON players array as SearchPlayer items on a ResponseModel subtype.
 */
package com.prinono.fruitlabapp.model.players

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

data class SearchPlayerResponse(
    @SerializedName("players") var players: List<SearchPlayer>,
) : ResponseModel()
