/*
 * Response envelope that puts the JSON "data" object into the daily XP bonus payload; it defaults
 * to null.
 */
package com.prinono.fruitlabapp.model.dailyXPBonus

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

class DailyBonusResponse (
    @SerializedName("data")
    val dailyBonusBean: DailyBonusBean? = null
) : ResponseModel()
