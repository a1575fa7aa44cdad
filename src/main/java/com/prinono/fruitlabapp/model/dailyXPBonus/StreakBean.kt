/*
 * Plain data holders for the daily XP bonus payload. A top-level bean groups three things: XP
 * available today split by source, one bonus entry per streak day, and the user's overall XP,
 * level and rank. The property names carry no @SerializedName, so when read through Gson as in
 * StreakResponse, each snake_case name must match its JSON key exactly.
 */
package com.prinono.fruitlabapp.model.dailyXPBonus

data class StreakBean(
    val daily_active_xp_available: List<DailyActiveXpAvailable>,
    val day_xp_bonus: List<DayXpBonu>,
    val total_xp: TotalXp
) {
    data class DailyActiveXpAvailable(
        val xp_app: Int,
        val xp_earned_today: Int,
        val xp_today: Int,
        val xp_web: Int
    )

    /**
     * One entry per streak day. is_claimed is a String, not a Boolean, and is_current_day may be
     * null, so both must be read as text rather than as flags.
     */
    data class DayXpBonu(
        val completed_percent: Int,
        val date: String,
        val day: Int,
        val day_name: String,
        val earned_xp: Int,
        val is_claimed: String,
        val is_current_day: String?,
        val is_milestone_day: Int,
        val streak: Int,
        val total_xp_available: Int,
        val xp: Int,
        val pipPod: Boolean
    )

    data class TotalXp(
        val acquired_percent_to_reach_next_level: Int,
        val current_level: Int,
        val displayname: String,
        val next_lvl: Int,
        val rank: Int,
        val rank_image: String,
        val rank_name: String,
        val userid: String,
        val xp: Int
    )
}
