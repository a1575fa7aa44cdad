/*
 * Response extending ResponseModel that maps the JSON key XP to a nullable list of XP actions,
 * which defaults to null.
 */
package com.prinono.fruitlabapp.model.dailyXPBonus

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

class WaysToEarnXpResponse(
    @SerializedName("XP")
    val waysToEarnXpBean: List<WaysToEarnXpBean.XP>? = null) : ResponseModel()
