/*
 * Wraps a TodayHeroListHolder page read from the "Data" key and extends ResponseModel.
 */
package com.prinono.fruitlabapp.model.arcade

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

data class TodayHeroResponse(
        @SerializedName("Data")
        var todayHeroListHolder: TodayHeroListHolder?
) : ResponseModel()
