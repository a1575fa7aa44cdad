/*
 * Wraps the pip bonus payload from JSON "data" in a ResponseModel subclass. Unlike
 * DailyBonusResponse, it is a data class.
 */
package com.prinono.fruitlabapp.model.dailyXPBonus

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

data class DailyPipsBonusResponse (
    @SerializedName("data")
    val dailyBonusBean: DailyPipsBonusBean? = null
) : ResponseModel()
