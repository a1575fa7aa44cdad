/*
 * Wraps the streak payload, read from the JSON key "Streak", in the shared ResponseModel envelope.
 */
package com.prinono.fruitlabapp.model.dailyXPBonus

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

/**
 * An absent "Streak" key leaves streakBean null.
 */
data class StreakResponse(
    @SerializedName("Streak")
    val streakBean: StreakBean? = null
) : ResponseModel()
