/*
 * Holds the daily XP bonus payload. Gson fills each property from the JSON key of the same
 * snake_case name, and both XP figures may be null.
 */
package com.prinono.fruitlabapp.model.dailyXPBonus

data class DailyBonusBean(

    val daily_bonus_buttons: List<DailyBonusButton>,

    val daily_bonus_xp: DailyBonusXp,
) {
    data class DailyBonusXp(
        val daily_xp_streak_bonus: Int?,

        val your_total_daily_xp_bonus: Int?,
    )

    data class DailyBonusButton(

        val id: Int,

        val reward_xp: String,

        val status: String,

        val type: String,
    )

}
