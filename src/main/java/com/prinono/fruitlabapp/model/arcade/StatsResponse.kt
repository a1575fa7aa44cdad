/*
 * Wraps a Stats object read from the "Stats" key and extends ResponseModel.
 */
package com.prinono.fruitlabapp.model.arcade

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

data class StatsResponse(
        @SerializedName("Stats")
        var stats: Stats?
) : ResponseModel()
