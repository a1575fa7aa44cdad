/*
 * Daily pip bonus payload that reuses the XP bonus button shape and maps "pips_earned" to a
 * nullable string.
 */
package com.prinono.fruitlabapp.model.dailyXPBonus

import com.google.gson.annotations.SerializedName

data class DailyPipsBonusBean(
    val daily_pip_bonus_buttons: List<DailyBonusBean.DailyBonusButton>,

    @SerializedName("pips_earned")
    val pipsEarned: String?,
)
